package link.browser;

/**
 * Menu resource ids, with type byte 0x10. Menus are inflated by id, so each value has to match the
 * built resource table.
 */
public final class R$menu {
    public static final int category_selection_menu = 0x7f100000;
    public static final int contextual_category_selection_menu = 0x7f100001;
    public static final int contextual_feed_selection_menu = 0x7f100002;
    public static final int contextual_list_view = 0x7f100003;
    public static final int expandable_news_menu = 0x7f100004;
    public static final int feed_selection_menu = 0x7f100005;
    public static final int main = 0x7f100006;
}

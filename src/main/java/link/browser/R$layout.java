package link.browser;

/**
 * Resource ids for the layout files, one int per layout. Each value uses the Android id format
 * 0xPPTTEEEE: 0x7f is the app's own package, 0x03 is the layout type, and the low 16 bits are the
 * entry index. For example, 0x7f030018 is entry 0x18, the 25th layout. Entries here run from 0x00
 * to 0x43 with no gaps, in the same order as the names.
 */
public final class R$layout {
    /**
     * These fields are compile-time constants, so javac copies the number into every class that
     * reads them. A changed value only reaches callers that are recompiled against it; older
     * compiled callers keep the old number.
     */
    public static final int abc_action_bar_decor = 0x7f030000;
    public static final int abc_action_bar_decor_include = 0x7f030001;
    public static final int abc_action_bar_decor_overlay = 0x7f030002;
    public static final int abc_action_bar_home = 0x7f030003;
    public static final int abc_action_bar_tab = 0x7f030004;
    public static final int abc_action_bar_tabbar = 0x7f030005;
    public static final int abc_action_bar_title_item = 0x7f030006;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030007;
    public static final int abc_action_menu_item_layout = 0x7f030008;
    public static final int abc_action_menu_layout = 0x7f030009;
    public static final int abc_action_mode_bar = 0x7f03000a;
    public static final int abc_action_mode_close_item = 0x7f03000b;
    public static final int abc_activity_chooser_view = 0x7f03000c;
    public static final int abc_activity_chooser_view_include = 0x7f03000d;
    public static final int abc_activity_chooser_view_list_item = 0x7f03000e;
    public static final int abc_expanded_menu_layout = 0x7f03000f;
    public static final int abc_list_menu_item_checkbox = 0x7f030010;
    public static final int abc_list_menu_item_icon = 0x7f030011;
    public static final int abc_list_menu_item_layout = 0x7f030012;
    public static final int abc_list_menu_item_radio = 0x7f030013;
    public static final int abc_popup_menu_item_layout = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    public static final int actionbar_indeterminate_progress = 0x7f030017;
    public static final int activity_main = 0x7f030018;
    public static final int arc_menu = 0x7f030019;
    public static final int ask_config = 0x7f03001a;
    public static final int browser_selector = 0x7f03001b;
    public static final int calendar_color_picker_dialog = 0x7f03001c;
    public static final int calendar_color_picker_swatch = 0x7f03001d;
    public static final int category_modifier = 0x7f03001e;
    public static final int category_modify_item = 0x7f03001f;
    public static final int category_selection = 0x7f030020;
    public static final int changelog_fragment_dialog = 0x7f030021;
    public static final int changelogrow_layout = 0x7f030022;
    public static final int changelogrowheader_layout = 0x7f030023;
    public static final int check_valid_rss_dialog = 0x7f030024;
    public static final int config_main = 0x7f030025;
    public static final int drawer_list_item = 0x7f030026;
    public static final int drop_down_list_item = 0x7f030027;
    public static final int expandable_card = 0x7f030028;
    public static final int feed_modify_item = 0x7f030029;
    public static final int feed_selection = 0x7f03002a;
    public static final int float_window_ad = 0x7f03002b;
    public static final int float_window_big = 0x7f03002c;
    public static final int float_window_small = 0x7f03002d;
    public static final int fragment_navigation_drawer = 0x7f03002e;
    public static final int mi_notification_ = 0x7f03002f;
    public static final int news_card = 0x7f030030;
    public static final int news_card_expand = 0x7f030031;
    public static final int news_list = 0x7f030032;
    public static final int news_overview = 0x7f030033;
    public static final int progress_layout = 0x7f030034;
    public static final int ray_menu = 0x7f030035;
    public static final int share_confirm_dialog_layout = 0x7f030036;
    public static final int share_selector = 0x7f030037;
    public static final int simple_grid_item = 0x7f030038;
    public static final int spinner_textview = 0x7f030039;
    public static final int start_act = 0x7f03003a;
    public static final int starter = 0x7f03003b;
    public static final int support_simple_spinner_dropdown_item = 0x7f03003c;
    public static final int umeng_common_download_notification = 0x7f03003d;
    public static final int umeng_socialize_full_curtain = 0x7f03003e;
    public static final int umeng_socialize_shareboard_item = 0x7f03003f;
    public static final int umeng_update_dialog = 0x7f030040;
    public static final int undo_row = 0x7f030041;
    public static final int web_icon_layout = 0x7f030042;
    /**
     * The same name appears in R$string. The two ids never collide because the type byte differs:
     * 0x03 here and 0x0c there.
     */
    public static final int xiaomi = 0x7f030043;
}

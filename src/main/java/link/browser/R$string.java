package link.browser;

/**
 * String resource ids, with type byte 0x0c. The 213 fields cover every index from 0x7f0c0000 to
 * 0x7f0c00d4 exactly once. Unlike the layout ids, these indices do not follow the name order in
 * which the fields are listed. Code must never compute one id from a neighbour's. For example,
 * abc_action_mode_done is 0x7f0c0000 while abc_action_bar_up_description, listed above it, is
 * 0x7f0c0002.
 */
public final class R$string {
    /**
     * The upper-case names sort ahead of all lower-case names because the ordering is by character
     * code. Their indices fill the block from 0x61 to 0x6e, but not in listed order: UMAppUpdate
     * is 0x69 while UMBreak_Network below it is 0x61. Like every field here, the value is inlined
     * into callers at compile time, so a renumbered entry needs all users rebuilt.
     */
    public static final int UMAppUpdate = 0x7f0c0069;
    public static final int UMBreak_Network = 0x7f0c0061;
    public static final int UMDialog_InstallAPK = 0x7f0c006d;
    public static final int UMGprsCondition = 0x7f0c0067;
    public static final int UMIgnore = 0x7f0c006b;
    public static final int UMNewVersion = 0x7f0c0063;
    public static final int UMNotNow = 0x7f0c006a;
    public static final int UMTargetSize = 0x7f0c0066;
    public static final int UMToast_IsUpdating = 0x7f0c006c;
    public static final int UMUpdateCheck = 0x7f0c006e;
    public static final int UMUpdateContent = 0x7f0c0064;
    public static final int UMUpdateNow = 0x7f0c0068;
    public static final int UMUpdateSize = 0x7f0c0065;
    public static final int UMUpdateTitle = 0x7f0c0062;
    public static final int abc_action_bar_home_description = 0x7f0c0001;
    public static final int abc_action_bar_up_description = 0x7f0c0002;
    public static final int abc_action_menu_overflow_description = 0x7f0c0003;
    /**
     * Index 0x0000 is the lowest string entry. Looking up an id that is absent from the built
     * table throws Resources.NotFoundException instead of returning null or an empty string.
     */
    public static final int abc_action_mode_done = 0x7f0c0000;
    public static final int abc_activity_chooser_view_see_all = 0x7f0c000a;
    public static final int abc_activitychooserview_choose_application = 0x7f0c0009;
    public static final int abc_searchview_description_clear = 0x7f0c0006;
    public static final int abc_searchview_description_query = 0x7f0c0005;
    public static final int abc_searchview_description_search = 0x7f0c0004;
    public static final int abc_searchview_description_submit = 0x7f0c0007;
    public static final int abc_searchview_description_voice = 0x7f0c0008;
    public static final int abc_shareactionprovider_share_with = 0x7f0c000c;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0c000b;
    public static final int about_ok = 0x7f0c0076;
    public static final int action_settings = 0x7f0c000e;
    public static final int ad_desc = 0x7f0c0011;
    public static final int ad_title = 0x7f0c0010;
    public static final int add = 0x7f0c0084;
    public static final int add_category = 0x7f0c00a3;
    public static final int app_name = 0x7f0c000d;
    public static final int back = 0x7f0c00bf;
    /**
     * The name is used exactly as written; resource names are matched character for character, so
     * a spelling change means changing every reference.
     */
    public static final int bigist_count = 0x7f0c00cc;
    public static final int cancel = 0x7f0c008e;
    public static final int cancel_menu = 0x7f0c009a;
    public static final int categories = 0x7f0c0081;
    public static final int categories_title = 0x7f0c0099;
    public static final int category = 0x7f0c0093;
    public static final int category_add = 0x7f0c008d;
    public static final int category_created = 0x7f0c0095;
    public static final int change_category_name = 0x7f0c0094;
    public static final int changelog_header_version = 0x7f0c00bd;
    public static final int changelog_internal_error_internet_connection = 0x7f0c00bc;
    public static final int changelog_internal_error_parsing = 0x7f0c00bb;
    public static final int changelog_menu = 0x7f0c0078;
    public static final int changelog_row_bulletpoint = 0x7f0c00be;
    public static final int changelog_title = 0x7f0c0077;
    public static final int clear_default = 0x7f0c00c6;
    public static final int clear_default_tip = 0x7f0c00c7;
    public static final int click_link = 0x7f0c0012;
    public static final int color_picker_default_title = 0x7f0c006f;
    public static final int color_swatch_description = 0x7f0c0070;
    public static final int color_swatch_description_selected = 0x7f0c0071;
    /**
     * This id is only a key. The text it resolves to comes from the resource table at run time and
     * can differ per locale, so code should not compare it against literal text.
     */
    public static final int com_crashlytics_android_build_id = 0x7f0c0072;
    public static final int com_facebook_loading = 0x7f0c0060;
    public static final int coming_soon = 0x7f0c007e;
    public static final int config_later = 0x7f0c00d3;
    public static final int config_tip = 0x7f0c00d2;
    public static final int config_tip_no_more = 0x7f0c00d4;
    public static final int countdown_dismissing = 0x7f0c0086;
    public static final int country = 0x7f0c00cf;
    public static final int create_category_1_2 = 0x7f0c008b;
    public static final int create_category_2_2 = 0x7f0c008a;
    public static final int desc_list_item_icon = 0x7f0c00ac;
    public static final int description_refresh = 0x7f0c0085;
    public static final int drawer_close = 0x7f0c0075;
    public static final int drawer_open = 0x7f0c0074;
    public static final int edit_newsrc = 0x7f0c00d1;
    /**
     * As with every entry here, this field holds the resource id, not the configured value.
     * Reading the value needs a getString call with this id.
     */
    public static final int fb_app_id = 0x7f0c00c1;
    public static final int feed_selection_add = 0x7f0c00ba;
    public static final int feed_selection_remove = 0x7f0c00b9;
    public static final int feed_title_not_found = 0x7f0c00a8;
    public static final int fresh = 0x7f0c00c0;
    public static final int hello_world = 0x7f0c000f;
    public static final int hint_add_entry = 0x7f0c009b;
    public static final int how_clear_default1 = 0x7f0c00c8;
    public static final int how_clear_default2 = 0x7f0c00c9;
    public static final int how_clear_default3 = 0x7f0c00ca;
    public static final int how_clear_weibo = 0x7f0c00cb;
    public static final int item1 = 0x7f0c007b;
    public static final int itemdeleted = 0x7f0c0087;
    public static final int known = 0x7f0c00c5;
    public static final int menu_all = 0x7f0c00b3;
    public static final int menu_favorites = 0x7f0c00b2;
    public static final int menu_recently = 0x7f0c00b1;
    public static final int menu_settings = 0x7f0c00ad;
    public static final int name_of_category = 0x7f0c0090;
    public static final int nav_favorites = 0x7f0c00a9;
    public static final int nav_no_entries = 0x7f0c00aa;
    public static final int nav_recently_opened = 0x7f0c00ab;
    public static final int navigation_drawer_close = 0x7f0c0080;
    public static final int navigation_drawer_open = 0x7f0c007f;
    public static final int new_category = 0x7f0c0083;
    public static final int new_feed_url_header = 0x7f0c0097;
    public static final int new_name = 0x7f0c0091;
    public static final int not_valid_format = 0x7f0c008c;
    public static final int playstore_not_found = 0x7f0c00a1;
    public static final int pref_config = 0x7f0c0082;
    public static final int progress = 0x7f0c0079;
    /**
     * The four pull_to_refresh indices are 0x26, 0x28, 0x27 and 0x29. Name order and index order
     * disagree even inside one group.
     */
    public static final int pull_to_refresh_pull_label = 0x7f0c0026;
    public static final int pull_to_refresh_refreshing_label = 0x7f0c0028;
    public static final int pull_to_refresh_release_label = 0x7f0c0027;
    public static final int pull_to_refresh_tap_label = 0x7f0c0029;
    public static final int quick_contact = 0x7f0c007a;
    public static final int rate_my_app_desc = 0x7f0c009c;
    public static final int rate_my_app_later = 0x7f0c009f;
    public static final int rate_my_app_never = 0x7f0c00a0;
    public static final int rate_my_app_now = 0x7f0c009e;
    public static final int rate_my_app_title = 0x7f0c009d;
    public static final int refresh = 0x7f0c007c;
    public static final int refresh_summary = 0x7f0c00af;
    public static final int refresh_title = 0x7f0c00b0;
    public static final int rename = 0x7f0c0092;
    public static final int rename_feed = 0x7f0c0096;
    public static final int reset_categories = 0x7f0c00b4;
    public static final int restore_categories = 0x7f0c00a2;
    public static final int restore_categories_message = 0x7f0c00a7;
    public static final int restore_categories_no = 0x7f0c00a5;
    public static final int restore_categories_title = 0x7f0c00a6;
    public static final int restore_categories_yes = 0x7f0c00a4;
    public static final int select_color_create_category = 0x7f0c0089;
    public static final int selection_save = 0x7f0c00b5;
    public static final int selection_share = 0x7f0c00b6;
    public static final int set_default = 0x7f0c00d0;
    public static final int share_now_string = 0x7f0c0018;
    public static final int share_string = 0x7f0c0016;
    public static final int share_tip = 0x7f0c0014;
    public static final int share_title = 0x7f0c0013;
    public static final int shorten_links_summary = 0x7f0c00b8;
    public static final int shorten_links_title = 0x7f0c00b7;
    public static final int simple_news_title = 0x7f0c0098;
    public static final int spb_default_speed = 0x7f0c0073;
    public static final int submit = 0x7f0c008f;
    public static final int taptoundo = 0x7f0c0088;
    public static final int test_web = 0x7f0c00ce;
    public static final int thanks = 0x7f0c0015;
    public static final int tip_title = 0x7f0c00cd;
    public static final int title_activity_main = 0x7f0c00ae;
    /**
     * The indices of this prefixed group follow neither their names nor their listed order. For
     * example, the cancel action is 0x1d and continue is 0x1c, so sorting by id gives a different
     * sequence from sorting by name.
     */
    public static final int umeng_common_action_cancel = 0x7f0c001d;
    public static final int umeng_common_action_continue = 0x7f0c001c;
    public static final int umeng_common_action_info_exist = 0x7f0c0019;
    public static final int umeng_common_action_pause = 0x7f0c001b;
    public static final int umeng_common_download_failed = 0x7f0c0022;
    public static final int umeng_common_download_finish = 0x7f0c0023;
    public static final int umeng_common_download_notification_prefix = 0x7f0c001e;
    public static final int umeng_common_icon = 0x7f0c0025;
    public static final int umeng_common_info_interrupt = 0x7f0c001a;
    public static final int umeng_common_network_break_alert = 0x7f0c0021;
    public static final int umeng_common_patch_finish = 0x7f0c0024;
    public static final int umeng_common_start_download_notification = 0x7f0c001f;
    public static final int umeng_common_start_patch_notification = 0x7f0c0020;
    public static final int umeng_example_home_btn_plus = 0x7f0c0059;
    public static final int umeng_socialize_back = 0x7f0c002d;
    public static final int umeng_socialize_cancel_btn_str = 0x7f0c005c;
    public static final int umeng_socialize_comment = 0x7f0c002b;
    public static final int umeng_socialize_comment_detail = 0x7f0c002c;
    public static final int umeng_socialize_content_hint = 0x7f0c005b;
    public static final int umeng_socialize_friends = 0x7f0c002f;
    public static final int umeng_socialize_img_des = 0x7f0c005e;
    public static final int umeng_socialize_login = 0x7f0c003a;
    public static final int umeng_socialize_login_qq = 0x7f0c0039;
    public static final int umeng_socialize_msg_hor = 0x7f0c0035;
    public static final int umeng_socialize_msg_min = 0x7f0c0034;
    public static final int umeng_socialize_msg_sec = 0x7f0c0033;
    public static final int umeng_socialize_near_At = 0x7f0c002e;
    public static final int umeng_socialize_network_break_alert = 0x7f0c002a;
    public static final int umeng_socialize_send = 0x7f0c0030;
    public static final int umeng_socialize_send_btn_str = 0x7f0c005d;
    public static final int umeng_socialize_share = 0x7f0c005f;
    public static final int umeng_socialize_share_content = 0x7f0c0038;
    /**
     * The indices of this prefixed group run from 0x2a to 0x60 and are mixed among themselves,
     * such as send at 0x30 and send_btn_str at 0x5d. No code can rely on them forming a contiguous
     * run by name.
     */
    public static final int umeng_socialize_text_add_custom_platform = 0x7f0c0058;
    public static final int umeng_socialize_text_authorize = 0x7f0c003c;
    public static final int umeng_socialize_text_choose_account = 0x7f0c003b;
    public static final int umeng_socialize_text_comment_hint = 0x7f0c0040;
    public static final int umeng_socialize_text_douban_key = 0x7f0c0055;
    public static final int umeng_socialize_text_friend_list = 0x7f0c0041;
    public static final int umeng_socialize_text_loading_message = 0x7f0c004f;
    public static final int umeng_socialize_text_login_fail = 0x7f0c003f;
    public static final int umeng_socialize_text_qq_key = 0x7f0c0052;
    public static final int umeng_socialize_text_qq_zone_key = 0x7f0c0053;
    public static final int umeng_socialize_text_renren_key = 0x7f0c0054;
    public static final int umeng_socialize_text_sina_key = 0x7f0c0051;
    public static final int umeng_socialize_text_tencent_key = 0x7f0c0050;
    public static final int umeng_socialize_text_tencent_no_connection = 0x7f0c0043;
    public static final int umeng_socialize_text_tencent_no_install = 0x7f0c0046;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0c0044;
    public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0c0045;
    public static final int umeng_socialize_text_ucenter = 0x7f0c003e;
    public static final int umeng_socialize_text_unauthorize = 0x7f0c003d;
    public static final int umeng_socialize_text_visitor = 0x7f0c0042;
    public static final int umeng_socialize_text_waitting = 0x7f0c0047;
    public static final int umeng_socialize_text_waitting_message = 0x7f0c004e;
    public static final int umeng_socialize_text_waitting_qq = 0x7f0c004c;
    public static final int umeng_socialize_text_waitting_redirect = 0x7f0c004d;
    public static final int umeng_socialize_text_waitting_share = 0x7f0c005a;
    public static final int umeng_socialize_text_waitting_weixin = 0x7f0c0048;
    public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0c0049;
    public static final int umeng_socialize_text_waitting_yixin = 0x7f0c004a;
    public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0c004b;
    public static final int umeng_socialize_text_weixin_circle_key = 0x7f0c0057;
    public static final int umeng_socialize_text_weixin_key = 0x7f0c0056;
    public static final int umeng_socialize_tip_blacklist = 0x7f0c0031;
    public static final int umeng_socialize_tip_loginfailed = 0x7f0c0032;
    public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0c0036;
    public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0c0037;
    public static final int update_news = 0x7f0c007d;
    public static final int warm_tip = 0x7f0c0017;
    public static final int web_loading = 0x7f0c00c2;
    /**
     * The same name appears in R$layout. The two are separate ids because their type bytes differ,
     * 0x0c here and 0x03 there, so passing one where the other is expected fails at lookup.
     */
    public static final int xiaomi = 0x7f0c00c3;
    public static final int xiaomi_tips = 0x7f0c00c4;
}

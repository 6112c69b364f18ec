/*
 * Maps string names to fixed int values as public static fields of one class. The fields are not
 * final, so they are not compile-time constants. Each use reads the field at run time, and an
 * assignment anywhere changes the value every reader sees. Values rise in the same order as the
 * field names sort, with the uppercase CS_ and CloudSetting_ names first. The numbering has gaps
 * between groups, so no value can be worked out from a neighbour's.
 */
package com.huawei.allianceapp;

public final class StringResourceIds {
    /**
     * These three hold consecutive values. The abc_ group below starts after a gap, so arithmetic
     * across groups gives wrong results.
     */
    public static int CS_go_settings = 2131886082;

    public static int CS_network_connect_error = 2131886083;

    public static int CloudSetting_take_picture = 2131886084;

    /**
     * The 27 abc_ fields run without gaps from 2131886258 to 2131886284, one value per field in
     * name order.
     */
    public static int abc_action_bar_home_description = 2131886258;

    public static int abc_action_bar_up_description = 2131886259;

    public static int abc_action_menu_overflow_description = 2131886260;

    public static int abc_action_mode_done = 2131886261;

    public static int abc_activity_chooser_view_see_all = 2131886262;

    public static int abc_activitychooserview_choose_application = 2131886263;

    public static int abc_capital_off = 2131886264;

    public static int abc_capital_on = 2131886265;

    public static int abc_menu_alt_shortcut_label = 2131886266;

    public static int abc_menu_ctrl_shortcut_label = 2131886267;

    public static int abc_menu_delete_shortcut_label = 2131886268;

    public static int abc_menu_enter_shortcut_label = 2131886269;

    public static int abc_menu_function_shortcut_label = 2131886270;

    public static int abc_menu_meta_shortcut_label = 2131886271;

    public static int abc_menu_shift_shortcut_label = 2131886272;

    public static int abc_menu_space_shortcut_label = 2131886273;

    public static int abc_menu_sym_shortcut_label = 2131886274;

    public static int abc_prepend_shortcut_label = 2131886275;

    public static int abc_search_hint = 2131886276;

    public static int abc_searchview_description_clear = 2131886277;

    public static int abc_searchview_description_query = 2131886278;

    public static int abc_searchview_description_search = 2131886279;

    public static int abc_searchview_description_submit = 2131886280;

    public static int abc_searchview_description_voice = 2131886281;

    public static int abc_shareactionprovider_share_with = 2131886282;

    public static int abc_shareactionprovider_share_with_application = 2131886283;

    public static int abc_toolbar_collapse_description = 2131886284;

    /**
     * The four agc_root fields differ only by suffix (afl, cn, eu, ru) and hold consecutive values
     * 2131886445 to 2131886448.
     */
    public static int agc_root_afl = 2131886445;

    public static int agc_root_cn = 2131886446;

    public static int agc_root_eu = 2131886447;

    public static int agc_root_ru = 2131886448;

    /**
     * Many allianceapp_ entries come as a base name followed by _afl, _eu and _ru variants in name
     * order. For example, FeedBackUploadServer and its variants take 2131886488 to 2131886491.
     */
    public static int allianceapp_FeedBackUploadServer = 2131886488;

    public static int allianceapp_FeedBackUploadServer_afl = 2131886489;

    public static int allianceapp_FeedBackUploadServer_eu = 2131886490;

    public static int allianceapp_FeedBackUploadServer_ru = 2131886491;

    public static int allianceapp_ads_dsp_home = 2131886492;

    public static int allianceapp_ads_dsp_portal = 2131886493;

    public static int allianceapp_ads_ssp_home = 2131886494;

    public static int allianceapp_ads_ssp_portal = 2131886495;

    /**
     * codeServer and codeServer_new form one run. Because the _new names sort between _eu and _ru,
     * codeServer_ru comes last at 2131886504, after codeServer_new_ru at 2131886503.
     */
    public static int allianceapp_codeServer = 2131886497;

    public static int allianceapp_codeServer_afl = 2131886498;

    public static int allianceapp_codeServer_eu = 2131886499;

    public static int allianceapp_codeServer_new = 2131886500;

    public static int allianceapp_codeServer_new_afl = 2131886501;

    public static int allianceapp_codeServer_new_eu = 2131886502;

    public static int allianceapp_codeServer_new_ru = 2131886503;

    public static int allianceapp_codeServer_ru = 2131886504;

    public static int allianceapp_complaint_url = 2131886507;

    /**
     * This group has a _cn variant that codeServer lacks. allianceapp_facade_server is a separate
     * field with its own value, 2131886514.
     */
    public static int allianceapp_facadeServer = 2131886509;

    public static int allianceapp_facadeServer_afl = 2131886510;

    public static int allianceapp_facadeServer_cn = 2131886511;

    public static int allianceapp_facadeServer_eu = 2131886512;

    public static int allianceapp_facadeServer_ru = 2131886513;

    public static int allianceapp_facade_server = 2131886514;

    public static int allianceapp_forum_home = 2131886519;

    public static int allianceapp_forum_home_afl = 2131886520;

    public static int allianceapp_forum_home_eu = 2131886521;

    public static int allianceapp_forum_home_ru = 2131886522;

    public static int allianceapp_forum_over_sea_pc = 2131886523;

    public static int allianceapp_forurmServer = 2131886524;

    public static int allianceapp_forurmServer_afl = 2131886525;

    public static int allianceapp_forurmServer_eu = 2131886526;

    public static int allianceapp_forurmServer_ru = 2131886527;

    public static int allianceapp_hiAnalyticsServer = 2131886530;

    public static int allianceapp_hiAnalyticsServer_afl = 2131886531;

    public static int allianceapp_hiAnalyticsServer_eu = 2131886532;

    public static int allianceapp_hiAnalyticsServer_ru = 2131886533;

    public static int allianceapp_terms_privacy_url = 2131886538;

    public static int allianceapp_ticket_local = 2131886539;

    public static int allianceapp_ticket_oversea = 2131886540;

    public static int allianceapp_uploadFileServer = 2131886541;

    public static int allianceapp_uploadFileServer_afl = 2131886542;

    public static int allianceapp_uploadFileServer_eu = 2131886543;

    public static int allianceapp_uploadFileServer_ru = 2131886544;

    public static int allianceapp_webBusinessServer = 2131886550;

    public static int allianceapp_webServer = 2131886551;

    public static int allianceapp_webServer_afl = 2131886552;

    public static int allianceapp_webServer_eu = 2131886553;

    public static int allianceapp_webServer_ru = 2131886554;

    /**
     * Last allianceapp_ entry at 2131886555; app_name follows after a gap, at 2131886578.
     */
    public static int allianceapp_whiteAddress = 2131886555;

    public static int app_name = 2131886578;

    public static int child_not_allow_use = 2131886767;

    public static int dialog_cancel = 2131886905;

    public static int dialog_ok = 2131886916;

    public static int dialog_traffic_alert = 2131886917;

    public static int dialog_traffic_confirm_download = 2131886918;

    public static int dialog_traffic_confirm_upload = 2131886919;

    public static int dialog_traffic_download_mesage = 2131886920;

    public static int dialog_traffic_upload_mesage = 2131886921;

    public static int emui_text_font_family_medium = 2131886943;

    public static int emui_text_font_family_regular = 2131886944;

    /**
     * The widest jump in the class is here, from 2131886944 for the previous field to 2131887908.
     */
    public static int get_user_info_failed = 2131887908;

    public static int hms_apk_not_installed_hints = 2131887936;

    public static int hms_bindfaildlg_message = 2131887937;

    public static int hms_bindfaildlg_title = 2131887938;

    public static int hms_confirm = 2131887939;

    /**
     * These two are two apart (2131887940 and 2131887942), so one value between them has no field
     * in this class.
     */
    public static int hms_is_spoof = 2131887940;

    public static int hms_spoof_hints = 2131887942;

    /**
     * The twelve hwid_ fields are consecutive from 2131887954 to 2131887965. The numbers inside
     * their names play no part in their values.
     */
    public static int hwid_huawei_login_button_text = 2131887954;

    public static int hwid_string_camera_permission_description_640 = 2131887955;

    public static int hwid_string_choose_from_gallery = 2131887956;

    public static int hwid_string_not_support_split = 2131887957;

    public static int hwid_string_permission_camera = 2131887958;

    public static int hwid_string_permission_ok_640 = 2131887959;

    public static int hwid_string_permission_storage = 2131887960;

    public static int hwid_string_permission_tip_640 = 2131887961;

    public static int hwid_string_permission_use_appeal = 2131887962;

    public static int hwid_string_pic_permission_and_520 = 2131887963;

    public static int hwid_string_pic_permission_show_520 = 2131887964;

    public static int hwid_string_storage_permission_description_640 = 2131887965;

    public static int load_data_fail = 2131888235;

    public static int loading_pls_wait = 2131888237;

    public static int networkkit_dnkeeper_domain = 2131888349;

    public static int networkkit_httpdns_domain = 2131888350;

    public static int no_network = 2131888362;

    public static int noroot_appgallery = 2131888364;

    public static int noroot_consumer = 2131888365;

    public static int noroot_developer = 2131888366;

    public static int operate_failed = 2131888377;

    public static int search_menu_title = 2131888714;

    public static int share_links_success = 2131888760;

    /**
     * The three spec_ip_ fields are consecutive, so the index in each name matches its offset from
     * spec_ip_0; spec_ip_2 is spec_ip_0 plus 2.
     */
    public static int spec_ip_0 = 2131888774;

    public static int spec_ip_1 = 2131888775;

    public static int spec_ip_2 = 2131888776;

    public static int status_bar_notification_info_overflow = 2131888804;

    /**
     * The toast_ fields close the class. The last two are consecutive, ending at the largest value
     * here, 2131888908.
     */
    public static int toast_exit_success = 2131888894;

    public static int toast_user_not_exist = 2131888907;

    public static int toast_wechat_not_install = 2131888908;
}

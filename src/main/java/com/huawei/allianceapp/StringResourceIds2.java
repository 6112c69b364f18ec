/*
 * Maps 265 names to int values through public static fields, and declares nothing else. Fields are
 * in ASCII name order, so uppercase-initial names such as CS_go_settings come before every
 * lowercase one. Each value is larger than the one above it, running from 2131886082 to
 * 2131889119, so no two names share a value. The fields are not final, so they are not
 * compile-time constants and can't be switch case labels. Any runtime assignment changes the value
 * every reader sees and can break that ordering and uniqueness.
 */
package com.huawei.allianceapp;

public final class StringResourceIds2 {
    /**
     * The three CS and CloudSetting names take consecutive values 2131886082 to 2131886084. The
     * two IDS names follow with 2131886153 and 2131886155, skipping 2131886154.
     */
    public static int CS_go_settings = 2131886082;
    public static int CS_network_connect_error = 2131886083;
    public static int CloudSetting_take_picture = 2131886084;
    public static int IDS_file_download_failed = 2131886153;
    public static int IDS_file_download_ok_path = 2131886155;
    /**
     * These 27 abc_ names form one unbroken run from 2131886258 to 2131886284, so each value is
     * 2131886258 plus its position counting from 0. For example abc_capital_off, seventh, is
     * 2131886258 + 6 = 2131886264.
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
     * The four agc_root_ names, with suffixes _afl, _cn, _eu and _ru, take consecutive values
     * 2131886445 to 2131886448 in suffix order.
     */
    public static int agc_root_afl = 2131886445;
    public static int agc_root_cn = 2131886446;
    public static int agc_root_eu = 2131886447;
    public static int agc_root_ru = 2131886448;
    /**
     * The allianceapp_ block spans 2131886488 to 2131886555. Several names come in families of a
     * base name plus _afl, _eu and _ru suffixes, sometimes _cn as well, and each family takes a
     * consecutive run with the base name first.
     */
    public static int allianceapp_FeedBackUploadServer = 2131886488;
    public static int allianceapp_FeedBackUploadServer_afl = 2131886489;
    public static int allianceapp_FeedBackUploadServer_eu = 2131886490;
    public static int allianceapp_FeedBackUploadServer_ru = 2131886491;
    /**
     * The four ads names take 2131886492 to 2131886495; 2131886496 is then skipped before the
     * codeServer family.
     */
    public static int allianceapp_ads_dsp_home = 2131886492;
    public static int allianceapp_ads_dsp_portal = 2131886493;
    public static int allianceapp_ads_ssp_home = 2131886494;
    public static int allianceapp_ads_ssp_portal = 2131886495;
    /**
     * Position follows name order, so the _new variants sit between _eu and _ru. codeServer_eu is
     * 2131886499, the four _new names fill 2131886500 to 2131886503, and codeServer_ru comes only
     * at 2131886504.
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
     * The facadeServer family with _afl, _cn, _eu and _ru takes 2131886509 to 2131886513.
     * facade_server follows at 2131886514 because 'S' sorts before '_' in ASCII.
     */
    public static int allianceapp_facadeServer = 2131886509;
    public static int allianceapp_facadeServer_afl = 2131886510;
    public static int allianceapp_facadeServer_cn = 2131886511;
    public static int allianceapp_facadeServer_eu = 2131886512;
    public static int allianceapp_facadeServer_ru = 2131886513;
    public static int allianceapp_facade_server = 2131886514;
    /**
     * forum_home and its three suffixed variants take 2131886519 to 2131886522. forum_over_sea_pc
     * follows at 2131886523 because "_h" sorts before "_o".
     */
    public static int allianceapp_forum_home = 2131886519;
    public static int allianceapp_forum_home_afl = 2131886520;
    public static int allianceapp_forum_home_eu = 2131886521;
    public static int allianceapp_forum_home_ru = 2131886522;
    public static int allianceapp_forum_over_sea_pc = 2131886523;
    /**
     * The forurmServer names sort after every forum_ name, since 'm' comes before 'r' at the fifth
     * letter, and they continue the run at 2131886524 to 2131886527.
     */
    public static int allianceapp_forurmServer = 2131886524;
    public static int allianceapp_forurmServer_afl = 2131886525;
    public static int allianceapp_forurmServer_eu = 2131886526;
    public static int allianceapp_forurmServer_ru = 2131886527;
    /**
     * The hiAnalyticsServer family takes 2131886530 to 2131886533, after 2131886528 and 2131886529
     * are skipped.
     */
    public static int allianceapp_hiAnalyticsServer = 2131886530;
    public static int allianceapp_hiAnalyticsServer_afl = 2131886531;
    public static int allianceapp_hiAnalyticsServer_eu = 2131886532;
    public static int allianceapp_hiAnalyticsServer_ru = 2131886533;
    /**
     * terms_privacy_url precedes the ticket_ names because 'e' sorts before 'i'. The three take
     * 2131886538 to 2131886540, after four skipped values.
     */
    public static int allianceapp_terms_privacy_url = 2131886538;
    public static int allianceapp_ticket_local = 2131886539;
    public static int allianceapp_ticket_oversea = 2131886540;
    /**
     * The uploadFileServer family continues directly from 2131886541 to 2131886544, making
     * 2131886538 to 2131886544 one unbroken run of seven.
     */
    public static int allianceapp_uploadFileServer = 2131886541;
    public static int allianceapp_uploadFileServer_afl = 2131886542;
    public static int allianceapp_uploadFileServer_eu = 2131886543;
    public static int allianceapp_uploadFileServer_ru = 2131886544;
    /**
     * webBusinessServer, at 2131886550, precedes webServer because 'B' sorts before 'S'. The
     * webServer family and whiteAddress then run on to 2131886555, the last allianceapp_ value.
     */
    public static int allianceapp_webBusinessServer = 2131886550;
    public static int allianceapp_webServer = 2131886551;
    public static int allianceapp_webServer_afl = 2131886552;
    public static int allianceapp_webServer_eu = 2131886553;
    public static int allianceapp_webServer_ru = 2131886554;
    public static int allianceapp_whiteAddress = 2131886555;
    /**
     * From here most names stand apart: already_downloaded is 2131886557 and app_name is
     * 2131886578, a gap of 21. Only short stretches, such as bogons_empty_feature to
     * bottomsheet_action_expand_halfway at 2131886677 to 2131886679, are consecutive.
     */
    public static int already_downloaded = 2131886557;
    public static int app_name = 2131886578;
    public static int appbar_scrolling_view_behavior = 2131886581;
    public static int attachment_down_size_hint = 2131886590;
    public static int auto_detector_property = 2131886613;
    public static int bogons_empty_feature = 2131886677;
    public static int bottom_sheet_behavior = 2131886678;
    public static int bottomsheet_action_expand_halfway = 2131886679;
    public static int cancel = 2131886735;
    public static int cdata_elements_feature = 2131886747;
    public static int character_counter_content_description = 2131886758;
    public static int character_counter_overflowed_content_description = 2131886759;
    public static int character_counter_pattern = 2131886760;
    public static int child_not_allow_use = 2131886767;
    public static int chip_text = 2131886769;
    public static int clear_text_end_icon_content_description = 2131886776;
    public static int common_component = 2131886785;
    /**
     * default_attributes_feature sits at 2131886864. Below it, dialog_ok through
     * disallow_doctype_decl_feature run consecutively as seven values from 2131886916 to
     * 2131886922.
     */
    public static int default_attributes_feature = 2131886864;
    public static int dialog_cancel = 2131886905;
    public static int dialog_ok = 2131886916;
    public static int dialog_traffic_alert = 2131886917;
    public static int dialog_traffic_confirm_download = 2131886918;
    public static int dialog_traffic_confirm_upload = 2131886919;
    public static int dialog_traffic_download_mesage = 2131886920;
    public static int dialog_traffic_upload_mesage = 2131886921;
    public static int disallow_doctype_decl_feature = 2131886922;
    public static int download_file_exists = 2131886929;
    /**
     * The two emui_ names end a run at 2131886944. error_icon_content_description then jumps 160
     * values to 2131887104.
     */
    public static int emui_text_font_family_medium = 2131886943;
    public static int emui_text_font_family_regular = 2131886944;
    public static int error_icon_content_description = 2131887104;
    public static int exposed_dropdown_menu_content_description = 2131887137;
    public static int external_general_entities_feature = 2131887138;
    public static int external_parameter_entities_feature = 2131887139;
    public static int fab_transformation_scrim_behavior = 2131887141;
    public static int fab_transformation_sheet_behavior = 2131887142;
    /**
     * The two forum_common_ names take 2131887195 and 2131887196. get_user_info_failed then sits
     * 712 higher, at 2131887908.
     */
    public static int forum_common_api_base_url = 2131887195;
    public static int forum_common_text_loading = 2131887196;
    public static int get_user_info_failed = 2131887908;
    public static int hide_bottom_view_on_scroll_behavior = 2131887934;
    /**
     * The hms_ names run from 2131887936 to 2131887940, skip 2131887941, and end with
     * hms_spoof_hints at 2131887942.
     */
    public static int hms_apk_not_installed_hints = 2131887936;
    public static int hms_bindfaildlg_message = 2131887937;
    public static int hms_bindfaildlg_title = 2131887938;
    public static int hms_confirm = 2131887939;
    public static int hms_is_spoof = 2131887940;
    public static int hms_spoof_hints = 2131887942;
    /**
     * Twelve hwid_ names form the unbroken run 2131887954 to 2131887965. For example
     * hwid_string_permission_storage, seventh, is 2131887954 + 6 = 2131887960.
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
    /**
     * ignorable_whitespace_feature sorts before ignore_bogons_feature because 'a' comes before
     * 'e'. They take 2131887987 and 2131887988, and is_standalone_feature then moves on to
     * 2131888024.
     */
    public static int icon_content_description = 2131887968;
    public static int ignorable_whitespace_feature = 2131887987;
    public static int ignore_bogons_feature = 2131887988;
    public static int is_standalone_feature = 2131888024;
    public static int item_view_role_description = 2131888026;
    public static int label = 2131888158;
    /**
     * The lexical_ names take 2131888166 and 2131888167. The three load names follow at 2131888235
     * to 2131888237, with load_ ahead of loading because '_' sorts before 'i'.
     */
    public static int lexical_handler_parameter_entities_feature = 2131888166;
    public static int lexical_handler_property = 2131888167;
    public static int load_data_fail = 2131888235;
    public static int load_external_dtd_feature = 2131888236;
    public static int loading_pls_wait = 2131888237;
    /**
     * Fifteen m3_ names fill 2131888243 to 2131888257 with no gap, in plain name order.
     */
    public static int m3_ref_typeface_brand_medium = 2131888243;
    public static int m3_ref_typeface_brand_regular = 2131888244;
    public static int m3_ref_typeface_plain_medium = 2131888245;
    public static int m3_ref_typeface_plain_regular = 2131888246;
    public static int m3_sys_motion_easing_emphasized = 2131888247;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2131888248;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2131888249;
    public static int m3_sys_motion_easing_emphasized_path_data = 2131888250;
    public static int m3_sys_motion_easing_legacy = 2131888251;
    public static int m3_sys_motion_easing_legacy_accelerate = 2131888252;
    public static int m3_sys_motion_easing_legacy_decelerate = 2131888253;
    public static int m3_sys_motion_easing_linear = 2131888254;
    public static int m3_sys_motion_easing_standard = 2131888255;
    public static int m3_sys_motion_easing_standard_accelerate = 2131888256;
    public static int m3_sys_motion_easing_standard_decelerate = 2131888257;
    /**
     * Twenty material_ names fill 2131888262 to 2131888281, each one exactly one above the last.
     */
    public static int material_clock_display_divider = 2131888262;
    public static int material_clock_toggle_content_description = 2131888263;
    public static int material_hour_selection = 2131888264;
    public static int material_hour_suffix = 2131888265;
    public static int material_minute_selection = 2131888266;
    public static int material_minute_suffix = 2131888267;
    public static int material_motion_easing_accelerated = 2131888268;
    public static int material_motion_easing_decelerated = 2131888269;
    public static int material_motion_easing_emphasized = 2131888270;
    public static int material_motion_easing_linear = 2131888271;
    public static int material_motion_easing_standard = 2131888272;
    public static int material_slider_range_end = 2131888273;
    public static int material_slider_range_start = 2131888274;
    public static int material_timepicker_am = 2131888275;
    public static int material_timepicker_clock_mode_description = 2131888276;
    public static int material_timepicker_hour = 2131888277;
    public static int material_timepicker_minute = 2131888278;
    public static int material_timepicker_pm = 2131888279;
    public static int material_timepicker_select_time = 2131888280;
    public static int material_timepicker_text_input_mode_description = 2131888281;
    /**
     * Thirty-six mtrl_ names fill 2131888299 to 2131888334 with no gap, the longest consecutive
     * run in the table. Each is 2131888299 plus its position counting from 0, so
     * mtrl_picker_cancel, eighth, is 2131888306.
     */
    public static int mtrl_badge_numberless_content_description = 2131888299;
    public static int mtrl_chip_close_icon_content_description = 2131888300;
    public static int mtrl_exceed_max_badge_number_content_description = 2131888301;
    public static int mtrl_exceed_max_badge_number_suffix = 2131888302;
    public static int mtrl_picker_a11y_next_month = 2131888303;
    public static int mtrl_picker_a11y_prev_month = 2131888304;
    public static int mtrl_picker_announce_current_selection = 2131888305;
    public static int mtrl_picker_cancel = 2131888306;
    public static int mtrl_picker_confirm = 2131888307;
    public static int mtrl_picker_date_header_selected = 2131888308;
    public static int mtrl_picker_date_header_title = 2131888309;
    public static int mtrl_picker_date_header_unselected = 2131888310;
    public static int mtrl_picker_day_of_week_column_header = 2131888311;
    public static int mtrl_picker_invalid_format = 2131888312;
    public static int mtrl_picker_invalid_format_example = 2131888313;
    public static int mtrl_picker_invalid_format_use = 2131888314;
    public static int mtrl_picker_invalid_range = 2131888315;
    public static int mtrl_picker_navigate_to_year_description = 2131888316;
    public static int mtrl_picker_out_of_range = 2131888317;
    public static int mtrl_picker_range_header_only_end_selected = 2131888318;
    public static int mtrl_picker_range_header_only_start_selected = 2131888319;
    public static int mtrl_picker_range_header_selected = 2131888320;
    public static int mtrl_picker_range_header_title = 2131888321;
    public static int mtrl_picker_range_header_unselected = 2131888322;
    public static int mtrl_picker_save = 2131888323;
    public static int mtrl_picker_text_input_date_hint = 2131888324;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131888325;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131888326;
    public static int mtrl_picker_text_input_day_abbr = 2131888327;
    public static int mtrl_picker_text_input_month_abbr = 2131888328;
    public static int mtrl_picker_text_input_year_abbr = 2131888329;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131888330;
    public static int mtrl_picker_toggle_to_day_selection = 2131888331;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131888332;
    public static int mtrl_picker_toggle_to_year_selection = 2131888333;
    public static int mtrl_timepicker_confirm = 2131888334;
    /**
     * namespace_prefixes_feature precedes namespaces_feature because '_' sorts before 's'. They
     * take 2131888342 and 2131888343, and the networkkit_ pair takes 2131888349 and 2131888350.
     */
    public static int namespace_prefixes_feature = 2131888342;
    public static int namespaces_feature = 2131888343;
    public static int networkkit_dnkeeper_domain = 2131888349;
    public static int networkkit_httpdns_domain = 2131888350;
    public static int no_available_network_prompt_toast = 2131888358;
    public static int no_network = 2131888362;
    public static int noroot_appgallery = 2131888364;
    public static int noroot_consumer = 2131888365;
    public static int noroot_developer = 2131888366;
    public static int operate_failed = 2131888377;
    /**
     * Five password and path names form a run from 2131888394 to 2131888398.
     */
    public static int password_toggle_content_description = 2131888394;
    public static int path_password_eye = 2131888395;
    public static int path_password_eye_mask_strike_through = 2131888396;
    public static int path_password_eye_mask_visible = 2131888397;
    public static int path_password_strike_through = 2131888398;
    /**
     * pictures_file_exists at 2131888439 is followed by resolve_dtdur_is_feature 172 values
     * higher, at 2131888611. restart_elements_feature then skips 2131888612.
     */
    public static int pictures_file_exists = 2131888439;
    public static int resolve_dtdur_is_feature = 2131888611;
    public static int restart_elements_feature = 2131888613;
    public static int root_bogons_feature = 2131888620;
    public static int scanner_property = 2131888711;
    public static int schema_property = 2131888712;
    public static int search_menu_title = 2131888714;
    public static int secure_processing_feature = 2131888716;
    public static int share_links_success = 2131888760;
    /**
     * spec_ip_0 to spec_ip_2 take 2131888774 to 2131888776, so the digit suffix and the value rise
     * together.
     */
    public static int spec_ip_0 = 2131888774;
    public static int spec_ip_1 = 2131888775;
    public static int spec_ip_2 = 2131888776;
    public static int status_bar_notification_info_overflow = 2131888804;
    public static int string_interning_feature = 2131888813;
    /**
     * The three toast_ names take 2131888894, 2131888907 and 2131888908. toast_user_not_exist
     * precedes toast_wechat_not_install because 'u' sorts before 'w'.
     */
    public static int toast_exit_success = 2131888894;
    public static int toast_user_not_exist = 2131888907;
    public static int toast_wechat_not_install = 2131888908;
    public static int translate_colons_feature = 2131888930;
    public static int unable_to_open_this_file = 2131888932;
    public static int unsupported_url = 2131888935;
    /**
     * The three use_ names take 2131888965 to 2131888967. validation_feature then jumps to
     * 2131889036, and the last two names end the table at 2131889118 and 2131889119.
     */
    public static int use_attributes_2_feature = 2131888965;
    public static int use_entity_resolver_2_feature = 2131888966;
    public static int use_locator_2_feature = 2131888967;
    public static int validation_feature = 2131889036;
    public static int xml_11_feature = 2131889118;
    public static int xmlns_ur_is_feature = 2131889119;
}

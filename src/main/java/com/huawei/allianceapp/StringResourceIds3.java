/*
 * Binds 577 names to fixed int values through public static fields of one class that has no
 * methods, so other code can only read a field such as app_name, or assign to it. Fields are
 * listed in ascending character order of their names, with uppercase-led names first, and the
 * values rise in that same order. A field's place in the list therefore bounds its value between
 * its neighbours' values, and no two fields share a value. Related names are grouped only by that
 * sort, not by purpose. The fields are not final, so any class can reassign one, and every later
 * read sees the new value.
 */
package com.huawei.allianceapp;

/**
 * Declared final, so no subclass can add or shadow fields. No constructor is written, so Java
 * supplies a public no-argument one, but an instance holds no state because every field is static.
 */
public final class StringResourceIds3 {
    /**
     * These fields lack final, so they are not compile-time constants. Java will not accept them
     * as switch case labels, and each read fetches the current static value instead of a value
     * inlined into the reading class. CS_go_settings and CS_network_connect_error are 2131886082
     * and 2131886083, exactly 1 apart, the step seen wherever two adjacent names have no gap
     * between them.
     */
    public static int CS_go_settings = 2131886082;
    public static int CS_network_connect_error = 2131886083;
    public static int CloudSetting_take_picture = 2131886084;
    /**
     * Values are not contiguous everywhere. CloudSetting_take_picture is 2131886084, but
     * IDS_file_download_failed jumps to 2131886153, and IDS_file_download_ok_path is 2131886155
     * rather than 2131886154. One field's value can never be worked out by adding an offset to
     * another's.
     */
    public static int IDS_file_download_failed = 2131886153;
    public static int IDS_file_download_ok_path = 2131886155;
    /**
     * From here to abc_toolbar_collapse_description, the 27 fields take the unbroken run
     * 2131886258 through 2131886284. The uppercase names above sort first because uppercase
     * letters come before every lowercase letter in character order, so IDS_file_download_ok_path
     * precedes abc_action_bar_home_description.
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
     * The four agc_root_ fields hold the consecutive values 2131886445 to 2131886448, ordered afl,
     * cn, eu, ru purely by spelling. The jump from 2131886284 just above is 161.
     */
    public static int agc_root_afl = 2131886445;
    public static int agc_root_cn = 2131886446;
    public static int agc_root_eu = 2131886447;
    public static int agc_root_ru = 2131886448;
    /**
     * Several allianceapp_ base names come as a family: the bare name plus _afl, _eu and _ru
     * forms, each with its own value, here 2131886488 to 2131886491. Nothing in this class links a
     * suffixed form to its base name beyond the shared prefix; choosing among them is up to the
     * code that reads these fields.
     */
    public static int allianceapp_FeedBackUploadServer = 2131886488;
    public static int allianceapp_FeedBackUploadServer_afl = 2131886489;
    public static int allianceapp_FeedBackUploadServer_eu = 2131886490;
    public static int allianceapp_FeedBackUploadServer_ru = 2131886491;
    /**
     * Unlike the families around them, the four ads names (2131886492 to 2131886495) have no
     * suffixed forms. No field in this class holds 2131886496, so allianceapp_codeServer starts at
     * 2131886497.
     */
    public static int allianceapp_ads_dsp_home = 2131886492;
    public static int allianceapp_ads_dsp_portal = 2131886493;
    public static int allianceapp_ads_ssp_home = 2131886494;
    public static int allianceapp_ads_ssp_portal = 2131886495;
    /**
     * The eight codeServer fields show how the sort places nested forms. After the bare name come
     * _afl and _eu, then the whole _new family (2131886500 to 2131886503), and only then _ru at
     * 2131886504, because '_n' sorts before '_r'. Value order therefore does not keep forms with
     * the same suffix side by side.
     */
    public static int allianceapp_codeServer = 2131886497;
    public static int allianceapp_codeServer_afl = 2131886498;
    public static int allianceapp_codeServer_eu = 2131886499;
    public static int allianceapp_codeServer_new = 2131886500;
    public static int allianceapp_codeServer_new_afl = 2131886501;
    public static int allianceapp_codeServer_new_eu = 2131886502;
    public static int allianceapp_codeServer_new_ru = 2131886503;
    public static int allianceapp_codeServer_ru = 2131886504;
    /**
     * complaint_url is 2131886507 and facadeServer follows at 2131886509. The skipped values
     * 2131886505, 2131886506 and 2131886508 belong to no field in this class.
     */
    public static int allianceapp_complaint_url = 2131886507;
    /**
     * facadeServer is the only server family here with a _cn form (2131886511), which sorts
     * between _afl and _eu.
     */
    public static int allianceapp_facadeServer = 2131886509;
    public static int allianceapp_facadeServer_afl = 2131886510;
    public static int allianceapp_facadeServer_cn = 2131886511;
    public static int allianceapp_facadeServer_eu = 2131886512;
    public static int allianceapp_facadeServer_ru = 2131886513;
    /**
     * allianceapp_facade_server is a separate field with its own value, 2131886514. It is not an
     * alias of allianceapp_facadeServer (2131886509), so mixing up the two spellings reads a
     * different value. It sorts after facadeServer_ru because 'S' is below '_' in character order.
     */
    public static int allianceapp_facade_server = 2131886514;
    /**
     * forum_home has _afl, _eu and _ru forms but no _cn form. allianceapp_forum_over_sea_pc
     * (2131886523) sits next to them only because of its spelling and has no forms of its own.
     */
    public static int allianceapp_forum_home = 2131886519;
    public static int allianceapp_forum_home_afl = 2131886520;
    public static int allianceapp_forum_home_eu = 2131886521;
    public static int allianceapp_forum_home_ru = 2131886522;
    public static int allianceapp_forum_over_sea_pc = 2131886523;
    /**
     * allianceapp_forurmServer and its forms are spelled with forurm, which places them after
     * allianceapp_forum_over_sea_pc. Code must use that exact spelling, because
     * allianceapp_forumServer is not declared in this class.
     */
    public static int allianceapp_forurmServer = 2131886524;
    public static int allianceapp_forurmServer_afl = 2131886525;
    public static int allianceapp_forurmServer_eu = 2131886526;
    public static int allianceapp_forurmServer_ru = 2131886527;
    /**
     * hiAnalyticsServer jumps to 2131886530 from 2131886527, so no field here holds 2131886528 or
     * 2131886529. Its three suffixed forms then run consecutively to 2131886533.
     */
    public static int allianceapp_hiAnalyticsServer = 2131886530;
    public static int allianceapp_hiAnalyticsServer_afl = 2131886531;
    public static int allianceapp_hiAnalyticsServer_eu = 2131886532;
    public static int allianceapp_hiAnalyticsServer_ru = 2131886533;
    /**
     * The terms, ticket and upload fields resume after a gap of five, from 2131886533 to
     * 2131886538. uploadFileServer again carries the _afl, _eu, _ru trio at 2131886542 to
     * 2131886544.
     */
    public static int allianceapp_terms_privacy_url = 2131886538;
    public static int allianceapp_ticket_local = 2131886539;
    public static int allianceapp_ticket_oversea = 2131886540;
    public static int allianceapp_uploadFileServer = 2131886541;
    public static int allianceapp_uploadFileServer_afl = 2131886542;
    public static int allianceapp_uploadFileServer_eu = 2131886543;
    public static int allianceapp_uploadFileServer_ru = 2131886544;
    /**
     * webBusinessServer has no suffixed forms, while webServer at 2131886551 has the usual three.
     * webB sorts before webS because 'B' precedes 'S'.
     */
    public static int allianceapp_webBusinessServer = 2131886550;
    public static int allianceapp_webServer = 2131886551;
    public static int allianceapp_webServer_afl = 2131886552;
    public static int allianceapp_webServer_eu = 2131886553;
    public static int allianceapp_webServer_ru = 2131886554;
    public static int allianceapp_whiteAddress = 2131886555;
    /**
     * already_downloaded, download_file_exists and pictures_file_exists are three separate fields
     * (2131886557, 2131886929, 2131888439). Which one a caller reads decides the entry it gets.
     */
    public static int already_downloaded = 2131886557;
    public static int app_name = 2131886578;
    public static int appbar_scrolling_view_behavior = 2131886581;
    public static int attachment_down_size_hint = 2131886590;
    /**
     * Names ending in _feature or _property are not kept together. They are spread alphabetically,
     * from auto_detector_property here to xmlns_ur_is_feature at the end, so finding all of them
     * means searching by suffix rather than reading one block.
     */
    public static int auto_detector_property = 2131886613;
    public static int bogons_empty_feature = 2131886677;
    /**
     * The _behavior names are scattered the same way: appbar_scrolling_view_behavior,
     * bottom_sheet_behavior, the two fab_transformation_ names and
     * hide_bottom_view_on_scroll_behavior each sit wherever their spelling places them.
     */
    public static int bottom_sheet_behavior = 2131886678;
    public static int bottomsheet_action_expand_halfway = 2131886679;
    /**
     * cancel (2131886735) is one of several cancel fields. dialog_cancel, forum_cancel and
     * mtrl_picker_cancel each hold a different value, so swapping one for another reads a
     * different entry even though the names look equivalent.
     */
    public static int cancel = 2131886735;
    public static int cdata_elements_feature = 2131886747;
    public static int character_counter_content_description = 2131886758;
    public static int character_counter_overflowed_content_description = 2131886759;
    public static int character_counter_pattern = 2131886760;
    public static int child_not_allow_use = 2131886767;
    public static int chip_text = 2131886769;
    public static int clear_text_end_icon_content_description = 2131886776;
    public static int common_component = 2131886785;
    public static int default_attributes_feature = 2131886864;
    public static int dialog_cancel = 2131886905;
    public static int dialog_ok = 2131886916;
    /**
     * The five dialog_traffic_ fields run consecutively from 2131886917 to 2131886921. They are
     * spelled exactly as shown, including dialog_traffic_download_mesage and
     * dialog_traffic_upload_mesage, and a reference with any other spelling does not compile.
     */
    public static int dialog_traffic_alert = 2131886917;
    public static int dialog_traffic_confirm_download = 2131886918;
    public static int dialog_traffic_confirm_upload = 2131886919;
    public static int dialog_traffic_download_mesage = 2131886920;
    public static int dialog_traffic_upload_mesage = 2131886921;
    public static int disallow_doctype_decl_feature = 2131886922;
    public static int download_file_exists = 2131886929;
    public static int emui_text_font_family_medium = 2131886943;
    public static int emui_text_font_family_regular = 2131886944;
    /**
     * Values leap from 2131886944 at emui_text_font_family_regular to 2131887104 here, a gap of
     * 160. Jumps like this show how sparse the numbering can be between names that are neighbours
     * in the sort.
     */
    public static int error_icon_content_description = 2131887104;
    public static int exposed_dropdown_menu_content_description = 2131887137;
    public static int external_general_entities_feature = 2131887138;
    public static int external_parameter_entities_feature = 2131887139;
    public static int fab_transformation_scrim_behavior = 2131887141;
    public static int fab_transformation_sheet_behavior = 2131887142;
    /**
     * The forum_ fields are the largest group. Their first run, from forum_add to
     * forum_loading_in_progress, is unbroken: 97 fields with values 2131887179 through 2131887275.
     */
    public static int forum_add = 2131887179;
    public static int forum_add_tags = 2131887180;
    public static int forum_add_tags_selected_limit_tips = 2131887181;
    public static int forum_added = 2131887182;
    public static int forum_agree = 2131887183;
    public static int forum_avatar = 2131887184;
    public static int forum_back = 2131887185;
    public static int forum_banned = 2131887186;
    public static int forum_cancel = 2131887187;
    public static int forum_cancel_favorite_failed = 2131887188;
    public static int forum_cancel_favorite_success = 2131887189;
    public static int forum_cancel_like_fail = 2131887190;
    public static int forum_cancel_like_successfully = 2131887191;
    public static int forum_category = 2131887192;
    public static int forum_comment_least_char = 2131887193;
    public static int forum_comment_post_too_frequently = 2131887194;
    public static int forum_common_api_base_url = 2131887195;
    public static int forum_common_text_loading = 2131887196;
    public static int forum_confirm = 2131887197;
    public static int forum_default_author_name = 2131887198;
    public static int forum_default_personal_status = 2131887199;
    public static int forum_delete_draft_title = 2131887200;
    public static int forum_delete_fail = 2131887201;
    public static int forum_delete_message = 2131887202;
    public static int forum_delete_negative = 2131887203;
    public static int forum_delete_positive = 2131887204;
    public static int forum_delete_success = 2131887205;
    public static int forum_delete_topic_title = 2131887206;
    public static int forum_deleting = 2131887207;
    public static int forum_dialog_close = 2131887208;
    public static int forum_dialog_detail_default = 2131887209;
    public static int forum_dialog_notes = 2131887210;
    public static int forum_dialog_ok_got_it = 2131887211;
    public static int forum_disable = 2131887212;
    public static int forum_disagree = 2131887213;
    /**
     * The four forum_download_in_metered_ fields take 2131887214 to 2131887217. They are separate
     * from the dialog_traffic_ fields above, with different values.
     */
    public static int forum_download_in_metered_cancel = 2131887214;
    public static int forum_download_in_metered_message = 2131887215;
    public static int forum_download_in_metered_ok = 2131887216;
    public static int forum_download_in_metered_title = 2131887217;
    public static int forum_draft_discard = 2131887218;
    public static int forum_draft_discard_changes = 2131887219;
    public static int forum_draft_discarded = 2131887220;
    public static int forum_draft_edit_at = 2131887221;
    public static int forum_draft_edit_only_on_web = 2131887222;
    public static int forum_draft_keep_editing = 2131887223;
    public static int forum_draft_list_tips = 2131887224;
    public static int forum_draft_not_exist = 2131887225;
    public static int forum_draft_save_changes = 2131887226;
    public static int forum_draft_save_failed = 2131887227;
    public static int forum_draft_save_success = 2131887228;
    public static int forum_draft_saving = 2131887229;
    public static int forum_draft_topic_content_empty = 2131887230;
    public static int forum_draft_topic_selected_section_empty = 2131887231;
    public static int forum_draft_update_failed = 2131887232;
    public static int forum_edit_comment_only_on_pc = 2131887233;
    public static int forum_edit_post_too_frequently = 2131887234;
    public static int forum_edit_reply_failed = 2131887235;
    public static int forum_edit_reply_successfully = 2131887236;
    public static int forum_edit_topic_error = 2131887237;
    public static int forum_edit_topic_only_on_pc = 2131887238;
    public static int forum_edit_topic_success_with_image_tips = 2131887239;
    public static int forum_edit_topic_success_without_image_tips = 2131887240;
    public static int forum_edit_topic_too_frequently = 2131887241;
    public static int forum_favorite_failed = 2131887242;
    public static int forum_favorite_success = 2131887243;
    public static int forum_filter_by = 2131887244;
    public static int forum_filter_followings = 2131887245;
    public static int forum_filter_latest = 2131887246;
    public static int forum_filter_popular = 2131887247;
    public static int forum_filter_recommended = 2131887248;
    public static int forum_filter_unanswered = 2131887249;
    public static int forum_follow_error = 2131887250;
    public static int forum_follow_success = 2131887251;
    public static int forum_hint_tags_name = 2131887252;
    public static int forum_home_title = 2131887253;
    public static int forum_image_picker_add = 2131887254;
    /**
     * forum_image_picker_add and forum_image_picker_image_size_limit_tips (2131887254, 2131887255)
     * have near twins further down: forum_picker_add and forum_picker_image_size_limit_tips, at
     * 2131887767 and 2131887768. Each pair is two separate entries.
     */
    public static int forum_image_picker_image_size_limit_tips = 2131887255;
    public static int forum_img_downloading = 2131887256;
    public static int forum_img_error = 2131887257;
    public static int forum_img_uploading = 2131887258;
    public static int forum_interaction_follow = 2131887259;
    public static int forum_interaction_followed = 2131887260;
    public static int forum_interaction_follower = 2131887261;
    public static int forum_interaction_followers = 2131887262;
    public static int forum_interaction_following = 2131887263;
    public static int forum_interaction_followings = 2131887264;
    public static int forum_like_fail = 2131887265;
    /**
     * Several forum_ names come as a base plus a _general or _generic form, for example
     * forum_like_over_limit (2131887266) and forum_like_over_limit_general (2131887267). Each is
     * its own field with its own value.
     */
    public static int forum_like_over_limit = 2131887266;
    public static int forum_like_over_limit_general = 2131887267;
    public static int forum_like_successfully = 2131887268;
    public static int forum_loaded_all_favorites = 2131887269;
    public static int forum_loaded_all_pages_tips = 2131887270;
    public static int forum_loaded_all_tags_tips = 2131887271;
    public static int forum_loaded_all_topics_tips = 2131887272;
    public static int forum_loaded_all_users_tips = 2131887273;
    public static int forum_loading_failed = 2131887274;
    public static int forum_loading_in_progress = 2131887275;
    /**
     * forum_main_more_my_page starts at 2131887680, 405 above forum_loading_in_progress. The
     * forum_ names are adjacent by spelling but are not one numeric block, and no value from
     * 2131887276 to 2131887679 is used in this class.
     */
    public static int forum_main_more_my_page = 2131887680;
    public static int forum_main_more_privacy_statement = 2131887681;
    public static int forum_main_more_user_agreement = 2131887682;
    public static int forum_main_tab_title_all_questions = 2131887683;
    public static int forum_main_tab_title_tags = 2131887684;
    public static int forum_main_tab_title_users = 2131887685;
    public static int forum_manual_sensitive_words_profile = 2131887686;
    public static int forum_mark_best_reply_cancel_failed = 2131887687;
    public static int forum_mark_best_reply_cancel_success = 2131887688;
    public static int forum_mark_best_reply_failed = 2131887689;
    public static int forum_mark_best_reply_success = 2131887690;
    public static int forum_networking = 2131887691;
    public static int forum_next = 2131887692;
    public static int forum_no_drafts = 2131887693;
    public static int forum_no_favorites = 2131887694;
    public static int forum_no_follower = 2131887695;
    public static int forum_no_following = 2131887696;
    public static int forum_no_more_drafts = 2131887697;
    public static int forum_no_more_follower = 2131887698;
    public static int forum_no_more_following = 2131887699;
    public static int forum_no_more_notifications = 2131887700;
    public static int forum_no_more_questions = 2131887701;
    public static int forum_no_more_replies = 2131887702;
    public static int forum_no_network = 2131887703;
    public static int forum_no_notifications = 2131887704;
    public static int forum_no_permission_edit_topic_tips = 2131887705;
    public static int forum_no_permission_post_topic_tips = 2131887706;
    public static int forum_no_permission_save_as_draft = 2131887707;
    public static int forum_no_permission_upload_images_tips = 2131887708;
    public static int forum_no_questions = 2131887709;
    public static int forum_no_replies = 2131887710;
    /**
     * forum_not_supported_language is 2131887713, so 2131887711 and 2131887712 go unused after
     * forum_no_replies at 2131887710. It sorts after forum_no_replies because '_' is below 't'.
     */
    public static int forum_not_supported_language = 2131887713;
    public static int forum_not_user_personal_profile_hint = 2131887714;
    public static int forum_notification_reason = 2131887715;
    public static int forum_notification_the_administrator = 2131887716;
    public static int forum_notification_topic_can_not_found = 2131887717;
    public static int forum_notification_topic_here = 2131887718;
    /**
     * The forum_notification_type_ fields follow string order, not numeric order. type_1 is
     * 2131887719, type_10 is 2131887720, type_1002 is 2131887721, and type_2 only comes at
     * 2131887734. A suffix's number says nothing about the field's value, and the suffixes 9, 28,
     * 29, 42 and 43 have no field in this class.
     */
    public static int forum_notification_type_1 = 2131887719;
    public static int forum_notification_type_10 = 2131887720;
    public static int forum_notification_type_1002 = 2131887721;
    public static int forum_notification_type_1003 = 2131887722;
    public static int forum_notification_type_11 = 2131887723;
    public static int forum_notification_type_12 = 2131887724;
    public static int forum_notification_type_13 = 2131887725;
    public static int forum_notification_type_14 = 2131887726;
    public static int forum_notification_type_15 = 2131887727;
    public static int forum_notification_type_16 = 2131887728;
    public static int forum_notification_type_17 = 2131887729;
    public static int forum_notification_type_18 = 2131887730;
    public static int forum_notification_type_19 = 2131887731;
    /**
     * type_1_002 and type_1_003 are separate fields from type_1002 and type_1003, with values
     * 2131887732 and 2131887733 against 2131887721 and 2131887722. They land after type_19 because
     * '_' sorts above every digit.
     */
    public static int forum_notification_type_1_002 = 2131887732;
    public static int forum_notification_type_1_003 = 2131887733;
    public static int forum_notification_type_2 = 2131887734;
    public static int forum_notification_type_20 = 2131887735;
    public static int forum_notification_type_21 = 2131887736;
    public static int forum_notification_type_22 = 2131887737;
    public static int forum_notification_type_23 = 2131887738;
    public static int forum_notification_type_24 = 2131887739;
    public static int forum_notification_type_25 = 2131887740;
    public static int forum_notification_type_26 = 2131887741;
    public static int forum_notification_type_27 = 2131887742;
    public static int forum_notification_type_3 = 2131887743;
    public static int forum_notification_type_30 = 2131887744;
    public static int forum_notification_type_31 = 2131887745;
    public static int forum_notification_type_32 = 2131887746;
    public static int forum_notification_type_33 = 2131887747;
    public static int forum_notification_type_34 = 2131887748;
    public static int forum_notification_type_35 = 2131887749;
    public static int forum_notification_type_36 = 2131887750;
    public static int forum_notification_type_37 = 2131887751;
    public static int forum_notification_type_38 = 2131887752;
    public static int forum_notification_type_39 = 2131887753;
    public static int forum_notification_type_4 = 2131887754;
    public static int forum_notification_type_40 = 2131887755;
    public static int forum_notification_type_41 = 2131887756;
    public static int forum_notification_type_44 = 2131887757;
    public static int forum_notification_type_45 = 2131887758;
    public static int forum_notification_type_46 = 2131887759;
    public static int forum_notification_type_47 = 2131887760;
    public static int forum_notification_type_5 = 2131887761;
    public static int forum_notification_type_6 = 2131887762;
    public static int forum_notification_type_7 = 2131887763;
    public static int forum_notification_type_8 = 2131887764;
    public static int forum_paging_next_loading_failed_no_network = 2131887765;
    public static int forum_paging_next_loading_failed_server_busy = 2131887766;
    public static int forum_picker_add = 2131887767;
    public static int forum_picker_image_size_limit_tips = 2131887768;
    public static int forum_picture_count_error = 2131887769;
    public static int forum_post = 2131887770;
    public static int forum_post_comment_times_limited = 2131887771;
    public static int forum_post_comment_times_limited_generic = 2131887772;
    public static int forum_post_do_not_save = 2131887773;
    public static int forum_post_not_exist = 2131887774;
    public static int forum_post_save_to_draft = 2131887775;
    public static int forum_post_topic_choose_image_more_the_max_count = 2131887776;
    public static int forum_post_topic_content_less_than_min_length = 2131887777;
    public static int forum_post_topic_error = 2131887778;
    public static int forum_post_topic_selected_section_empty = 2131887779;
    public static int forum_post_topic_title_empty = 2131887780;
    public static int forum_post_topic_title_hint = 2131887781;
    public static int forum_posting = 2131887782;
    public static int forum_privacy_disable_failed_tips = 2131887783;
    public static int forum_privacy_disable_success_tips = 2131887784;
    public static int forum_privacy_prefix_indentation = 2131887785;
    public static int forum_privacy_sign_disable_dialog_message = 2131887786;
    public static int forum_privacy_sign_disable_dialog_title = 2131887787;
    public static int forum_privacy_statement_desc_account_information = 2131887788;
    public static int forum_privacy_statement_desc_account_information_such_as = 2131887789;
    public static int forum_privacy_statement_desc_bottom = 2131887790;
    public static int forum_privacy_statement_desc_post_information = 2131887791;
    public static int forum_privacy_statement_desc_post_information_usage = 2131887792;
    public static int forum_privacy_statement_desc_top = 2131887793;
    public static int forum_privacy_statement_europe_desc_bottom = 2131887794;
    public static int forum_privacy_statement_link_here = 2131887795;
    public static int forum_privacy_statement_title = 2131887796;
    public static int forum_privacy_statement_update_desc = 2131887797;
    public static int forum_privacy_statement_update_link_title = 2131887798;
    public static int forum_questions_can_not_be_found = 2131887799;
    public static int forum_reply_can_not_be_found = 2131887800;
    public static int forum_reply_failure = 2131887801;
    public static int forum_reply_hint = 2131887802;
    public static int forum_reply_successfully = 2131887803;
    public static int forum_reply_to = 2131887804;
    public static int forum_rich_text_editor_hint = 2131887805;
    public static int forum_save = 2131887806;
    public static int forum_save_draft_limited = 2131887807;
    public static int forum_save_draft_limited_general = 2131887808;
    public static int forum_save_error = 2131887809;
    public static int forum_save_profile_already_under_review = 2131887810;
    public static int forum_save_success = 2131887811;
    public static int forum_search_content_empty = 2131887812;
    public static int forum_search_hint_search_questions = 2131887813;
    public static int forum_search_hint_search_tags = 2131887814;
    public static int forum_search_hint_search_users = 2131887815;
    public static int forum_search_likes = 2131887816;
    public static int forum_search_no_results = 2131887817;
    public static int forum_search_replies = 2131887818;
    public static int forum_search_tags = 2131887819;
    public static int forum_search_tags_result_hint = 2131887820;
    public static int forum_search_tags_results_hint = 2131887821;
    public static int forum_search_users = 2131887822;
    public static int forum_search_users_result_hint = 2131887823;
    public static int forum_search_users_results_hint = 2131887824;
    public static int forum_search_views = 2131887825;
    public static int forum_section = 2131887826;
    public static int forum_section_not_permission_reply = 2131887827;
    public static int forum_section_replies = 2131887828;
    public static int forum_section_views = 2131887829;
    public static int forum_select_image = 2131887830;
    public static int forum_select_section = 2131887831;
    public static int forum_send = 2131887832;
    public static int forum_send_topic_error_not_support_language_tips = 2131887833;
    public static int forum_send_topic_interval_limit = 2131887834;
    public static int forum_send_topic_success_without_image_tips = 2131887835;
    public static int forum_send_topic_times_limit = 2131887836;
    public static int forum_server_busy_try_later = 2131887837;
    public static int forum_server_error_touch_retry = 2131887838;
    public static int forum_share_links = 2131887839;
    public static int forum_share_question_title = 2131887840;
    public static int forum_shared_failed = 2131887841;
    public static int forum_shared_successfully = 2131887842;
    public static int forum_sort_name = 2131887843;
    public static int forum_sort_new = 2131887844;
    public static int forum_sort_popular = 2131887845;
    public static int forum_sort_recommended = 2131887846;
    public static int forum_split_symbol = 2131887847;
    public static int forum_state_network_error = 2131887848;
    public static int forum_state_no_data = 2131887849;
    public static int forum_state_no_user = 2131887850;
    public static int forum_state_search_no_data = 2131887851;
    /**
     * forum_tag_asked_this_month_num_hint takes 2131887853, after forum_state_search_no_data at
     * 2131887851, so no field here holds 2131887852.
     */
    public static int forum_tag_asked_this_month_num_hint = 2131887853;
    public static int forum_tag_question_num_hint = 2131887854;
    public static int forum_tag_questions_num_hint = 2131887855;
    public static int forum_tag_search_keyword_hint = 2131887856;
    public static int forum_text_view_empty_level_place_holder = 2131887857;
    public static int forum_text_view_empty_place_holder = 2131887858;
    public static int forum_tips_permission_denied = 2131887859;
    /**
     * forum_top_tags skips 2131887860. From here to forum_you_can_select_tags_tips, the 40 fields
     * are consecutive, 2131887861 to 2131887900.
     */
    public static int forum_top_tags = 2131887861;
    public static int forum_topic_is_publishing_tips = 2131887862;
    public static int forum_topic_not_exist = 2131887863;
    public static int forum_un_follow_error = 2131887864;
    public static int forum_un_follow_success = 2131887865;
    public static int forum_upload_image_one_day_size_limited = 2131887866;
    public static int forum_upload_image_one_day_size_limited_general = 2131887867;
    public static int forum_upload_image_single_size_limited = 2131887868;
    public static int forum_upload_image_times_limited = 2131887869;
    public static int forum_upload_image_times_limited_general = 2131887870;
    public static int forum_user_agreement_agree_error_unsign_task_in_progress = 2131887871;
    public static int forum_user_agreement_agree_successfully = 2131887872;
    public static int forum_user_agreement_desc_bottom = 2131887873;
    public static int forum_user_agreement_desc_internet = 2131887874;
    public static int forum_user_agreement_desc_internet_usage = 2131887875;
    public static int forum_user_agreement_desc_top = 2131887876;
    public static int forum_user_agreement_link_title = 2131887877;
    public static int forum_user_agreement_title = 2131887878;
    public static int forum_user_agreement_update_desc = 2131887879;
    public static int forum_user_agreement_update_title = 2131887880;
    public static int forum_user_ban_tips = 2131887881;
    /**
     * Singular and plural names are separate fields with adjacent values. The drafts pair is
     * 2131887882 and 2131887883, and the question, favorite and reply pairs work the same way, so
     * choosing one form over the other selects a different entry.
     */
    public static int forum_user_center_tab_title_draft = 2131887882;
    public static int forum_user_center_tab_title_drafts = 2131887883;
    public static int forum_user_center_tab_title_favorite = 2131887884;
    public static int forum_user_center_tab_title_favorites = 2131887885;
    public static int forum_user_center_tab_title_notifications = 2131887886;
    public static int forum_user_center_tab_title_question = 2131887887;
    public static int forum_user_center_tab_title_questions = 2131887888;
    public static int forum_user_center_tab_title_replies = 2131887889;
    public static int forum_user_center_tab_title_reply = 2131887890;
    /**
     * forum_user_eidt_personal_profile_hint must be referenced with exactly that spelling. It
     * sorts after forum_user_center_tab_title_reply because 'e' follows 'c'.
     */
    public static int forum_user_eidt_personal_profile_hint = 2131887891;
    public static int forum_user_info_loading = 2131887892;
    public static int forum_user_list_hint_followers = 2131887893;
    public static int forum_user_list_hint_questions = 2131887894;
    public static int forum_user_list_hint_replies = 2131887895;
    public static int forum_user_not_accessible_close = 2131887896;
    public static int forum_user_not_accessible_like_message = 2131887897;
    public static int forum_user_not_accessible_message = 2131887898;
    public static int forum_user_not_accessible_title = 2131887899;
    public static int forum_you_can_select_tags_tips = 2131887900;
    public static int get_user_info_failed = 2131887908;
    public static int hide_bottom_view_on_scroll_behavior = 2131887934;
    /**
     * The hms_ fields skip 2131887941 between hms_is_spoof and hms_spoof_hints. hms_confirm is
     * another confirm field, with a value distinct from forum_confirm and mtrl_picker_confirm.
     */
    public static int hms_apk_not_installed_hints = 2131887936;
    public static int hms_bindfaildlg_message = 2131887937;
    public static int hms_bindfaildlg_title = 2131887938;
    public static int hms_confirm = 2131887939;
    public static int hms_is_spoof = 2131887940;
    public static int hms_spoof_hints = 2131887942;
    /**
     * The hwid_string_ names carry suffixes such as _640 and _520 as plain parts of the name.
     * Their values still follow spelling order, running from 2131887955 to 2131887965 without
     * gaps.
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
    public static int icon_content_description = 2131887968;
    public static int ignorable_whitespace_feature = 2131887987;
    public static int ignore_bogons_feature = 2131887988;
    public static int is_standalone_feature = 2131888024;
    public static int item_view_role_description = 2131888026;
    public static int label = 2131888158;
    public static int lexical_handler_parameter_entities_feature = 2131888166;
    public static int lexical_handler_property = 2131888167;
    /**
     * load_data_fail, load_external_dtd_feature and loading_pls_wait hold the consecutive values
     * 2131888235 to 2131888237. The _feature name sits among the others only because of its
     * spelling.
     */
    public static int load_data_fail = 2131888235;
    public static int load_external_dtd_feature = 2131888236;
    public static int loading_pls_wait = 2131888237;
    /**
     * The m3_ names sort before material_ because '3' comes before every letter. Together,
     * m3_ref_typeface_ and m3_sys_motion_easing_ take the unbroken run 2131888243 to 2131888257.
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
     * The 20 material_ fields occupy 2131888262 to 2131888281 with no gap. They are distinct from
     * the m3_ easing names above: material_motion_easing_standard is 2131888272, while
     * m3_sys_motion_easing_standard is 2131888255.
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
     * The 36 mtrl_ fields run from 2131888299 to 2131888334 without a break. The picker, badge,
     * chip and timepicker names are interleaved only by spelling.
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
     * namespace_prefixes_feature precedes namespaces_feature because '_' sorts before 's'. The two
     * hold 2131888342 and 2131888343.
     */
    public static int namespace_prefixes_feature = 2131888342;
    public static int namespaces_feature = 2131888343;
    public static int networkkit_dnkeeper_domain = 2131888349;
    public static int networkkit_httpdns_domain = 2131888350;
    /**
     * no_available_network_prompt_toast, no_network and forum_no_network are three different
     * fields (2131888358, 2131888362, 2131887703). Which one a caller reads decides the entry it
     * gets.
     */
    public static int no_available_network_prompt_toast = 2131888358;
    public static int no_network = 2131888362;
    public static int noroot_appgallery = 2131888364;
    public static int noroot_consumer = 2131888365;
    public static int noroot_developer = 2131888366;
    public static int operate_failed = 2131888377;
    public static int password_toggle_content_description = 2131888394;
    /**
     * The four path_password_ fields run consecutively from 2131888395 to 2131888398, directly
     * after password_toggle_content_description at 2131888394.
     */
    public static int path_password_eye = 2131888395;
    public static int path_password_eye_mask_strike_through = 2131888396;
    public static int path_password_eye_mask_visible = 2131888397;
    public static int path_password_strike_through = 2131888398;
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
     * spec_ip_0, spec_ip_1 and spec_ip_2 hold 2131888774 to 2131888776, so here the value rises by
     * one with the suffix. That holds only for these three, and nothing in the class enforces it.
     */
    public static int spec_ip_0 = 2131888774;
    public static int spec_ip_1 = 2131888775;
    public static int spec_ip_2 = 2131888776;
    public static int status_bar_notification_info_overflow = 2131888804;
    public static int string_interning_feature = 2131888813;
    /**
     * toast_exit_success (2131888894) and toast_user_not_exist (2131888907) are 13 apart even
     * though they are adjacent by name, another case where one value cannot be predicted from
     * another.
     */
    public static int toast_exit_success = 2131888894;
    public static int toast_user_not_exist = 2131888907;
    public static int toast_wechat_not_install = 2131888908;
    public static int translate_colons_feature = 2131888930;
    public static int unable_to_open_this_file = 2131888932;
    public static int unsupported_url = 2131888935;
    /**
     * use_attributes_2_feature, use_entity_resolver_2_feature and use_locator_2_feature take
     * 2131888965 to 2131888967, with the 2 part of each name. validation_feature then jumps to
     * 2131889036.
     */
    public static int use_attributes_2_feature = 2131888965;
    public static int use_entity_resolver_2_feature = 2131888966;
    public static int use_locator_2_feature = 2131888967;
    public static int validation_feature = 2131889036;
    /**
     * xml_11_feature and xmlns_ur_is_feature close the class with the two largest values,
     * 2131889118 and 2131889119. xml_ sorts before xmlns because '_' is below 'n'. Measured from
     * CS_go_settings, the 577 values span 3038 integers, so 2461 values in that range belong to no
     * field here.
     */
    public static int xml_11_feature = 2131889118;
    public static int xmlns_ur_is_feature = 2131889119;
}

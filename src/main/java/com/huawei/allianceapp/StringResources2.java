/*
 * Holds a flat table of named int values in one final class with static fields and no methods, so
 * code reaches a value with a plain static field access such as StringResources2.forum_post. Each
 * field gets its value once, in the static initializer that runs when the class is first
 * initialized, and the whole set is shared by all code in the same class loader. Field names run
 * in ASCII order and the values rise with them without repeats, so a name's neighbours in the list
 * are also its nearest numeric neighbours. The fields are not final, so code may reassign one, and
 * later reads see the new value.
 */
package com.huawei.allianceapp;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one, but an instance carries no state: all 983 fields are static
 * and belong to the class itself. None of the fields reads another while being initialized, so
 * their declaration order affects only how the list reads, not the values.
 */
public final class StringResources2 {
    /**
     * No field here is final, so none is a compile-time constant. A caller cannot use one as a
     * case label in a switch and must compare with if statements instead. Each access reads the
     * field's current value at run time rather than a copy compiled into the caller. The lowest
     * value is 2131886082 and the highest is 2131889119, a span of 3038 numbers holding 983
     * fields.
     */
    public static int CS_go_settings = 2131886082;
    /**
     * A reassignment made on one thread is not guaranteed to be visible to reads on another thread
     * without some synchronization. The fields are plain, not volatile, and the Java memory model
     * gives no visibility promise for plain fields written after class initialization.
     */
    public static int CS_network_connect_error = 2131886083;
    /**
     * Names starting with a capital letter come first because ASCII orders capitals before
     * lowercase letters. By the same rule, CS_ sorts ahead of CloudSetting_, since 'S' (83) is
     * below 'l' (108).
     */
    public static int CloudSetting_take_picture = 2131886084;
    /**
     * Values jump here from 2131886084 to 2131886153, a step of 69, so the numbers in between
     * belong to no field in this class. The sequence is ordered but not contiguous, so code must
     * not compute one field's value from another by adding an offset.
     */
    public static int IDS_file_download_failed = 2131886153;
    /**
     * IDS_file_download_failed and IDS_file_download_ok_path are two apart (2131886153 and
     * 2131886155). 2131886154 is unused.
     */
    public static int IDS_file_download_ok_path = 2131886155;
    /**
     * The abc_ run is contiguous. It starts at 2131886258 and ends with
     * abc_toolbar_collapse_description at 2131886284: 27 fields on 27 consecutive values, one per
     * step. The jump into this run from 2131886155 is 103.
     */
    public static int abc_action_bar_home_description = 2131886258;
    public static int abc_action_bar_up_description = 2131886259;
    public static int abc_action_menu_overflow_description = 2131886260;
    public static int abc_action_mode_done = 2131886261;
    public static int abc_activity_chooser_view_see_all = 2131886262;
    public static int abc_activitychooserview_choose_application = 2131886263;
    /**
     * abc_capital_off and abc_capital_on are an adjacent pair, with off first because 'f' sorts
     * before 'n'. The on value is the off value plus one: 2131886264 and 2131886265.
     */
    public static int abc_capital_off = 2131886264;
    public static int abc_capital_on = 2131886265;
    /**
     * The nine abc_menu_*_shortcut_label fields run from 2131886266 to 2131886274 in suffix
     * spelling order (alt, ctrl, delete, enter, function, meta, shift, space, sym).
     * abc_prepend_shortcut_label follows at 2131886275.
     */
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
     * The four agc_root_ fields differ only in their last suffix and sit on consecutive values,
     * 2131886445 to 2131886448. The step into them from the abc_ run is 161. Each suffix is its
     * own field, so nothing here chooses among them.
     */
    public static int agc_root_afl = 2131886445;
    public static int agc_root_cn = 2131886446;
    public static int agc_root_eu = 2131886447;
    public static int agc_root_ru = 2131886448;
    /**
     * In each suffixed family, such as allianceapp_FeedBackUploadServer with _afl, _eu and _ru,
     * nothing in this class links the variants. Code that needs one must name it directly. A new
     * suffix means a new field, because no lookup by suffix exists here.
     */
    public static int allianceapp_FeedBackUploadServer = 2131886488;
    public static int allianceapp_FeedBackUploadServer_afl = 2131886489;
    public static int allianceapp_FeedBackUploadServer_eu = 2131886490;
    public static int allianceapp_FeedBackUploadServer_ru = 2131886491;
    /**
     * The four allianceapp_ads_ fields run from 2131886492 to 2131886495. Between
     * allianceapp_ads_ssp_portal and allianceapp_codeServer the value 2131886496 is skipped, so no
     * field holds it.
     */
    public static int allianceapp_ads_dsp_home = 2131886492;
    public static int allianceapp_ads_dsp_portal = 2131886493;
    public static int allianceapp_ads_ssp_home = 2131886494;
    public static int allianceapp_ads_ssp_portal = 2131886495;
    /**
     * The _new variants sort between the plain codeServer suffixes and allianceapp_codeServer_ru
     * because "new" comes before "ru" in ASCII. As a result, the ru variant of the plain name
     * lands after all four _new fields, at 2131886504, while _afl and _eu of the plain name sit at
     * 2131886498 and 2131886499.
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
     * allianceapp_complaint_url holds 2131886507, with 2131886505 and 2131886506 unused before it
     * and 2131886508 unused after it. Like every field here it stores only an int, not any text.
     */
    public static int allianceapp_complaint_url = 2131886507;
    /**
     * allianceapp_facadeServer has a _cn variant as well as _afl, _eu and _ru. The separate field
     * allianceapp_facade_server sorts after all of them because 'S' (83) is below '_' (95). The
     * two base names hold distinct values, 2131886509 and 2131886514, and confusing them still
     * compiles.
     */
    public static int allianceapp_facadeServer = 2131886509;
    public static int allianceapp_facadeServer_afl = 2131886510;
    public static int allianceapp_facadeServer_cn = 2131886511;
    public static int allianceapp_facadeServer_eu = 2131886512;
    public static int allianceapp_facadeServer_ru = 2131886513;
    public static int allianceapp_facade_server = 2131886514;
    /**
     * allianceapp_forum_home and its three suffixed variants occupy 2131886519 to 2131886522.
     * allianceapp_forum_over_sea_pc follows at 2131886523 and has no suffixed variants of its own.
     */
    public static int allianceapp_forum_home = 2131886519;
    public static int allianceapp_forum_home_afl = 2131886520;
    public static int allianceapp_forum_home_eu = 2131886521;
    public static int allianceapp_forum_home_ru = 2131886522;
    public static int allianceapp_forum_over_sea_pc = 2131886523;
    /**
     * allianceapp_forurmServer is used exactly as spelled here and forms its own four-field
     * family, 2131886524 to 2131886527. It stays separate from allianceapp_forum_home above, and
     * sorts after it because 'm' (109) is below 'r' (114) at the fifth character.
     */
    public static int allianceapp_forurmServer = 2131886524;
    public static int allianceapp_forurmServer_afl = 2131886525;
    public static int allianceapp_forurmServer_eu = 2131886526;
    public static int allianceapp_forurmServer_ru = 2131886527;
    /**
     * This four-field family runs from 2131886530 to 2131886533, with 2131886528 and 2131886529
     * unused before it.
     */
    public static int allianceapp_hiAnalyticsServer = 2131886530;
    public static int allianceapp_hiAnalyticsServer_afl = 2131886531;
    public static int allianceapp_hiAnalyticsServer_eu = 2131886532;
    public static int allianceapp_hiAnalyticsServer_ru = 2131886533;
    /**
     * After 2131886533 the next value is 2131886538, so four numbers are skipped.
     * allianceapp_ticket_local and allianceapp_ticket_oversea are a separate adjacent pair, not a
     * suffixed family of the kind above.
     */
    public static int allianceapp_terms_privacy_url = 2131886538;
    public static int allianceapp_ticket_local = 2131886539;
    public static int allianceapp_ticket_oversea = 2131886540;
    /**
     * allianceapp_uploadFileServer has the same _afl, _eu and _ru suffix set as several families
     * above, on 2131886541 to 2131886544.
     */
    public static int allianceapp_uploadFileServer = 2131886541;
    public static int allianceapp_uploadFileServer_afl = 2131886542;
    public static int allianceapp_uploadFileServer_eu = 2131886543;
    public static int allianceapp_uploadFileServer_ru = 2131886544;
    /**
     * allianceapp_webBusinessServer stands alone at 2131886550. allianceapp_webServer, right after
     * it, has three suffixed variants, so the two names do not share a family.
     */
    public static int allianceapp_webBusinessServer = 2131886550;
    public static int allianceapp_webServer = 2131886551;
    public static int allianceapp_webServer_afl = 2131886552;
    public static int allianceapp_webServer_eu = 2131886553;
    public static int allianceapp_webServer_ru = 2131886554;
    /**
     * allianceapp_whiteAddress at 2131886555 ends the allianceapp_ block that began at 2131886488.
     * The block spans 68 numbers but holds 49 fields because of the gaps noted above.
     */
    public static int allianceapp_whiteAddress = 2131886555;
    /**
     * already_downloaded, download_file_exists and pictures_file_exists have related-looking names
     * but are spread far apart (2131886557, 2131886929, 2131888439) because the list is ordered by
     * spelling, not by topic.
     */
    public static int already_downloaded = 2131886557;
    public static int app_name = 2131886578;
    public static int appbar_scrolling_view_behavior = 2131886581;
    public static int attachment_down_size_hint = 2131886590;
    public static int auto_detector_property = 2131886613;
    /**
     * From here the list mixes unrelated-looking names purely by alphabetical position, such as
     * bogons_empty_feature beside bottom_sheet_behavior. The grouping follows spelling, not where
     * a value is used.
     */
    public static int bogons_empty_feature = 2131886677;
    public static int bottom_sheet_behavior = 2131886678;
    public static int bottomsheet_action_expand_halfway = 2131886679;
    /**
     * cancel, dialog_cancel, forum_cancel and forum_local_cancel are four separate fields with
     * values 2131886735, 2131886905, 2131887187 and 2131887290. Picking one because its name is
     * similar gives a different value.
     */
    public static int cancel = 2131886735;
    public static int cdata_elements_feature = 2131886747;
    /**
     * The three character_counter_ fields sit on consecutive values, 2131886758 to 2131886760.
     */
    public static int character_counter_content_description = 2131886758;
    public static int character_counter_overflowed_content_description = 2131886759;
    public static int character_counter_pattern = 2131886760;
    public static int child_not_allow_use = 2131886767;
    public static int chip_text = 2131886769;
    public static int clear_text_end_icon_content_description = 2131886776;
    public static int common_component = 2131886785;
    public static int default_attributes_feature = 2131886864;
    /**
     * dialog_cancel at 2131886905 and dialog_ok at 2131886916 are eleven apart. The eight
     * dialog_traffic_ and disallow_ fields that follow fill 2131886917 to 2131886922 only after
     * dialog_ok.
     */
    public static int dialog_cancel = 2131886905;
    public static int dialog_ok = 2131886916;
    public static int dialog_traffic_alert = 2131886917;
    public static int dialog_traffic_confirm_download = 2131886918;
    public static int dialog_traffic_confirm_upload = 2131886919;
    /**
     * dialog_traffic_download_mesage and its upload sibling must be written exactly as spelled
     * here. Java resolves a static field by name at compile time, so any other spelling fails to
     * compile rather than falling back to a similar field.
     */
    public static int dialog_traffic_download_mesage = 2131886920;
    public static int dialog_traffic_upload_mesage = 2131886921;
    public static int disallow_doctype_decl_feature = 2131886922;
    public static int download_file_exists = 2131886929;
    public static int emui_text_font_family_medium = 2131886943;
    public static int emui_text_font_family_regular = 2131886944;
    /**
     * Values jump from 2131886944 to 2131887104, a step of 160. error_icon_content_description
     * starts a new run that continues through 2131887104 and 2131887137 to 2131887142.
     */
    public static int error_icon_content_description = 2131887104;
    public static int exposed_dropdown_menu_content_description = 2131887137;
    /**
     * external_general_entities_feature and external_parameter_entities_feature are consecutive,
     * 2131887138 and 2131887139, because "g" sorts before "p".
     */
    public static int external_general_entities_feature = 2131887138;
    public static int external_parameter_entities_feature = 2131887139;
    public static int fab_transformation_scrim_behavior = 2131887141;
    public static int fab_transformation_sheet_behavior = 2131887142;
    /**
     * The forum_ block starts here at 2131887179 and runs to forum_you_can_select_tags_tips at
     * 2131887900: 722 numbers holding 720 fields, with 2131887522 and 2131887860 skipped. The
     * forum_local_ fields form their own run inside it, because "forum_l" sorts after "forum_i"
     * and before "forum_m".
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
    /**
     * forum_common_api_base_url holds the int 2131887195 like every other field. Its name does not
     * change its type, and no text or address is stored in this class.
     */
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
     * The four forum_download_in_metered_ fields (cancel, message, ok, title) sit on 2131887214 to
     * 2131887217. Their forum_local_ counterparts further down have only three suffixes (cancel,
     * ok, title). The two families are not mirror images, so swapping the prefix does not always
     * find a field.
     */
    public static int forum_download_in_metered_cancel = 2131887214;
    public static int forum_download_in_metered_message = 2131887215;
    public static int forum_download_in_metered_ok = 2131887216;
    public static int forum_download_in_metered_title = 2131887217;
    /**
     * The eleven forum_draft_ fields run from 2131887218 to 2131887232 in suffix spelling order.
     * For example, discard, discard_changes and discarded follow one another because a shorter
     * prefix sorts before its extensions and '_' (95) sorts before 'e' (101).
     */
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
    /**
     * forum_edit_comment_only_on_pc and forum_edit_topic_only_on_pc are separate fields,
     * 2131887233 and 2131887238, with the reply and topic-error fields between them.
     */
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
    /**
     * The forum_filter_ fields run from 2131887244 to 2131887249, with the bare forum_filter_by
     * first because it is a prefix of no other and sorts before "followings".
     */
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
    public static int forum_image_picker_image_size_limit_tips = 2131887255;
    public static int forum_img_downloading = 2131887256;
    public static int forum_img_error = 2131887257;
    public static int forum_img_uploading = 2131887258;
    /**
     * The forum_interaction_ fields come in singular and plural pairs (follower/followers,
     * following/followings) on consecutive values, 2131887261 to 2131887264. The plural form is
     * always the singular value plus one.
     */
    public static int forum_interaction_follow = 2131887259;
    public static int forum_interaction_followed = 2131887260;
    public static int forum_interaction_follower = 2131887261;
    public static int forum_interaction_followers = 2131887262;
    public static int forum_interaction_following = 2131887263;
    public static int forum_interaction_followings = 2131887264;
    /**
     * forum_like_over_limit and forum_like_over_limit_general are distinct neighbours, 2131887266
     * and 2131887267. The _general suffix recurs on several limit-style names later, and each
     * _general name is a separate field from its shorter partner.
     */
    public static int forum_like_fail = 2131887265;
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
     * The forum_local_ run spans 2131887276 to 2131887677: 402 numbers holding 401 fields, because
     * 2131887522 is skipped between the administrator_notice and forbidden_user template fields.
     */
    public static int forum_local_add = 2131887276;
    public static int forum_local_add_add = 2131887277;
    public static int forum_local_add_tags = 2131887278;
    public static int forum_local_add_tags_selected_limit_tips = 2131887279;
    public static int forum_local_added = 2131887280;
    /**
     * Many forum_local_ names repeat a plain forum_ name with the extra segment. For example,
     * forum_local_delete_success is 2131887305 while forum_delete_success is 2131887205. The
     * values differ, so the two families are not interchangeable, and neither is derived from the
     * other.
     */
    public static int forum_local_admin_renewal_confirm_dialog_message = 2131887281;
    public static int forum_local_adopt_answer_message = 2131887282;
    public static int forum_local_adopt_answer_negative = 2131887283;
    public static int forum_local_adopt_answer_positive = 2131887284;
    public static int forum_local_adopt_answer_title = 2131887285;
    public static int forum_local_anonymous_reply = 2131887286;
    public static int forum_local_answer_adopted_success = 2131887287;
    public static int forum_local_answer_has_been_adopted = 2131887288;
    public static int forum_local_back = 2131887289;
    public static int forum_local_cancel = 2131887290;
    public static int forum_local_cancel_favorite_success = 2131887291;
    public static int forum_local_cancel_signing = 2131887292;
    public static int forum_local_change_users = 2131887293;
    public static int forum_local_classification = 2131887294;
    public static int forum_local_comment_hint = 2131887295;
    public static int forum_local_comment_message = 2131887296;
    public static int forum_local_comment_post_too_frequently = 2131887297;
    public static int forum_local_confirm = 2131887298;
    /**
     * forum_local_day, forum_local_month and forum_local_year are spread apart by alphabetical
     * position (2131887299, 2131887384, 2131887677) rather than kept together.
     */
    public static int forum_local_day = 2131887299;
    public static int forum_local_default_author_name = 2131887300;
    public static int forum_local_delete_draft_title = 2131887301;
    public static int forum_local_delete_message = 2131887302;
    public static int forum_local_delete_negative = 2131887303;
    public static int forum_local_delete_positive = 2131887304;
    public static int forum_local_delete_success = 2131887305;
    public static int forum_local_delete_topic_success = 2131887306;
    public static int forum_local_delete_topic_title = 2131887307;
    public static int forum_local_deleting = 2131887308;
    /**
     * Only three forum_local_download_in_metered_ fields exist, on 2131887309 to 2131887311. The
     * message suffix present in the plain forum_ family has no forum_local_ twin here.
     */
    public static int forum_local_download_in_metered_cancel = 2131887309;
    public static int forum_local_download_in_metered_ok = 2131887310;
    public static int forum_local_download_in_metered_title = 2131887311;
    public static int forum_local_draft_edit_at = 2131887312;
    public static int forum_local_draft_edit_only_on_web = 2131887313;
    public static int forum_local_draft_list_tips = 2131887314;
    public static int forum_local_draft_not_exist = 2131887315;
    public static int forum_local_draft_save_success = 2131887316;
    public static int forum_local_draft_saving = 2131887317;
    public static int forum_local_draft_topic_content_empty = 2131887318;
    public static int forum_local_edit_comment_only_on_pc = 2131887319;
    public static int forum_local_edit_draft_not_exist = 2131887320;
    public static int forum_local_edit_personal_profile = 2131887321;
    public static int forum_local_edit_post_too_frequently = 2131887322;
    public static int forum_local_edit_section = 2131887323;
    public static int forum_local_edit_topic_continue_edit = 2131887324;
    public static int forum_local_edit_topic_discard_confirm_hint = 2131887325;
    public static int forum_local_edit_topic_discard_edit = 2131887326;
    public static int forum_local_edit_topic_not_allow = 2131887327;
    public static int forum_local_edit_topic_not_exist = 2131887328;
    public static int forum_local_edit_topic_not_exist_when_post = 2131887329;
    public static int forum_local_edit_topic_pc_limit = 2131887330;
    public static int forum_local_error_topic_url_null = 2131887331;
    public static int forum_local_failed_to_accept_your_request = 2131887332;
    public static int forum_local_favorite_success = 2131887333;
    public static int forum_local_finish_edit_section = 2131887334;
    public static int forum_local_follow_success = 2131887335;
    public static int forum_local_followers_hint = 2131887336;
    public static int forum_local_gag = 2131887337;
    public static int forum_local_hidden_section = 2131887338;
    public static int forum_local_hint_tags_name = 2131887339;
    public static int forum_local_image_place_holder = 2131887340;
    public static int forum_local_img_download_error = 2131887341;
    public static int forum_local_img_downloading = 2131887342;
    public static int forum_local_img_loading = 2131887343;
    public static int forum_local_img_picker_add = 2131887344;
    public static int forum_local_img_picker_count_limit = 2131887345;
    public static int forum_local_img_picker_no_data = 2131887346;
    public static int forum_local_img_picker_size_limit = 2131887347;
    public static int forum_local_img_upload_error = 2131887348;
    public static int forum_local_img_uploading = 2131887349;
    public static int forum_local_input_reward_points = 2131887350;
    public static int forum_local_input_reward_points_exceed_balance = 2131887351;
    public static int forum_local_insufficient_permissions = 2131887352;
    public static int forum_local_integral_balance = 2131887353;
    /**
     * forum_local_interaction_follow and forum_local_interaction_followed are the only two
     * forum_local_interaction_ fields. The follower and following forms exist only in the plain
     * forum_ family.
     */
    public static int forum_local_interaction_follow = 2131887354;
    public static int forum_local_interaction_followed = 2131887355;
    public static int forum_local_invitated = 2131887356;
    public static int forum_local_invitation = 2131887357;
    public static int forum_local_invitation_answer = 2131887358;
    public static int forum_local_invitation_message_settings = 2131887359;
    public static int forum_local_ip = 2131887360;
    public static int forum_local_is_not_supported_temporarily = 2131887361;
    public static int forum_local_its_follower = 2131887362;
    public static int forum_local_its_following = 2131887363;
    public static int forum_local_label_digest = 2131887364;
    public static int forum_local_label_first = 2131887365;
    public static int forum_local_label_hot = 2131887366;
    public static int forum_local_label_recommend = 2131887367;
    public static int forum_local_label_resolved = 2131887368;
    public static int forum_local_label_reward = 2131887369;
    public static int forum_local_label_top = 2131887370;
    public static int forum_local_like_hint = 2131887371;
    public static int forum_local_like_over_limit = 2131887372;
    public static int forum_local_like_over_limit_general = 2131887373;
    public static int forum_local_like_success = 2131887374;
    public static int forum_local_likes_are_not_supported_temporarily = 2131887375;
    public static int forum_local_link_not_in_whitelist = 2131887376;
    public static int forum_local_loaded_all_tags_tips = 2131887377;
    public static int forum_local_loaded_all_topics_tips = 2131887378;
    public static int forum_local_loading_in_progress = 2131887379;
    public static int forum_local_loading_section = 2131887380;
    public static int forum_local_long_press_to_edit_section = 2131887381;
    public static int forum_local_manual_approval_in_progress = 2131887382;
    public static int forum_local_manual_sensitive_words_profile = 2131887383;
    public static int forum_local_month = 2131887384;
    public static int forum_local_my_follower = 2131887385;
    public static int forum_local_my_following = 2131887386;
    public static int forum_local_my_page = 2131887387;
    public static int forum_local_my_section = 2131887388;
    public static int forum_local_next = 2131887389;
    public static int forum_local_no_admin_renewal_confirm_dialog_message = 2131887390;
    public static int forum_local_no_data = 2131887391;
    public static int forum_local_no_hidden_section_now = 2131887392;
    public static int forum_local_no_permission_post_topic_tips = 2131887393;
    public static int forum_local_no_permission_save_draft_tips = 2131887394;
    public static int forum_local_no_permission_upload_images_tips = 2131887395;
    public static int forum_local_no_storage_permission_dialog_go_to_settings = 2131887396;
    public static int forum_local_no_storage_permission_dialog_message = 2131887397;
    public static int forum_local_no_storage_permission_dialog_title = 2131887398;
    public static int forum_local_non_question_post = 2131887399;
    public static int forum_local_not_belong_to_you = 2131887400;
    public static int forum_local_not_receive_messages_from_everyone = 2131887401;
    public static int forum_local_not_topic_tag_tips = 2131887402;
    public static int forum_local_notification_delete = 2131887403;
    public static int forum_local_notification_delete_message = 2131887404;
    public static int forum_local_notification_delete_selected_message = 2131887405;
    public static int forum_local_notification_delete_success = 2131887406;
    public static int forum_local_notification_edit = 2131887407;
    public static int forum_local_notification_empty = 2131887408;
    public static int forum_local_notification_mark_all_as_read = 2131887409;
    public static int forum_local_notification_no_more = 2131887410;
    public static int forum_local_notification_op_name_anonymous = 2131887411;
    public static int forum_local_notification_public = 2131887412;
    public static int forum_local_notification_thread = 2131887413;
    public static int forum_local_notification_topic = 2131887414;
    public static int forum_local_number_symbol_wan = 2131887415;
    public static int forum_local_number_symbol_yi = 2131887416;
    public static int forum_local_open_reward_tip_dialog_becareful = 2131887417;
    public static int forum_local_open_reward_tip_dialog_message = 2131887418;
    public static int forum_local_open_reward_tip_dialog_ok = 2131887419;
    public static int forum_local_open_reward_tip_dialog_title = 2131887420;
    public static int forum_local_other_center_user_not_exist = 2131887421;
    public static int forum_local_paging_next_loading_failed_no_network = 2131887422;
    public static int forum_local_paging_next_loading_failed_server_busy = 2131887423;
    public static int forum_local_people = 2131887424;
    public static int forum_local_permission_setting = 2131887425;
    /**
     * The personal_comment_create_time_ family has eight fields on 2131887426 to 2131887433. After
     * the bare name they are ordered by suffix spelling (day_before_yesterday, days_ago,
     * few_minutes_ago, hours_ago, minutes_ago, seconds_ago, yesterday), not by elapsed time. Code
     * that picks one by age must map each case itself.
     */
    public static int forum_local_personal_comment_create_time = 2131887426;
    public static int forum_local_personal_comment_create_time_day_before_yesterday = 2131887427;
    public static int forum_local_personal_comment_create_time_days_ago = 2131887428;
    public static int forum_local_personal_comment_create_time_few_minutes_ago = 2131887429;
    public static int forum_local_personal_comment_create_time_hours_ago = 2131887430;
    public static int forum_local_personal_comment_create_time_minutes_ago = 2131887431;
    public static int forum_local_personal_comment_create_time_seconds_ago = 2131887432;
    public static int forum_local_personal_comment_create_time_yesterday = 2131887433;
    public static int forum_local_personal_comment_ignored = 2131887434;
    public static int forum_local_personal_comment_reference_deleted = 2131887435;
    public static int forum_local_personal_comment_reference_split_line = 2131887436;
    public static int forum_local_personal_comment_reference_user_at = 2131887437;
    public static int forum_local_personal_comment_reviewing = 2131887438;
    public static int forum_local_personal_comment_sub_suffix = 2131887439;
    public static int forum_local_personal_comment_topic_deleted = 2131887440;
    public static int forum_local_personal_parent_comment_reference_deleted = 2131887441;
    public static int forum_local_picture_count_error = 2131887442;
    public static int forum_local_point_balance_is_less_than_ten = 2131887443;
    public static int forum_local_post = 2131887444;
    public static int forum_local_post_adopt_answer_reward_credit = 2131887445;
    public static int forum_local_post_comment = 2131887446;
    public static int forum_local_post_comment_cannot_reply = 2131887447;
    public static int forum_local_post_comment_comment_not_exist = 2131887448;
    public static int forum_local_post_comment_content_empty = 2131887449;
    /**
     * The 10 in this name is part of the identifier only. The field holds 2131887450, and nothing
     * in this class stores or checks a length.
     */
    public static int forum_local_post_comment_content_less_than_10 = 2131887450;
    public static int forum_local_post_comment_content_no_perm_in_this_section = 2131887451;
    public static int forum_local_post_comment_ignored_dialog_message = 2131887452;
    public static int forum_local_post_comment_status_invalid_reply = 2131887453;
    public static int forum_local_post_comment_success = 2131887454;
    public static int forum_local_post_comment_success_with_url_dialog_message = 2131887455;
    public static int forum_local_post_comment_success_with_url_dialog_ok = 2131887456;
    public static int forum_local_post_comment_success_with_url_dialog_title = 2131887457;
    /**
     * forum_local_post_comment_times_limited and forum_local_post_comment_times_limited_generic
     * end in _generic, while other limit pairs in this class use _general. The two spellings are
     * different fields, so the suffix cannot be swapped.
     */
    public static int forum_local_post_comment_times_limited = 2131887458;
    public static int forum_local_post_comment_times_limited_generic = 2131887459;
    public static int forum_local_post_comment_topic_closed = 2131887460;
    public static int forum_local_post_comment_topic_not_exist = 2131887461;
    public static int forum_local_post_do_not_save = 2131887462;
    public static int forum_local_post_failed = 2131887463;
    public static int forum_local_post_invite_answer = 2131887464;
    public static int forum_local_post_openforum_adopt_answer = 2131887465;
    public static int forum_local_post_recommend_answer_for_last_recommend_topic = 2131887466;
    public static int forum_local_post_recommend_answer_for_topic_owner = 2131887467;
    public static int forum_local_post_recommend_answer_for_user = 2131887468;
    public static int forum_local_post_save_to_draft = 2131887469;
    public static int forum_local_post_set_anonymous = 2131887470;
    public static int forum_local_post_status_failed = 2131887471;
    public static int forum_local_post_template_dianping_deleted = 2131887472;
    public static int forum_local_post_template_dianping_reply = 2131887473;
    public static int forum_local_post_template_dianping_review_failed_deleted = 2131887474;
    public static int forum_local_post_template_dianping_review_failed_ignored = 2131887475;
    public static int forum_local_post_template_dianping_review_passed = 2131887476;
    public static int forum_local_post_template_dianping_topic = 2131887477;
    public static int forum_local_post_template_post_deleted = 2131887478;
    public static int forum_local_post_template_replied_your_reply = 2131887479;
    public static int forum_local_post_template_reply_review_failed_deleted = 2131887480;
    public static int forum_local_post_template_reply_review_failed_ignored = 2131887481;
    public static int forum_local_post_template_reply_review_passed = 2131887482;
    public static int forum_local_post_topic_content_less_than_min_length = 2131887483;
    public static int forum_local_post_topic_credit_not_enough = 2131887484;
    public static int forum_local_post_topic_selected_section_empty = 2131887485;
    public static int forum_local_post_topic_title_empty = 2131887486;
    public static int forum_local_post_topic_title_hint = 2131887487;
    public static int forum_local_posting = 2131887488;
    public static int forum_local_privacy_cancel_sign_agree = 2131887489;
    public static int forum_local_privacy_cancel_sign_message = 2131887490;
    public static int forum_local_privacy_sign_agree = 2131887491;
    public static int forum_local_privacy_sign_cancel = 2131887492;
    public static int forum_local_privacy_sign_failed = 2131887493;
    public static int forum_local_privacy_sign_intro = 2131887494;
    public static int forum_local_privacy_sign_link = 2131887495;
    public static int forum_local_privacy_sign_loading = 2131887496;
    public static int forum_local_privacy_sign_permission_network = 2131887497;
    public static int forum_local_privacy_sign_privacy = 2131887498;
    public static int forum_local_privacy_sign_user_agreement = 2131887499;
    public static int forum_local_privacy_sign_welcome_using = 2131887500;
    public static int forum_local_privacy_statement = 2131887501;
    public static int forum_local_privacy_update_add = 2131887502;
    public static int forum_local_privacy_update_link = 2131887503;
    public static int forum_local_privacy_update_message = 2131887504;
    public static int forum_local_privacy_update_privacy = 2131887505;
    public static int forum_local_privacy_update_read_more = 2131887506;
    public static int forum_local_privacy_update_title = 2131887507;
    public static int forum_local_privacy_update_user_agreement = 2131887508;
    public static int forum_local_privacy_update_user_or_privacy_link = 2131887509;
    public static int forum_local_public_openforum_audit_user_desc = 2131887510;
    public static int forum_local_public_openforum_audit_user_desc_fail = 2131887511;
    public static int forum_local_public_openforum_audit_user_desc_success = 2131887512;
    public static int forum_local_public_openforum_badge_grant = 2131887513;
    public static int forum_local_public_openforum_mark_good_question = 2131887514;
    public static int forum_local_public_openforum_notice_for_subscribe = 2131887515;
    /**
     * permission_allowpostvideo_off and _on sit on 2131887516 and 2131887517. As with the template
     * pairs below, off sorts first and on is one higher.
     */
    public static int forum_local_public_openforum_permission_allowpostvideo_off = 2131887516;
    public static int forum_local_public_openforum_permission_allowpostvideo_on = 2131887517;
    public static int forum_local_public_openforum_section_top_off = 2131887518;
    public static int forum_local_public_openforum_topic_notice_hero = 2131887519;
    public static int forum_local_public_partnercommunityservice_growth_badge_grant_with_reason = 2131887520;
    /**
     * The sequence skips 2131887522 here. forum_local_public_template_administrator_notice holds
     * 2131887521 and the next field starts at 2131887523, so no field in this class equals the
     * skipped number.
     */
    public static int forum_local_public_template_administrator_notice = 2131887521;
    public static int forum_local_public_template_forbidden_user = 2131887523;
    public static int forum_local_public_template_forbidden_user_forever = 2131887524;
    /**
     * exchange_physical and exchange_virtual are a pair ordered by spelling, 2131887525 and
     * 2131887526, and are not an off/on pair.
     */
    public static int forum_local_public_template_permission_exchange_physical = 2131887525;
    public static int forum_local_public_template_permission_exchange_virtual = 2131887526;
    /**
     * The permission_ template fields come in _off/_on pairs, with _off first because 'f' sorts
     * before 'n'. In the five pairs from get_attach to reply, on is always the off value plus one;
     * get_attach_off is 2131887527 and get_attach_on is 2131887528.
     */
    public static int forum_local_public_template_permission_get_attach_off = 2131887527;
    public static int forum_local_public_template_permission_get_attach_on = 2131887528;
    public static int forum_local_public_template_permission_post_attach_off = 2131887529;
    public static int forum_local_public_template_permission_post_attach_on = 2131887530;
    public static int forum_local_public_template_permission_post_image_off = 2131887531;
    public static int forum_local_public_template_permission_post_image_on = 2131887532;
    public static int forum_local_public_template_permission_post_off = 2131887533;
    public static int forum_local_public_template_permission_post_on = 2131887534;
    public static int forum_local_public_template_permission_reply_off = 2131887535;
    public static int forum_local_public_template_permission_reply_on = 2131887536;
    public static int forum_local_public_template_register_user = 2131887537;
    public static int forum_local_public_template_release_user = 2131887538;
    /**
     * The four remind_ fields pair a base name with a _timeout variant on consecutive values
     * (2131887539/2131887540 and 2131887541/2131887542), with post before topic by spelling.
     */
    public static int forum_local_public_template_remind_post_moderator = 2131887539;
    public static int forum_local_public_template_remind_post_moderator_timeout = 2131887540;
    public static int forum_local_public_template_remind_topic_moderator = 2131887541;
    public static int forum_local_public_template_remind_topic_moderator_timeout = 2131887542;
    public static int forum_local_public_template_report_feedback_award = 2131887543;
    public static int forum_local_public_template_report_feedback_punish = 2131887544;
    public static int forum_local_public_template_user_level_up = 2131887545;
    public static int forum_local_question_has_been_answered = 2131887546;
    public static int forum_local_question_post_invitation_limit = 2131887547;
    public static int forum_local_range_of_accepted_messages = 2131887548;
    public static int forum_local_receive_messages_from_everyone = 2131887549;
    public static int forum_local_receive_messages_from_people_follow = 2131887550;
    public static int forum_local_receive_notification = 2131887551;
    public static int forum_local_recommend_user = 2131887552;
    public static int forum_local_reply_author = 2131887553;
    public static int forum_local_reply_author_visible = 2131887554;
    public static int forum_local_reply_hint = 2131887555;
    public static int forum_local_request_failed = 2131887556;
    public static int forum_local_request_status_failed = 2131887557;
    public static int forum_local_reward = 2131887558;
    public static int forum_local_reward_hint = 2131887559;
    public static int forum_local_rich_text_editor_hint = 2131887560;
    public static int forum_local_save = 2131887561;
    public static int forum_local_save_draft_edit_by_other_channel = 2131887562;
    public static int forum_local_save_draft_limited = 2131887563;
    public static int forum_local_save_draft_limited_general = 2131887564;
    public static int forum_local_save_success = 2131887565;
    public static int forum_local_search = 2131887566;
    public static int forum_local_search_history = 2131887567;
    public static int forum_local_search_interested_in = 2131887568;
    public static int forum_local_search_interested_in_people = 2131887569;
    public static int forum_local_search_no_results = 2131887570;
    public static int forum_local_search_top = 2131887571;
    public static int forum_local_section = 2131887572;
    public static int forum_local_section_load_failed = 2131887573;
    public static int forum_local_section_not_permission_reply = 2131887574;
    public static int forum_local_select_section = 2131887575;
    public static int forum_local_send_topic_ignored_dialog_message = 2131887576;
    public static int forum_local_send_topic_interval_limit = 2131887577;
    public static int forum_local_send_topic_interval_limit_general = 2131887578;
    public static int forum_local_send_topic_success = 2131887579;
    public static int forum_local_send_topic_success_with_url_dialog_message = 2131887580;
    public static int forum_local_send_topic_success_with_url_dialog_ok = 2131887581;
    public static int forum_local_send_topic_success_with_url_dialog_title = 2131887582;
    public static int forum_local_send_topic_times_limit = 2131887583;
    public static int forum_local_send_topic_times_limit_general = 2131887584;
    public static int forum_local_settings = 2131887585;
    public static int forum_local_share_canceled = 2131887586;
    public static int forum_local_share_dialog_title = 2131887587;
    public static int forum_local_share_dialog_wechat = 2131887588;
    public static int forum_local_share_dialog_wechat_timeline = 2131887589;
    public static int forum_local_share_dialog_weibo = 2131887590;
    public static int forum_local_share_links = 2131887591;
    public static int forum_local_share_report = 2131887592;
    public static int forum_local_share_success = 2131887593;
    public static int forum_local_split_symbol = 2131887594;
    public static int forum_local_start_download_attachment = 2131887595;
    public static int forum_local_start_no_wifi_attachment = 2131887596;
    public static int forum_local_state_network_error = 2131887597;
    public static int forum_local_state_search_no_data = 2131887598;
    public static int forum_local_state_server_error_touch_to_retry = 2131887599;
    public static int forum_local_successfully_set_as_moderator_recommendation = 2131887600;
    /**
     * forum_local_tab_recommend and forum_local_tipic_tags are used as spelled here. "tipic" sorts
     * after "tab" and before "tips", which places it at 2131887602 between them.
     */
    public static int forum_local_tab_recommend = 2131887601;
    public static int forum_local_tipic_tags = 2131887602;
    public static int forum_local_tips_permission_denied = 2131887603;
    public static int forum_local_title = 2131887604;
    public static int forum_local_toast_no_network = 2131887605;
    public static int forum_local_toast_server_busy_try_later = 2131887606;
    public static int forum_local_today_invitation_limit = 2131887607;
    public static int forum_local_topic_class_load_failed = 2131887608;
    public static int forum_local_topic_filter_by_all = 2131887609;
    public static int forum_local_topic_filter_by_digest = 2131887610;
    public static int forum_local_topic_filter_by_hot = 2131887611;
    public static int forum_local_topic_filter_by_recommend = 2131887612;
    public static int forum_local_topic_filter_text = 2131887613;
    public static int forum_local_topic_message = 2131887614;
    public static int forum_local_topic_not_exist = 2131887615;
    public static int forum_local_topic_positive = 2131887616;
    public static int forum_local_topic_reward_message = 2131887617;
    /**
     * The three forum_local_topic_sort_by_ fields sit on 2131887618 to 2131887620. reply_number
     * comes before reply_time because 'n' sorts before 't'.
     */
    public static int forum_local_topic_sort_by_publish = 2131887618;
    public static int forum_local_topic_sort_by_reply_number = 2131887619;
    public static int forum_local_topic_sort_by_reply_time = 2131887620;
    /**
     * In the topic_template_ family, many names appear both bare and with a _limited suffix, such
     * as global_pin at 2131887634 and global_pin_limited at 2131887635. The limited variant always
     * directly follows its bare name, because a name sorts before any extension of itself.
     */
    public static int forum_local_topic_template_add_icon = 2131887621;
    public static int forum_local_topic_template_add_stamp = 2131887622;
    public static int forum_local_topic_template_blocked = 2131887623;
    public static int forum_local_topic_template_cancel_category = 2131887624;
    public static int forum_local_topic_template_cancel_global_pin = 2131887625;
    public static int forum_local_topic_template_cancel_highlight = 2131887626;
    public static int forum_local_topic_template_cancel_section_pin = 2131887627;
    public static int forum_local_topic_template_cancel_set_as_good = 2131887628;
    public static int forum_local_topic_template_cancel_set_as_recommended = 2131887629;
    public static int forum_local_topic_template_category = 2131887630;
    public static int forum_local_topic_template_closed = 2131887631;
    public static int forum_local_topic_template_closed_limited = 2131887632;
    public static int forum_local_topic_template_deleted = 2131887633;
    public static int forum_local_topic_template_global_pin = 2131887634;
    public static int forum_local_topic_template_global_pin_limited = 2131887635;
    public static int forum_local_topic_template_highlight = 2131887636;
    public static int forum_local_topic_template_highlight_limited = 2131887637;
    public static int forum_local_topic_template_move_topic = 2131887638;
    public static int forum_local_topic_template_move_your_topic = 2131887639;
    public static int forum_local_topic_template_remove_icon = 2131887640;
    public static int forum_local_topic_template_remove_stamp = 2131887641;
    public static int forum_local_topic_template_reopen = 2131887642;
    public static int forum_local_topic_template_replied = 2131887643;
    public static int forum_local_topic_template_review_fail_deleted = 2131887644;
    public static int forum_local_topic_template_review_failed_ignored = 2131887645;
    public static int forum_local_topic_template_review_passed = 2131887646;
    public static int forum_local_topic_template_section_pin = 2131887647;
    public static int forum_local_topic_template_section_pin_limited = 2131887648;
    public static int forum_local_topic_template_set_as_good = 2131887649;
    public static int forum_local_topic_template_set_as_good_limited = 2131887650;
    public static int forum_local_topic_template_set_as_recommended = 2131887651;
    public static int forum_local_topic_template_set_as_recommended_limited = 2131887652;
    public static int forum_local_topic_template_unblocked = 2131887653;
    public static int forum_local_topic_top = 2131887654;
    public static int forum_local_topic_under_audit = 2131887655;
    public static int forum_local_topic_under_disable = 2131887656;
    public static int forum_local_topic_under_ignore = 2131887657;
    public static int forum_local_un_follow_success = 2131887658;
    public static int forum_local_unlike_success = 2131887659;
    public static int forum_local_upload_image_one_day_size_limited = 2131887660;
    public static int forum_local_upload_image_one_day_size_limited_general = 2131887661;
    public static int forum_local_upload_image_single_size_limited = 2131887662;
    public static int forum_local_upload_image_times_limited = 2131887663;
    public static int forum_local_upload_image_times_limited_general = 2131887664;
    public static int forum_local_user_agreement = 2131887665;
    public static int forum_local_user_ban_tips = 2131887666;
    public static int forum_local_user_center_its_comment = 2131887667;
    public static int forum_local_user_center_its_topic = 2131887668;
    public static int forum_local_user_center_my_comment = 2131887669;
    public static int forum_local_user_center_my_draft = 2131887670;
    public static int forum_local_user_center_my_fav = 2131887671;
    public static int forum_local_user_center_my_topic = 2131887672;
    public static int forum_local_user_level = 2131887673;
    public static int forum_local_user_no_desc = 2131887674;
    public static int forum_local_view_details = 2131887675;
    public static int forum_local_visit_hint = 2131887676;
    public static int forum_local_year = 2131887677;
    public static int forum_local_you_can_select_tags_tips = 2131887678;
    public static int forum_local_you_invited = 2131887679;
    /**
     * forum_main_ fields resume the plain forum_ run at 2131887680, immediately after
     * forum_local_year at 2131887677 and the skipped-free values between. The local run therefore
     * sits inside the plain forum_ block.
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
    public static int forum_not_reply_temporarily = 2131887711;
    public static int forum_not_supported_currently_like = 2131887712;
    public static int forum_not_supported_language = 2131887713;
    public static int forum_not_user_personal_profile_hint = 2131887714;
    public static int forum_notification_reason = 2131887715;
    public static int forum_notification_the_administrator = 2131887716;
    public static int forum_notification_topic_can_not_found = 2131887717;
    public static int forum_notification_topic_here = 2131887718;
    /**
     * The forum_notification_type_ fields are sorted as text, not as numbers. _1 is 2131887719,
     * _10 is 2131887720, _1002 is 2131887721 and _1003 is 2131887722, then _11 to _19. _1_002 and
     * _1_003 come after _19 because '_' (95) is above '9' (57), and _2 follows at 2131887734.
     * Subtracting 2131887719 from a value does not give the number in the name.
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
    /**
     * The numbered suffixes have holes: no _9, _28, _29, _42 or _43 field exists. A lookup by one
     * of those numbers finds no field. The 46 fields still occupy the 46 consecutive values
     * 2131887719 to 2131887764.
     */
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
    /**
     * After _41 at 2131887756 comes _44 at 2131887757. The missing suffixes leave no gap in the
     * values, so value spacing shows nothing about which names exist.
     */
    public static int forum_notification_type_44 = 2131887757;
    public static int forum_notification_type_45 = 2131887758;
    public static int forum_notification_type_46 = 2131887759;
    public static int forum_notification_type_47 = 2131887760;
    public static int forum_notification_type_5 = 2131887761;
    public static int forum_notification_type_6 = 2131887762;
    public static int forum_notification_type_7 = 2131887763;
    public static int forum_notification_type_8 = 2131887764;
    /**
     * This plain forum_paging_next_loading_failed_ pair (2131887765, 2131887766) mirrors the
     * forum_local_ pair at 2131887422 and 2131887423 by name only. Their values are unrelated.
     */
    public static int forum_paging_next_loading_failed_no_network = 2131887765;
    public static int forum_paging_next_loading_failed_server_busy = 2131887766;
    public static int forum_picker_add = 2131887767;
    public static int forum_picker_image_size_limit_tips = 2131887768;
    public static int forum_picture_count_error = 2131887769;
    public static int forum_post = 2131887770;
    /**
     * forum_post_comment_times_limited_generic uses the same _generic spelling as its forum_local_
     * counterpart, while the save_draft, upload_image and like limits in the plain forum_ family
     * use _general.
     */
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
    public static int forum_tab_text = 2131887852;
    public static int forum_tag_asked_this_month_num_hint = 2131887853;
    public static int forum_tag_question_num_hint = 2131887854;
    public static int forum_tag_questions_num_hint = 2131887855;
    public static int forum_tag_search_keyword_hint = 2131887856;
    public static int forum_text_view_empty_level_place_holder = 2131887857;
    public static int forum_text_view_empty_place_holder = 2131887858;
    public static int forum_tips_permission_denied = 2131887859;
    /**
     * Between forum_tips_permission_denied at 2131887859 and forum_top_tags at 2131887861 the
     * value 2131887860 is skipped. This is the second hole in the forum_ block.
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
     * The user_center_tab_title_ fields come in singular and plural pairs on consecutive values.
     * reply sorts after replies because 'i' (105) is below 'y' (121), so that pair appears
     * reversed: replies is 2131887889 and reply is 2131887890.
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
     * forum_user_eidt_personal_profile_hint is used as spelled here. It sorts before
     * forum_user_info_loading because 'e' sorts before 'i'.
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
    /**
     * After forum_you_can_select_tags_tips at 2131887900 the next value is 2131887908. The seven
     * numbers in between belong to no field, and the forum_ block ends there.
     */
    public static int get_user_info_failed = 2131887908;
    public static int hide_bottom_view_on_scroll_behavior = 2131887934;
    /**
     * The six fields from here run from 2131887936 to 2131887942, with 2131887941 unused between
     * the is_spoof and spoof_hints names.
     */
    public static int hms_apk_not_installed_hints = 2131887936;
    public static int hms_bindfaildlg_message = 2131887937;
    public static int hms_bindfaildlg_title = 2131887938;
    public static int hms_confirm = 2131887939;
    public static int hms_is_spoof = 2131887940;
    public static int hms_spoof_hints = 2131887942;
    public static int hwid_huawei_login_button_text = 2131887954;
    /**
     * Several names in this group end in 520 or 640. Those digits are part of the identifiers
     * only, and the values still run consecutively from 2131887954 to 2131887965.
     */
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
    /**
     * From here the list interleaves names ending in _feature or _property with unrelated names,
     * placed by spelling alone. ignorable_whitespace_feature at 2131887987 and
     * ignore_bogons_feature at 2131887988 are neighbours, while namespaces_feature is far away at
     * 2131888343.
     */
    public static int ignorable_whitespace_feature = 2131887987;
    public static int ignore_bogons_feature = 2131887988;
    public static int is_standalone_feature = 2131888024;
    public static int item_view_role_description = 2131888026;
    /**
     * label at 2131888158 follows item_view_role_description at 2131888026, a step of 132.
     */
    public static int label = 2131888158;
    /**
     * lexical_handler_parameter_entities_feature and lexical_handler_property sit on 2131888166
     * and 2131888167. The longer name comes first because 'a' sorts before 'r' in "parameter"
     * against "property".
     */
    public static int lexical_handler_parameter_entities_feature = 2131888166;
    public static int lexical_handler_property = 2131888167;
    public static int load_data_fail = 2131888235;
    public static int load_external_dtd_feature = 2131888236;
    public static int loading_pls_wait = 2131888237;
    /**
     * The m3_ group runs contiguously from 2131888243 to 2131888257, fifteen fields. Within it,
     * emphasized_path_data sorts after emphasized_decelerate because 'p' follows 'd'.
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
     * The material_ group runs without a gap from 2131888262 to 2131888281, twenty fields.
     */
    public static int material_clock_display_divider = 2131888262;
    public static int material_clock_toggle_content_description = 2131888263;
    public static int material_hour_selection = 2131888264;
    public static int material_hour_suffix = 2131888265;
    public static int material_minute_selection = 2131888266;
    public static int material_minute_suffix = 2131888267;
    /**
     * The material_motion_easing_ names share suffixes such as linear, standard and emphasized
     * with the m3_sys_motion_easing_ names, but they are separate fields with separate values. For
     * example, material_motion_easing_linear is 2131888271 and m3_sys_motion_easing_linear is
     * 2131888254.
     */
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
     * The mtrl_ group holds 36 consecutive values, 2131888299 to 2131888334, ending with
     * mtrl_timepicker_confirm.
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
    /**
     * The day, month and year abbreviation fields sit on 2131888327 to 2131888329 in that order
     * only because 'd' < 'm' < 'y'.
     */
    public static int mtrl_picker_text_input_day_abbr = 2131888327;
    public static int mtrl_picker_text_input_month_abbr = 2131888328;
    public static int mtrl_picker_text_input_year_abbr = 2131888329;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131888330;
    public static int mtrl_picker_toggle_to_day_selection = 2131888331;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131888332;
    public static int mtrl_picker_toggle_to_year_selection = 2131888333;
    public static int mtrl_timepicker_confirm = 2131888334;
    /**
     * namespace_prefixes_feature (2131888342) precedes namespaces_feature (2131888343) because '_'
     * (95) sorts below 's' (115) at the tenth character.
     */
    public static int namespace_prefixes_feature = 2131888342;
    public static int namespaces_feature = 2131888343;
    /**
     * These two _domain fields are consecutive, 2131888349 and 2131888350. Like the server-named
     * fields above, each stores only an int.
     */
    public static int networkkit_dnkeeper_domain = 2131888349;
    public static int networkkit_httpdns_domain = 2131888350;
    /**
     * no_available_network_prompt_toast, no_network, forum_no_network and
     * forum_local_toast_no_network are four distinct fields (2131888358, 2131888362, 2131887703,
     * 2131887605). Choosing by a similar name gives a different value.
     */
    public static int no_available_network_prompt_toast = 2131888358;
    public static int no_network = 2131888362;
    public static int noroot_appgallery = 2131888364;
    public static int noroot_consumer = 2131888365;
    public static int noroot_developer = 2131888366;
    public static int operate_failed = 2131888377;
    public static int password_toggle_content_description = 2131888394;
    /**
     * The four path_password_ fields and password_toggle_content_description just above are five
     * consecutive values, 2131888394 to 2131888398.
     */
    public static int path_password_eye = 2131888395;
    public static int path_password_eye_mask_strike_through = 2131888396;
    public static int path_password_eye_mask_visible = 2131888397;
    public static int path_password_strike_through = 2131888398;
    public static int pictures_file_exists = 2131888439;
    /**
     * The step from pictures_file_exists at 2131888439 to resolve_dtdur_is_feature at 2131888611
     * is 172, the largest gap between neighbouring fields in the class.
     */
    public static int resolve_dtdur_is_feature = 2131888611;
    public static int restart_elements_feature = 2131888613;
    public static int root_bogons_feature = 2131888620;
    public static int scanner_property = 2131888711;
    public static int schema_property = 2131888712;
    public static int search_menu_title = 2131888714;
    public static int secure_processing_feature = 2131888716;
    public static int share_links_success = 2131888760;
    /**
     * The values of spec_ip_0, spec_ip_1 and spec_ip_2 follow their suffixes: value minus
     * 2131888774 equals the suffix for these three. Nothing in this class relies on that, and it
     * does not hold for other numbered names such as the notification types.
     */
    public static int spec_ip_0 = 2131888774;
    public static int spec_ip_1 = 2131888775;
    public static int spec_ip_2 = 2131888776;
    public static int status_bar_notification_info_overflow = 2131888804;
    public static int string_interning_feature = 2131888813;
    public static int toast_exit_success = 2131888894;
    public static int toast_user_not_exist = 2131888907;
    public static int toast_wechat_not_install = 2131888908;
    public static int translate_colons_feature = 2131888930;
    public static int unable_to_open_this_file = 2131888932;
    public static int unsupported_url = 2131888935;
    /**
     * use_attributes_2_feature, use_entity_resolver_2_feature and use_locator_2_feature are
     * consecutive, 2131888965 to 2131888967. The next value, for validation_feature, is 69 higher.
     */
    public static int use_attributes_2_feature = 2131888965;
    public static int use_entity_resolver_2_feature = 2131888966;
    public static int use_locator_2_feature = 2131888967;
    public static int validation_feature = 2131889036;
    /**
     * The last two fields hold 2131889118 and 2131889119, the highest values in the class. Even
     * the top value is 15594528 below Integer.MAX_VALUE (2147483647), so every value fits a signed
     * int and is positive.
     */
    public static int xml_11_feature = 2131889118;
    public static int xmlns_ur_is_feature = 2131889119;
}

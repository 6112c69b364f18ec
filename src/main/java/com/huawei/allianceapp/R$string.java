/*
 * Holds a flat table of named integer constants, one public static int per string key, with no
 * behaviour of its own. A caller reads a field by name to get its number. Nothing here looks a
 * number up again or maps it back to a name. The values form one unbroken run from 0x7f120a29 to
 * 0x7f120be2. They rise by one per field, in the same order as the names sorted by raw character
 * code. The class cannot be instantiated, so every use goes through the static fields.
 */
package com.huawei.allianceapp;

/**
 * 字符串文件
 *
 */
public final class R$string {
    /**
     * Private and empty, so no instance can be made from outside. All members are static, so an
     * instance would carry nothing anyway.
     */
    private R$string() {
    }

    /**
     * Lowest value in the table; 0x7f120a29 is 2131888681 in decimal, the form a log or debugger
     * prints. The fields are static but not final, so they are not compile-time constants. Each
     * read loads the current value at run time, and none can serve as a case label in a switch.
     * Any code that assigns one changes it for every later reader in the process.
     */
    public static int scan_select_equipment_type = 0x7f120a29;
    /**
     * One above the previous field (0x7f120a29 to 0x7f120a2a). The documented
     * scan_select_scan_type just below takes 0x7f120a2b, so a field with a comment still occupies
     * its slot in the run.
     */
    public static int scan_select_label = 0x7f120a2a;
    /**
     * 请选择扫码类型
     */
    public static int scan_select_scan_type = 0x7f120a2b;
    /**
     * Sorts after scan_select_scan_type because 'p' is higher than 'l' at the first differing
     * character ('scan_sep' against 'scan_sel'). Its value is one higher to match.
     */
    public static int scan_separate = 0x7f120a2c;
    public static int scan_server_error_message = 0x7f120a2d;
    public static int scan_server_request_error_message = 0x7f120a2e;
    public static int scan_smart_meter = 0x7f120a2f;
    public static int scan_sn_number_illegal_msg = 0x7f120a30;
    public static int scan_sn_number_repeatable = 0x7f120a31;
    public static int scan_success_message = 0x7f120a32;
    public static int scan_switch_device_prompt = 0x7f120a33;
    public static int scan_upload_bt_label = 0x7f120a34;
    public static int scan_upload_records_fragment_label = 0x7f120a35;
    public static int scan_upload_sn_failed_msg = 0x7f120a36;
    public static int scan_upload_sn_success_msg = 0x7f120a37;
    public static int scan_waiting_approval_label = 0x7f120a38;
    public static int scan_wisdom_screen = 0x7f120a39;
    /**
     * The scankit_ entries come after every scan_ entry because the underscore (0x5F) is lower
     * than 'k' (0x6B). Ordering is by raw character code, not by word.
     */
    public static int scankit_confirm = 0x7f120a3a;
    public static int scankit_light = 0x7f120a3b;
    public static int scankit_light_off = 0x7f120a3c;
    public static int scankit_no_code_tip = 0x7f120a3d;
    public static int scankit_scan_tip = 0x7f120a3e;
    public static int scankit_talkback_back = 0x7f120a3f;
    public static int scankit_talkback_photo = 0x7f120a40;
    public static int scankit_title = 0x7f120a41;
    public static int scankit_title_all = 0x7f120a42;
    public static int scankit_title_all_level_two = 0x7f120a43;
    public static int scankit_title_qr = 0x7f120a44;
    public static int scankit_title_qr_level_two = 0x7f120a45;
    /**
     * Follows the whole scankit_ run because 'n' is after 'k' at the fifth character. The
     * numbering simply continues at 0x7f120a46.
     */
    public static int scanned_tv_label = 0x7f120a46;
    public static int scanner_property = 0x7f120a47;
    public static int schema_property = 0x7f120a48;
    public static int school = 0x7f120a49;
    public static int search_menu_title = 0x7f120a4a;
    public static int search_text = 0x7f120a4b;
    public static int secure_processing_feature = 0x7f120a4c;
    public static int select_area = 0x7f120a4d;
    public static int select_city_area = 0x7f120a4e;
    public static int select_from_album = 0x7f120a4f;
    public static int select_jurisdical_person_verify_way = 0x7f120a50;
    public static int select_province = 0x7f120a51;
    public static int select_province_area = 0x7f120a52;
    public static int select_province_city = 0x7f120a53;
    public static int select_provinces_cities = 0x7f120a54;
    public static int select_verification_material = 0x7f120a55;
    public static int selected_branch_bank = 0x7f120a56;
    public static int send_auth_code_to_email = 0x7f120a57;
    public static int send_auth_code_to_phone = 0x7f120a58;
    public static int send_promotions = 0x7f120a59;
    /**
     * The five sensitive_applications_ keys take 0x7f120a5a to 0x7f120a5e. The plain _no key comes
     * before _no_tips because a name that is a prefix of another sorts first.
     */
    public static int sensitive_applications_no = 0x7f120a5a;
    public static int sensitive_applications_no_tips = 0x7f120a5b;
    public static int sensitive_applications_tips = 0x7f120a5c;
    public static int sensitive_applications_unselected = 0x7f120a5d;
    public static int sensitive_applications_yes = 0x7f120a5e;
    public static int server_error = 0x7f120a5f;
    public static int service_agreement_and_rules = 0x7f120a60;
    public static int service_item_all = 0x7f120a61;
    public static int service_item_app_market = 0x7f120a62;
    public static int service_item_car = 0x7f120a63;
    public static int service_item_theme_wallpaper = 0x7f120a64;
    public static int service_item_tv = 0x7f120a65;
    public static int service_item_watch = 0x7f120a66;
    public static int service_usage_info = 0x7f120a67;
    public static int set_default = 0x7f120a68;
    public static int set_default_address = 0x7f120a69;
    public static int set_default_address_fail = 0x7f120a6a;
    public static int set_nick_name = 0x7f120a6b;
    public static int setting_check_version = 0x7f120a6c;
    public static int settlement = 0x7f120a6d;
    public static int settlement_progress = 0x7f120a6e;
    public static int settlement_status = 0x7f120a6f;
    /**
     * The share_ keys run without a break from 0x7f120a70 to 0x7f120a7c. Success and failure
     * messages are separate keys, so a caller picks the outcome text by naming the field.
     */
    public static int share_cancel = 0x7f120a70;
    public static int share_developer_journey_desc = 0x7f120a71;
    public static int share_developer_journey_title = 0x7f120a72;
    public static int share_fail = 0x7f120a73;
    public static int share_growth_log = 0x7f120a74;
    public static int share_growth_log_failed = 0x7f120a75;
    public static int share_growth_log_link_title = 0x7f120a76;
    public static int share_links = 0x7f120a77;
    public static int share_links_success = 0x7f120a78;
    public static int share_success = 0x7f120a79;
    public static int share_title = 0x7f120a7a;
    public static int share_wechat_friends = 0x7f120a7b;
    public static int share_wechat_moments = 0x7f120a7c;
    public static int show_details = 0x7f120a7d;
    /**
     * Placed before signing_pls_wait because '_' (0x5F) is lower than 'g' (0x67) at the third
     * character.
     */
    public static int si_LK = 0x7f120a7e;
    public static int signing_pls_wait = 0x7f120a7f;
    public static int sk = 0x7f120a80;
    public static int sl = 0x7f120a81;
    public static int sms_auth_code_invalid = 0x7f120a82;
    public static int sms_auth_code_name = 0x7f120a83;
    public static int sms_auth_code_required = 0x7f120a84;
    public static int source = 0x7f120a85;
    /**
     * The three spec_ip_ fields differ only in their trailing digit and take the consecutive
     * values 0x7f120a86 to 0x7f120a88. Nothing here links them, so a caller picks one by naming
     * it.
     */
    public static int spec_ip_0 = 0x7f120a86;
    public static int spec_ip_1 = 0x7f120a87;
    public static int spec_ip_2 = 0x7f120a88;
    /**
     * 首页介绍1
     */
    public static int splash_desc1_en = 0x7f120a89;
    /**
     * Each splash text comes as an _en and an _zh field with adjacent values: splash_desc1_en is
     * 0x7f120a89 and this one is 0x7f120a8a. They are separate keys, so choosing by language is
     * left to the caller.
     */
    public static int splash_desc1_zh = 0x7f120a8a;
    /**
     * 首页介绍2
     */
    public static int splash_desc2_en = 0x7f120a8b;
    public static int splash_desc2_zh = 0x7f120a8c;
    /**
     * 首页介绍3
     */
    public static int splash_desc3_en = 0x7f120a8d;
    public static int splash_desc3_zh = 0x7f120a8e;
    /**
     * 首页介绍4
     */
    public static int splash_desc4_en = 0x7f120a8f;
    public static int splash_desc4_zh = 0x7f120a90;
    /**
     * 首页进入
     */
    public static int splash_enter = 0x7f120a91;
    /**
     * This key has no _zh partner; the unsuffixed splash_enter above is its other form.
     * splash_skip below has no language suffix at all, so these names cannot be built by appending
     * a suffix uniformly.
     */
    public static int splash_enter_en = 0x7f120a92;
    /**
     * 首页跳过
     */
    public static int splash_skip = 0x7f120a93;
    /**
     * 首页标题1
     */
    public static int splash_title1_en = 0x7f120a94;
    public static int splash_title1_zh = 0x7f120a95;
    /**
     * 首页标题2
     */
    public static int splash_title2_en = 0x7f120a96;
    public static int splash_title2_zh = 0x7f120a97;
    /**
     * 首页标题3
     */
    public static int splash_title3_en = 0x7f120a98;
    public static int splash_title3_zh = 0x7f120a99;
    /**
     * 首页标题4
     */
    public static int splash_title4_en = 0x7f120a9a;
    /**
     * The eight description fields take 0x7f120a89 to 0x7f120a90 and the eight title fields take
     * 0x7f120a94 to 0x7f120a9b. splash_enter, splash_enter_en and splash_skip fill 0x7f120a91 to
     * 0x7f120a93 between them, because 'e' and 's' sort between 'd' and 't'.
     */
    public static int splash_title4_zh = 0x7f120a9b;
    public static int sr = 0x7f120a9c;
    public static int srl_component_falsify = 0x7f120a9d;
    /**
     * The two srl_ keys follow the two-letter entry above them because a shorter name that is a
     * prefix of a longer one always sorts first.
     */
    public static int srl_content_empty = 0x7f120a9e;
    /**
     * 开始检测
     */
    public static int start_detect = 0x7f120a9f;
    /**
     * 开启人脸识别
     */
    public static int start_face_recoginition = 0x7f120aa0;
    /**
     * Keys are used exactly as spelled in the field names above and here. A different spelling
     * fails to compile rather than reaching a neighbouring value.
     */
    public static int start_time_should_before_end_time = 0x7f120aa1;
    public static int state_or_province_required = 0x7f120aa2;
    public static int status = 0x7f120aa3;
    /**
     * Sorts after status because the shorter name is a prefix of this one. The same rule places
     * use_ware_id_26_string before its _alias form.
     */
    public static int status_bar_notification_info_overflow = 0x7f120aa4;
    public static int stop_info = 0x7f120aa5;
    public static int stop_service = 0x7f120aa6;
    public static int stop_unregistered_info = 0x7f120aa7;
    public static int stop_unregistered_service = 0x7f120aa8;
    /**
     * storage_permission, _instruction and _zh take three adjacent values, 0x7f120aa9 to
     * 0x7f120aab. Here the _zh form has no _en partner; the unsuffixed key stands beside it.
     */
    public static int storage_permission = 0x7f120aa9;
    public static int storage_permission_instruction = 0x7f120aaa;
    public static int storage_permission_zh = 0x7f120aab;
    public static int str_loading_prompt = 0x7f120aac;
    public static int string_interning_feature = 0x7f120aad;
    public static int student = 0x7f120aae;
    /**
     * subit_ keys come before submit because 'i' is lower than 'm' at the fourth character, so the
     * two spellings sit in separate places in the run.
     */
    public static int subit_confirm = 0x7f120aaf;
    public static int subit_wait_tip = 0x7f120ab0;
    public static int submit = 0x7f120ab1;
    public static int submit_authentication = 0x7f120ab2;
    public static int submit_bill_confirm = 0x7f120ab3;
    public static int submit_child = 0x7f120ab4;
    public static int submit_failed = 0x7f120ab5;
    public static int submit_limit_max = 0x7f120ab6;
    public static int submit_success = 0x7f120ab7;
    public static int submit_success_overseas = 0x7f120ab8;
    public static int submit_success_tip = 0x7f120ab9;
    public static int submitted_successfully = 0x7f120aba;
    public static int submitted_successfully_tips = 0x7f120abb;
    public static int submitting_data = 0x7f120abc;
    public static int sv_SE = 0x7f120abd;
    public static int sw_TZ = 0x7f120abe;
    public static int system_message = 0x7f120abf;
    public static int ta_IN = 0x7f120ac0;
    public static int take_effect_time = 0x7f120ac1;
    public static int take_picture = 0x7f120ac2;
    public static int tax_registration = 0x7f120ac3;
    public static int te_IN = 0x7f120ac4;
    /**
     * ten_thousand (0x7f120ac5) and thousand (0x7f120acd) carry no numeric relation. The gap of
     * eight comes only from the names sorted between them.
     */
    public static int ten_thousand = 0x7f120ac5;
    public static int text_loading = 0x7f120ac6;
    public static int text_required_symbol = 0x7f120ac7;
    public static int th = 0x7f120ac8;
    public static int theme_report_sales_no = 0x7f120ac9;
    public static int theme_report_title_month = 0x7f120aca;
    public static int theme_report_title_week = 0x7f120acb;
    public static int thirty_min_to_two_work_day = 0x7f120acc;
    public static int thousand = 0x7f120acd;
    /**
     * The three_ keys run from 0x7f120ace to 0x7f120ad3. three_certificates_is_one precedes
     * _not_one because 'i' is lower than 'n'.
     */
    public static int three_certificates_is_one = 0x7f120ace;
    public static int three_certificates_not_one = 0x7f120acf;
    public static int three_elements_abnormal = 0x7f120ad0;
    public static int three_elements_error_phone = 0x7f120ad1;
    public static int three_elements_exceed_max_time = 0x7f120ad2;
    public static int three_elements_mismatch = 0x7f120ad3;
    public static int three_minutes = 0x7f120ad4;
    /**
     * The ticket_ fields run from 0x7f120ad5 to 0x7f120af0 without a break. The ticket_status_
     * variants sit inside that run, right after ticket_status itself.
     */
    public static int ticket_add_info = 0x7f120ad5;
    public static int ticket_add_info_hint = 0x7f120ad6;
    public static int ticket_close = 0x7f120ad7;
    public static int ticket_closed_score = 0x7f120ad8;
    public static int ticket_communication_tip = 0x7f120ad9;
    public static int ticket_complete_info = 0x7f120ada;
    public static int ticket_confirm_desc = 0x7f120adb;
    public static int ticket_deleted_confirm = 0x7f120adc;
    public static int ticket_deleted_message = 0x7f120add;
    public static int ticket_evaluate = 0x7f120ade;
    public static int ticket_evaluate_hint = 0x7f120adf;
    public static int ticket_evaluate_title = 0x7f120ae0;
    public static int ticket_go_back = 0x7f120ae1;
    public static int ticket_last_time = 0x7f120ae2;
    public static int ticket_rating_desc = 0x7f120ae3;
    public static int ticket_rating_guide = 0x7f120ae4;
    public static int ticket_solved_close = 0x7f120ae5;
    public static int ticket_status = 0x7f120ae6;
    public static int ticket_status_all = 0x7f120ae7;
    public static int ticket_status_awaiting_evaluation = 0x7f120ae8;
    public static int ticket_status_close = 0x7f120ae9;
    public static int ticket_status_created = 0x7f120aea;
    public static int ticket_status_details_to_be_provided = 0x7f120aeb;
    public static int ticket_status_processed = 0x7f120aec;
    public static int ticket_status_processing = 0x7f120aed;
    public static int ticket_status_to_be_confirmed = 0x7f120aee;
    public static int ticket_type = 0x7f120aef;
    public static int ticket_type_desc = 0x7f120af0;
    public static int time_range_should_less_half_year = 0x7f120af1;
    public static int time_range_should_less_thirty_days = 0x7f120af2;
    public static int time_range_should_less_three_years = 0x7f120af3;
    public static int time_should_before_current_time = 0x7f120af4;
    public static int tip = 0x7f120af5;
    public static int title_source = 0x7f120af6;
    public static int to = 0x7f120af7;
    public static int to_be_confirmed = 0x7f120af8;
    public static int toast_check_userage_failed = 0x7f120af9;
    public static int toast_check_verify_failed = 0x7f120afa;
    public static int toast_click_app_exit = 0x7f120afb;
    public static int toast_describe_problem = 0x7f120afc;
    public static int toast_exit_fail = 0x7f120afd;
    public static int toast_exit_success = 0x7f120afe;
    public static int toast_fill_comments = 0x7f120aff;
    /**
     * Sorts before toast_login_failed because uppercase 'I' (0x49) is lower than lowercase 'f'
     * (0x66). Mixed case in a name moves its position and so its value.
     */
    public static int toast_login_Invalid = 0x7f120b00;
    public static int toast_login_failed = 0x7f120b01;
    public static int toast_login_failed_retry_later = 0x7f120b02;
    public static int toast_product_state_invalid = 0x7f120b03;
    public static int toast_product_state_owner_other = 0x7f120b04;
    public static int toast_product_state_transferring = 0x7f120b05;
    public static int toast_reminder_success = 0x7f120b06;
    public static int toast_reminder_time_short = 0x7f120b07;
    public static int toast_retry_later = 0x7f120b08;
    public static int toast_select_score = 0x7f120b09;
    public static int toast_ticket_overview = 0x7f120b0a;
    public static int toast_user_not_exist = 0x7f120b0b;
    public static int toast_wechat_not_install = 0x7f120b0c;
    public static int tr_TR = 0x7f120b0d;
    /**
     * The trading_ status keys fill 0x7f120b0e to 0x7f120b19 in name order, not in any order of
     * states, so the values say nothing about sequence.
     */
    public static int trading_account_arrivaling = 0x7f120b0e;
    public static int trading_audit_failed = 0x7f120b0f;
    public static int trading_cancelled = 0x7f120b10;
    public static int trading_expired = 0x7f120b11;
    public static int trading_pending_audit = 0x7f120b12;
    public static int trading_pending_payment = 0x7f120b13;
    public static int trading_refund_failed = 0x7f120b14;
    public static int trading_refund_pending_audit = 0x7f120b15;
    public static int trading_refund_success = 0x7f120b16;
    public static int trading_refunding = 0x7f120b17;
    public static int trading_status = 0x7f120b18;
    public static int trading_success = 0x7f120b19;
    public static int training_certificate = 0x7f120b1a;
    public static int training_collection_courses = 0x7f120b1b;
    public static int training_exams = 0x7f120b1c;
    public static int training_path = 0x7f120b1d;
    public static int training_records = 0x7f120b1e;
    public static int transaction_amount_flow = 0x7f120b1f;
    public static int transaction_amount_money = 0x7f120b20;
    public static int transaction_type = 0x7f120b21;
    public static int translate_colons_feature = 0x7f120b22;
    public static int uk = 0x7f120b23;
    public static int unable_to_open_this_file = 0x7f120b24;
    public static int unregistered_service = 0x7f120b25;
    public static int unresolved = 0x7f120b26;
    public static int unsupported_url = 0x7f120b27;
    /**
     * The update_ keys take 0x7f120b28 to 0x7f120b31. The upload_ keys start right after at
     * 0x7f120b32 because 'd' is lower than 'l' at the third character.
     */
    public static int update_check = 0x7f120b28;
    public static int update_delay = 0x7f120b29;
    public static int update_exit = 0x7f120b2a;
    public static int update_failed = 0x7f120b2b;
    public static int update_invitation_address_fail = 0x7f120b2c;
    public static int update_message = 0x7f120b2d;
    public static int update_newest = 0x7f120b2e;
    public static int update_now = 0x7f120b2f;
    public static int update_title = 0x7f120b30;
    public static int update_version = 0x7f120b31;
    public static int upload_business_license = 0x7f120b32;
    public static int upload_business_license_photo = 0x7f120b33;
    public static int upload_company_jurisdical_person_id_card = 0x7f120b34;
    public static int upload_failed = 0x7f120b35;
    public static int upload_failed_invalid = 0x7f120b36;
    public static int upload_hand_held_id_crard_front_pic = 0x7f120b37;
    public static int upload_identity_documents = 0x7f120b38;
    public static int upload_info_privacy = 0x7f120b39;
    public static int upload_organizational_code_photo = 0x7f120b3a;
    public static int upload_personal_id_card = 0x7f120b3b;
    public static int upload_pic_success = 0x7f120b3c;
    public static int upload_scan_bank_document = 0x7f120b3d;
    public static int upload_scan_id_card = 0x7f120b3e;
    public static int upload_scan_tip = 0x7f120b3f;
    public static int upload_tax_registration_photo = 0x7f120b40;
    public static int upload_the_business_license = 0x7f120b41;
    public static int upload_three_in_one_photo = 0x7f120b42;
    public static int uploading = 0x7f120b43;
    public static int ur = 0x7f120b44;
    public static int use_attributes_2_feature = 0x7f120b45;
    public static int use_entity_resolver_2_feature = 0x7f120b46;
    public static int use_locator_2_feature = 0x7f120b47;
    public static int use_ware_id_11_string = 0x7f120b48;
    public static int use_ware_id_12_string = 0x7f120b49;
    public static int use_ware_id_13_string = 0x7f120b4a;
    public static int use_ware_id_14_string = 0x7f120b4b;
    public static int use_ware_id_15_string = 0x7f120b4c;
    public static int use_ware_id_16_string = 0x7f120b4d;
    public static int use_ware_id_17_string = 0x7f120b4e;
    public static int use_ware_id_18_string = 0x7f120b4f;
    public static int use_ware_id_19_string = 0x7f120b50;
    /**
     * Lands between the _19_ and _20_ entries rather than first, because names are compared as
     * text and '9' (0x39) is lower than '_' (0x5F). For the same reason _2_ follows _29_ and _3_
     * follows _30_. _1_ is 0x7f120b51 and _2_ is 0x7f120b5e, a distance of 13, so the value for a
     * given number cannot be computed from it.
     */
    public static int use_ware_id_1_string = 0x7f120b51;
    public static int use_ware_id_20_string = 0x7f120b52;
    public static int use_ware_id_21_string = 0x7f120b53;
    public static int use_ware_id_22_string = 0x7f120b54;
    public static int use_ware_id_23_string = 0x7f120b55;
    public static int use_ware_id_24_string = 0x7f120b56;
    public static int use_ware_id_25_string = 0x7f120b57;
    public static int use_ware_id_26_string = 0x7f120b58;
    /**
     * This _alias key gets its own value, 0x7f120b59, one above use_ware_id_26_string. The two are
     * distinct keys, and nothing in this class makes one refer to the other.
     */
    public static int use_ware_id_26_string_alias = 0x7f120b59;
    public static int use_ware_id_27_string = 0x7f120b5a;
    public static int use_ware_id_28_string = 0x7f120b5b;

    /**
     * Continues at 0x7f120b5c directly after use_ware_id_28_string at 0x7f120b5b. The blank line
     * above leaves no gap in the run.
     */
    public static int use_ware_id_29_string = 0x7f120b5c;
    public static int use_ware_id_29_string_alias = 0x7f120b5d;
    public static int use_ware_id_2_string = 0x7f120b5e;
    public static int use_ware_id_30_string = 0x7f120b5f;
    public static int use_ware_id_3_string = 0x7f120b60;
    public static int use_ware_id_4_string = 0x7f120b61;
    public static int use_ware_id_5_string = 0x7f120b62;
    public static int use_ware_id_6_string = 0x7f120b63;
    public static int use_ware_id_7_string = 0x7f120b64;
    public static int use_ware_id_8_string = 0x7f120b65;
    public static int use_ware_id_9_string = 0x7f120b66;
    /**
     * user_ names follow every use_ entry because '_' (0x5F) is lower than 'r' (0x72) at the
     * fourth character.
     */
    public static int user_account_state_abnormal = 0x7f120b67;
    /**
     * Language variants again pair as adjacent values: _en here is 0x7f120b68 and _zh is
     * 0x7f120b69. Some keys in this group exist in three forms (plain, _en and _zh), such as
     * update_link and update_agreement. permission_network has only the plain and _en forms.
     */
    public static int user_privacy_agreement_desc_en = 0x7f120b68;
    public static int user_privacy_agreement_desc_zh = 0x7f120b69;
    public static int user_privacy_agreement_permission_domestic = 0x7f120b6a;
    public static int user_privacy_agreement_permission_eu_first = 0x7f120b6b;
    public static int user_privacy_agreement_permission_eu_second = 0x7f120b6c;
    public static int user_privacy_agreement_permission_network = 0x7f120b6d;
    public static int user_privacy_agreement_permission_network_en = 0x7f120b6e;
    public static int user_privacy_agreement_permission_oversea = 0x7f120b6f;
    public static int user_privacy_agreement_push_switch_en = 0x7f120b70;
    public static int user_privacy_agreement_push_switch_zh = 0x7f120b71;
    public static int user_privacy_agreement_update_agreement = 0x7f120b72;
    public static int user_privacy_agreement_update_agreement_en = 0x7f120b73;
    public static int user_privacy_agreement_update_agreement_title_en = 0x7f120b74;
    public static int user_privacy_agreement_update_agreement_title_zh = 0x7f120b75;
    public static int user_privacy_agreement_update_agreement_zh = 0x7f120b76;
    public static int user_privacy_agreement_update_desc_en = 0x7f120b77;
    public static int user_privacy_agreement_update_desc_zh = 0x7f120b78;
    public static int user_privacy_agreement_update_link = 0x7f120b79;
    public static int user_privacy_agreement_update_link_en = 0x7f120b7a;
    public static int user_privacy_agreement_update_link_zh = 0x7f120b7b;
    public static int user_privacy_agreement_update_privacy = 0x7f120b7c;
    public static int user_privacy_agreement_update_privacy_en = 0x7f120b7d;
    public static int user_privacy_agreement_update_privacy_title_en = 0x7f120b7e;
    public static int user_privacy_agreement_update_privacy_title_zh = 0x7f120b7f;
    public static int user_privacy_agreement_update_privacy_zh = 0x7f120b80;
    public static int user_privacy_agreement_update_title_en = 0x7f120b81;
    public static int user_privacy_agreement_update_title_zh = 0x7f120b82;
    public static int user_privacy_agreement_welcome_en = 0x7f120b83;
    public static int user_privacy_agreement_welcome_zh = 0x7f120b84;
    public static int user_privacy_info = 0x7f120b85;
    /**
     * The four user_status_ keys take 0x7f120b86 to 0x7f120b89. approved sorts ahead of
     * not_approved by its first letter, not by meaning.
     */
    public static int user_status_approved = 0x7f120b86;
    public static int user_status_not_approved = 0x7f120b87;
    public static int user_status_not_verified = 0x7f120b88;
    public static int user_status_wait_approval = 0x7f120b89;
    public static int uz = 0x7f120b8a;
    public static int validation_code_retry = 0x7f120b8b;
    public static int validation_feature = 0x7f120b8c;
    public static int validity_period = 0x7f120b8d;
    /**
     * verification_code precedes its _incorrect and _required forms because a name that is a
     * prefix of another sorts first.
     */
    public static int verification_code = 0x7f120b8e;
    public static int verification_code_incorrect = 0x7f120b8f;
    public static int verification_code_required = 0x7f120b90;
    public static int verification_failed = 0x7f120b91;
    public static int verification_not_completed = 0x7f120b92;
    public static int verification_not_completed_tips = 0x7f120b93;
    public static int verification_timeout = 0x7f120b94;
    public static int verify_address = 0x7f120b95;
    public static int verify_address_overseas = 0x7f120b96;
    public static int verify_agree_receive_alliance_information = 0x7f120b97;
    public static int verify_approvaled = 0x7f120b98;
    public static int verify_area = 0x7f120b99;
    public static int verify_bank_document = 0x7f120b9a;
    public static int verify_business_email = 0x7f120b9b;
    public static int verify_business_license = 0x7f120b9c;
    public static int verify_business_license_add = 0x7f120b9d;
    public static int verify_business_license_overseas = 0x7f120b9e;
    public static int verify_business_phone = 0x7f120b9f;
    public static int verify_city = 0x7f120ba0;
    public static int verify_confirm = 0x7f120ba1;
    public static int verify_contact_email = 0x7f120ba2;
    public static int verify_contact_email_overseas = 0x7f120ba3;
    public static int verify_contact_phone = 0x7f120ba4;
    public static int verify_contact_phone_overseas = 0x7f120ba5;
    public static int verify_duns_number = 0x7f120ba6;
    public static int verify_duns_number_digits = 0x7f120ba7;
    public static int verify_email_verification_code = 0x7f120ba8;
    public static int verify_enterprise_address = 0x7f120ba9;
    public static int verify_enterprise_certificates = 0x7f120baa;
    public static int verify_enterprise_developer = 0x7f120bab;
    public static int verify_enterprise_legal_man = 0x7f120bac;
    public static int verify_enterprise_legal_man_ctf_code = 0x7f120bad;
    public static int verify_enterprise_legal_man_ctf_code_hint = 0x7f120bae;
    public static int verify_enterprise_legal_man_ctf_code_tip = 0x7f120baf;
    public static int verify_enterprise_legal_man_hint = 0x7f120bb0;
    public static int verify_enterprise_name = 0x7f120bb1;
    public static int verify_enterprise_name_en = 0x7f120bb2;
    public static int verify_entity_endlish_name = 0x7f120bb3;
    public static int verify_entity_name = 0x7f120bb4;
    public static int verify_example = 0x7f120bb5;
    public static int verify_france = 0x7f120bb6;
    public static int verify_hq_phone = 0x7f120bb7;
    public static int verify_id_card = 0x7f120bb8;
    public static int verify_id_card_no = 0x7f120bb9;
    public static int verify_identity = 0x7f120bba;
    public static int verify_job_title = 0x7f120bbb;
    public static int verify_lagal_entity_english_name = 0x7f120bbc;
    public static int verify_name = 0x7f120bbd;
    public static int verify_not_approvaled = 0x7f120bbe;
    public static int verify_organizational_code = 0x7f120bbf;
    public static int verify_personal_developer = 0x7f120bc0;
    public static int verify_real_name = 0x7f120bc1;
    public static int verify_real_name_en = 0x7f120bc2;
    public static int verify_realname = 0x7f120bc3;
    public static int verify_realname_cancel = 0x7f120bc4;
    public static int verify_realname_message_tip = 0x7f120bc5;
    public static int verify_realname_submit = 0x7f120bc6;
    public static int verify_realname_tip = 0x7f120bc7;
    public static int verify_remark = 0x7f120bc8;
    public static int verify_send_code = 0x7f120bc9;
    public static int verify_send_message = 0x7f120bca;
    public static int verify_state = 0x7f120bcb;
    public static int verify_submit_enterprise_name = 0x7f120bcc;
    public static int verify_submit_enterprise_type = 0x7f120bcd;
    public static int verify_submit_wait = 0x7f120bce;
    public static int verify_tax_registration = 0x7f120bcf;
    public static int verify_waiting_approval = 0x7f120bd0;
    /**
     * The verifying_ entries follow every verify_ entry because '_' is lower than 'i'.
     * verity_country comes after both groups because 'f' is lower than 't' at the fifth character.
     */
    public static int verifying_real_name_authentication = 0x7f120bd1;
    public static int verifying_real_name_authentication_tips = 0x7f120bd2;
    public static int verity_country = 0x7f120bd3;
    public static int version_user_comment_text = 0x7f120bd4;
    public static int vi = 0x7f120bd5;
    public static int video_center_desc = 0x7f120bd6;
    public static int video_live_summary = 0x7f120bd7;
    public static int welcome_service_added_me = 0x7f120bd8;
    public static int work_order = 0x7f120bd9;
    public static int work_order_detail = 0x7f120bda;
    public static int work_order_my = 0x7f120bdb;
    public static int work_position = 0x7f120bdc;
    public static int wrong_amount_tip = 0x7f120bdd;
    /**
     * Sorts before xmlns_ur_is_feature because '_' (0x5F) is lower than 'n' (0x6E) at the fourth
     * character.
     */
    public static int xml_11_feature = 0x7f120bde;
    public static int xmlns_ur_is_feature = 0x7f120bdf;
    /**
     * The three zh_ keys take 0x7f120be0 to 0x7f120be2, ordered by the uppercase letters after the
     * underscore.
     */
    public static int zh_CN = 0x7f120be0;
    public static int zh_HK = 0x7f120be1;
    /**
     * Highest value, 0x7f120be2. Subtracting the lowest, 0x7f120a29, gives 0x1b9 = 441, so the
     * unbroken run holds 442 fields. Adding a field while keeping both the name order and the
     * unbroken run means renumbering every field below it. Code that names the field stays correct
     * after such a renumbering; a copied number does not.
     */
    public static int zh_TW = 0x7f120be2;
}

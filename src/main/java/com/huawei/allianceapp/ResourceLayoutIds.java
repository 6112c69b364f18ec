package com.huawei.allianceapp;

/**
 * Every field is public, static and not final, so javac does not inline the values: each use reads
 * the field at run time, and any code can reassign it. Each value has to equal the id the resource
 * build gave the layout named in its comment. Nothing in this class checks that. The fields are
 * not in name or value order, so a new entry can go anywhere.
 */
public final class ResourceLayoutIds {

    /**
     * The R.layout.m3_auto_complete_simple_item id.
     */
    public static int m3_auto_complete_simple_item = 2131558892;

    /**
     * The R.layout.abc_action_bar_title_item id.
     */
    public static int abc_action_bar_title_item = 2131558400;

    /**
     * The R.layout.abc_action_bar_up_container id.
     */
    public static int abc_action_bar_up_container = 2131558401;

    /**
     * The R.layout.abc_action_menu_item_layout id.
     */
    public static int abc_action_menu_item_layout = 2131558402;

    /**
     * The R.layout.abc_action_menu_layout id.
     */
    public static int abc_action_menu_layout = 2131558403;

    /**
     * The R.layout.abc_action_mode_bar id.
     */
    public static int abc_action_mode_bar = 2131558404;

    /**
     * The R.layout.abc_action_mode_close_item_material id.
     */
    public static int abc_action_mode_close_item_material = 2131558405;

    /**
     * The R.layout.abc_activity_chooser_view id.
     */
    public static int abc_activity_chooser_view = 2131558406;

    /**
     * The R.layout.abc_activity_chooser_view_list_item id.
     */
    public static int abc_activity_chooser_view_list_item = 2131558407;

    /**
     * The R.layout.abc_alert_dialog_button_bar_material id.
     */
    public static int abc_alert_dialog_button_bar_material = 2131558408;

    /**
     * The R.layout.abc_alert_dialog_material id.
     */
    public static int abc_alert_dialog_material = 2131558409;

    /**
     * The R.layout.abc_alert_dialog_title_material id.
     */
    public static int abc_alert_dialog_title_material = 2131558410;

    /**
     * The R.layout.abc_cascading_menu_item_layout id.
     */
    public static int abc_cascading_menu_item_layout = 2131558411;

    /**
     * The R.layout.abc_dialog_title_material id.
     */
    public static int abc_dialog_title_material = 2131558412;

    /**
     * The R.layout.abc_expanded_menu_layout id.
     */
    public static int abc_expanded_menu_layout = 2131558413;

    /**
     * The R.layout.abc_list_menu_item_checkbox id.
     */
    public static int abc_list_menu_item_checkbox = 2131558414;

    /**
     * The R.layout.abc_list_menu_item_icon id.
     */
    public static int abc_list_menu_item_icon = 2131558415;

    /**
     * The R.layout.abc_list_menu_item_layout id.
     */
    public static int abc_list_menu_item_layout = 2131558416;

    /**
     * The R.layout.abc_list_menu_item_radio id.
     */
    public static int abc_list_menu_item_radio = 2131558417;

    /**
     * The R.layout.abc_popup_menu_header_item_layout id.
     */
    public static int abc_popup_menu_header_item_layout = 2131558418;

    /**
     * The R.layout.abc_popup_menu_item_layout id.
     */
    public static int abc_popup_menu_item_layout = 2131558419;

    /**
     * The R.layout.abc_screen_content_include id.
     */
    public static int abc_screen_content_include = 2131558420;

    /**
     * The R.layout.abc_screen_simple id.
     */
    public static int abc_screen_simple = 2131558421;

    /**
     * The R.layout.abc_screen_simple_overlay_action_mode id.
     */
    public static int abc_screen_simple_overlay_action_mode = 2131558422;

    /**
     * The R.layout.abc_screen_toolbar id.
     */
    public static int abc_screen_toolbar = 2131558423;

    /**
     * The R.layout.abc_search_dropdown_item_icons_2line id.
     */
    public static int abc_search_dropdown_item_icons_2line = 2131558424;

    /**
     * The R.layout.abc_search_view id.
     */
    public static int abc_search_view = 2131558425;

    /**
     * The R.layout.abc_select_dialog_material id.
     */
    public static int abc_select_dialog_material = 2131558426;

    /**
     * The R.layout.abc_tooltip id.
     */
    public static int abc_tooltip = 2131558427;

    /**
     * The R.layout.activity_endisable_service id.
     */
    public static int activity_endisable_service = 2131558448;

    /**
     * The R.layout.activity_login id.
     */
    public static int activity_login = 2131558473;

    /**
     * The R.layout.custom_dialog id.
     */
    public static int custom_dialog = 2131558526;

    /**
     * The R.layout.design_bottom_navigation_item id.
     */
    public static int design_bottom_navigation_item = 2131558527;

    /**
     * The R.layout.design_bottom_sheet_dialog id.
     */
    public static int design_bottom_sheet_dialog = 2131558528;

    /**
     * The R.layout.design_layout_snackbar id.
     */
    public static int design_layout_snackbar = 2131558529;

    /**
     * The R.layout.design_layout_snackbar_include id.
     */
    public static int design_layout_snackbar_include = 2131558530;

    /**
     * The R.layout.design_layout_tab_icon id.
     */
    public static int design_layout_tab_icon = 2131558531;

    /**
     * The R.layout.design_layout_tab_text id.
     */
    public static int design_layout_tab_text = 2131558532;

    /**
     * The R.layout.design_menu_item_action_area id.
     */
    public static int design_menu_item_action_area = 2131558533;

    /**
     * The R.layout.design_navigation_item id.
     */
    public static int design_navigation_item = 2131558534;

    /**
     * The R.layout.design_navigation_item_header id.
     */
    public static int design_navigation_item_header = 2131558535;

    /**
     * The R.layout.design_navigation_item_separator id.
     */
    public static int design_navigation_item_separator = 2131558536;

    /**
     * The R.layout.design_navigation_item_subheader id.
     */
    public static int design_navigation_item_subheader = 2131558537;

    /**
     * The R.layout.design_navigation_menu id.
     */
    public static int design_navigation_menu = 2131558538;

    /**
     * The R.layout.design_navigation_menu_item id.
     */
    public static int design_navigation_menu_item = 2131558539;

    /**
     * The R.layout.design_text_input_end_icon id.
     */
    public static int design_text_input_end_icon = 2131558540;

    /**
     * The R.layout.design_text_input_start_icon id.
     */
    public static int design_text_input_start_icon = 2131558541;

    /**
     * The R.layout.item_hwid_auth_dialog_list id.
     */
    public static int item_hwid_auth_dialog_list = 2131558865;

    /**
     * The R.layout.dialog_attachment_download id.
     */
    public static int dialog_attachment_download = 2131558546;

    /**
     * The R.layout.dialog_common_tip id.
     */
    public static int dialog_common_tip = 2131558551;

    /**
     * The R.layout.dialog_network_traffic id.
     */
    public static int dialog_network_traffic = 2131558557;

    /**
     * The R.layout.forum_common_action_bar id.
     */
    public static int forum_common_action_bar = 2131558595;

    /**
     * The R.layout.forum_common_activity_forum_webview id.
     */
    public static int forum_common_activity_forum_webview = 2131558596;

    /**
     * The R.layout.forum_common_activity_picker_image id.
     */
    public static int forum_common_activity_picker_image = 2131558597;

    /**
     * The R.layout.forum_common_activity_picker_image_action_bar id.
     */
    public static int forum_common_activity_picker_image_action_bar = 2131558598;

    /**
     * The R.layout.forum_common_alertdialog id.
     */
    public static int forum_common_alertdialog = 2131558599;

    /**
     * The R.layout.forum_common_choice_dialog id.
     */
    public static int forum_common_choice_dialog = 2131558600;

    /**
     * The R.layout.forum_common_color_picker_view id.
     */
    public static int forum_common_color_picker_view = 2131558601;

    /**
     * The R.layout.forum_common_double_check_alertdialog id.
     */
    public static int forum_common_double_check_alertdialog = 2131558602;

    /**
     * The R.layout.forum_common_double_check_no_title_alertdialog id.
     */
    public static int forum_common_double_check_no_title_alertdialog = 2131558603;

    /**
     * The R.layout.forum_common_dropdown_home_more id.
     */
    public static int forum_common_dropdown_home_more = 2131558604;

    /**
     * The R.layout.forum_common_dropdown_post_topic_item id.
     */
    public static int forum_common_dropdown_post_topic_item = 2131558605;

    /**
     * The R.layout.forum_common_dropdown_send_topic id.
     */
    public static int forum_common_dropdown_send_topic = 2131558606;

    /**
     * The R.layout.forum_common_dummy_popup id.
     */
    public static int forum_common_dummy_popup = 2131558607;

    /**
     * The R.layout.forum_common_global_tag_item id.
     */
    public static int forum_common_global_tag_item = 2131558608;

    /**
     * The R.layout.forum_common_image_picker_image_folder_item id.
     */
    public static int forum_common_image_picker_image_folder_item = 2131558609;

    /**
     * The R.layout.forum_common_image_picker_image_item id.
     */
    public static int forum_common_image_picker_image_item = 2131558610;

    /**
     * The R.layout.forum_common_item_color_picker id.
     */
    public static int forum_common_item_color_picker = 2131558611;

    /**
     * The R.layout.forum_common_item_editor_toolbar id.
     */
    public static int forum_common_item_editor_toolbar = 2131558612;

    /**
     * The R.layout.forum_common_layout_back_to_top id.
     */
    public static int forum_common_layout_back_to_top = 2131558613;

    /**
     * The R.layout.forum_common_layout_dialog_bottom_sheet id.
     */
    public static int forum_common_layout_dialog_bottom_sheet = 2131558614;

    /**
     * The R.layout.forum_common_layout_dialog_loading id.
     */
    public static int forum_common_layout_dialog_loading = 2131558615;

    /**
     * The R.layout.forum_common_layout_filter_item id.
     */
    public static int forum_common_layout_filter_item = 2131558616;

    /**
     * The R.layout.forum_common_layout_filter_item_highlight id.
     */
    public static int forum_common_layout_filter_item_highlight = 2131558617;

    /**
     * The R.layout.forum_common_layout_filter_popup id.
     */
    public static int forum_common_layout_filter_popup = 2131558618;

    /**
     * The R.layout.forum_common_layout_filter_popup_section_content id.
     */
    public static int forum_common_layout_filter_popup_section_content = 2131558619;

    /**
     * The R.layout.forum_common_layout_page_bottom_state id.
     */
    public static int forum_common_layout_page_bottom_state = 2131558620;

    /**
     * The R.layout.forum_common_note_dialog id.
     */
    public static int forum_common_note_dialog = 2131558621;

    /**
     * The R.layout.forum_common_recycler_view id.
     */
    public static int forum_common_recycler_view = 2131558622;

    /**
     * The R.layout.forum_common_state_empty id.
     */
    public static int forum_common_state_empty = 2131558623;

    /**
     * The R.layout.forum_common_state_error id.
     */
    public static int forum_common_state_error = 2131558624;

    /**
     * The R.layout.forum_common_state_loading id.
     */
    public static int forum_common_state_loading = 2131558625;

    /**
     * The R.layout.forum_common_state_loading_new id.
     */
    public static int forum_common_state_loading_new = 2131558626;

    /**
     * The R.layout.forum_common_tab_layout id.
     */
    public static int forum_common_tab_layout = 2131558627;

    /**
     * The R.layout.forum_local_activity_edit_personal_profile id.
     */
    public static int forum_local_activity_edit_personal_profile = 2131558669;

    /**
     * The R.layout.forum_local_activity_following_list id.
     */
    public static int forum_local_activity_following_list = 2131558670;

    /**
     * The R.layout.forum_local_activity_invitation_answer id.
     */
    public static int forum_local_activity_invitation_answer = 2131558671;

    /**
     * The R.layout.forum_local_activity_reward id.
     */
    public static int forum_local_activity_reward = 2131558672;

    /**
     * The R.layout.forum_local_activity_search_topic id.
     */
    public static int forum_local_activity_search_topic = 2131558673;

    /**
     * The R.layout.forum_local_activity_topic_editor id.
     */
    public static int forum_local_activity_topic_editor = 2131558674;

    /**
     * The R.layout.forum_local_activity_user_center id.
     */
    public static int forum_local_activity_user_center = 2131558675;

    /**
     * The R.layout.forum_local_activity_user_notification id.
     */
    public static int forum_local_activity_user_notification = 2131558676;

    /**
     * The R.layout.forum_local_activity_user_notification_setting id.
     */
    public static int forum_local_activity_user_notification_setting = 2131558677;

    /**
     * The R.layout.forum_local_activity_user_notification_setting_options id.
     */
    public static int forum_local_activity_user_notification_setting_options = 2131558678;

    /**
     * The R.layout.forum_local_add_tags_dialog id.
     */
    public static int forum_local_add_tags_dialog = 2131558679;

    /**
     * The R.layout.forum_local_add_tags_item id.
     */
    public static int forum_local_add_tags_item = 2131558680;

    /**
     * The R.layout.forum_local_banners id.
     */
    public static int forum_local_banners = 2131558681;

    /**
     * The R.layout.forum_local_common_recycler_view id.
     */
    public static int forum_local_common_recycler_view = 2131558682;

    /**
     * The R.layout.forum_local_dialog_edit_section id.
     */
    public static int forum_local_dialog_edit_section = 2131558683;

    /**
     * The R.layout.forum_local_follow_button_layout id.
     */
    public static int forum_local_follow_button_layout = 2131558684;

    /**
     * The R.layout.forum_local_fragment_drafts_list id.
     */
    public static int forum_local_fragment_drafts_list = 2131558685;

    /**
     * The R.layout.forum_local_fragment_following_list id.
     */
    public static int forum_local_fragment_following_list = 2131558686;

    /**
     * The R.layout.forum_local_fragment_following_list_result id.
     */
    public static int forum_local_fragment_following_list_result = 2131558687;

    /**
     * The R.layout.forum_local_fragment_forum_main id.
     */
    public static int forum_local_fragment_forum_main = 2131558688;

    /**
     * The R.layout.forum_local_fragment_my_favourite id.
     */
    public static int forum_local_fragment_my_favourite = 2131558689;

    /**
     * The R.layout.forum_local_fragment_personal_comment id.
     */
    public static int forum_local_fragment_personal_comment = 2131558690;

    /**
     * The R.layout.forum_local_fragment_personal_comment_item id.
     */
    public static int forum_local_fragment_personal_comment_item = 2131558691;

    /**
     * The R.layout.forum_local_fragment_personal_topic_list id.
     */
    public static int forum_local_fragment_personal_topic_list = 2131558692;

    /**
     * The R.layout.forum_local_fragment_personal_topic_list_recyclerview id.
     */
    public static int forum_local_fragment_personal_topic_list_recyclerview = 2131558693;

    /**
     * The R.layout.forum_local_fragment_thread_notification id.
     */
    public static int forum_local_fragment_thread_notification = 2131558694;

    /**
     * The R.layout.forum_local_fragment_topic_list id.
     */
    public static int forum_local_fragment_topic_list = 2131558695;

    /**
     * The R.layout.forum_local_fragment_topics id.
     */
    public static int forum_local_fragment_topics = 2131558696;

    /**
     * The R.layout.forum_local_fragment_uc_drafts id.
     */
    public static int forum_local_fragment_uc_drafts = 2131558697;

    /**
     * The R.layout.forum_local_invitation_amswer_button_layout id.
     */
    public static int forum_local_invitation_amswer_button_layout = 2131558698;

    /**
     * The R.layout.forum_local_item_edit_section id.
     */
    public static int forum_local_item_edit_section = 2131558699;

    /**
     * The R.layout.forum_local_item_edit_section_empty_space_footer id.
     */
    public static int forum_local_item_edit_section_empty_space_footer = 2131558700;

    /**
     * The R.layout.forum_local_item_edit_section_hidden_section_footer id.
     */
    public static int forum_local_item_edit_section_hidden_section_footer = 2131558701;

    /**
     * The R.layout.forum_local_item_edit_section_hidden_section_header id.
     */
    public static int forum_local_item_edit_section_hidden_section_header = 2131558702;

    /**
     * The R.layout.forum_local_item_edit_section_my_section_header id.
     */
    public static int forum_local_item_edit_section_my_section_header = 2131558703;

    /**
     * The R.layout.forum_local_item_follow id.
     */
    public static int forum_local_item_follow = 2131558704;

    /**
     * The R.layout.forum_local_item_info_topic id.
     */
    public static int forum_local_item_info_topic = 2131558705;

    /**
     * The R.layout.forum_local_item_invition_answer id.
     */
    public static int forum_local_item_invition_answer = 2131558706;

    /**
     * The R.layout.forum_local_item_notification id.
     */
    public static int forum_local_item_notification = 2131558707;

    /**
     * The R.layout.forum_local_item_question id.
     */
    public static int forum_local_item_question = 2131558708;

    /**
     * The R.layout.forum_local_item_search_info_topic id.
     */
    public static int forum_local_item_search_info_topic = 2131558709;

    /**
     * The R.layout.forum_local_item_search_keywords id.
     */
    public static int forum_local_item_search_keywords = 2131558710;

    /**
     * The R.layout.forum_local_item_search_suggest id.
     */
    public static int forum_local_item_search_suggest = 2131558711;

    /**
     * The R.layout.forum_local_item_send_topic_search id.
     */
    public static int forum_local_item_send_topic_search = 2131558712;

    /**
     * The R.layout.forum_local_item_topic id.
     */
    public static int forum_local_item_topic = 2131558713;

    /**
     * The R.layout.forum_local_item_topic_search id.
     */
    public static int forum_local_item_topic_search = 2131558714;

    /**
     * The R.layout.forum_local_item_uc_draft id.
     */
    public static int forum_local_item_uc_draft = 2131558715;

    /**
     * The R.layout.forum_local_layout_dialog_report id.
     */
    public static int forum_local_layout_dialog_report = 2131558716;

    /**
     * The R.layout.forum_local_layout_dialog_social_sharing id.
     */
    public static int forum_local_layout_dialog_social_sharing = 2131558717;

    /**
     * The R.layout.forum_local_layout_list_question id.
     */
    public static int forum_local_layout_list_question = 2131558718;

    /**
     * The R.layout.forum_local_layout_list_search_keywords id.
     */
    public static int forum_local_layout_list_search_keywords = 2131558719;

    /**
     * The R.layout.forum_local_layout_recommend_users id.
     */
    public static int forum_local_layout_recommend_users = 2131558720;

    /**
     * The R.layout.forum_local_layout_recommend_users_info id.
     */
    public static int forum_local_layout_recommend_users_info = 2131558721;

    /**
     * The R.layout.forum_local_layout_recommend_users_item id.
     */
    public static int forum_local_layout_recommend_users_item = 2131558722;

    /**
     * The R.layout.forum_local_layout_sort id.
     */
    public static int forum_local_layout_sort = 2131558723;

    /**
     * The R.layout.forum_local_main_action_bar id.
     */
    public static int forum_local_main_action_bar = 2131558724;

    /**
     * The R.layout.forum_local_notification_detail_dialog id.
     */
    public static int forum_local_notification_detail_dialog = 2131558725;

    /**
     * The R.layout.forum_local_personal_item_my_topic id.
     */
    public static int forum_local_personal_item_my_topic = 2131558726;

    /**
     * The R.layout.forum_local_personal_item_topic id.
     */
    public static int forum_local_personal_item_topic = 2131558727;

    /**
     * The R.layout.forum_local_recycler_view_search_result id.
     */
    public static int forum_local_recycler_view_search_result = 2131558728;

    /**
     * The R.layout.forum_local_recycler_view_suggest id.
     */
    public static int forum_local_recycler_view_suggest = 2131558729;

    /**
     * The R.layout.forum_local_reply_topic_dialog id.
     */
    public static int forum_local_reply_topic_dialog = 2131558730;

    /**
     * The R.layout.forum_local_search_tag_item id.
     */
    public static int forum_local_search_tag_item = 2131558731;

    /**
     * The R.layout.forum_local_send_topic_search_list id.
     */
    public static int forum_local_send_topic_search_list = 2131558732;

    /**
     * The R.layout.forum_local_topic_common_bottom_info id.
     */
    public static int forum_local_topic_common_bottom_info = 2131558733;

    /**
     * The R.layout.forum_local_user_center_activity_content id.
     */
    public static int forum_local_user_center_activity_content = 2131558734;

    /**
     * The R.layout.forum_local_user_center_user_info id.
     */
    public static int forum_local_user_center_user_info = 2131558735;

    /**
     * The R.layout.forum_local_user_common_notification_empty id.
     */
    public static int forum_local_user_common_notification_empty = 2131558736;

    /**
     * The R.layout.forum_local_user_info_layout id.
     */
    public static int forum_local_user_info_layout = 2131558737;

    /**
     * The R.layout.forum_local_user_thread_notification_content id.
     */
    public static int forum_local_user_thread_notification_content = 2131558738;

    /**
     * The R.layout.hwid_auth_refuse_permission_dialog id.
     */
    public static int hwid_auth_refuse_permission_dialog = 2131558808;

    /**
     * The R.layout.hwid_auth_webview id.
     */
    public static int hwid_auth_webview = 2131558809;

    /**
     * The R.layout.m3_alert_dialog id.
     */
    public static int m3_alert_dialog = 2131558889;

    /**
     * The R.layout.m3_alert_dialog_actions id.
     */
    public static int m3_alert_dialog_actions = 2131558890;

    /**
     * The R.layout.m3_alert_dialog_title id.
     */
    public static int m3_alert_dialog_title = 2131558891;

    /**
     * The R.layout.material_chip_input_combo id.
     */
    public static int material_chip_input_combo = 2131558893;

    /**
     * The R.layout.material_clock_display id.
     */
    public static int material_clock_display = 2131558894;

    /**
     * The R.layout.material_clock_display_divider id.
     */
    public static int material_clock_display_divider = 2131558895;

    /**
     * The R.layout.material_clock_period_toggle id.
     */
    public static int material_clock_period_toggle = 2131558896;

    /**
     * The R.layout.material_clock_period_toggle_land id.
     */
    public static int material_clock_period_toggle_land = 2131558897;

    /**
     * The R.layout.material_clockface_textview id.
     */
    public static int material_clockface_textview = 2131558898;

    /**
     * The R.layout.material_clockface_view id.
     */
    public static int material_clockface_view = 2131558899;

    /**
     * The R.layout.material_radial_view_group id.
     */
    public static int material_radial_view_group = 2131558900;

    /**
     * The R.layout.material_textinput_timepicker id.
     */
    public static int material_textinput_timepicker = 2131558901;

    /**
     * The R.layout.material_time_chip id.
     */
    public static int material_time_chip = 2131558902;

    /**
     * The R.layout.material_time_input id.
     */
    public static int material_time_input = 2131558903;

    /**
     * The R.layout.material_timepicker id.
     */
    public static int material_timepicker = 2131558904;

    /**
     * The R.layout.material_timepicker_dialog id.
     */
    public static int material_timepicker_dialog = 2131558905;

    /**
     * The R.layout.material_timepicker_textinput_display id.
     */
    public static int material_timepicker_textinput_display = 2131558906;

    /**
     * The R.layout.mtrl_alert_dialog id.
     */
    public static int mtrl_alert_dialog = 2131558910;

    /**
     * The R.layout.mtrl_alert_dialog_actions id.
     */
    public static int mtrl_alert_dialog_actions = 2131558911;

    /**
     * The R.layout.mtrl_alert_dialog_title id.
     */
    public static int mtrl_alert_dialog_title = 2131558912;

    /**
     * The R.layout.mtrl_alert_select_dialog_item id.
     */
    public static int mtrl_alert_select_dialog_item = 2131558913;

    /**
     * The R.layout.mtrl_alert_select_dialog_multichoice id.
     */
    public static int mtrl_alert_select_dialog_multichoice = 2131558914;

    /**
     * The R.layout.mtrl_alert_select_dialog_singlechoice id.
     */
    public static int mtrl_alert_select_dialog_singlechoice = 2131558915;

    /**
     * The R.layout.mtrl_auto_complete_simple_item id.
     */
    public static int mtrl_auto_complete_simple_item = 2131558916;

    /**
     * The R.layout.mtrl_calendar_day id.
     */
    public static int mtrl_calendar_day = 2131558917;

    /**
     * The R.layout.mtrl_calendar_day_of_week id.
     */
    public static int mtrl_calendar_day_of_week = 2131558918;

    /**
     * The R.layout.mtrl_calendar_days_of_week id.
     */
    public static int mtrl_calendar_days_of_week = 2131558919;

    /**
     * The R.layout.mtrl_calendar_horizontal id.
     */
    public static int mtrl_calendar_horizontal = 2131558920;

    /**
     * The R.layout.mtrl_calendar_month id.
     */
    public static int mtrl_calendar_month = 2131558921;

    /**
     * The R.layout.mtrl_calendar_month_labeled id.
     */
    public static int mtrl_calendar_month_labeled = 2131558922;

    /**
     * The R.layout.mtrl_calendar_month_navigation id.
     */
    public static int mtrl_calendar_month_navigation = 2131558923;

    /**
     * The R.layout.mtrl_calendar_months id.
     */
    public static int mtrl_calendar_months = 2131558924;

    /**
     * The R.layout.mtrl_calendar_vertical id.
     */
    public static int mtrl_calendar_vertical = 2131558925;

    /**
     * The R.layout.mtrl_calendar_year id.
     */
    public static int mtrl_calendar_year = 2131558926;

    /**
     * The R.layout.mtrl_layout_snackbar id.
     */
    public static int mtrl_layout_snackbar = 2131558927;

    /**
     * The R.layout.mtrl_layout_snackbar_include id.
     */
    public static int mtrl_layout_snackbar_include = 2131558928;

    /**
     * The R.layout.mtrl_navigation_rail_item id.
     */
    public static int mtrl_navigation_rail_item = 2131558929;

    /**
     * The R.layout.mtrl_picker_actions id.
     */
    public static int mtrl_picker_actions = 2131558930;

    /**
     * The R.layout.mtrl_picker_dialog id.
     */
    public static int mtrl_picker_dialog = 2131558931;

    /**
     * The R.layout.mtrl_picker_fullscreen id.
     */
    public static int mtrl_picker_fullscreen = 2131558932;

    /**
     * The R.layout.mtrl_picker_header_dialog id.
     */
    public static int mtrl_picker_header_dialog = 2131558933;

    /**
     * The R.layout.mtrl_picker_header_fullscreen id.
     */
    public static int mtrl_picker_header_fullscreen = 2131558934;

    /**
     * The R.layout.mtrl_picker_header_selection_text id.
     */
    public static int mtrl_picker_header_selection_text = 2131558935;

    /**
     * The R.layout.mtrl_picker_header_title_text id.
     */
    public static int mtrl_picker_header_title_text = 2131558936;

    /**
     * The R.layout.mtrl_picker_header_toggle id.
     */
    public static int mtrl_picker_header_toggle = 2131558937;

    /**
     * The R.layout.mtrl_picker_text_input_date id.
     */
    public static int mtrl_picker_text_input_date = 2131558938;

    /**
     * The R.layout.mtrl_picker_text_input_date_range id.
     */
    public static int mtrl_picker_text_input_date_range = 2131558939;

    /**
     * The R.layout.notification_action id.
     */
    public static int notification_action = 2131558945;

    /**
     * The R.layout.notification_action_tombstone id.
     */
    public static int notification_action_tombstone = 2131558946;

    /**
     * The R.layout.notification_template_custom_big id.
     */
    public static int notification_template_custom_big = 2131558947;

    /**
     * The R.layout.notification_template_icon_group id.
     */
    public static int notification_template_icon_group = 2131558948;

    /**
     * The R.layout.notification_template_part_chronometer id.
     */
    public static int notification_template_part_chronometer = 2131558949;

    /**
     * The R.layout.notification_template_part_time id.
     */
    public static int notification_template_part_time = 2131558950;

    /**
     * The R.layout.pull_to_refresh_header_vertical id.
     */
    public static int pull_to_refresh_header_vertical = 2131558954;

    /**
     * The R.layout.refresh_footer id.
     */
    public static int refresh_footer = 2131558955;

    /**
     * The R.layout.select_dialog_item_material id.
     */
    public static int select_dialog_item_material = 2131558986;

    /**
     * The R.layout.select_dialog_multichoice_material id.
     */
    public static int select_dialog_multichoice_material = 2131558987;

    /**
     * The R.layout.select_dialog_singlechoice_material id.
     */
    public static int select_dialog_singlechoice_material = 2131558988;

    /**
     * The R.layout.support_simple_spinner_dropdown_item id.
     */
    public static int support_simple_spinner_dropdown_item = 2131558994;

    /**
     * The R.layout.test_action_chip id.
     */
    public static int test_action_chip = 2131558995;

    /**
     * The R.layout.test_chip_zero_corner_radius id.
     */
    public static int test_chip_zero_corner_radius = 2131558996;

    /**
     * The R.layout.test_design_checkbox id.
     */
    public static int test_design_checkbox = 2131558997;

    /**
     * The R.layout.test_design_radiobutton id.
     */
    public static int test_design_radiobutton = 2131558998;

    /**
     * The R.layout.test_exposed_dropdown_menu id.
     */
    public static int test_exposed_dropdown_menu = 2131558999;

    /**
     * The R.layout.test_navigation_bar_item_layout id.
     */
    public static int test_navigation_bar_item_layout = 2131559000;

    /**
     * The R.layout.test_reflow_chipgroup id.
     */
    public static int test_reflow_chipgroup = 2131559001;

    /**
     * The R.layout.test_toolbar id.
     */
    public static int test_toolbar = 2131559002;

    /**
     * The R.layout.test_toolbar_custom_background id.
     */
    public static int test_toolbar_custom_background = 2131559003;

    /**
     * The R.layout.test_toolbar_elevation id.
     */
    public static int test_toolbar_elevation = 2131559004;

    /**
     * The R.layout.test_toolbar_surface id.
     */
    public static int test_toolbar_surface = 2131559005;

    /**
     * The R.layout.text_view_with_line_height_from_appearance id.
     */
    public static int text_view_with_line_height_from_appearance = 2131559006;

    /**
     * The R.layout.text_view_with_line_height_from_layout id.
     */
    public static int text_view_with_line_height_from_layout = 2131559007;

    /**
     * The R.layout.text_view_with_line_height_from_style id.
     */
    public static int text_view_with_line_height_from_style = 2131559008;

    /**
     * The R.layout.text_view_with_theme_line_height id.
     */
    public static int text_view_with_theme_line_height = 2131559009;

    /**
     * The R.layout.text_view_without_line_height id.
     */
    public static int text_view_without_line_height = 2131559010;
}

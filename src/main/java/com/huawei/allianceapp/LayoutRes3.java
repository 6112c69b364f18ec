/*
 * Maps layout names to int ids, one public static field per layout, and the values rise in the
 * same order in which the names sort alphabetically. The fields aren't final, so they are not
 * compile-time constants: every read fetches the current value at run time, any code may reassign
 * one, and none can be used as a switch case label. The class declares no methods and has only the
 * implicit constructor.
 */
package com.huawei.allianceapp;

/**
 * Resources.
 *
 */

public final class LayoutRes3 {
    /**
     * The 28 abc_ fields take consecutive values, from 2131558400 here to 2131558427 at
     * abc_tooltip, so each one is its predecessor plus one.
     */
    public static int abc_action_bar_title_item = 2131558400;

    public static int abc_action_bar_up_container = 2131558401;

    public static int abc_action_menu_item_layout = 2131558402;

    public static int abc_action_menu_layout = 2131558403;

    public static int abc_action_mode_bar = 2131558404;

    public static int abc_action_mode_close_item_material = 2131558405;

    public static int abc_activity_chooser_view = 2131558406;

    public static int abc_activity_chooser_view_list_item = 2131558407;

    public static int abc_alert_dialog_button_bar_material = 2131558408;

    public static int abc_alert_dialog_material = 2131558409;

    public static int abc_alert_dialog_title_material = 2131558410;

    public static int abc_cascading_menu_item_layout = 2131558411;

    public static int abc_dialog_title_material = 2131558412;

    public static int abc_expanded_menu_layout = 2131558413;

    public static int abc_list_menu_item_checkbox = 2131558414;

    public static int abc_list_menu_item_icon = 2131558415;

    public static int abc_list_menu_item_layout = 2131558416;

    public static int abc_list_menu_item_radio = 2131558417;

    public static int abc_popup_menu_header_item_layout = 2131558418;

    public static int abc_popup_menu_item_layout = 2131558419;

    public static int abc_screen_content_include = 2131558420;

    public static int abc_screen_simple = 2131558421;

    public static int abc_screen_simple_overlay_action_mode = 2131558422;

    public static int abc_screen_toolbar = 2131558423;

    public static int abc_search_dropdown_item_icons_2line = 2131558424;

    public static int abc_search_view = 2131558425;

    public static int abc_select_dialog_material = 2131558426;

    public static int abc_tooltip = 2131558427;

    /**
     * The value jumps from 2131558427 to 2131558448, 21 higher, and activity_login then jumps to
     * 2131558473, so the table names only some of the numbers inside its range.
     */
    public static int activity_endisable_service = 2131558448;

    public static int activity_login = 2131558473;

    /**
     * custom_dialog at 2131558526 sits directly before the design_ run, which continues
     * consecutively from 2131558527 to 2131558541 across 15 fields.
     */
    public static int custom_dialog = 2131558526;

    public static int design_bottom_navigation_item = 2131558527;

    public static int design_bottom_sheet_dialog = 2131558528;

    public static int design_layout_snackbar = 2131558529;

    public static int design_layout_snackbar_include = 2131558530;

    public static int design_layout_tab_icon = 2131558531;

    public static int design_layout_tab_text = 2131558532;

    public static int design_menu_item_action_area = 2131558533;

    public static int design_navigation_item = 2131558534;

    public static int design_navigation_item_header = 2131558535;

    public static int design_navigation_item_separator = 2131558536;

    public static int design_navigation_item_subheader = 2131558537;

    public static int design_navigation_menu = 2131558538;

    public static int design_navigation_menu_item = 2131558539;

    public static int design_text_input_end_icon = 2131558540;

    public static int design_text_input_start_icon = 2131558541;

    /**
     * These three dialog_ ids are not consecutive: 2131558546, 2131558551 and 2131558557, gaps of
     * 5 and 6.
     */
    public static int dialog_attachment_download = 2131558546;

    public static int dialog_common_tip = 2131558551;

    public static int dialog_network_traffic = 2131558557;

    /**
     * The forum_ fields run consecutively from 2131558584 up to forum_fragment_drafts_list at
     * 2131558633.
     */
    public static int forum_activity_edit_personal_profile = 2131558584;

    public static int forum_activity_layout_bar_search = 2131558585;

    public static int forum_activity_search_tag = 2131558586;

    public static int forum_activity_search_user = 2131558587;

    public static int forum_activity_tag_list = 2131558588;

    public static int forum_activity_tag_topic_list = 2131558589;

    public static int forum_activity_topic_editor = 2131558590;

    public static int forum_activity_user_center = 2131558591;

    public static int forum_activity_user_center_content = 2131558592;

    public static int forum_add_tags_dialog = 2131558593;

    public static int forum_add_tags_item = 2131558594;

    public static int forum_common_action_bar = 2131558595;

    public static int forum_common_activity_forum_webview = 2131558596;

    public static int forum_common_activity_picker_image = 2131558597;

    public static int forum_common_activity_picker_image_action_bar = 2131558598;

    public static int forum_common_alertdialog = 2131558599;

    public static int forum_common_choice_dialog = 2131558600;

    public static int forum_common_color_picker_view = 2131558601;

    public static int forum_common_double_check_alertdialog = 2131558602;

    public static int forum_common_double_check_no_title_alertdialog = 2131558603;

    public static int forum_common_dropdown_home_more = 2131558604;

    public static int forum_common_dropdown_post_topic_item = 2131558605;

    public static int forum_common_dropdown_send_topic = 2131558606;

    public static int forum_common_dummy_popup = 2131558607;

    public static int forum_common_global_tag_item = 2131558608;

    public static int forum_common_image_picker_image_folder_item = 2131558609;

    public static int forum_common_image_picker_image_item = 2131558610;

    public static int forum_common_item_color_picker = 2131558611;

    public static int forum_common_item_editor_toolbar = 2131558612;

    public static int forum_common_layout_back_to_top = 2131558613;

    public static int forum_common_layout_dialog_bottom_sheet = 2131558614;

    public static int forum_common_layout_dialog_loading = 2131558615;

    public static int forum_common_layout_filter_item = 2131558616;

    public static int forum_common_layout_filter_item_highlight = 2131558617;

    public static int forum_common_layout_filter_popup = 2131558618;

    public static int forum_common_layout_filter_popup_section_content = 2131558619;

    public static int forum_common_layout_page_bottom_state = 2131558620;

    public static int forum_common_note_dialog = 2131558621;

    public static int forum_common_recycler_view = 2131558622;

    public static int forum_common_state_empty = 2131558623;

    public static int forum_common_state_error = 2131558624;

    public static int forum_common_state_loading = 2131558625;

    public static int forum_common_state_loading_new = 2131558626;

    public static int forum_common_tab_layout = 2131558627;

    public static int forum_dialog_privicay_sign_privacy_statement = 2131558628;

    public static int forum_dialog_privicay_sign_update = 2131558629;

    public static int forum_dialog_privicay_sign_user_agreement = 2131558630;

    public static int forum_follow_button_layout = 2131558631;

    public static int forum_fragment_answers_list = 2131558632;

    public static int forum_fragment_drafts_list = 2131558633;

    /**
     * The value skips 2131558634, going straight from 2131558633 to 2131558635, and the run then
     * continues by ones to 2131558668.
     */
    public static int forum_fragment_favorite_view = 2131558635;

    public static int forum_fragment_follow_list = 2131558636;

    public static int forum_fragment_follower_layout = 2131558637;

    public static int forum_fragment_following_layout = 2131558638;

    public static int forum_fragment_forum_main = 2131558639;

    public static int forum_fragment_notifications_list = 2131558640;

    public static int forum_fragment_section_content = 2131558641;

    public static int forum_fragment_tag = 2131558642;

    public static int forum_fragment_uc_answers = 2131558643;

    public static int forum_fragment_uc_drafts = 2131558644;

    public static int forum_fragment_uc_notifications = 2131558645;

    public static int forum_fragment_user = 2131558646;

    public static int forum_fragment_user_center_home = 2131558647;

    public static int forum_item_info_tag = 2131558648;

    public static int forum_item_info_user = 2131558649;

    public static int forum_item_send_topic_search_list = 2131558650;

    public static int forum_item_topic_forum_main = 2131558651;

    public static int forum_item_topic_forum_questions = 2131558652;

    public static int forum_item_uc_answer = 2131558653;

    public static int forum_item_uc_draft = 2131558654;

    public static int forum_item_uc_post_content = 2131558655;

    public static int forum_item_uc_post_likes = 2131558656;

    public static int forum_item_uc_post_parent_post = 2131558657;

    public static int forum_item_uc_post_title = 2131558658;

    public static int forum_item_uc_topic_one_text_notification = 2131558659;

    public static int forum_item_uc_topic_two_text_notification = 2131558660;

    public static int forum_item_user_follow = 2131558661;

    public static int forum_layout_bar_search_tag = 2131558662;

    public static int forum_layout_bar_search_topic = 2131558663;

    public static int forum_layout_bar_search_user = 2131558664;

    public static int forum_layout_dialog_social_sharing = 2131558665;

    public static int forum_layout_template_user_avatar_name_level_follow = 2131558666;

    public static int forum_layout_template_user_info = 2131558667;

    public static int forum_layout_user_center_user_info = 2131558668;

    /**
     * The value jumps from 2131558668 to 2131558739, and the last four forum_ fields then run
     * consecutively to 2131558742.
     */
    public static int forum_pull_to_refresh_recycler_view = 2131558739;

    public static int forum_reply_topic_dialog = 2131558740;

    public static int forum_state_empty_follower = 2131558741;

    public static int forum_state_empty_following = 2131558742;

    /**
     * The two hwid_ ids are 2131558808 and 2131558809, after which item_hwid_auth_dialog_list
     * jumps to 2131558865.
     */
    public static int hwid_auth_refuse_permission_dialog = 2131558808;

    public static int hwid_auth_webview = 2131558809;

    public static int item_hwid_auth_dialog_list = 2131558865;

    /**
     * The 4 m3_ fields and the 14 material_ fields after them form one consecutive run of 18
     * values, from 2131558889 to 2131558906.
     */
    public static int m3_alert_dialog = 2131558889;

    public static int m3_alert_dialog_actions = 2131558890;

    public static int m3_alert_dialog_title = 2131558891;

    public static int m3_auto_complete_simple_item = 2131558892;

    public static int material_chip_input_combo = 2131558893;

    public static int material_clock_display = 2131558894;

    public static int material_clock_display_divider = 2131558895;

    public static int material_clock_period_toggle = 2131558896;

    public static int material_clock_period_toggle_land = 2131558897;

    public static int material_clockface_textview = 2131558898;

    public static int material_clockface_view = 2131558899;

    public static int material_radial_view_group = 2131558900;

    public static int material_textinput_timepicker = 2131558901;

    public static int material_time_chip = 2131558902;

    public static int material_time_input = 2131558903;

    public static int material_timepicker = 2131558904;

    public static int material_timepicker_dialog = 2131558905;

    public static int material_timepicker_textinput_display = 2131558906;

    /**
     * The 30 mtrl_ fields form one consecutive run, from 2131558910 to 2131558939, starting 4
     * above the last material_ value.
     */
    public static int mtrl_alert_dialog = 2131558910;

    public static int mtrl_alert_dialog_actions = 2131558911;

    public static int mtrl_alert_dialog_title = 2131558912;

    public static int mtrl_alert_select_dialog_item = 2131558913;

    public static int mtrl_alert_select_dialog_multichoice = 2131558914;

    public static int mtrl_alert_select_dialog_singlechoice = 2131558915;

    public static int mtrl_auto_complete_simple_item = 2131558916;

    public static int mtrl_calendar_day = 2131558917;

    public static int mtrl_calendar_day_of_week = 2131558918;

    public static int mtrl_calendar_days_of_week = 2131558919;

    public static int mtrl_calendar_horizontal = 2131558920;

    public static int mtrl_calendar_month = 2131558921;

    public static int mtrl_calendar_month_labeled = 2131558922;

    public static int mtrl_calendar_month_navigation = 2131558923;

    public static int mtrl_calendar_months = 2131558924;

    public static int mtrl_calendar_vertical = 2131558925;

    public static int mtrl_calendar_year = 2131558926;

    public static int mtrl_layout_snackbar = 2131558927;

    public static int mtrl_layout_snackbar_include = 2131558928;

    public static int mtrl_navigation_rail_item = 2131558929;

    public static int mtrl_picker_actions = 2131558930;

    public static int mtrl_picker_dialog = 2131558931;

    public static int mtrl_picker_fullscreen = 2131558932;

    public static int mtrl_picker_header_dialog = 2131558933;

    public static int mtrl_picker_header_fullscreen = 2131558934;

    public static int mtrl_picker_header_selection_text = 2131558935;

    public static int mtrl_picker_header_title_text = 2131558936;

    public static int mtrl_picker_header_toggle = 2131558937;

    public static int mtrl_picker_text_input_date = 2131558938;

    public static int mtrl_picker_text_input_date_range = 2131558939;

    /**
     * The six notification_ ids run from 2131558945 to 2131558950; the next field jumps to
     * 2131558954.
     */
    public static int notification_action = 2131558945;

    public static int notification_action_tombstone = 2131558946;

    public static int notification_template_custom_big = 2131558947;

    public static int notification_template_icon_group = 2131558948;

    public static int notification_template_part_chronometer = 2131558949;

    public static int notification_template_part_time = 2131558950;

    public static int pull_to_refresh_header_vertical = 2131558954;

    /**
     * RefreshFooterView inflates R.layout.refresh_footer rather than this field, so reassigning
     * this value does not change what that view inflates.
     */
    public static int refresh_footer = 2131558955;

    /**
     * The three select_dialog_ ids are consecutive, 2131558986 to 2131558988, and
     * support_simple_spinner_dropdown_item then jumps to 2131558994.
     */
    public static int select_dialog_item_material = 2131558986;

    public static int select_dialog_multichoice_material = 2131558987;

    public static int select_dialog_singlechoice_material = 2131558988;

    public static int support_simple_spinner_dropdown_item = 2131558994;

    /**
     * The 11 test_ fields and the 5 text_view_ fields after them form one consecutive run of 16
     * values, from 2131558995 to 2131559010.
     */
    public static int test_action_chip = 2131558995;

    public static int test_chip_zero_corner_radius = 2131558996;

    public static int test_design_checkbox = 2131558997;

    public static int test_design_radiobutton = 2131558998;

    public static int test_exposed_dropdown_menu = 2131558999;

    public static int test_navigation_bar_item_layout = 2131559000;

    public static int test_reflow_chipgroup = 2131559001;

    public static int test_toolbar = 2131559002;

    public static int test_toolbar_custom_background = 2131559003;

    public static int test_toolbar_elevation = 2131559004;

    public static int test_toolbar_surface = 2131559005;

    public static int text_view_with_line_height_from_appearance = 2131559006;

    public static int text_view_with_line_height_from_layout = 2131559007;

    public static int text_view_with_line_height_from_style = 2131559008;

    public static int text_view_with_theme_line_height = 2131559009;

    /**
     * This is the highest value in the table, 2131559010, 610 above the first field's 2131558400.
     */
    public static int text_view_without_line_height = 2131559010;
}

/*
 * Holds int identifiers for drawables as public static fields, one field per drawable name, so
 * other code can name an image or shape through this class. The fields are not final, so they are
 * not compile-time constants: a call site reads the field's current value at runtime and does not
 * inline it, the fields cannot serve as switch case labels, and any code can reassign one,
 * changing what every later reader sees. The class has no methods, and its only state is these
 * fields.
 */
package com.huawei.allianceapp;

public final class DrawableIds {
    /**
     * Reading down the class, each value is larger than the one above it, and the fields are
     * listed by name. This first run climbs by exactly one per field, from 2131230769 here to
     * 2131230847 at abc_vector_test, which is 78 steps over 79 fields.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230769;

    public static int abc_action_bar_item_background_material = 2131230770;

    public static int abc_btn_borderless_material = 2131230771;

    public static int abc_btn_check_material = 2131230772;

    public static int abc_btn_check_material_anim = 2131230773;

    public static int abc_btn_check_to_on_mtrl_000 = 2131230774;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230775;

    public static int abc_btn_colored_material = 2131230776;

    public static int abc_btn_default_mtrl_shape = 2131230777;

    public static int abc_btn_radio_material = 2131230778;

    public static int abc_btn_radio_material_anim = 2131230779;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230780;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230781;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230782;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230783;

    public static int abc_cab_background_internal_bg = 2131230784;

    public static int abc_cab_background_top_material = 2131230785;

    public static int abc_cab_background_top_mtrl_alpha = 2131230786;

    public static int abc_control_background_material = 2131230787;

    public static int abc_dialog_material_background = 2131230788;

    public static int abc_edit_text_material = 2131230789;

    public static int abc_ic_ab_back_material = 2131230790;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230791;

    public static int abc_ic_clear_material = 2131230792;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230793;

    public static int abc_ic_go_search_api_material = 2131230794;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230795;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230796;

    public static int abc_ic_menu_overflow_material = 2131230797;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230798;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230799;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230800;

    public static int abc_ic_search_api_material = 2131230801;

    public static int abc_ic_voice_search_api_material = 2131230802;

    public static int abc_item_background_holo_dark = 2131230803;

    public static int abc_item_background_holo_light = 2131230804;

    public static int abc_list_divider_material = 2131230805;

    public static int abc_list_divider_mtrl_alpha = 2131230806;

    public static int abc_list_focused_holo = 2131230807;

    public static int abc_list_longpressed_holo = 2131230808;

    public static int abc_list_pressed_holo_dark = 2131230809;

    public static int abc_list_pressed_holo_light = 2131230810;

    public static int abc_list_selector_background_transition_holo_dark = 2131230811;

    public static int abc_list_selector_background_transition_holo_light = 2131230812;

    public static int abc_list_selector_disabled_holo_dark = 2131230813;

    public static int abc_list_selector_disabled_holo_light = 2131230814;

    public static int abc_list_selector_holo_dark = 2131230815;

    public static int abc_list_selector_holo_light = 2131230816;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230817;

    public static int abc_popup_background_mtrl_mult = 2131230818;

    public static int abc_ratingbar_indicator_material = 2131230819;

    public static int abc_ratingbar_material = 2131230820;

    public static int abc_ratingbar_small_material = 2131230821;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230822;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230823;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230824;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230825;

    public static int abc_scrubber_track_mtrl_alpha = 2131230826;

    public static int abc_seekbar_thumb_material = 2131230827;

    public static int abc_seekbar_tick_mark_material = 2131230828;

    public static int abc_seekbar_track_material = 2131230829;

    public static int abc_spinner_mtrl_am_alpha = 2131230830;

    public static int abc_spinner_textfield_background_material = 2131230831;

    public static int abc_star_black_48dp = 2131230832;

    public static int abc_star_half_black_48dp = 2131230833;

    public static int abc_switch_thumb_material = 2131230834;

    public static int abc_switch_track_mtrl_alpha = 2131230835;

    public static int abc_tab_indicator_material = 2131230836;

    public static int abc_tab_indicator_mtrl_alpha = 2131230837;

    public static int abc_text_cursor_material = 2131230838;

    public static int abc_text_select_handle_left_mtrl = 2131230839;

    public static int abc_text_select_handle_middle_mtrl = 2131230840;

    public static int abc_text_select_handle_right_mtrl = 2131230841;

    public static int abc_textfield_activated_mtrl_alpha = 2131230842;

    public static int abc_textfield_default_mtrl_alpha = 2131230843;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230844;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230845;

    public static int abc_textfield_search_material = 2131230846;

    /**
     * This closes the first unbroken run. The next value, 2131230861, is 14 higher, so
     * neighbouring fields are not always one apart, and an id must never be computed by adding an
     * offset to another.
     */
    public static int abc_vector_test = 2131230847;

    /**
     * The two avd_ entries hold adjacent values, 2131230861 and 2131230862. The btn_checkbox_
     * group below jumps to 2131230885.
     */
    public static int avd_hide_password = 2131230861;

    public static int avd_show_password = 2131230862;

    /**
     * The four btn_checkbox_ fields run from 2131230885 to 2131230888 with no gap. The four
     * btn_radio_ fields below restart at 2131230901, which is 13 above the last checkbox value.
     */
    public static int btn_checkbox_checked_mtrl = 2131230885;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230886;

    public static int btn_checkbox_unchecked_mtrl = 2131230887;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230888;

    public static int btn_radio_off_mtrl = 2131230901;

    public static int btn_radio_off_to_on_mtrl_animation = 2131230902;

    public static int btn_radio_on_mtrl = 2131230903;

    public static int btn_radio_on_to_off_mtrl_animation = 2131230904;

    /**
     * The design_ entries take five consecutive values, 2131230937 to 2131230941. The emui_ group
     * after them starts four higher, at 2131230945.
     */
    public static int design_fab_background = 2131230937;

    public static int design_ic_visibility = 2131230938;

    public static int design_ic_visibility_off = 2131230939;

    public static int design_password_eye = 2131230940;

    public static int design_snackbar_background = 2131230941;

    /**
     * The eight emui_ divider fields come in plain and _dark pairs, each one above the last,
     * spanning 2131230945 to 2131230952.
     */
    public static int emui_horizontal_bolded_divider = 2131230945;

    public static int emui_horizontal_bolded_divider_dark = 2131230946;

    public static int emui_horizontal_bolded_divider_no_padding = 2131230947;

    public static int emui_horizontal_bolded_divider_no_padding_dark = 2131230948;

    public static int emui_horizontal_divider = 2131230949;

    public static int emui_horizontal_divider_dark = 2131230950;

    public static int emui_horizontal_divider_nopadding = 2131230951;

    public static int emui_horizontal_divider_nopadding_dark = 2131230952;

    /**
     * A long unbroken run starts here at 2131230997 and reaches 2131231065 at
     * forum_ic_question_add, 69 fields in all. It covers forum_bg_radio_button, the forum_common_
     * entries and the forum_ic_ entries.
     */
    public static int forum_bg_radio_button = 2131230997;

    public static int forum_common_activity_layout_bar_search = 2131230998;

    public static int forum_common_back_arrow = 2131230999;

    public static int forum_common_bg_add_tags_dialog = 2131231000;

    public static int forum_common_bg_dropdown_post_topic = 2131231001;

    public static int forum_common_bg_global_tag = 2131231002;

    public static int forum_common_bg_image_picker_folders = 2131231003;

    public static int forum_common_bg_top_cornered = 2131231004;

    public static int forum_common_bg_white_radius_8 = 2131231005;

    public static int forum_common_bg_with_corner = 2131231006;

    public static int forum_common_clickable_item_bg_pressed = 2131231007;

    public static int forum_common_clickable_item_overall_selector = 2131231008;

    public static int forum_common_clickable_item_selector = 2131231009;

    public static int forum_common_dialog_button_bg_pressed = 2131231010;

    public static int forum_common_dialog_button_selector = 2131231011;

    public static int forum_common_divider_filter_item = 2131231012;

    public static int forum_common_dropdown_item_bg_bottom_cornered = 2131231013;

    public static int forum_common_dropdown_item_bg_top_cornered = 2131231014;

    public static int forum_common_dropdown_item_selector = 2131231015;

    public static int forum_common_dropdown_item_selector_bottom_cornered = 2131231016;

    public static int forum_common_dropdown_item_selector_top_cornered = 2131231017;

    public static int forum_common_follow_button_bg = 2131231018;

    public static int forum_common_follow_button_bg_follow = 2131231019;

    public static int forum_common_follow_button_bg_follow_pressed = 2131231020;

    public static int forum_common_follow_button_bg_following = 2131231021;

    public static int forum_common_ic_add = 2131231022;

    public static int forum_common_ic_apply = 2131231023;

    public static int forum_common_ic_back_top = 2131231024;

    public static int forum_common_ic_delete = 2131231025;

    public static int forum_common_ic_dropdown_arrow = 2131231026;

    public static int forum_common_ic_item_alignment = 2131231027;

    public static int forum_common_ic_item_bold = 2131231028;

    public static int forum_common_ic_item_insert_image = 2131231029;

    public static int forum_common_ic_item_italic = 2131231030;

    public static int forum_common_ic_item_number_list = 2131231031;

    public static int forum_common_ic_item_underline = 2131231032;

    public static int forum_common_ic_no_network = 2131231033;

    public static int forum_common_ic_persona = 2131231034;

    public static int forum_common_ic_prompt = 2131231035;

    public static int forum_common_ic_red_dot = 2131231036;

    public static int forum_common_ic_remove_input = 2131231037;

    public static int forum_common_ic_right_arrow = 2131231038;

    public static int forum_common_ic_search = 2131231039;

    public static int forum_common_ic_server_error = 2131231040;

    public static int forum_common_ic_setting = 2131231041;

    public static int forum_common_ic_system_notification_avatar = 2131231042;

    public static int forum_common_image_bg = 2131231043;

    public static int forum_common_main_settings_shadow = 2131231044;

    /**
     * forum_common_no_data and forum_common_no_data2 are separate fields with adjacent values,
     * 2131231045 and 2131231046, so each name reaches its own entry.
     */
    public static int forum_common_no_data = 2131231045;

    public static int forum_common_no_data2 = 2131231046;

    public static int forum_common_search_feedback = 2131231047;

    public static int forum_common_search_not_solved_question = 2131231048;

    public static int forum_common_search_sharing = 2131231049;

    public static int forum_common_search_solved_event = 2131231050;

    public static int forum_common_search_solved_question = 2131231051;

    public static int forum_common_search_vote = 2131231052;

    public static int forum_common_tab_indicator = 2131231053;

    public static int forum_common_user_edit = 2131231054;

    public static int forum_ic_browse = 2131231055;

    public static int forum_ic_comment = 2131231056;

    public static int forum_ic_edit = 2131231057;

    public static int forum_ic_filter = 2131231058;

    public static int forum_ic_like_normal = 2131231059;

    public static int forum_ic_like_selected = 2131231060;

    public static int forum_ic_link_one = 2131231061;

    public static int forum_ic_more = 2131231062;

    public static int forum_ic_picker_not_selected = 2131231063;

    public static int forum_ic_picker_selected = 2131231064;

    public static int forum_ic_question_add = 2131231065;

    /**
     * After forum_ic_question_add the values jump by 52 to 2131231117. The four entries from
     * forum_main_search_bg to forum_section_list_divider are consecutive.
     */
    public static int forum_main_search_bg = 2131231117;

    public static int forum_main_user_lv_bg = 2131231118;

    public static int forum_recyclerview_divider = 2131231119;

    public static int forum_section_list_divider = 2131231120;

    /**
     * This field is 2131231122, two above the one before it, so no field here holds 2131231121.
     * The forum_ entries after it step by one up to 2131231126.
     */
    public static int forum_selector_image_picker = 2131231122;

    public static int forum_selector_like = 2131231123;

    public static int forum_tab_indicator_uc = 2131231124;

    public static int forum_tags_divider_horizontal_dp_6 = 2131231125;

    public static int forum_tags_divider_horizontal_dp_8 = 2131231126;

    /**
     * The hwedittext_ and hwid_ fields share one run of eleven values, 2131231435 to 2131231445,
     * which starts 309 above the last forum_ entry.
     */
    public static int hwedittext_default_bubble_emui = 2131231435;

    public static int hwedittext_default_bubble_emui_white = 2131231436;

    public static int hwid_auth_button_background = 2131231437;

    public static int hwid_auth_button_normal = 2131231438;

    public static int hwid_auth_button_round_black = 2131231439;

    public static int hwid_auth_button_round_normal = 2131231440;

    public static int hwid_auth_button_round_white = 2131231441;

    public static int hwid_auth_button_white = 2131231442;

    public static int hwid_auth_img_cancel = 2131231443;

    public static int hwid_auth_progress_horizontal = 2131231444;

    public static int hwid_auth_progress_horizontal_emui5 = 2131231445;

    /**
     * The fifteen hwprogressbar_ fields are consecutive, 2131231458 to 2131231472. They are
     * grouped as bg, horizontal, primary and secondary, each with emui, dark and translucent
     * variants.
     */
    public static int hwprogressbar_bg_common_emui = 2131231458;

    public static int hwprogressbar_bg_emui = 2131231459;

    public static int hwprogressbar_bg_emui_dark = 2131231460;

    public static int hwprogressbar_bg_emui_translucent = 2131231461;

    public static int hwprogressbar_horizontal_emui = 2131231462;

    public static int hwprogressbar_horizontal_emui_dark = 2131231463;

    public static int hwprogressbar_horizontal_emui_translucent = 2131231464;

    public static int hwprogressbar_primary_common_emui = 2131231465;

    public static int hwprogressbar_primary_emui = 2131231466;

    public static int hwprogressbar_primary_emui_dark = 2131231467;

    public static int hwprogressbar_primary_emui_translucent = 2131231468;

    public static int hwprogressbar_secondary_common_emui = 2131231469;

    public static int hwprogressbar_secondary_emui = 2131231470;

    public static int hwprogressbar_secondary_emui_dark = 2131231471;

    public static int hwprogressbar_secondary_emui_translucent = 2131231472;

    /**
     * The two hwsearchview_ fields are three apart, 2131231566 and 2131231569, another place where
     * names that sit next to each other do not hold neighbouring values.
     */
    public static int hwsearchview_shape_normal = 2131231566;

    public static int hwsearchview_shape_normal_white = 2131231569;

    /**
     * ic_clock_black_24dp is 2131231733, and ic_keyboard_black_24dp is 11 higher at 2131231744.
     * From there the ic_ fields run by one up to 2131231752.
     */
    public static int ic_clock_black_24dp = 2131231733;

    public static int ic_keyboard_black_24dp = 2131231744;

    public static int ic_m3_chip_check = 2131231745;

    public static int ic_m3_chip_checked_circle = 2131231746;

    public static int ic_m3_chip_close = 2131231747;

    public static int ic_message_center = 2131231748;

    public static int ic_mtrl_checked_circle = 2131231749;

    public static int ic_mtrl_chip_checked_black = 2131231750;

    public static int ic_mtrl_chip_checked_circle = 2131231751;

    public static int ic_mtrl_chip_close_circle = 2131231752;

    /**
     * log_close and log_share are adjacent, at 2131231832 and 2131231833. m3_appbar_background
     * below starts two higher.
     */
    public static int log_close = 2131231832;

    public static int log_share = 2131231833;

    /**
     * One run of eighteen consecutive fields covers the m3_ and material_ entries, from 2131231835
     * to 2131231852.
     */
    public static int m3_appbar_background = 2131231835;

    public static int m3_popupmenu_background_overlay = 2131231836;

    public static int m3_radiobutton_ripple = 2131231837;

    public static int m3_selection_control_ripple = 2131231838;

    public static int m3_tabs_background = 2131231839;

    public static int m3_tabs_line_indicator = 2131231840;

    public static int m3_tabs_rounded_line_indicator = 2131231841;

    public static int m3_tabs_transparent_background = 2131231842;

    public static int material_cursor_drawable = 2131231843;

    public static int material_ic_calendar_black_24dp = 2131231844;

    public static int material_ic_clear_black_24dp = 2131231845;

    public static int material_ic_edit_black_24dp = 2131231846;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231847;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231848;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231849;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231850;

    public static int material_ic_menu_arrow_down_black_24dp = 2131231851;

    public static int material_ic_menu_arrow_up_black_24dp = 2131231852;

    /**
     * The mtrl_ entries and navigation_empty_icon form a consecutive block of eleven values,
     * 2131231856 to 2131231866.
     */
    public static int mtrl_dialog_background = 2131231856;

    public static int mtrl_dropdown_arrow = 2131231857;

    public static int mtrl_ic_arrow_drop_down = 2131231858;

    public static int mtrl_ic_arrow_drop_up = 2131231859;

    public static int mtrl_ic_cancel = 2131231860;

    public static int mtrl_ic_error = 2131231861;

    public static int mtrl_navigation_bar_item_background = 2131231862;

    public static int mtrl_popupmenu_background = 2131231863;

    public static int mtrl_popupmenu_background_overlay = 2131231864;

    public static int mtrl_tabs_default_indicator = 2131231865;

    public static int navigation_empty_icon = 2131231866;

    /**
     * The notification_ and notify_ fields are consecutive from 2131231869 to 2131231880, twelve
     * values in all.
     */
    public static int notification_action_background = 2131231869;

    public static int notification_bg = 2131231870;

    public static int notification_bg_low = 2131231871;

    public static int notification_bg_low_normal = 2131231872;

    public static int notification_bg_low_pressed = 2131231873;

    public static int notification_bg_normal = 2131231874;

    public static int notification_bg_normal_pressed = 2131231875;

    public static int notification_icon_background = 2131231876;

    public static int notification_template_icon_bg = 2131231877;

    public static int notification_template_icon_low_bg = 2131231878;

    public static int notification_tile_bg = 2131231879;

    public static int notify_panel_notification_icon_bg = 2131231880;

    /**
     * From red_dot on the entries are sparse: 2131231901 here, then 2131231994 for
     * shape_round_rect_work_order, a gap of 93.
     */
    public static int red_dot = 2131231901;

    public static int shape_round_rect_work_order = 2131231994;

    /**
     * The two test_ fields are adjacent, 2131232025 and 2131232026. The tooltip_ and traffic_
     * fields below run from 2131232035 to 2131232037.
     */
    public static int test_custom_background = 2131232025;

    public static int test_level_drawable = 2131232026;

    public static int tooltip_frame_dark = 2131232035;

    public static int tooltip_frame_light = 2131232036;

    public static int traffic_dialog_button_selector = 2131232037;

    /**
     * This is the largest value in the class, 2131232040, three above
     * traffic_dialog_button_selector.
     */
    public static int update_bg = 2131232040;
}

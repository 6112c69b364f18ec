/*
 * Holds one public static int per name for a fixed table of values read by field name, and has no
 * methods. Names are listed alphabetically and values rise with them, so each value is distinct.
 * The fields are not final, so readers load them at run time rather than having them inlined.
 */
package com.huawei.allianceapp;

public final class StringResources3 {
    /**
     * This is the lowest value, 2131886258. The 27 abc fields run through 2131886284 without a
     * gap.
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
     * The value jumps by 297 from 2131886284. After this point most neighbours are far apart: the
     * next field is 97 higher at 2131886678, and the one after is 80 higher again at 2131886758.
     */
    public static int appbar_scrolling_view_behavior = 2131886581;

    public static int bottom_sheet_behavior = 2131886678;

    public static int character_counter_content_description = 2131886758;

    /**
     * This value is 2 above character_counter_content_description at 2131886758, not 1.
     */
    public static int character_counter_pattern = 2131886760;

    public static int fab_transformation_scrim_behavior = 2131887141;

    public static int fab_transformation_sheet_behavior = 2131887142;

    public static int hide_bottom_view_on_scroll_behavior = 2131887934;

    public static int mtrl_chip_close_icon_content_description = 2131888300;

    /**
     * The five password and path fields form the longest run after the abc block, 2131888394
     * through 2131888398, each one above the last.
     */
    public static int password_toggle_content_description = 2131888394;

    public static int path_password_eye = 2131888395;

    public static int path_password_eye_mask_strike_through = 2131888396;

    public static int path_password_eye_mask_visible = 2131888397;

    public static int path_password_strike_through = 2131888398;

    public static int search_menu_title = 2131888714;

    public static int srl_component_falsify = 2131888797;

    public static int srl_content_empty = 2131888798;

    /**
     * This is the highest value, 6 above 2131888798. The 44 fields are spread over the span from
     * 2131886258 to 2131888804.
     */
    public static int status_bar_notification_info_overflow = 2131888804;
}

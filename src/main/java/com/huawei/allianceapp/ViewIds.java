/*
 * Maps view and tag names to integer resource ids. The fields are listed in ASCII name order, and
 * their values rise with that order. The fields are public, static and not final, so they are not
 * compile-time constants: they cannot serve as switch case labels, and any code may reassign one,
 * changing every later read of it.
 */
package com.huawei.allianceapp;

public final class ViewIds {
    /**
     * Every value lies between 2131361821 and 2131364143, and neighbouring values are not always
     * consecutive, so ids cannot be walked by simple counting.
     */
    public static int accessibility_action_clickable_span = 2131361821;
    /**
     * The 32 custom action ids run consecutively from 2131361822 to 2131361853 in string order of
     * their suffix. action_0 plus 2 therefore gives 2131361824, which is action_10, not action_2,
     * so an index must be mapped through the named fields rather than added to action_0.
     */
    public static int accessibility_custom_action_0 = 2131361822;
    public static int accessibility_custom_action_1 = 2131361823;
    public static int accessibility_custom_action_10 = 2131361824;
    public static int accessibility_custom_action_11 = 2131361825;
    public static int accessibility_custom_action_12 = 2131361826;
    public static int accessibility_custom_action_13 = 2131361827;
    public static int accessibility_custom_action_14 = 2131361828;
    public static int accessibility_custom_action_15 = 2131361829;
    public static int accessibility_custom_action_16 = 2131361830;
    public static int accessibility_custom_action_17 = 2131361831;
    public static int accessibility_custom_action_18 = 2131361832;
    public static int accessibility_custom_action_19 = 2131361833;
    /**
     * Despite its suffix, action_2 sits after action_19 at 2131361834, because "2" sorts after
     * "19" as text.
     */
    public static int accessibility_custom_action_2 = 2131361834;
    public static int accessibility_custom_action_20 = 2131361835;
    public static int accessibility_custom_action_21 = 2131361836;
    public static int accessibility_custom_action_22 = 2131361837;
    public static int accessibility_custom_action_23 = 2131361838;
    public static int accessibility_custom_action_24 = 2131361839;
    public static int accessibility_custom_action_25 = 2131361840;
    public static int accessibility_custom_action_26 = 2131361841;
    public static int accessibility_custom_action_27 = 2131361842;
    public static int accessibility_custom_action_28 = 2131361843;
    public static int accessibility_custom_action_29 = 2131361844;
    public static int accessibility_custom_action_3 = 2131361845;
    public static int accessibility_custom_action_30 = 2131361846;
    public static int accessibility_custom_action_31 = 2131361847;
    public static int accessibility_custom_action_4 = 2131361848;
    public static int accessibility_custom_action_5 = 2131361849;
    public static int accessibility_custom_action_6 = 2131361850;
    public static int accessibility_custom_action_7 = 2131361851;
    public static int accessibility_custom_action_8 = 2131361852;
    public static int accessibility_custom_action_9 = 2131361853;
    /**
     * The action bar fields are close but not all adjacent: action_bar and
     * action_bar_activity_content differ by 1, while action_bar_container is 2 further.
     */
    public static int action_bar = 2131361872;
    public static int action_bar_activity_content = 2131361873;
    public static int action_bar_container = 2131361875;
    public static int action_bar_root = 2131361877;
    public static int action_bar_spinner = 2131361879;
    public static int action_bar_subtitle = 2131361880;
    public static int action_bar_title = 2131361881;
    public static int action_container = 2131361882;
    public static int action_context_bar = 2131361883;
    public static int action_divider = 2131361884;
    public static int action_image = 2131361885;
    public static int action_menu_divider = 2131361887;
    public static int action_menu_presenter = 2131361888;
    public static int action_mode_bar = 2131361889;
    public static int action_mode_bar_stub = 2131361890;
    public static int action_mode_close_button = 2131361891;
    public static int action_text = 2131361894;
    public static int actions = 2131361902;
    public static int activity_chooser_view_content = 2131361903;
    public static int add = 2131361911;
    /**
     * ASCII ordering places alertTitle before always, because 'e' sorts before 'w'.
     */
    public static int alertTitle = 2131361959;
    public static int always = 2131361967;
    public static int async = 2131362056;
    public static int blocking = 2131362125;
    public static int buttonPanel = 2131362161;
    public static int checkbox = 2131362215;
    public static int checked = 2131362216;
    public static int chronometer = 2131362225;
    public static int content = 2131362360;
    public static int contentPanel = 2131362361;
    public static int custom = 2131362412;
    public static int customPanel = 2131362413;
    public static int dark = 2131362422;
    public static int decor_content_parent = 2131362436;
    public static int default_activity_button = 2131362438;
    /**
     * dialog_agree, dialog_button and dialog_cancel are three adjacent ids, 2131362466 to
     * 2131362468.
     */
    public static int dialog_agree = 2131362466;
    public static int dialog_button = 2131362467;
    public static int dialog_cancel = 2131362468;
    public static int edit_query = 2131362542;
    public static int expand_activities_button = 2131362609;
    public static int expanded_menu = 2131362612;
    public static int fast = 2131362624;
    public static int filledRing = 2131362639;
    public static int fl_inner = 2131362658;
    /**
     * The three floating_ sizes are consecutive ids, 2131362668 to 2131362670.
     */
    public static int floating_large = 2131362668;
    public static int floating_medium = 2131362669;
    public static int floating_small = 2131362670;
    public static int forever = 2131362700;
    public static int fragment_container_view_tag = 2131362751;
    public static int glide_custom_view_target_tag = 2131362803;
    public static int group_divider = 2131362810;
    public static int home = 2131362831;
    public static int hwrecyclerview_visible_flag = 2131362900;
    public static int icon = 2131362915;
    public static int icon_group = 2131362917;
    public static int image = 2131362923;
    public static int info = 2131362960;
    public static int italic = 2131362986;
    public static int item_touch_helper_previous_elevation = 2131362995;
    public static int large = 2131363023;
    public static int last_click_time = 2131363025;
    public static int light = 2131363053;
    /**
     * The digit in a name does not set its value: line1 is 2131363059 and line3 is 2131363061.
     */
    public static int line1 = 2131363059;
    public static int line3 = 2131363061;
    public static int listMode = 2131363067;
    public static int list_item = 2131363069;
    public static int medium = 2131363167;
    public static int message = 2131363169;
    public static int middle = 2131363181;
    public static int multiply = 2131363223;
    public static int never = 2131363255;
    public static int noRing = 2131363265;
    public static int none = 2131363274;
    public static int normal = 2131363275;
    public static int notification_background = 2131363284;
    /**
     * notification_main_column and its _container field are adjacent ids, 2131363286 and
     * 2131363287.
     */
    public static int notification_main_column = 2131363286;
    public static int notification_main_column_container = 2131363287;
    public static int off = 2131363292;
    public static int on = 2131363294;
    public static int parentPanel = 2131363343;
    public static int progress_circular = 2131363428;
    public static int progress_horizontal = 2131363429;
    public static int progressbar = 2131363430;
    public static int pull_to_refresh_text = 2131363440;
    public static int radio = 2131363453;
    public static int recyclerview = 2131363522;
    public static int refresh_error_footer_tv = 2131363524;
    public static int refresh_footer_iv = 2131363525;
    public static int refresh_footer_tv = 2131363526;
    public static int report_drawn = 2131363555;
    public static int right_icon = 2131363568;
    public static int right_side = 2131363569;
    public static int screen = 2131363639;
    public static int scrollIndicatorDown = 2131363641;
    public static int scrollIndicatorUp = 2131363642;
    /**
     * Names differ by case, so scrollView (2131363643) and scrollview (2131363645) are separate
     * fields with distinct ids.
     */
    public static int scrollView = 2131363643;
    public static int scrollview = 2131363645;
    /**
     * The search_ fields span 2131363649 to 2131363666 with gaps, so lookups must use the named
     * field and not an offset from search_badge.
     */
    public static int search_badge = 2131363649;
    public static int search_bar = 2131363650;
    public static int search_button = 2131363651;
    public static int search_close_btn = 2131363652;
    public static int search_edit_frame = 2131363654;
    public static int search_go_btn = 2131363656;
    public static int search_mag_icon = 2131363661;
    public static int search_plate = 2131363663;
    public static int search_src_text = 2131363665;
    public static int search_voice_btn = 2131363666;
    public static int select_dialog_listview = 2131363678;
    public static int shortcut = 2131363709;
    public static int slow = 2131363721;
    public static int small = 2131363722;
    public static int smallest = 2131363723;
    public static int spacer = 2131363738;
    public static int special_effects_controller_view_tag = 2131363739;
    public static int split_action_bar = 2131363755;
    /**
     * src_atop, src_in and src_over hold three consecutive ids, 2131363762 to 2131363764.
     */
    public static int src_atop = 2131363762;
    public static int src_in = 2131363763;
    public static int src_over = 2131363764;
    public static int submenuarrow = 2131363799;
    public static int submit_area = 2131363801;
    public static int tabMode = 2131363813;
    /**
     * The tag_ fields fall between 2131363820 and 2131363845 and are not all adjacent, for example
     * tag_accessibility_pane_title at 2131363823 and tag_on_apply_window_listener at 2131363831.
     */
    public static int tag_accessibility_actions = 2131363820;
    public static int tag_accessibility_clickable_spans = 2131363821;
    public static int tag_accessibility_heading = 2131363822;
    public static int tag_accessibility_pane_title = 2131363823;
    public static int tag_on_apply_window_listener = 2131363831;
    public static int tag_on_receive_content_listener = 2131363832;
    public static int tag_on_receive_content_mime_types = 2131363833;
    public static int tag_screen_reader_focusable = 2131363837;
    public static int tag_state_description = 2131363839;
    public static int tag_transition_group = 2131363842;
    public static int tag_unhandled_key_event_manager = 2131363843;
    public static int tag_unhandled_key_listeners = 2131363844;
    public static int tag_window_insets_animation_callback = 2131363845;
    /**
     * text is 2131363859 and text2 is 2131363861, so the name suffix says nothing about the
     * numeric distance.
     */
    public static int text = 2131363859;
    public static int text2 = 2131363861;
    public static int textSpacerNoButtons = 2131363866;
    public static int textSpacerNoTitle = 2131363867;
    public static int tickRing = 2131363893;
    public static int time = 2131363907;
    public static int title = 2131363911;
    public static int titleDividerNoCustom = 2131363912;
    public static int title_template = 2131363918;
    public static int topPanel = 2131363926;
    public static int traffic_message = 2131363947;
    public static int translucent = 2131363957;
    public static int unchecked = 2131364053;
    public static int uniform = 2131364054;
    public static int up = 2131364058;
    public static int view_not_login = 2131364105;
    public static int view_not_verified = 2131364106;
    /**
     * The four view_tree_ fields are consecutive ids, 2131364113 to 2131364116.
     */
    public static int view_tree_lifecycle_owner = 2131364113;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131364114;
    public static int view_tree_saved_state_registry_owner = 2131364115;
    public static int view_tree_view_model_store_owner = 2131364116;
    public static int visible_removing_fragment_view_tag = 2131364120;
    /**
     * wrap_content holds the largest id in the table.
     */
    public static int wrap_content = 2131364143;
}

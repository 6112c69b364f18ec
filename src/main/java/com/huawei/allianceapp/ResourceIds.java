/*
 * Holds integer identifiers as public static fields, one per name, for other code to read by name.
 * Fields are declared in code-point order of their names, and the values rise strictly in that
 * same order. All of them share the upper 16 bits 0x7f0a, with gaps where no field holds a value.
 * None is final, so each read loads the field's current value, and an assignment anywhere changes
 * what every later reader sees.
 */
package com.huawei.allianceapp;

/**
 * No constructor is declared, so the default public one exists, but every member is static and an
 * instance carries no state.
 */
public final class ResourceIds {
    /**
     * Non-final static ints are not compile-time constants, so they cannot serve as case labels in
     * a switch; compare them with if or else chains instead.
     */
    public static int accessibility_action_clickable_span = 0x7f0a001d;

    /**
     * The custom action entries run from 0 to 31 in string order of their names, so _1 is followed
     * by _10 through _19 before _2. Their values rise by one across that order, 32 contiguous
     * values from 0x7f0a001e for _0 to 0x7f0a003d for _9.
     */
    public static int accessibility_custom_action_0 = 0x7f0a001e;

    public static int accessibility_custom_action_1 = 0x7f0a001f;

    /**
     * _1 is 0x7f0a001f and _10 is one higher at 0x7f0a0020, while _2, numerically smaller than 10,
     * comes later at 0x7f0a002a.
     */
    public static int accessibility_custom_action_10 = 0x7f0a0020;

    public static int accessibility_custom_action_11 = 0x7f0a0021;

    public static int accessibility_custom_action_12 = 0x7f0a0022;

    public static int accessibility_custom_action_13 = 0x7f0a0023;

    public static int accessibility_custom_action_14 = 0x7f0a0024;

    public static int accessibility_custom_action_15 = 0x7f0a0025;

    public static int accessibility_custom_action_16 = 0x7f0a0026;

    public static int accessibility_custom_action_17 = 0x7f0a0027;

    public static int accessibility_custom_action_18 = 0x7f0a0028;

    public static int accessibility_custom_action_19 = 0x7f0a0029;

    public static int accessibility_custom_action_2 = 0x7f0a002a;

    public static int accessibility_custom_action_20 = 0x7f0a002b;

    public static int accessibility_custom_action_21 = 0x7f0a002c;

    public static int accessibility_custom_action_22 = 0x7f0a002d;

    public static int accessibility_custom_action_23 = 0x7f0a002e;

    public static int accessibility_custom_action_24 = 0x7f0a002f;

    public static int accessibility_custom_action_25 = 0x7f0a0030;

    public static int accessibility_custom_action_26 = 0x7f0a0031;

    public static int accessibility_custom_action_27 = 0x7f0a0032;

    public static int accessibility_custom_action_28 = 0x7f0a0033;

    public static int accessibility_custom_action_29 = 0x7f0a0034;

    public static int accessibility_custom_action_3 = 0x7f0a0035;

    public static int accessibility_custom_action_30 = 0x7f0a0036;

    public static int accessibility_custom_action_31 = 0x7f0a0037;

    public static int accessibility_custom_action_4 = 0x7f0a0038;

    public static int accessibility_custom_action_5 = 0x7f0a0039;

    public static int accessibility_custom_action_6 = 0x7f0a003a;

    public static int accessibility_custom_action_7 = 0x7f0a003b;

    public static int accessibility_custom_action_8 = 0x7f0a003c;

    public static int accessibility_custom_action_9 = 0x7f0a003d;

    /**
     * The contiguous run ends here: the previous field is 0x7f0a003d and this one is 0x7f0a0050,
     * so the 18 values between them belong to no field in this class.
     */
    public static int action_bar = 0x7f0a0050;

    public static int action_bar_activity_content = 0x7f0a0051;

    /**
     * Gap of one: the previous field is 0x7f0a0051 and this one is 0x7f0a0053, so adding 1 to an
     * identifier does not reliably give the next field's value.
     */
    public static int action_bar_container = 0x7f0a0053;

    public static int action_bar_root = 0x7f0a0055;

    public static int action_bar_spinner = 0x7f0a0057;

    public static int action_bar_subtitle = 0x7f0a0058;

    public static int action_bar_title = 0x7f0a0059;

    public static int action_container = 0x7f0a005a;

    public static int action_context_bar = 0x7f0a005b;

    public static int action_divider = 0x7f0a005c;

    public static int action_image = 0x7f0a005d;

    public static int action_menu_divider = 0x7f0a005f;

    public static int action_menu_presenter = 0x7f0a0060;

    public static int action_mode_bar = 0x7f0a0061;

    public static int action_mode_bar_stub = 0x7f0a0062;

    public static int action_mode_close_button = 0x7f0a0063;

    public static int action_text = 0x7f0a0066;

    public static int actions = 0x7f0a006e;

    public static int activity_chooser_view_content = 0x7f0a006f;

    public static int add = 0x7f0a0077;

    public static int alertTitle = 0x7f0a00a7;

    public static int always = 0x7f0a00af;

    public static int async = 0x7f0a0108;

    public static int blocking = 0x7f0a014d;

    public static int buttonPanel = 0x7f0a0171;

    public static int checkbox = 0x7f0a01a7;

    public static int checked = 0x7f0a01a8;

    public static int chronometer = 0x7f0a01b1;

    public static int content = 0x7f0a0238;

    public static int contentPanel = 0x7f0a0239;

    public static int custom = 0x7f0a026c;

    public static int customPanel = 0x7f0a026d;

    public static int dark = 0x7f0a0276;

    public static int decor_content_parent = 0x7f0a0284;

    public static int default_activity_button = 0x7f0a0286;

    public static int dialog_agree = 0x7f0a02a2;

    public static int dialog_button = 0x7f0a02a3;

    public static int dialog_cancel = 0x7f0a02a4;

    public static int dialog_item_text = 0x7f0a02a7;

    public static int dialog_title = 0x7f0a02bd;

    public static int edit_query = 0x7f0a02ee;

    public static int enable_service_text = 0x7f0a0300;

    public static int expand_activities_button = 0x7f0a0331;

    public static int expanded_menu = 0x7f0a0334;

    public static int fast = 0x7f0a0340;

    public static int filledRing = 0x7f0a034f;

    public static int fl_inner = 0x7f0a0362;

    public static int floating_large = 0x7f0a036c;

    public static int floating_medium = 0x7f0a036d;

    public static int floating_small = 0x7f0a036e;

    public static int forever = 0x7f0a038c;

    public static int fragment_container_view_tag = 0x7f0a03bf;

    public static int glide_custom_view_target_tag = 0x7f0a03f3;

    public static int group_divider = 0x7f0a03fa;

    public static int home = 0x7f0a040f;

    /**
     * From here through hwrecyclerview_visible_flag the values are contiguous, 0x7f0a0444 to
     * 0x7f0a0454, seventeen fields in name order. hwid_auth_Progressbar comes before
     * hwid_auth_close_imageview because upper-case P sorts below lower-case c.
     */
    public static int hwid_auth_Progressbar = 0x7f0a0444;

    public static int hwid_auth_close_imageview = 0x7f0a0445;

    public static int hwid_auth_loading = 0x7f0a0446;

    public static int hwid_auth_title_text = 0x7f0a0447;

    public static int hwid_auth_top_view = 0x7f0a0448;

    public static int hwid_auth_webView = 0x7f0a0449;

    public static int hwid_button_theme_full_title = 0x7f0a044a;

    public static int hwid_button_theme_no_title = 0x7f0a044b;

    public static int hwid_color_policy_black = 0x7f0a044c;

    public static int hwid_color_policy_gray = 0x7f0a044d;

    public static int hwid_color_policy_red = 0x7f0a044e;

    public static int hwid_color_policy_white = 0x7f0a044f;

    public static int hwid_color_policy_white_with_border = 0x7f0a0450;

    public static int hwid_corner_radius_large = 0x7f0a0451;

    public static int hwid_corner_radius_medium = 0x7f0a0452;

    public static int hwid_corner_radius_small = 0x7f0a0453;

    public static int hwrecyclerview_visible_flag = 0x7f0a0454;

    public static int icon = 0x7f0a0463;

    public static int icon_group = 0x7f0a0465;

    public static int image = 0x7f0a046b;

    public static int info = 0x7f0a0490;

    public static int italic = 0x7f0a04aa;

    public static int item_touch_helper_previous_elevation = 0x7f0a04b3;

    public static int large = 0x7f0a04cf;

    public static int last_click_time = 0x7f0a04d1;

    public static int light = 0x7f0a04ed;

    public static int line1 = 0x7f0a04f3;

    public static int line3 = 0x7f0a04f5;

    /**
     * listMode precedes list_item because upper-case M sorts below the underscore in code-point
     * order, and the values follow suit, 0x7f0a04fb then 0x7f0a04fd.
     */
    public static int listMode = 0x7f0a04fb;

    public static int list_item = 0x7f0a04fd;

    public static int medium = 0x7f0a055f;

    public static int message = 0x7f0a0561;

    public static int middle = 0x7f0a056d;

    public static int multiply = 0x7f0a0597;

    public static int never = 0x7f0a05b7;

    public static int noRing = 0x7f0a05c1;

    public static int none = 0x7f0a05ca;

    public static int normal = 0x7f0a05cb;

    public static int notification_background = 0x7f0a05d4;

    public static int notification_main_column = 0x7f0a05d6;

    public static int notification_main_column_container = 0x7f0a05d7;

    public static int off = 0x7f0a05dc;

    public static int on = 0x7f0a05de;

    public static int parentPanel = 0x7f0a060f;

    public static int progress_circular = 0x7f0a0664;

    public static int progress_horizontal = 0x7f0a0665;

    public static int progressbar = 0x7f0a0666;

    public static int pull_to_refresh_text = 0x7f0a0670;

    public static int radio = 0x7f0a067d;

    public static int recyclerview = 0x7f0a06c2;

    public static int refresh_error_footer_tv = 0x7f0a06c4;

    public static int refresh_footer_iv = 0x7f0a06c5;

    public static int refresh_footer_tv = 0x7f0a06c6;

    public static int report_drawn = 0x7f0a06e3;

    public static int right_icon = 0x7f0a06f0;

    public static int right_side = 0x7f0a06f1;

    public static int screen = 0x7f0a0737;

    /**
     * Upper-case letters sort below lower-case ones, so scrollIndicatorDown, scrollIndicatorUp and
     * scrollView all precede scrollview, and their values 0x7f0a0739 to 0x7f0a073b come before its
     * 0x7f0a073d.
     */
    public static int scrollIndicatorDown = 0x7f0a0739;

    public static int scrollIndicatorUp = 0x7f0a073a;

    public static int scrollView = 0x7f0a073b;

    /**
     * This field and scrollView differ only in letter case; Java names are case-sensitive, so they
     * are separate fields with distinct values, 0x7f0a073d and 0x7f0a073b.
     */
    public static int scrollview = 0x7f0a073d;

    public static int search_badge = 0x7f0a0741;

    public static int search_bar = 0x7f0a0742;

    public static int search_button = 0x7f0a0743;

    public static int search_close_btn = 0x7f0a0744;

    public static int search_edit_frame = 0x7f0a0746;

    public static int search_go_btn = 0x7f0a0748;

    public static int search_mag_icon = 0x7f0a074d;

    public static int search_plate = 0x7f0a074f;

    public static int search_src_text = 0x7f0a0751;

    public static int search_voice_btn = 0x7f0a0752;

    public static int select_dialog_listview = 0x7f0a075e;

    public static int shortcut = 0x7f0a077d;

    public static int slow = 0x7f0a0789;

    public static int small = 0x7f0a078a;

    public static int smallest = 0x7f0a078b;

    public static int spacer = 0x7f0a079a;

    public static int special_effects_controller_view_tag = 0x7f0a079b;

    public static int split_action_bar = 0x7f0a07ab;

    public static int src_atop = 0x7f0a07b2;

    public static int src_in = 0x7f0a07b3;

    public static int src_over = 0x7f0a07b4;

    public static int submenuarrow = 0x7f0a07d7;

    public static int submit_area = 0x7f0a07d9;

    public static int tabMode = 0x7f0a07e5;

    public static int tag_accessibility_actions = 0x7f0a07ec;

    public static int tag_accessibility_clickable_spans = 0x7f0a07ed;

    public static int tag_accessibility_heading = 0x7f0a07ee;

    public static int tag_accessibility_pane_title = 0x7f0a07ef;

    public static int tag_on_apply_window_listener = 0x7f0a07f7;

    public static int tag_on_receive_content_listener = 0x7f0a07f8;

    public static int tag_on_receive_content_mime_types = 0x7f0a07f9;

    public static int tag_screen_reader_focusable = 0x7f0a07fd;

    public static int tag_state_description = 0x7f0a07ff;

    public static int tag_transition_group = 0x7f0a0802;

    public static int tag_unhandled_key_event_manager = 0x7f0a0803;

    public static int tag_unhandled_key_listeners = 0x7f0a0804;

    public static int tag_window_insets_animation_callback = 0x7f0a0805;

    /**
     * text, text1 and text2 hold three consecutive values, 0x7f0a0813 to 0x7f0a0815, and a name
     * that is a prefix of another sorts first.
     */
    public static int text = 0x7f0a0813;

    public static int text1 = 0x7f0a0814;

    public static int text2 = 0x7f0a0815;

    /**
     * textSpacerNoButtons follows text2 because upper-case S sorts above the digit 2, and its
     * value 0x7f0a081a leaves a gap of four after 0x7f0a0815.
     */
    public static int textSpacerNoButtons = 0x7f0a081a;

    public static int textSpacerNoTitle = 0x7f0a081b;

    public static int tickRing = 0x7f0a0835;

    public static int time = 0x7f0a0843;

    public static int title = 0x7f0a0847;

    /**
     * titleDividerNoCustom precedes title_template since upper-case D sorts below the underscore,
     * matching their values 0x7f0a0848 and 0x7f0a084e.
     */
    public static int titleDividerNoCustom = 0x7f0a0848;

    public static int title_template = 0x7f0a084e;

    public static int topPanel = 0x7f0a0856;

    public static int traffic_message = 0x7f0a086b;

    public static int translucent = 0x7f0a0875;

    public static int tv_cancel = 0x7f0a0886;

    public static int tv_progress = 0x7f0a08b4;

    public static int unchecked = 0x7f0a08d5;

    public static int uniform = 0x7f0a08d6;

    public static int up = 0x7f0a08da;

    public static int view_not_login = 0x7f0a0909;

    public static int view_not_verified = 0x7f0a090a;

    public static int view_tree_lifecycle_owner = 0x7f0a0911;

    public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0912;

    public static int view_tree_saved_state_registry_owner = 0x7f0a0913;

    public static int view_tree_view_model_store_owner = 0x7f0a0914;

    public static int visible_removing_fragment_view_tag = 0x7f0a0918;

    /**
     * Last field in name order and the highest value, 0x7f0a092f. Each value in the class appears
     * on exactly one field, so a reverse map from value to name built from these fields has no
     * collisions.
     */
    public static int wrap_content = 0x7f0a092f;
}

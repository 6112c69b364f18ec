/*
 * Holds 419 public static int fields, declared in ASCII order of their names, whose values rise
 * strictly in that same order from 2131361793 to 2131364150. Every value is therefore distinct,
 * and comparing two values orders their names the same way. No code here reads or assigns them.
 */
package com.huawei.allianceapp;

/**
 * The class is final, so it cannot be subclassed, but with no declared constructor Java still
 * supplies a public no-argument one; the static fields make an instance pointless.
 */
public final class ViewIds5 {
    /**
     * Upper-case letters sort before lower-case ones in ASCII, which is why BOTTOM_END through
     * TOP_START come first and hold the smallest values, 2131361793 to 2131361812.
     */
    public static int BOTTOM_END = 2131361793;
    public static int BOTTOM_START = 2131361794;
    /**
     * Values are not contiguous: BOTTOM_START is 2131361794 and NO_DEBUG is 2131361804, a step of
     * 10, so adding to one field's value does not reliably reach the next field by name.
     */
    public static int NO_DEBUG = 2131361804;
    public static int SHOW_ALL = 2131361806;
    public static int SHOW_PATH = 2131361807;
    public static int SHOW_PROGRESS = 2131361808;
    public static int TOP_END = 2131361811;
    public static int TOP_START = 2131361812;
    /**
     * None of these fields is final, so none is a constant expression: a switch statement cannot
     * use accelerate or any other field here as a case label. Every read fetches the current field
     * value rather than a copy fixed at compile time, so an assignment anywhere changes what every
     * later reader sees.
     */
    public static int accelerate = 2131361820;
    public static int accessibility_action_clickable_span = 2131361821;
    /**
     * The 32 fields accessibility_custom_action_0 to _31 take the contiguous values 2131361822 to
     * 2131361853, but in ASCII name order, so _10 follows _1 and precedes _2. Adding n to the _0
     * value does not give _n: 2131361822 plus 2 is 2131361824, the value of _10, while _2 is
     * 2131361834.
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
    /**
     * _31 is 2131361847 and sits before _4 at 2131361848 because the character '3' sorts before
     * '4', while _9 closes the run at 2131361853.
     */
    public static int accessibility_custom_action_31 = 2131361847;
    public static int accessibility_custom_action_4 = 2131361848;
    public static int accessibility_custom_action_5 = 2131361849;
    public static int accessibility_custom_action_6 = 2131361850;
    public static int accessibility_custom_action_7 = 2131361851;
    public static int accessibility_custom_action_8 = 2131361852;
    public static int accessibility_custom_action_9 = 2131361853;
    /**
     * action_bar at 2131361872 is 19 above the last accessibility value, 2131361853, so that run
     * is closed on both sides by gaps.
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
    public static int alertTitle = 2131361959;
    public static int aligned = 2131361960;
    public static int always = 2131361967;
    public static int animateToEnd = 2131361989;
    public static int animateToStart = 2131361990;
    public static int arc = 2131362048;
    public static int asConfigured = 2131362055;
    public static int async = 2131362056;
    public static int auto = 2131362071;
    public static int autoComplete = 2131362072;
    public static int autoCompleteToEnd = 2131362073;
    public static int autoCompleteToStart = 2131362074;
    public static int barrier = 2131362114;
    public static int baseline = 2131362115;
    public static int blocking = 2131362125;
    public static int bottom = 2131362127;
    public static int bounce = 2131362131;
    public static int buttonPanel = 2131362161;
    public static int cancel_button = 2131362169;
    public static int center = 2131362184;
    public static int centerCrop = 2131362185;
    public static int centerInside = 2131362186;
    public static int chain = 2131362189;
    public static int checkbox = 2131362215;
    public static int checked = 2131362216;
    /**
     * chip, chip1, chip2, chip3 and chip_group take 2131362217 to 2131362221 in that order,
     * because digits sort before the underscore; chip1 minus chip equals 1 only inside this run.
     */
    public static int chip = 2131362217;
    public static int chip1 = 2131362218;
    public static int chip2 = 2131362219;
    public static int chip3 = 2131362220;
    public static int chip_group = 2131362221;
    public static int chronometer = 2131362225;
    public static int circle_center = 2131362226;
    public static int clear_text = 2131362242;
    public static int clockwise = 2131362246;
    public static int compress = 2131362267;
    public static int confirm_button = 2131362271;
    public static int container = 2131362359;
    public static int content = 2131362360;
    public static int contentPanel = 2131362361;
    public static int contiguous = 2131362363;
    public static int coordinator = 2131362367;
    public static int cos = 2131362377;
    public static int counterclockwise = 2131362379;
    public static int custom = 2131362412;
    public static int customPanel = 2131362413;
    public static int cut = 2131362421;
    public static int dark = 2131362422;
    public static int date_picker_actions = 2131362430;
    public static int decelerate = 2131362434;
    public static int decelerateAndComplete = 2131362435;
    public static int decor_content_parent = 2131362436;
    public static int default_activity_button = 2131362438;
    public static int deltaRelative = 2131362446;
    public static int design_bottom_sheet = 2131362449;
    public static int design_menu_item_action_area = 2131362450;
    public static int design_menu_item_action_area_stub = 2131362451;
    public static int design_menu_item_text = 2131362452;
    public static int design_navigation_view = 2131362453;
    public static int dialog_agree = 2131362466;
    public static int dialog_button = 2131362467;
    public static int dialog_cancel = 2131362468;
    public static int disjoint = 2131362508;
    /**
     * The six drag fields run from 2131362517 to 2131362522, and the three dropdown fields
     * continue straight on to 2131362525. A range test meant only for the drag fields must
     * therefore stop at dragUp's value, since 2131362523 already belongs to dropdown_editable.
     */
    public static int dragDown = 2131362517;
    public static int dragEnd = 2131362518;
    public static int dragLeft = 2131362519;
    public static int dragRight = 2131362520;
    public static int dragStart = 2131362521;
    public static int dragUp = 2131362522;
    public static int dropdown_editable = 2131362523;
    public static int dropdown_menu = 2131362524;
    public static int dropdown_noneditable = 2131362525;
    public static int easeIn = 2131362532;
    public static int easeInOut = 2131362533;
    public static int easeOut = 2131362534;
    public static int edit_query = 2131362542;
    public static int edittext_dropdown_editable = 2131362551;
    public static int edittext_dropdown_noneditable = 2131362552;
    public static int elastic = 2131362554;
    public static int end = 2131362561;
    public static int endToStart = 2131362562;
    public static int expand_activities_button = 2131362609;
    public static int expanded_menu = 2131362612;
    public static int fade = 2131362623;
    public static int fast = 2131362624;
    public static int fill = 2131362634;
    public static int filled = 2131362638;
    public static int filledRing = 2131362639;
    /**
     * fitCenter, fitEnd, fitStart and fitXY hold 2131362648, 2131362649, 2131362650 and
     * 2131362652, and fixed follows at 2131362655, because any letter after "fit" sorts before the
     * 'x' in "fix".
     */
    public static int fitCenter = 2131362648;
    public static int fitEnd = 2131362649;
    public static int fitStart = 2131362650;
    public static int fitXY = 2131362652;
    public static int fixed = 2131362655;
    public static int fl_inner = 2131362658;
    public static int flip = 2131362666;
    /**
     * floating is 2131362667 and its three size variants follow as 2131362668 to 2131362670; a
     * bare name sorts before any longer name that extends it.
     */
    public static int floating = 2131362667;
    public static int floating_large = 2131362668;
    public static int floating_medium = 2131362669;
    public static int floating_small = 2131362670;
    public static int forever = 2131362700;
    public static int fragment_container_view_tag = 2131362751;
    public static int fullscreen_header = 2131362766;
    public static int ghost_view = 2131362790;
    public static int ghost_view_holder = 2131362791;
    public static int glide_custom_view_target_tag = 2131362803;
    public static int gone = 2131362805;
    public static int group_divider = 2131362810;
    public static int guideline = 2131362813;
    public static int header_title = 2131362820;
    public static int hiad_pps_view_store_click_event = 2131362824;
    public static int home = 2131362831;
    public static int honorRequest = 2131362833;
    public static int hwrecyclerview_visible_flag = 2131362900;
    public static int icon = 2131362915;
    public static int icon_group = 2131362917;
    public static int ignore = 2131362921;
    public static int ignoreRequest = 2131362922;
    public static int image = 2131362923;
    public static int info = 2131362960;
    public static int invisible = 2131362971;
    public static int inward = 2131362984;
    public static int italic = 2131362986;
    public static int item_touch_helper_previous_elevation = 2131362995;
    public static int jumpToEnd = 2131363016;
    public static int jumpToStart = 2131363017;
    public static int labeled = 2131363021;
    public static int large = 2131363023;
    public static int last_click_time = 2131363025;
    public static int layout = 2131363027;
    public static int left = 2131363039;
    public static int leftToRight = 2131363041;
    public static int light = 2131363053;
    /**
     * line1 is 2131363059 and line3 is 2131363061, and both precede linear because digits sort
     * before letters; no field here holds 2131363060.
     */
    public static int line1 = 2131363059;
    public static int line3 = 2131363061;
    public static int linear = 2131363063;
    public static int listMode = 2131363067;
    public static int list_item = 2131363069;
    public static int masked = 2131363144;
    /**
     * The material fields plus matrix take 20 contiguous values, 2131363147 to 2131363166, and
     * medium continues at 2131363167.
     */
    public static int material_clock_display = 2131363147;
    public static int material_clock_face = 2131363148;
    public static int material_clock_hand = 2131363149;
    public static int material_clock_period_am_button = 2131363150;
    public static int material_clock_period_pm_button = 2131363151;
    public static int material_clock_period_toggle = 2131363152;
    public static int material_hour_text_input = 2131363153;
    public static int material_hour_tv = 2131363154;
    public static int material_label = 2131363155;
    public static int material_minute_text_input = 2131363156;
    public static int material_minute_tv = 2131363157;
    public static int material_textinput_timepicker = 2131363158;
    public static int material_timepicker_cancel_button = 2131363159;
    public static int material_timepicker_container = 2131363160;
    public static int material_timepicker_edit_text = 2131363161;
    public static int material_timepicker_mode_button = 2131363162;
    public static int material_timepicker_ok_button = 2131363163;
    public static int material_timepicker_view = 2131363164;
    public static int material_value_index = 2131363165;
    public static int matrix = 2131363166;
    public static int medium = 2131363167;
    public static int message = 2131363169;
    public static int middle = 2131363181;
    public static int mini = 2131363183;
    public static int month_grid = 2131363188;
    public static int month_navigation_bar = 2131363189;
    public static int month_navigation_fragment_toggle = 2131363190;
    public static int month_navigation_next = 2131363191;
    public static int month_navigation_previous = 2131363192;
    public static int month_title = 2131363193;
    public static int motion_base = 2131363194;
    /**
     * The 23 mtrl fields are contiguous from 2131363199 to 2131363221, and multiply resumes two
     * above the last one, at 2131363223.
     */
    public static int mtrl_anchor_parent = 2131363199;
    public static int mtrl_calendar_day_selector_frame = 2131363200;
    public static int mtrl_calendar_days_of_week = 2131363201;
    public static int mtrl_calendar_frame = 2131363202;
    public static int mtrl_calendar_main_pane = 2131363203;
    public static int mtrl_calendar_months = 2131363204;
    public static int mtrl_calendar_selection_frame = 2131363205;
    public static int mtrl_calendar_text_input_frame = 2131363206;
    public static int mtrl_calendar_year_selector_frame = 2131363207;
    public static int mtrl_card_checked_layer_id = 2131363208;
    public static int mtrl_child_content_container = 2131363209;
    public static int mtrl_internal_children_alpha_tag = 2131363210;
    public static int mtrl_motion_snapshot_view = 2131363211;
    public static int mtrl_picker_fullscreen = 2131363212;
    public static int mtrl_picker_header = 2131363213;
    public static int mtrl_picker_header_selection_text = 2131363214;
    public static int mtrl_picker_header_title_and_selection = 2131363215;
    public static int mtrl_picker_header_toggle = 2131363216;
    public static int mtrl_picker_text_input_date = 2131363217;
    public static int mtrl_picker_text_input_range_end = 2131363218;
    public static int mtrl_picker_text_input_range_start = 2131363219;
    public static int mtrl_picker_title_text = 2131363220;
    public static int mtrl_view_tag_bottom_padding = 2131363221;
    public static int multiply = 2131363223;
    /**
     * The six navigation_bar_item fields take 2131363244 to 2131363249, and
     * navigation_header_container follows at 2131363250 because 'b' sorts before 'h'.
     */
    public static int navigation_bar_item_active_indicator_view = 2131363244;
    public static int navigation_bar_item_icon_container = 2131363245;
    public static int navigation_bar_item_icon_view = 2131363246;
    public static int navigation_bar_item_labels_group = 2131363247;
    public static int navigation_bar_item_large_label_view = 2131363248;
    public static int navigation_bar_item_small_label_view = 2131363249;
    public static int navigation_header_container = 2131363250;
    public static int never = 2131363255;
    public static int noRing = 2131363265;
    public static int none = 2131363274;
    public static int normal = 2131363275;
    public static int notification_background = 2131363284;
    public static int notification_main_column = 2131363286;
    public static int notification_main_column_container = 2131363287;
    public static int off = 2131363292;
    public static int on = 2131363294;
    public static int outline = 2131363316;
    public static int outward = 2131363317;
    public static int packed = 2131363323;
    public static int parallax = 2131363340;
    /**
     * parent, parentPanel, parentRelative and parent_matrix hold 2131363341, 2131363343,
     * 2131363344 and 2131363345; 'P' and 'R' sort before '_', so the underscore name comes last.
     */
    public static int parent = 2131363341;
    public static int parentPanel = 2131363343;
    public static int parentRelative = 2131363344;
    public static int parent_matrix = 2131363345;
    public static int password_toggle = 2131363347;
    public static int path = 2131363348;
    public static int pathRelative = 2131363349;
    public static int percent = 2131363353;
    public static int pin = 2131363392;
    public static int position = 2131363396;
    public static int postLayout = 2131363399;
    public static int progress_circular = 2131363428;
    public static int progress_horizontal = 2131363429;
    public static int progressbar = 2131363430;
    public static int pull_to_refresh_text = 2131363440;
    public static int radio = 2131363453;
    public static int rectangles = 2131363515;
    public static int recyclerview = 2131363522;
    public static int refresh_error_footer_tv = 2131363524;
    public static int refresh_footer_iv = 2131363525;
    public static int refresh_footer_tv = 2131363526;
    public static int report_drawn = 2131363555;
    public static int reverseSawtooth = 2131363556;
    public static int right = 2131363561;
    public static int rightToLeft = 2131363562;
    public static int right_icon = 2131363568;
    public static int right_side = 2131363569;
    public static int rounded = 2131363588;
    public static int row_index_key = 2131363590;
    public static int save_non_transition_alpha = 2131363599;
    public static int save_overlay_view = 2131363600;
    public static int sawtooth = 2131363601;
    public static int scale = 2131363602;
    public static int screen = 2131363639;
    /**
     * scrollIndicatorDown, scrollIndicatorUp, scrollView, scrollable and scrollview hold the
     * contiguous values 2131363641 to 2131363645, because 'I' and 'V' sort before the lower-case
     * 'a' and 'v'. scrollView at 2131363643 and scrollview at 2131363645 differ only in letter
     * case, so a miscased reference still compiles and yields the other value.
     */
    public static int scrollIndicatorDown = 2131363641;
    public static int scrollIndicatorUp = 2131363642;
    public static int scrollView = 2131363643;
    public static int scrollable = 2131363644;
    public static int scrollview = 2131363645;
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
    public static int selected = 2131363683;
    public static int selection_type = 2131363684;
    public static int shortcut = 2131363709;
    public static int sin = 2131363713;
    public static int slide = 2131363718;
    public static int slow = 2131363721;
    public static int small = 2131363722;
    public static int smallest = 2131363723;
    public static int snackbar_action = 2131363728;
    public static int snackbar_text = 2131363729;
    public static int spacer = 2131363738;
    public static int special_effects_controller_view_tag = 2131363739;
    public static int spline = 2131363753;
    public static int split_action_bar = 2131363755;
    public static int spread = 2131363758;
    public static int spread_inside = 2131363759;
    public static int square = 2131363761;
    public static int src_atop = 2131363762;
    public static int src_in = 2131363763;
    public static int src_over = 2131363764;
    public static int standard = 2131363767;
    public static int start = 2131363771;
    public static int startHorizontal = 2131363772;
    public static int startToEnd = 2131363773;
    public static int startVertical = 2131363774;
    public static int staticLayout = 2131363777;
    public static int staticPostLayout = 2131363778;
    public static int stop = 2131363793;
    public static int stretch = 2131363797;
    public static int submenuarrow = 2131363799;
    public static int submit_area = 2131363801;
    public static int tabMode = 2131363813;
    /**
     * The four tag_accessibility fields are contiguous from 2131363820 to 2131363823, and the
     * tag_on fields begin eight higher, at 2131363831.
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
     * The four test fields run from 2131363855 to 2131363858, and text follows directly at
     * 2131363859 because "tes" sorts before "tex".
     */
    public static int test_checkbox_android_button_tint = 2131363855;
    public static int test_checkbox_app_button_tint = 2131363856;
    public static int test_radiobutton_android_button_tint = 2131363857;
    public static int test_radiobutton_app_button_tint = 2131363858;
    /**
     * text, text2, textSpacerNoButtons, text_input_end_icon and textinput_counter show the full
     * tie-break order. The bare prefix comes first, then a digit, an upper-case letter, the
     * underscore and finally a lower-case letter, matching the ASCII codes 50, 83, 95 and 105.
     */
    public static int text = 2131363859;
    public static int text2 = 2131363861;
    public static int textSpacerNoButtons = 2131363866;
    public static int textSpacerNoTitle = 2131363867;
    public static int text_input_end_icon = 2131363877;
    public static int text_input_error_icon = 2131363878;
    public static int text_input_start_icon = 2131363879;
    public static int textinput_counter = 2131363884;
    public static int textinput_error = 2131363885;
    public static int textinput_helper_text = 2131363886;
    public static int textinput_placeholder = 2131363887;
    public static int textinput_prefix_text = 2131363888;
    public static int textinput_suffix_text = 2131363889;
    public static int tickRing = 2131363893;
    public static int time = 2131363907;
    public static int title = 2131363911;
    public static int titleDividerNoCustom = 2131363912;
    public static int title_template = 2131363918;
    public static int top = 2131363925;
    public static int topPanel = 2131363926;
    public static int touch_outside = 2131363945;
    public static int traffic_message = 2131363947;
    /**
     * The five transition fields take 2131363952 to 2131363956, and translucent and triangle
     * extend the run to 2131363958, since "transi" sorts before "transl" and both sort before
     * "tri".
     */
    public static int transition_current_scene = 2131363952;
    public static int transition_layout_save = 2131363953;
    public static int transition_position = 2131363954;
    public static int transition_scene_layoutid_cache = 2131363955;
    public static int transition_transform = 2131363956;
    public static int translucent = 2131363957;
    public static int triangle = 2131363958;
    /**
     * unchecked at 2131364053 sits 95 above triangle, the largest step between neighbouring fields
     * in this class.
     */
    public static int unchecked = 2131364053;
    public static int uniform = 2131364054;
    public static int unlabeled = 2131364055;
    public static int up = 2131364058;
    public static int view_not_login = 2131364105;
    public static int view_not_verified = 2131364106;
    public static int view_offset_helper = 2131364107;
    /**
     * The four view_tree fields are contiguous, from 2131364113 to 2131364116, and visible resumes
     * at 2131364119.
     */
    public static int view_tree_lifecycle_owner = 2131364113;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131364114;
    public static int view_tree_saved_state_registry_owner = 2131364115;
    public static int view_tree_view_model_store_owner = 2131364116;
    public static int visible = 2131364119;
    public static int visible_removing_fragment_view_tag = 2131364120;
    public static int withinBounds = 2131364136;
    public static int wrap = 2131364141;
    public static int wrap_content = 2131364143;
    /**
     * The table ends here with its largest value, 2131364150, which is 2357 above the smallest, so
     * the 419 fields spread over 2358 possible values. Every value stays below Integer.MAX_VALUE,
     * 2147483647, so all of them fit in an int.
     */
    public static int zero_corner_chip = 2131364150;
}

/*
 * Supplies a flat table of named int values as public static fields of one final class that
 * declares no methods, so callers get a number by writing the field's name. The fields run in the
 * order String.compareTo gives their names, comparing character codes, so capitals sort before
 * lowercase and both digits and capitals sort before an underscore. Down that list each value is
 * larger than the one above it, so no two names share a value. No field is final, so none is a
 * compile-time constant: javac does not copy the numbers into callers, and each read fetches the
 * field at run time. The static initializer sets every value the first time any field is touched.
 */
package com.huawei.allianceapp;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance holds nothing because every field is static. The JVM
 * guards class initialization, so any thread that reads a field first finds all initial values
 * already assigned, even when several threads touch the class at once.
 */
public final class ViewIds4 {
    /**
     * Values are sparse, not consecutive: BOTTOM_END is 2131361793 and BOTTOM_START is 2131361794,
     * but the next field, NO_DEBUG, jumps to 2131361804. Adding one to a value therefore need not
     * land on another name; 2131361794 + 1 = 2131361795 matches no field in the class, so each
     * number has to be read through its own name rather than derived from a neighbour.
     */
    public static int BOTTOM_END = 2131361793;
    public static int BOTTOM_START = 2131361794;
    public static int NO_DEBUG = 2131361804;
    public static int SHOW_ALL = 2131361806;
    public static int SHOW_PATH = 2131361807;
    public static int SHOW_PROGRESS = 2131361808;
    public static int TOP_END = 2131361811;
    public static int TOP_START = 2131361812;
    /**
     * The first lowercase name follows the last uppercase one because 'T' is code 84 and 'a' is
     * 97. The value steps from 2131361812 for TOP_START to 2131361819 here, keeping the rise that
     * holds through the whole list. A new field keeps both orderings only if it is placed by its
     * name and given a value strictly between those of the fields around it.
     */
    public static int above = 2131361819;
    public static int accelerate = 2131361820;
    public static int accessibility_action_clickable_span = 2131361821;
    /**
     * Numbered suffixes sort as text, not as numbers: after _0 (2131361822) and _1 (2131361823)
     * come _10 through _19 (2131361824 to 2131361833), and only then _2 (2131361834). The 32 names
     * from _0 to _31 fill 2131361822 to 2131361853 with no gaps, so each value is 2131361822 plus
     * the name's rank in text order, not plus its number. _2 is 2131361822 + 12, while 2131361822
     * + 2 gives _10.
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
    public static int accessibility_custom_action_31 = 2131361847;
    /**
     * As with _2, _4 follows _31 rather than _3: _3 is 2131361845, _30 and _31 take 2131361846 and
     * 2131361847, and _4 is 2131361848. The values for _0 to _9 are therefore not evenly spaced,
     * and an index cannot be turned into a value by a fixed step.
     */
    public static int accessibility_custom_action_4 = 2131361848;
    public static int accessibility_custom_action_5 = 2131361849;
    public static int accessibility_custom_action_6 = 2131361850;
    public static int accessibility_custom_action_7 = 2131361851;
    public static int accessibility_custom_action_8 = 2131361852;
    public static int accessibility_custom_action_9 = 2131361853;
    public static int account_information = 2131361864;
    public static int account_information_desc = 2131361865;
    /**
     * A camel-case name sorts ahead of the underscore names that share its start, because 'D' (68)
     * and 'U' (85) are below '_' (95). So actionDown, actionDownUp and actionUp take 2131361869 to
     * 2131361871, before action_bar at 2131361872. Likewise action_text (2131361894) precedes
     * actions (2131361902), since '_' is below 's' (115).
     */
    public static int actionDown = 2131361869;
    public static int actionDownUp = 2131361870;
    public static int actionUp = 2131361871;
    public static int action_bar = 2131361872;
    public static int action_bar_activity_content = 2131361873;
    public static int action_bar_container = 2131361875;
    public static int action_bar_more = 2131361876;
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
    public static int add_tags_btn = 2131361940;
    public static int alertTitle = 2131361959;
    public static int aligned = 2131361960;
    public static int allStates = 2131361962;
    public static int always = 2131361967;
    public static int animateToEnd = 2131361989;
    public static int animateToStart = 2131361990;
    public static int answers = 2131361992;
    public static int answers_hint = 2131361993;
    public static int antiClockwise = 2131361994;
    public static int anticipate = 2131361995;
    /**
     * The widest step among the early names sits here: anticipate is 2131361995 and appbar is
     * 2131362046, a gap of 51 with no field between them. Nothing in the class depends on the size
     * of a gap. Only the rising order and distinctness hold across the list, so a value inside
     * this gap keeps that order only for a name that also sorts between anticipate and appbar.
     */
    public static int appbar = 2131362046;
    public static int arc = 2131362048;
    public static int arrow = 2131362054;
    public static int asConfigured = 2131362055;
    public static int async = 2131362056;
    public static int author_info = 2131362069;
    public static int author_name = 2131362070;
    public static int auto = 2131362071;
    public static int autoComplete = 2131362072;
    public static int autoCompleteToEnd = 2131362073;
    public static int autoCompleteToStart = 2131362074;
    public static int avatar = 2131362076;
    public static int axisRelative = 2131362078;
    public static int back_button = 2131362079;
    public static int back_to_top = 2131362084;
    public static int badge = 2131362086;
    public static int barrier = 2131362114;
    public static int baseline = 2131362115;
    public static int be_careful = 2131362118;
    public static int below = 2131362121;
    public static int bestChoice = 2131362122;
    public static int blocking = 2131362125;
    public static int bottom = 2131362127;
    public static int bounce = 2131362131;
    public static int buttonPanel = 2131362161;
    public static int button_bar = 2131362162;
    public static int callMeasure = 2131362166;
    public static int cancel = 2131362167;
    public static int cancel_button = 2131362169;
    public static int carryVelocity = 2131362177;
    public static int category = 2131362178;
    public static int category_hint = 2131362179;
    public static int center = 2131362184;
    public static int centerCrop = 2131362185;
    public static int centerInside = 2131362186;
    public static int chain = 2131362189;
    public static int chain2 = 2131362190;
    /**
     * Digits sort below letters, so check1 and check2 (2131362195, 2131362196) come ahead of
     * checkbox (2131362215): '2' is code 50 and 'b' is 98. The values jump by 19 between check2
     * and checkbox even though the names sit side by side.
     */
    public static int check1 = 2131362195;
    public static int check2 = 2131362196;
    public static int checkbox = 2131362215;
    public static int checked = 2131362216;
    public static int chip = 2131362217;
    public static int chip1 = 2131362218;
    public static int chip2 = 2131362219;
    public static int chip3 = 2131362220;
    public static int chip_group = 2131362221;
    public static int choices = 2131362222;
    public static int chosen_items_layout = 2131362224;
    public static int chronometer = 2131362225;
    public static int circle_center = 2131362226;
    public static int clear_text = 2131362242;
    public static int clockwise = 2131362246;
    public static int close = 2131362247;
    public static int closest = 2131362251;
    public static int color_picker = 2131362254;
    public static int column = 2131362255;
    public static int column_reverse = 2131362256;
    public static int comment = 2131362257;
    public static int comment_linear = 2131362260;
    public static int compress = 2131362267;
    public static int confirm = 2131362269;
    public static int confirm_button = 2131362271;
    public static int constraint = 2131362276;
    public static int container = 2131362359;
    public static int content = 2131362360;
    public static int contentPanel = 2131362361;
    public static int contiguous = 2131362363;
    public static int continuousVelocity = 2131362364;
    public static int coordinator = 2131362367;
    public static int cos = 2131362377;
    public static int count = 2131362378;
    public static int counterclockwise = 2131362379;
    public static int currentState = 2131362409;
    public static int custom = 2131362412;
    public static int customPanel = 2131362413;
    public static int custom_bottom_view = 2131362415;
    public static int cut = 2131362421;
    public static int dark = 2131362422;
    public static int date_picker_actions = 2131362430;
    public static int decelerate = 2131362434;
    public static int decelerateAndComplete = 2131362435;
    public static int decor_content_parent = 2131362436;
    public static int decoration = 2131362437;
    public static int default_activity_button = 2131362438;
    public static int delete = 2131362441;
    public static int delete_linear = 2131362444;
    public static int deltaRelative = 2131362446;
    public static int design_bottom_sheet = 2131362449;
    public static int design_menu_item_action_area = 2131362450;
    public static int design_menu_item_action_area_stub = 2131362451;
    public static int design_menu_item_text = 2131362452;
    public static int design_navigation_view = 2131362453;
    public static int detail = 2131362454;
    public static int dialog_agree = 2131362466;
    public static int dialog_button = 2131362467;
    public static int dialog_cancel = 2131362468;
    public static int dialog_item_text = 2131362471;
    public static int dialog_root_layout = 2131362488;
    public static int dialog_title = 2131362493;
    public static int disjoint = 2131362508;
    public static int divider = 2131362511;
    public static int draft_tips = 2131362513;
    public static int draft_title = 2131362514;
    public static int dragAnticlockwise = 2131362515;
    public static int dragClockwise = 2131362516;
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
    public static int east = 2131362535;
    public static int edge = 2131362536;
    public static int edit_linear = 2131362541;
    public static int edit_query = 2131362542;
    public static int edit_web = 2131362549;
    public static int edittext_dropdown_editable = 2131362551;
    public static int edittext_dropdown_noneditable = 2131362552;
    public static int elastic = 2131362554;
    public static int empty = 2131362557;
    public static int enable_service_text = 2131362560;
    public static int end = 2131362561;
    public static int endToStart = 2131362562;
    public static int error = 2131362601;
    public static int error_image = 2131362602;
    public static int error_page = 2131362603;
    public static int error_text = 2131362604;
    public static int expand_activities_button = 2131362609;
    public static int expanded_menu = 2131362612;
    public static int fade = 2131362623;
    public static int fast = 2131362624;
    public static int fill = 2131362634;
    public static int filled = 2131362638;
    public static int filledRing = 2131362639;
    public static int filter = 2131362640;
    public static int filter_content = 2131362646;
    public static int filter_section_group = 2131362647;
    public static int fitCenter = 2131362648;
    public static int fitEnd = 2131362649;
    public static int fitStart = 2131362650;
    public static int fitXY = 2131362652;
    public static int fixed = 2131362655;
    public static int fl_inner = 2131362658;
    public static int flex_box = 2131362662;
    public static int flex_box_tags = 2131362663;
    public static int flex_end = 2131362664;
    public static int flex_start = 2131362665;
    public static int flip = 2131362666;
    public static int floating = 2131362667;
    public static int floating_large = 2131362668;
    public static int floating_medium = 2131362669;
    public static int floating_small = 2131362670;
    public static int folder_layout = 2131362684;
    public static int folder_name = 2131362685;
    public static int folder_recycler_view = 2131362686;
    public static int folders = 2131362687;
    public static int follow = 2131362688;
    public static int follow_add = 2131362689;
    public static int follow_button = 2131362690;
    public static int follow_text = 2131362691;
    public static int follower_container = 2131362692;
    public static int followers = 2131362693;
    public static int followers_hint = 2131362694;
    public static int followers_number = 2131362695;
    public static int following = 2131362696;
    public static int following_container = 2131362697;
    public static int forever = 2131362700;
    public static int forum_add = 2131362701;
    public static int forum_filter = 2131362703;
    public static int forum_main_tab = 2131362725;
    public static int forum_main_view_pager = 2131362726;
    public static int forum_page_bottom_state_all_loaded = 2131362727;
    /**
     * A name that is a prefix of another sorts first, so the four forum_page_bottom_state names
     * take 2131362727 to 2131362730 in order of growing length along the shared stem. The
     * comparison looks at length only after every shared character matches.
     */
    public static int forum_page_bottom_state_loading_next = 2131362728;
    public static int forum_page_bottom_state_loading_next_error = 2131362729;
    public static int forum_page_bottom_state_loading_next_error_tips = 2131362730;
    public static int forum_search_bar = 2131362731;
    public static int forum_search_root = 2131362735;
    public static int forum_search_src_text = 2131362736;
    public static int forum_state_empty = 2131362742;
    public static int forum_state_error = 2131362743;
    public static int forum_state_loading = 2131362744;
    public static int forum_tab_spinner = 2131362746;
    public static int forum_tab_text = 2131362747;
    public static int forum_uc_tab = 2131362749;
    public static int fragment_container_view_tag = 2131362751;
    public static int frost = 2131362761;
    public static int fullscreen_header = 2131362766;
    public static int ghost_view = 2131362790;
    public static int ghost_view_holder = 2131362791;
    public static int glide_custom_view_target_tag = 2131362803;
    public static int gone = 2131362805;
    public static int group_divider = 2131362810;
    public static int guideline = 2131362813;
    public static int header_title = 2131362820;
    public static int home = 2131362831;
    public static int honorRequest = 2131362833;
    public static int horizontal = 2131362834;
    public static int horizontal_only = 2131362835;
    /**
     * Ordering is case-sensitive. hwid_auth_Progressbar (2131362884) comes before
     * hwid_auth_close_imageview (2131362885) because 'P' is 80 and 'c' is 99, whereas a case-blind
     * sort would put close first. A name with a capital letter has to be placed by the same
     * character-code rule, or the rising values fall out of step with the name order.
     */
    public static int hwid_auth_Progressbar = 2131362884;
    public static int hwid_auth_close_imageview = 2131362885;
    public static int hwid_auth_loading = 2131362886;
    public static int hwid_auth_title_text = 2131362887;
    public static int hwid_auth_top_view = 2131362888;
    public static int hwid_auth_webView = 2131362889;
    public static int hwid_button_theme_full_title = 2131362890;
    public static int hwid_button_theme_no_title = 2131362891;
    public static int hwid_color_policy_black = 2131362892;
    public static int hwid_color_policy_gray = 2131362893;
    public static int hwid_color_policy_red = 2131362894;
    public static int hwid_color_policy_white = 2131362895;
    public static int hwid_color_policy_white_with_border = 2131362896;
    public static int hwid_corner_radius_large = 2131362897;
    public static int hwid_corner_radius_medium = 2131362898;
    public static int hwid_corner_radius_small = 2131362899;
    public static int hwrecyclerview_visible_flag = 2131362900;
    public static int icon = 2131362915;
    public static int icon_group = 2131362917;
    public static int ignore = 2131362921;
    public static int ignoreRequest = 2131362922;
    public static int image = 2131362923;
    public static int immediateStop = 2131362947;
    public static int included = 2131362948;
    public static int indentation_account_information = 2131362949;
    public static int indentation_internet = 2131362950;
    public static int indentation_post_information = 2131362951;
    public static int info = 2131362960;
    public static int info_icon = 2131362961;
    public static int info_text = 2131362962;
    public static int input_content = 2131362964;
    public static int input_title = 2131362966;
    public static int input_toolbar = 2131362967;
    public static int interaction_list = 2131362968;
    public static int internet = 2131362969;
    public static int internet_desc = 2131362970;
    public static int invisible = 2131362971;
    public static int inward = 2131362984;
    public static int italic = 2131362986;
    public static int item_root = 2131362993;
    public static int item_touch_helper_previous_elevation = 2131362995;
    public static int iv_personal_profile = 2131363011;
    public static int jsBridgeWebView = 2131363015;
    public static int jumpToEnd = 2131363016;
    public static int jumpToStart = 2131363017;
    public static int label = 2131363019;
    public static int labeled = 2131363021;
    public static int large = 2131363023;
    public static int last_click_time = 2131363025;
    public static int layout = 2131363027;
    public static int left = 2131363039;
    public static int leftToRight = 2131363041;
    public static int left_split_line = 2131363042;
    public static int left_text = 2131363043;
    public static int level = 2131363051;
    public static int light = 2131363053;
    public static int like = 2131363054;
    public static int like_count = 2131363055;
    public static int like_icon = 2131363056;
    public static int like_linear = 2131363057;
    /**
     * Names need not form full sequences. line1 is 2131363059 and line3 is 2131363061, and no
     * line2 field exists, so ViewIds4.line2 does not compile. 2131363060, the value between them,
     * belongs to no field in the class.
     */
    public static int line1 = 2131363059;
    public static int line3 = 2131363061;
    public static int linear = 2131363063;
    public static int listMode = 2131363067;
    public static int list_item = 2131363069;
    public static int loading = 2131363112;
    public static int loading_page = 2131363113;
    public static int margin_action_bar_placeholder = 2131363142;
    public static int masked = 2131363144;
    /**
     * From match_constraint (2131363145) through medium (2131363167), twenty-three names take
     * twenty-three consecutive values. Inside such a run the sort order alone fixes each value, as
     * with material_label at 2131363155, between material_hour_tv (2131363154) and
     * material_minute_text_input (2131363156).
     */
    public static int match_constraint = 2131363145;
    public static int match_parent = 2131363146;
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
    public static int message_bottom = 2131363170;
    public static int message_scroll_view = 2131363178;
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
     * Another unbroken run starts here: the mtrl_ names take every value from 2131363199 to
     * 2131363221, twenty-three names for twenty-three numbers. The next field, multiply, skips to
     * 2131363223.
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
    public static int name = 2131363237;
    public static int navigation_bar_item_active_indicator_view = 2131363244;
    public static int navigation_bar_item_icon_container = 2131363245;
    public static int navigation_bar_item_icon_view = 2131363246;
    public static int navigation_bar_item_labels_group = 2131363247;
    public static int navigation_bar_item_large_label_view = 2131363248;
    public static int navigation_bar_item_small_label_view = 2131363249;
    public static int navigation_header_container = 2131363250;
    public static int negative = 2131363251;
    public static int never = 2131363255;
    public static int neverCompleteToEnd = 2131363256;
    public static int neverCompleteToStart = 2131363257;
    public static int noRing = 2131363265;
    public static int noState = 2131363267;
    public static int none = 2131363274;
    public static int normal = 2131363275;
    public static int north = 2131363276;
    public static int notification_background = 2131363284;
    public static int notification_main_column = 2131363286;
    public static int notification_main_column_container = 2131363287;
    public static int nowrap = 2131363289;
    public static int off = 2131363292;
    public static int on = 2131363294;
    public static int option1 = 2131363304;
    public static int option2 = 2131363305;
    public static int outline = 2131363316;
    public static int outward = 2131363317;
    public static int overshoot = 2131363322;
    public static int packed = 2131363323;
    public static int parallax = 2131363340;
    public static int parent = 2131363341;
    public static int parentPanel = 2131363343;
    public static int parentRelative = 2131363344;
    public static int parent_matrix = 2131363345;
    public static int parent_post = 2131363346;
    public static int password_toggle = 2131363347;
    public static int path = 2131363348;
    public static int pathRelative = 2131363349;
    public static int percent = 2131363353;
    public static int personal_status = 2131363382;
    public static int picker_action_bar = 2131363391;
    public static int pin = 2131363392;
    public static int placeholder_linear = 2131363393;
    public static int pop_folders_layout = 2131363394;
    public static int popuplayout = 2131363395;
    public static int position = 2131363396;
    public static int positive = 2131363397;
    public static int postLayout = 2131363399;
    public static int post_content = 2131363400;
    public static int post_information = 2131363401;
    public static int post_information_desc = 2131363402;
    public static int post_likes = 2131363403;
    public static int post_not_found = 2131363404;
    public static int post_parent_post_content = 2131363405;
    public static int post_parent_post_user_name = 2131363406;
    public static int post_title = 2131363407;
    public static int post_title_container = 2131363408;
    public static int privacy_statement = 2131363419;
    public static int product_wait_tv = 2131363424;
    public static int progress = 2131363425;
    public static int progress_bar = 2131363427;
    public static int progress_circular = 2131363428;
    public static int progress_horizontal = 2131363429;
    public static int progressbar = 2131363430;
    public static int prompt_button = 2131363434;
    public static int published_time = 2131363437;
    public static int pull_to_refresh_recycler_view = 2131363439;
    public static int pull_to_refresh_text = 2131363440;
    public static int questions = 2131363450;
    public static int questions_hint = 2131363451;
    public static int radio = 2131363453;
    public static int reason = 2131363486;
    public static int rectangles = 2131363515;
    public static int recycler = 2131363516;
    /**
     * Two names can differ only in punctuation or case and still be separate fields with separate
     * values. recycler_view is 2131363519 and recyclerview is 2131363522. The compiler accepts
     * either spelling, so a mix-up yields a valid but different number rather than an error.
     */
    public static int recycler_view = 2131363519;
    public static int recyclerview = 2131363522;
    public static int refresh_error_footer_tv = 2131363524;
    public static int refresh_footer_iv = 2131363525;
    public static int refresh_footer_tv = 2131363526;
    public static int relay_edit_text = 2131363531;
    public static int reply_to = 2131363553;
    public static int report_drawn = 2131363555;
    public static int reverseSawtooth = 2131363556;
    public static int right = 2131363561;
    public static int rightToLeft = 2131363562;
    public static int right_arrow = 2131363563;
    public static int right_button = 2131363565;
    public static int right_category_arrow = 2131363566;
    public static int right_icon = 2131363568;
    public static int right_side = 2131363569;
    public static int right_split_line = 2131363570;
    public static int right_text = 2131363571;
    public static int rl_view = 2131363584;
    public static int rounded = 2131363588;
    public static int row = 2131363589;
    public static int row_index_key = 2131363590;
    public static int row_reverse = 2131363591;
    public static int save_non_transition_alpha = 2131363599;
    public static int save_overlay_view = 2131363600;
    public static int sawtooth = 2131363601;
    public static int scale = 2131363602;
    public static int screen = 2131363639;
    public static int scroll = 2131363640;
    public static int scrollIndicatorDown = 2131363641;
    public static int scrollIndicatorUp = 2131363642;
    /**
     * scrollView sorts ahead of scrollable and scrollview because 'V' (86) is below both 'a' (97)
     * and 'v' (118). The three take 2131363643, 2131363644 and 2131363645 in that order, so
     * scrollView and scrollview, which differ by one capital, are two numbers apart.
     */
    public static int scrollView = 2131363643;
    public static int scrollable = 2131363644;
    public static int scrollview = 2131363645;
    public static int search = 2131363646;
    public static int search_badge = 2131363649;
    public static int search_bar = 2131363650;
    public static int search_button = 2131363651;
    public static int search_close_btn = 2131363652;
    public static int search_container = 2131363653;
    public static int search_edit_frame = 2131363654;
    public static int search_et = 2131363655;
    public static int search_go_btn = 2131363656;
    public static int search_layout = 2131363659;
    public static int search_mag_icon = 2131363661;
    public static int search_num = 2131363662;
    public static int search_plate = 2131363663;
    public static int search_show_recyclerview = 2131363664;
    public static int search_src_text = 2131363665;
    public static int search_voice_btn = 2131363666;
    public static int section = 2131363667;
    public static int section_hint = 2131363670;
    public static int select_category = 2131363673;
    public static int select_category_container = 2131363674;
    public static int select_dialog_listview = 2131363678;
    public static int select_section = 2131363679;
    public static int select_section_container = 2131363680;
    /**
     * selected (2131363683) follows select_section_container (2131363680) because at the seventh
     * character '_' (95) is below 'e' (101). selection_type (2131363684) then follows selected
     * because at the eighth character 'i' (105) outranks 'e'.
     */
    public static int selected = 2131363683;
    public static int selection_type = 2131363684;
    public static int send = 2131363686;
    public static int send_topic_recyclerview = 2131363690;
    public static int shadow = 2131363700;
    public static int shareLinks = 2131363701;
    public static int sharedValueSet = 2131363706;
    public static int sharedValueUnset = 2131363707;
    public static int shortcut = 2131363709;
    public static int sin = 2131363713;
    public static int skipped = 2131363717;
    public static int slide = 2131363718;
    public static int slow = 2131363721;
    public static int small = 2131363722;
    public static int smallest = 2131363723;
    public static int snackbar_action = 2131363728;
    public static int snackbar_text = 2131363729;
    public static int south = 2131363734;
    public static int space_around = 2131363735;
    public static int space_between = 2131363736;
    public static int space_evenly = 2131363737;
    public static int spacer = 2131363738;
    public static int special_effects_controller_view_tag = 2131363739;
    public static int spilt_line_section = 2131363740;
    public static int spilt_line_top = 2131363741;
    public static int spline = 2131363753;
    public static int split = 2131363754;
    public static int split_action_bar = 2131363755;
    public static int split_view = 2131363757;
    public static int spread = 2131363758;
    public static int spread_inside = 2131363759;
    public static int spring = 2131363760;
    public static int square = 2131363761;
    public static int src_atop = 2131363762;
    public static int src_in = 2131363763;
    public static int src_over = 2131363764;
    public static int standard = 2131363767;
    public static int start = 2131363771;
    public static int startHorizontal = 2131363772;
    public static int startToEnd = 2131363773;
    public static int startVertical = 2131363774;
    public static int state_layout = 2131363776;
    public static int staticLayout = 2131363777;
    public static int staticPostLayout = 2131363778;
    public static int stop = 2131363793;
    public static int stretch = 2131363797;
    public static int submenuarrow = 2131363799;
    public static int submit_area = 2131363801;
    public static int tabMode = 2131363813;
    /**
     * The twenty-four tag_ names occupy 2131363820 to 2131363845 and skip only 2131363836 and
     * 2131363838. tags_hint (2131363846) comes right after the last of them, since '_' sorts below
     * 's'.
     */
    public static int tag_accessibility_actions = 2131363820;
    public static int tag_accessibility_clickable_spans = 2131363821;
    public static int tag_accessibility_heading = 2131363822;
    public static int tag_accessibility_pane_title = 2131363823;
    public static int tag_asked_this_month_hint = 2131363824;
    public static int tag_asked_this_month_num = 2131363825;
    public static int tag_desc = 2131363826;
    public static int tag_detail_dialog = 2131363827;
    public static int tag_flex_box = 2131363828;
    public static int tag_message_dialog = 2131363829;
    public static int tag_name = 2131363830;
    public static int tag_on_apply_window_listener = 2131363831;
    public static int tag_on_receive_content_listener = 2131363832;
    public static int tag_on_receive_content_mime_types = 2131363833;
    public static int tag_questions_hint = 2131363834;
    public static int tag_questions_num = 2131363835;
    public static int tag_screen_reader_focusable = 2131363837;
    public static int tag_state_description = 2131363839;
    public static int tag_title = 2131363840;
    public static int tag_topic_list = 2131363841;
    public static int tag_transition_group = 2131363842;
    public static int tag_unhandled_key_event_manager = 2131363843;
    public static int tag_unhandled_key_listeners = 2131363844;
    public static int tag_window_insets_animation_callback = 2131363845;
    public static int tags_hint = 2131363846;
    public static int test_checkbox_android_button_tint = 2131363855;
    public static int test_checkbox_app_button_tint = 2131363856;
    public static int test_radiobutton_android_button_tint = 2131363857;
    public static int test_radiobutton_app_button_tint = 2131363858;
    /**
     * Digits and capitals both sort ahead of the underscore. First comes text (2131363859), then
     * text1 and text2 (2131363860, 2131363861), then textSpacerNoButtons and textSpacerNoTitle
     * (2131363866, 2131363867), then text_add (2131363875). textinput_counter (2131363884) appears
     * only after text_view (2131363883), since '_' (95) is below 'i' (105).
     */
    public static int text = 2131363859;
    public static int text1 = 2131363860;
    public static int text2 = 2131363861;
    public static int textSpacerNoButtons = 2131363866;
    public static int textSpacerNoTitle = 2131363867;
    public static int text_add = 2131363875;
    public static int text_input_end_icon = 2131363877;
    public static int text_input_error_icon = 2131363878;
    public static int text_input_start_icon = 2131363879;
    public static int text_view = 2131363883;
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
    public static int tool = 2131363922;
    public static int tool_parent = 2131363923;
    /**
     * Distinct values hold only for the initial assignments, because the field is writable.
     * Running ViewIds4.top = 2131364058 would give it the same number as up. The field is not
     * volatile either, so a write from one thread is guaranteed visible to another only after a
     * happens-before edge, such as a synchronized block on the same lock.
     */
    public static int top = 2131363925;
    public static int topPanel = 2131363926;
    public static int topic_comment_num = 2131363931;
    public static int topic_content = 2131363932;
    public static int topic_digest_preview_group = 2131363935;
    public static int topic_like_num = 2131363937;
    public static int topic_preview = 2131363938;
    public static int topic_subject = 2131363940;
    public static int topic_tag_flow_layout = 2131363942;
    public static int topic_title = 2131363943;
    public static int topic_visit_num = 2131363944;
    public static int touch_outside = 2131363945;
    public static int traffic_message = 2131363947;
    public static int transition_current_scene = 2131363952;
    public static int transition_layout_save = 2131363953;
    public static int transition_position = 2131363954;
    public static int transition_scene_layoutid_cache = 2131363955;
    public static int transition_transform = 2131363956;
    public static int translucent = 2131363957;
    public static int triangle = 2131363958;
    public static int tv_cancel = 2131363974;
    public static int tv_progress = 2131364020;
    public static int unchecked = 2131364053;
    public static int uniform = 2131364054;
    public static int unlabeled = 2131364055;
    public static int up = 2131364058;
    public static int update_time = 2131364060;
    public static int user_agreement = 2131364071;
    public static int user_avatar = 2131364072;
    public static int user_avatar_name_level = 2131364073;
    /**
     * user_follower_count (2131364079) precedes user_following (2131364080) even though it is
     * longer. The comparison stops at the first differing character, 'e' against 'i' in follower
     * and following, before length is considered.
     */
    public static int user_follower = 2131364078;
    public static int user_follower_count = 2131364079;
    public static int user_following = 2131364080;
    public static int user_following_count = 2131364081;
    public static int user_info_layout = 2131364083;
    public static int user_level = 2131364085;
    public static int user_name = 2131364086;
    public static int vertical = 2131364097;
    public static int vertical_only = 2131364099;
    public static int view_not_login = 2131364105;
    public static int view_not_verified = 2131364106;
    public static int view_offset_helper = 2131364107;
    public static int view_pager = 2131364108;
    public static int view_transition = 2131364112;
    public static int view_tree_lifecycle_owner = 2131364113;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131364114;
    public static int view_tree_saved_state_registry_owner = 2131364115;
    public static int view_tree_view_model_store_owner = 2131364116;
    public static int visible = 2131364119;
    public static int visible_removing_fragment_view_tag = 2131364120;
    public static int visit = 2131364121;
    public static int visit_linear = 2131364122;
    public static int waitLayout = 2131364124;
    public static int west = 2131364134;
    public static int withinBounds = 2131364136;
    public static int wrap = 2131364141;
    public static int wrap_content = 2131364143;
    public static int wrap_content_constrained = 2131364144;
    public static int wrap_reverse = 2131364145;
    public static int x_left = 2131364146;
    public static int x_right = 2131364147;
    /**
     * This is the last and largest value. The class spans 2131361793 to 2131364150, 2358 possible
     * numbers, of which its 706 fields use one each. Every value is positive and fits in an int
     * with 2147483647 − 2131364150 = 16119497 to spare. No two values differ by more than 2357, so
     * subtracting one from another cannot overflow.
     */
    public static int zero_corner_chip = 2131364150;
}

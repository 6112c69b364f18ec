/*
 * A single holder class maps each field name to a fixed hexadecimal int, and other code reads
 * those ints by field name. The class has no methods. The constructor is private and empty, so
 * nothing is computed, cached or shared here beyond the static field values themselves. Every
 * value starts with 0x7f0a and stays between 0x7f0a0001 and 0x7f0a0936. Down the file, the values
 * rise as the names advance in character-code order, and some values are skipped. The ints are not
 * contiguous, and their order follows spelling rather than the meaning of any name.
 */
package com.huawei.allianceapp;

/**
 * Holds only static int fields and one private constructor, so it is always used through the class
 * name, as in R$id.title. Because it is final and has no constructor that outside code can reach,
 * it cannot be subclassed or instantiated from elsewhere.
 */
public final class R$id {
  /**
   * Private and empty, so only this class can call it. All state lives in static fields, so an
   * instance would carry nothing of its own.
   */
  private R$id() {}

  /**
   * The smallest value in the class is 0x7f0a0001, which is 2131361793 in decimal; that is the
   * form it takes when printed with Integer.toString. Like every field here, it is static but not
   * final, so it is not a compile-time constant. The compiler does not inline it, it cannot be a
   * case label in a switch, and any assignment to it would change what every later reader sees.
   */
  public static int BOTTOM_END = 0x7f0a0001;

  /**
   * This field holds 0x7f0a0002, but the next field, EDM_checkBox, holds 0x7f0a0004. The values
   * skip 0x7f0a0003, so adding 1 to one field's value does not reliably give another field's
   * value. Code that walks a range of these ints must test each value, not assume that one exists.
   */
  public static int BOTTOM_START = 0x7f0a0002;

  /**
   * This is a different field from checkBox (0x7f0a0195), check_box (0x7f0a0197), checkbox
   * (0x7f0a01a7) and item_checkBox (0x7f0a04ad). Names that differ only by a prefix, the case of a
   * letter or an underscore hold unrelated ints, so choosing the wrong one silently refers to a
   * different value.
   */
  public static int EDM_checkBox = 0x7f0a0004;

  public static int EDM_layout = 0x7f0a0005;

  public static int EDM_text = 0x7f0a0006;

  /**
   * The values jump again here, from 0x7f0a0006 to 0x7f0a0008. This is one of several single-step
   * gaps among the capitalised names at the top of the class.
   */
  public static int FixedBehind = 0x7f0a0008;

  public static int FixedFront = 0x7f0a0009;

  /**
   * The capitalised names come first because the character codes 'A' to 'Z' (65 to 90) are all
   * smaller than '_' (95) and 'a' to 'z' (97 to 122). That is why MatchLayout, at 0x7f0a000b,
   * precedes every lower-case name in the class.
   */
  public static int MatchLayout = 0x7f0a000b;

  public static int NO_DEBUG = 0x7f0a000c;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS sort before Scale. The names first differ at the second
   * letter, where 'H' (72) comes before 'c' (99). The ordering is by raw character code, not
   * case-insensitive, so a capital letter anywhere in a name can move it a long way from its
   * lower-case look-alike.
   */
  public static int SHOW_ALL = 0x7f0a000e;

  public static int SHOW_PATH = 0x7f0a000f;

  public static int SHOW_PROGRESS = 0x7f0a0010;

  /**
   * Scale and scale (0x7f0a0712) differ only in the case of the first letter. Java names are
   * case-sensitive, so these are two separate fields whose values are 0x700 apart: 2131361810 and
   * 2131363602 in decimal.
   */
  public static int Scale = 0x7f0a0012;

  /**
   * TOP_END (0x7f0a0013) is not top (0x7f0a0855) and not tv_top-style names further down. The gap
   * between TOP_END and top is 0x842, or 2114, which shows how far apart the upper-case and
   * lower-case blocks sit.
   */
  public static int TOP_END = 0x7f0a0013;

  public static int TOP_START = 0x7f0a0014;

  /**
   * Translate is the last capitalised name, at 0x7f0a0015. The first lower-case name,
   * about_rl_hotline, follows at 0x7f0a0016 with no skipped value between the two blocks.
   */
  public static int Translate = 0x7f0a0015;

  public static int about_rl_hotline = 0x7f0a0016;

  public static int about_rl_info_list = 0x7f0a0017;

  public static int about_rl_sdk_list = 0x7f0a0018;

  public static int about_tv_hotline = 0x7f0a0019;

  public static int about_tv_hotline_title = 0x7f0a001a;

  /**
   * The names above (0x7f0a001b) and below (0x7f0a0149) are far apart because their spellings
   * diverge at the first letter. Nothing in the values ties the two together, so code that pairs
   * them must name both fields.
   */
  public static int above = 0x7f0a001b;

  public static int accelerate = 0x7f0a001c;

  /**
   * This name shares the prefix accessibility_ with the block of numbered names that follows. It
   * sorts first because "action" precedes "custom" at the first differing letter.
   */
  public static int accessibility_action_clickable_span = 0x7f0a001d;

  /**
   * Opens a run of 32 consecutive values, from 0x7f0a001e for suffix 0 to 0x7f0a003d for suffix 9.
   * The suffixes are ordered as text, not as numbers, so the value for suffix N is not 0x7f0a001e
   * + N. For example, 0x7f0a001e + 3 gives 0x7f0a0021, which belongs to
   * accessibility_custom_action_11, while suffix 3 itself holds 0x7f0a0035.
   */
  public static int accessibility_custom_action_0 = 0x7f0a001e;

  public static int accessibility_custom_action_1 = 0x7f0a001f;

  /**
   * Suffix 10 comes straight after suffix 1, at 0x7f0a0020 (2131361824). When the strings "1" and
   * "10" are compared, the shorter prefix sorts first, and "10" sorts before "2" because '1' is
   * smaller than '2'. Code that maps a number to one of these fields needs an explicit table or a
   * chain of field references.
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

  /**
   * Suffix 2 does not arrive until 0x7f0a002a (2131361834), after all ten of the 1x suffixes. The
   * run of 2x suffixes then continues from 0x7f0a002b through 0x7f0a0034.
   */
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

  /**
   * Suffix 3 holds 0x7f0a0035. Only suffixes 30 and 31 follow it in the 3 group, because the block
   * stops at 31. Suffixes 4 through 9 then take 0x7f0a0038 to 0x7f0a003d, one step each.
   */
  public static int accessibility_custom_action_3 = 0x7f0a0035;

  public static int accessibility_custom_action_30 = 0x7f0a0036;

  /**
   * Suffix 31 is the highest suffix in the block, but its value, 0x7f0a0037, is not the highest
   * value in the block. Suffix 9 holds 0x7f0a003d, so the largest suffix and the largest int
   * belong to different fields.
   */
  public static int accessibility_custom_action_31 = 0x7f0a0037;

  public static int accessibility_custom_action_4 = 0x7f0a0038;

  public static int accessibility_custom_action_5 = 0x7f0a0039;

  public static int accessibility_custom_action_6 = 0x7f0a003a;

  public static int accessibility_custom_action_7 = 0x7f0a003b;

  public static int accessibility_custom_action_8 = 0x7f0a003c;

  /**
   * Suffix 9 closes the numbered block at 0x7f0a003d. The next name, accountFundDetailContainer,
   * continues at 0x7f0a003e, so the block's last value and the following field's value are
   * adjacent.
   */
  public static int accessibility_custom_action_9 = 0x7f0a003d;

  /**
   * accountFundDetailContainer precedes account_action_bar (0x7f0a0041) because the names first
   * differ at the eighth character, where 'F' (70) comes before '_' (95). All the camel-case
   * account names are placed ahead of the underscore ones for the same reason.
   */
  public static int accountFundDetailContainer = 0x7f0a003e;

  public static int accountName = 0x7f0a003f;

  /**
   * accountType (0x7f0a0040) and account_type (0x7f0a004b) read the same once case and underscores
   * are ignored, but they are separate fields eleven values apart. The same holds for accountName
   * and the account_ names below.
   */
  public static int accountType = 0x7f0a0040;

  public static int account_action_bar = 0x7f0a0041;

  public static int account_balance = 0x7f0a0042;

  public static int account_center_layout = 0x7f0a0043;

  public static int account_check_not_same_remind = 0x7f0a0044;

  public static int account_check_not_same_tips = 0x7f0a0045;

  public static int account_confirm_layout = 0x7f0a0046;

  public static int account_id = 0x7f0a0047;

  public static int account_information = 0x7f0a0048;

  public static int account_information_desc = 0x7f0a0049;

  public static int account_tab_layout = 0x7f0a004a;

  public static int account_type = 0x7f0a004b;

  public static int account_viewpager = 0x7f0a004c;

  /**
   * actionDown, actionDownUp and actionUp take three consecutive values. When one name is a prefix
   * of another, as actionDown is of actionDownUp, the shorter name sorts first and so holds the
   * smaller int.
   */
  public static int actionDown = 0x7f0a004d;

  public static int actionDownUp = 0x7f0a004e;

  public static int actionUp = 0x7f0a004f;

  /**
   * action_bar (0x7f0a0050) is a different field from account_action_bar, page_action_bar
   * (0x7f0a05fc) and split_action_bar (0x7f0a07ab). Sharing a word in the name does not mean
   * sharing a value.
   */
  public static int action_bar = 0x7f0a0050;

  public static int action_bar_activity_content = 0x7f0a0051;

  public static int action_bar_add = 0x7f0a0052;

  public static int action_bar_container = 0x7f0a0053;

  public static int action_bar_more = 0x7f0a0054;

  public static int action_bar_root = 0x7f0a0055;

  public static int action_bar_search = 0x7f0a0056;

  public static int action_bar_spinner = 0x7f0a0057;

  public static int action_bar_subtitle = 0x7f0a0058;

  public static int action_bar_title = 0x7f0a0059;

  public static int action_container = 0x7f0a005a;

  public static int action_context_bar = 0x7f0a005b;

  public static int action_divider = 0x7f0a005c;

  public static int action_image = 0x7f0a005d;

  public static int action_layout = 0x7f0a005e;

  public static int action_menu_divider = 0x7f0a005f;

  public static int action_menu_presenter = 0x7f0a0060;

  public static int action_mode_bar = 0x7f0a0061;

  public static int action_mode_bar_stub = 0x7f0a0062;

  public static int action_mode_close_button = 0x7f0a0063;

  /**
   * This value is unrelated, as a number, to projectFragment (0x7f0a0668) and scanFragment
   * (0x7f0a0719), even though both of those names appear inside this one. Nothing in the class
   * links the three fields, so any pairing between them has to be written out by the code that
   * uses them.
   */
  public static int action_projectFragment_to_scanFragment = 0x7f0a0064;

  public static int action_scanFragment_to_uploadRecordsFragment = 0x7f0a0065;

  public static int action_text = 0x7f0a0066;

  public static int action_title = 0x7f0a0067;

  public static int actionbar_back_iv = 0x7f0a0068;

  public static int actionbar_image_right = 0x7f0a0069;

  public static int actionbar_layout = 0x7f0a006a;

  public static int actionbar_newback_iv = 0x7f0a006b;

  public static int actionbar_newtitle_tv = 0x7f0a006c;

  public static int actionbar_title_tv = 0x7f0a006d;

  public static int actions = 0x7f0a006e;

  public static int activity_chooser_view_content = 0x7f0a006f;

  public static int activity_date = 0x7f0a0070;

  public static int activity_face_recognition_root = 0x7f0a0071;

  public static int activity_gift = 0x7f0a0072;

  public static int activity_name = 0x7f0a0073;

  public static int activity_name_tag = 0x7f0a0074;

  public static int activity_state = 0x7f0a0075;

  public static int activity_title_layout = 0x7f0a0076;

  /**
   * add is the shortest of the add names, so it sorts first at 0x7f0a0077. Every name that begins
   * with "add" and continues, from addBankDocumentPic onward, takes a larger value.
   */
  public static int add = 0x7f0a0077;

  public static int addBankDocumentPic = 0x7f0a0078;

  public static int addBankDocumentPicTip = 0x7f0a0079;

  public static int addBusinessLicensePic = 0x7f0a007a;

  public static int addBusinessLicensePicTip = 0x7f0a007b;

  public static int addCardBackLayout = 0x7f0a007c;

  public static int addCardFrontLayout = 0x7f0a007d;

  public static int addCorporateIDCardBackPic = 0x7f0a007e;

  public static int addCorporateIDCardBackPicTip = 0x7f0a007f;

  public static int addCorporateIDCardFrontPic = 0x7f0a0080;

  public static int addCorporateIDCardFrontPicTip = 0x7f0a0081;

  public static int addHandHeldIdCardPic = 0x7f0a0082;

  public static int addHandHeldIdCardPicTip = 0x7f0a0083;

  public static int addHandIdCardLayout = 0x7f0a0084;

  public static int addIDCardBackLayout = 0x7f0a0085;

  public static int addIDCardBackPic = 0x7f0a0086;

  public static int addIDCardBackPicTip = 0x7f0a0087;

  public static int addIDCardFrontLayout = 0x7f0a0088;

  public static int addIDCardFrontPic = 0x7f0a0089;

  public static int addIDCardFrontPicTip = 0x7f0a008a;

  public static int addOtherOneLayout = 0x7f0a008b;

  public static int addOtherOnePic = 0x7f0a008c;

  public static int addOtherTwoLayout = 0x7f0a008d;

  public static int addOtherTwoPic = 0x7f0a008e;

  public static int addPhotoLayout = 0x7f0a008f;

  public static int addThreeForOnePic = 0x7f0a0090;

  public static int addThreeForOnePicTip = 0x7f0a0091;

  /**
   * addThreeLayout (0x7f0a0092) comes before add_new_address (0x7f0a0093). At the fourth
   * character, 'T' (84) is smaller than '_' (95), so every camel-case add name is placed ahead of
   * every underscore add name.
   */
  public static int addThreeLayout = 0x7f0a0092;

  public static int add_new_address = 0x7f0a0093;

  public static int add_tags_btn = 0x7f0a0094;

  /**
   * address (0x7f0a0095) is followed by addressInput, addressTip and the address_ names, and only
   * then by addressee_name (0x7f0a009f). At the eighth character, '_' (95) precedes 'e' (101), so
   * the longer-looking word sorts after the underscore group.
   */
  public static int address = 0x7f0a0095;

  public static int addressInput = 0x7f0a0096;

  public static int addressTip = 0x7f0a0097;

  public static int address_area = 0x7f0a0098;

  public static int address_content = 0x7f0a0099;

  public static int address_layout = 0x7f0a009a;

  public static int address_list_network = 0x7f0a009b;

  public static int address_oper_layout = 0x7f0a009c;

  public static int address_recyclerview = 0x7f0a009d;

  public static int address_tag = 0x7f0a009e;

  public static int addressee_name = 0x7f0a009f;

  public static int agreement_checkBox = 0x7f0a00a0;

  public static int agreement_check_tip = 0x7f0a00a1;

  public static int agreement_info_layout = 0x7f0a00a2;

  public static int agreement_layout = 0x7f0a00a3;

  public static int agreement_sign_checkbox = 0x7f0a00a4;

  public static int agreement_text = 0x7f0a00a5;

  public static int agreement_to_sign_layout = 0x7f0a00a6;

  public static int alertTitle = 0x7f0a00a7;

  public static int aligned = 0x7f0a00a8;

  /**
   * all (0x7f0a00a9), allStates, all_forum_more, all_information and
   * alliance_user_privacy_statement follow in that order: first the bare prefix, then the
   * upper-case continuation, then the underscore continuations, then the lower-case one.
   */
  public static int all = 0x7f0a00a9;

  public static int allStates = 0x7f0a00aa;

  public static int all_forum_more = 0x7f0a00ab;

  public static int all_information = 0x7f0a00ac;

  public static int alliance_user_privacy_statement = 0x7f0a00ad;

  public static int allow_notification_switch = 0x7f0a00ae;

  /**
   * The name always is a plain word, like never (0x7f0a05b7) and forever (0x7f0a038c), and it
   * holds an ordinary value. The three values are far apart and carry no shared meaning in this
   * class.
   */
  public static int always = 0x7f0a00af;

  public static int amount = 0x7f0a00b0;

  public static int amountInput = 0x7f0a00b1;

  public static int analyse_app_arrow_container = 0x7f0a00b2;

  public static int analyse_app_divider = 0x7f0a00b3;

  public static int analyse_app_download_text_title = 0x7f0a00b4;

  public static int analyse_app_download_text_type = 0x7f0a00b5;

  public static int analyse_app_first_line_layout = 0x7f0a00b6;

  public static int analyse_app_icon_image = 0x7f0a00b7;

  public static int analyse_app_item_layout = 0x7f0a00b8;

  public static int analyse_app_name_text_container = 0x7f0a00b9;

  public static int analyse_app_name_text_title = 0x7f0a00ba;

  public static int analyse_app_name_text_type = 0x7f0a00bb;

  public static int analyse_app_second_line_layout = 0x7f0a00bc;

  public static int analysis_button = 0x7f0a00bd;

  public static int analysis_desc = 0x7f0a00be;

  public static int analysis_indicator_recycle_view = 0x7f0a00bf;

  public static int analysis_period_text = 0x7f0a00c0;

  public static int analysis_swipe_recycler_view = 0x7f0a00c1;

  public static int analysis_tab_button = 0x7f0a00c2;

  public static int analysis_title = 0x7f0a00c3;

  /**
   * The value steps from 0x7f0a00c3 on analysis_title to 0x7f0a00c5 here, skipping 0x7f0a00c4.
   * animateToEnd and animateToStart are still adjacent to each other.
   */
  public static int animateToEnd = 0x7f0a00c5;

  public static int animateToStart = 0x7f0a00c6;

  public static int anonymous_check = 0x7f0a00c7;

  public static int answers = 0x7f0a00c8;

  public static int answers_hint = 0x7f0a00c9;

  /**
   * antiClockwise (0x7f0a00ca), clockwise (0x7f0a01c6) and counterclockwise (0x7f0a024b) are three
   * separate fields, and dragAnticlockwise and dragClockwise are two more. Their order by value
   * follows spelling alone.
   */
  public static int antiClockwise = 0x7f0a00ca;

  public static int anticipate = 0x7f0a00cb;

  public static int app_category_text = 0x7f0a00cc;

  public static int app_desc = 0x7f0a00cd;

  public static int app_detail = 0x7f0a00ce;

  public static int app_forum_switch = 0x7f0a00cf;

  public static int app_icon_image = 0x7f0a00d0;

  public static int app_id_text = 0x7f0a00d1;

  public static int app_info_arrow = 0x7f0a00d2;

  public static int app_info_detail_application_introduction = 0x7f0a00d3;

  public static int app_info_detail_language = 0x7f0a00d4;

  public static int app_info_detail_version_list_audit = 0x7f0a00d5;

  public static int app_info_detail_version_list_audit_detail = 0x7f0a00d6;

  public static int app_info_detail_version_list_audit_operation = 0x7f0a00d7;

  public static int app_info_detail_version_list_audit_operation_cancel = 0x7f0a00d8;

  public static int app_info_detail_version_list_audit_operation_urge = 0x7f0a00d9;

  public static int app_info_detail_version_list_circle = 0x7f0a00da;

  public static int app_info_detail_version_list_divider = 0x7f0a00db;

  public static int app_info_detail_version_list_time = 0x7f0a00dc;

  public static int app_info_detail_version_list_time_detail = 0x7f0a00dd;

  public static int app_info_detail_version_list_title = 0x7f0a00de;

  public static int app_info_detail_version_list_view = 0x7f0a00df;

  public static int app_info_layout = 0x7f0a00e0;

  public static int app_info_list_container = 0x7f0a00e1;

  public static int app_info_list_divider = 0x7f0a00e2;

  public static int app_info_list_icon = 0x7f0a00e3;

  public static int app_info_list_network = 0x7f0a00e4;

  public static int app_info_list_search = 0x7f0a00e5;

  public static int app_info_list_state = 0x7f0a00e6;

  /**
   * The three status suffixes are consecutive: _1 holds 0x7f0a00e7, _2 holds 0x7f0a00e8 and _3
   * holds 0x7f0a00e9. For these three fields only, value = 0x7f0a00e7 + (n - 1). Single-digit
   * suffixes sort as digits, so the arithmetic holds here, unlike in the accessibility block,
   * which mixes one- and two-digit suffixes.
   */
  public static int app_info_list_status_1 = 0x7f0a00e7;

  public static int app_info_list_status_2 = 0x7f0a00e8;

  public static int app_info_list_status_3 = 0x7f0a00e9;

  public static int app_info_list_status_circle = 0x7f0a00ea;

  public static int app_info_list_title = 0x7f0a00eb;

  public static int app_info_list_version = 0x7f0a00ec;

  public static int app_info_new_version = 0x7f0a00ed;

  public static int app_info_search_pull_list_view = 0x7f0a00ee;

  public static int app_info_search_tip_view = 0x7f0a00ef;

  public static int app_info_top_tipsview = 0x7f0a00f0;

  public static int app_market_fund_icon = 0x7f0a00f1;

  public static int app_market_fund_layout = 0x7f0a00f2;

  public static int app_market_fund_money = 0x7f0a00f3;

  public static int app_market_fund_text_layout = 0x7f0a00f4;

  public static int app_market_fund_text_title = 0x7f0a00f5;

  public static int app_market_promot_flow_icon = 0x7f0a00f6;

  public static int app_market_promot_flow_layout = 0x7f0a00f7;

  public static int app_market_promot_flow_money = 0x7f0a00f8;

  public static int app_market_promot_flow_text_layout = 0x7f0a00f9;

  public static int app_market_promot_flow_text_title = 0x7f0a00fa;

  public static int app_name_text = 0x7f0a00fb;

  public static int app_status_switch = 0x7f0a00fc;

  public static int app_version_list = 0x7f0a00fd;

  /**
   * appbar (0x7f0a00fe) comes after the whole app_ group, which ends with app_version_list at
   * 0x7f0a00fd. At the fourth character, '_' (95) is smaller than 'b' (98), so underscore names
   * outrank letters that follow the same stem.
   */
  public static int appbar = 0x7f0a00fe;

  public static int approvaled = 0x7f0a00ff;

  public static int arc = 0x7f0a0100;

  public static int area = 0x7f0a0101;

  public static int areaInput = 0x7f0a0102;

  public static int areaTip = 0x7f0a0103;

  public static int area_layout_banner_point_container = 0x7f0a0104;

  public static int area_layout_vp_banner = 0x7f0a0105;

  public static int arrow = 0x7f0a0106;

  /**
   * asConfigured sorts after arrow and before async because 's' then 'C' (67) beats 'y' (121).
   * Letter case changes position only where two names agree up to that character.
   */
  public static int asConfigured = 0x7f0a0107;

  public static int async = 0x7f0a0108;

  public static int attachment_name = 0x7f0a0109;

  public static int attend_activity_content = 0x7f0a010a;

  public static int attend_activity_detail = 0x7f0a010b;

  public static int attend_activity_id_list = 0x7f0a010c;

  public static int attend_activity_name = 0x7f0a010d;

  public static int authCodeButton = 0x7f0a010e;

  public static int authCodeInput = 0x7f0a010f;

  public static int authCodeLayout = 0x7f0a0110;

  public static int authCodePassed = 0x7f0a0111;

  public static int authCodeTip = 0x7f0a0112;

  public static int authentica_modification = 0x7f0a0113;

  public static int authentication_txt = 0x7f0a0114;

  public static int author_info = 0x7f0a0115;

  public static int author_name = 0x7f0a0116;

  public static int auto = 0x7f0a0117;

  public static int autoComplete = 0x7f0a0118;

  public static int autoCompleteToEnd = 0x7f0a0119;

  public static int autoCompleteToStart = 0x7f0a011a;

  public static int auto_focus = 0x7f0a011b;

  public static int avatar = 0x7f0a011c;

  public static int avatar_image_view = 0x7f0a011d;

  public static int axisRelative = 0x7f0a011e;

  /**
   * back_button (0x7f0a011f) is distinct from enterprise_basic_back_button (0x7f0a0310),
   * individual_basic_back_button (0x7f0a048e) and upload_id_card_back_button (0x7f0a08df). Each is
   * its own int.
   */
  public static int back_button = 0x7f0a011f;

  public static int back_container = 0x7f0a0120;

  public static int back_img_in = 0x7f0a0121;

  public static int back_layout = 0x7f0a0122;

  public static int back_layout_landscape = 0x7f0a0123;

  public static int back_to_top = 0x7f0a0124;

  public static int background = 0x7f0a0125;

  public static int badge = 0x7f0a0126;

  public static int balance = 0x7f0a0127;

  public static int balance_account_des = 0x7f0a0128;

  public static int balance_account_num = 0x7f0a0129;

  public static int bank = 0x7f0a012a;

  public static int bankAccountNameInput = 0x7f0a012b;

  public static int bankCardNum = 0x7f0a012c;

  public static int bankCardNumTip = 0x7f0a012d;

  public static int bankDocumentDemoTitle = 0x7f0a012e;

  public static int bankDocumentDescSalve = 0x7f0a012f;

  public static int bankDocumentLayout = 0x7f0a0130;

  public static int bankDocumentRequired = 0x7f0a0131;

  public static int bankDocumentTitle = 0x7f0a0132;

  public static int bankMainContent = 0x7f0a0133;

  public static int bankNoInput = 0x7f0a0134;

  public static int bankNoTitle = 0x7f0a0135;

  public static int bankSperator = 0x7f0a0136;

  public static int bankSpinner = 0x7f0a0137;

  public static int bankSpinnerTip = 0x7f0a0138;

  public static int bank_card_personal_authentication_btn = 0x7f0a0139;

  public static int banner_card = 0x7f0a013a;

  public static int banner_card_description = 0x7f0a013b;

  public static int banner_card_layout = 0x7f0a013c;

  public static int banner_card_pic = 0x7f0a013d;

  public static int banner_container = 0x7f0a013e;

  public static int banner_floor_card_layout = 0x7f0a013f;

  public static int banner_floor_rv = 0x7f0a0140;

  public static int banner_image_item = 0x7f0a0141;

  public static int barrier = 0x7f0a0142;

  public static int baseline = 0x7f0a0143;

  public static int basicLayout = 0x7f0a0144;

  public static int batch_detail_head = 0x7f0a0145;

  /**
   * be_careful holds 0x7f0a0146, and below, on the next line, holds 0x7f0a0149. The two values
   * between them, 0x7f0a0147 and 0x7f0a0148, belong to no field in this class.
   */
  public static int be_careful = 0x7f0a0146;

  public static int below = 0x7f0a0149;

  public static int bestChoice = 0x7f0a014a;

  public static int billStatus = 0x7f0a014b;

  public static int billStatusIng = 0x7f0a014c;

  public static int blocking = 0x7f0a014d;

  public static int blocking_title = 0x7f0a014e;

  /**
   * bottom (0x7f0a014f) is unrelated to BOTTOM_END (0x7f0a0001) and BOTTOM_START (0x7f0a0002). The
   * upper-case pair lies in the block at the very top of the class, roughly 0x14e values earlier.
   */
  public static int bottom = 0x7f0a014f;

  public static int bottom_des = 0x7f0a0150;

  public static int bottom_info = 0x7f0a0151;

  public static int bottombar = 0x7f0a0152;

  /**
   * bounce holds 0x7f0a0153 and the next field, branchBankSpinner, holds 0x7f0a0157. That skips
   * three values, the widest gap in this part of the list.
   */
  public static int bounce = 0x7f0a0153;

  public static int branchBankSpinner = 0x7f0a0157;

  public static int branchBankSpinnerTip = 0x7f0a0158;

  public static int bt_face_liveness_begin_detect = 0x7f0a0159;

  /**
   * btn (0x7f0a015a) is followed by btnClear, btnConfirm, btnCroup and then btn_14days. The bare
   * stem comes first, then the camel-case names, and only then the underscore names, because 'C'
   * (67) is smaller than '_' (95).
   */
  public static int btn = 0x7f0a015a;

  public static int btnClear = 0x7f0a015b;

  public static int btnConfirm = 0x7f0a015c;

  public static int btnCroup = 0x7f0a015d;

  /**
   * btn_14days (0x7f0a015e) comes before btn_1day (0x7f0a015f). After the shared "btn_1", the
   * characters '4' (52) and 'd' (100) are compared, so the 14-day field holds the smaller int. The
   * four day-count fields, in order of value, are 14, 1, 30 and 7.
   */
  public static int btn_14days = 0x7f0a015e;

  public static int btn_1day = 0x7f0a015f;

  /**
   * btn_30days holds 0x7f0a0160, which lies between btn_1day and btn_7days. Code that ranks these
   * buttons by their ints will get 14, 1, 30, 7 rather than 1, 7, 14, 30.
   */
  public static int btn_30days = 0x7f0a0160;

  public static int btn_7days = 0x7f0a0161;

  public static int btn_delete = 0x7f0a0162;

  public static int btn_layout = 0x7f0a0163;

  public static int btn_upload = 0x7f0a0164;

  public static int bubble_type = 0x7f0a0165;

  public static int businessAccountInput = 0x7f0a0166;

  public static int businessAccountTip = 0x7f0a0167;

  public static int businessLicense = 0x7f0a0168;

  public static int businessLicenseLabel = 0x7f0a0169;

  public static int businessLicenseLabelInput = 0x7f0a016a;

  public static int businessLicenseLabelTip = 0x7f0a016b;

  public static int businessType = 0x7f0a016c;

  public static int business_event = 0x7f0a016d;

  public static int business_more = 0x7f0a016e;

  public static int but_dialog_cancel = 0x7f0a016f;

  public static int but_dialog_ok = 0x7f0a0170;

  public static int buttonPanel = 0x7f0a0171;

  public static int button_bar = 0x7f0a0172;

  public static int button_type = 0x7f0a0173;

  /**
   * cache_size, at 0x7f0a0175, sits one value past the gap left after button_type (0x7f0a0173). No
   * field holds 0x7f0a0174.
   */
  public static int cache_size = 0x7f0a0175;

  public static int callMeasure = 0x7f0a0176;

  /**
   * cancel (0x7f0a0177), cancelBtn, cancel_button, dialog_cancel (0x7f0a02a4), tvCancel
   * (0x7f0a0877) and tv_cancel (0x7f0a0886) are six distinct values. Code that looks for a cancel
   * id must use the exact field that matches the int it compares against.
   */
  public static int cancel = 0x7f0a0177;

  public static int cancelBtn = 0x7f0a0178;

  public static int cancel_button = 0x7f0a0179;

  public static int card_button_type = 0x7f0a017a;

  public static int card_img = 0x7f0a017b;

  public static int card_layout = 0x7f0a017c;

  public static int card_price = 0x7f0a017d;

  public static int card_title = 0x7f0a017e;

  public static int card_type = 0x7f0a017f;

  public static int card_video_img = 0x7f0a0180;

  public static int carryVelocity = 0x7f0a0181;

  public static int category = 0x7f0a0182;

  public static int category_hint = 0x7f0a0183;

  public static int cb_face_liveness_user_agreement = 0x7f0a0184;

  public static int cb_face_liveness_user_credit = 0x7f0a0185;

  public static int cb_select_all_record = 0x7f0a0186;

  public static int cellPhone = 0x7f0a0187;

  public static int center = 0x7f0a0188;

  public static int centerCrop = 0x7f0a0189;

  public static int centerInside = 0x7f0a018a;

  /**
   * chain holds 0x7f0a018d, two values past centerInside (0x7f0a018a). The values 0x7f0a018b and
   * 0x7f0a018c are unused here. chain2 follows at 0x7f0a018e because a digit continuation sorts
   * right after its bare prefix.
   */
  public static int chain = 0x7f0a018d;

  public static int chain2 = 0x7f0a018e;

  /**
   * changeSizeFirst skips 0x7f0a018f and lands on 0x7f0a0190. From here, change_container and
   * change_content follow in consecutive steps.
   */
  public static int changeSizeFirst = 0x7f0a0190;

  public static int change_container = 0x7f0a0191;

  public static int change_content = 0x7f0a0192;

  /**
   * check1 and check2 precede checkBox. Digits (48 to 57) sort before upper-case letters, which
   * sort before '_', so the order of this family is check1, check2, checkBox, check_anonymous,
   * check_box, the check_in names, checkbox and checked.
   */
  public static int check1 = 0x7f0a0193;

  public static int check2 = 0x7f0a0194;

  /**
   * checkBox holds 0x7f0a0195 (2131362197). It differs from check_box, two values later at
   * 0x7f0a0197, and from checkbox, eighteen values later at 0x7f0a01a7. A lookup with the wrong
   * one of the three matches nothing, or matches something else.
   */
  public static int checkBox = 0x7f0a0195;

  public static int check_anonymous = 0x7f0a0196;

  /**
   * check_box (0x7f0a0197, decimal 2131362199) sits between check_anonymous and the run of
   * check_in names. Its value shows it is not an alias of checkBox.
   */
  public static int check_box = 0x7f0a0197;

  public static int check_in_again = 0x7f0a0198;

  public static int check_in_content = 0x7f0a0199;

  public static int check_in_failed = 0x7f0a019a;

  public static int check_in_failed_image = 0x7f0a019b;

  public static int check_in_failed_reason = 0x7f0a019c;

  public static int check_in_failed_title = 0x7f0a019d;

  public static int check_in_name = 0x7f0a019e;

  public static int check_in_progressbar = 0x7f0a019f;

  public static int check_in_success = 0x7f0a01a0;

  public static int check_in_success_confirm = 0x7f0a01a1;

  public static int check_in_success_image = 0x7f0a01a2;

  public static int check_in_success_title = 0x7f0a01a3;

  public static int check_in_tag = 0x7f0a01a4;

  public static int check_in_time = 0x7f0a01a5;

  public static int check_in_wait_tv = 0x7f0a01a6;

  /**
   * checkbox (0x7f0a01a7, decimal 2131362215) is the all-lower-case spelling. It sorts after every
   * check_ name because 'b' (98) is larger than '_' (95).
   */
  public static int checkbox = 0x7f0a01a7;

  public static int checked = 0x7f0a01a8;

  public static int chip = 0x7f0a01a9;

  /**
   * chip1 to chip3 are consecutive, from 0x7f0a01aa to 0x7f0a01ac, directly after chip at
   * 0x7f0a01a9. For these fields, chipN equals chip + N. chip_group follows at 0x7f0a01ad.
   */
  public static int chip1 = 0x7f0a01aa;

  public static int chip2 = 0x7f0a01ab;

  public static int chip3 = 0x7f0a01ac;

  public static int chip_group = 0x7f0a01ad;

  public static int choices = 0x7f0a01ae;

  public static int choose_address_layout = 0x7f0a01af;

  public static int chosen_items_layout = 0x7f0a01b0;

  public static int chronometer = 0x7f0a01b1;

  public static int circle_center = 0x7f0a01b2;

  public static int city = 0x7f0a01b3;

  public static int cl_application_introduction = 0x7f0a01b4;

  public static int cl_custom_action_bar = 0x7f0a01b5;

  public static int cl_developer_address = 0x7f0a01b6;

  public static int cl_developer_email = 0x7f0a01b7;

  public static int cl_developer_name = 0x7f0a01b8;

  public static int cl_devices = 0x7f0a01b9;

  public static int cl_introduction = 0x7f0a01ba;

  public static int cl_invitation_list = 0x7f0a01bb;

  public static int cl_project_batch_item = 0x7f0a01bc;

  public static int cl_project_item = 0x7f0a01bd;

  public static int cl_refresh = 0x7f0a01be;

  public static int cl_scan_page = 0x7f0a01bf;

  /**
   * classic (0x7f0a01c0) comes after the whole cl_ group, which ends with cl_scan_page at
   * 0x7f0a01bf. The underscore after "cl" sorts before the 'a' of "classic".
   */
  public static int classic = 0x7f0a01c0;

  public static int classification_hint = 0x7f0a01c1;

  public static int clear_text = 0x7f0a01c2;

  public static int click_know_more = 0x7f0a01c3;

  /**
   * clockwise holds 0x7f0a01c6. The two values after click_know_more (0x7f0a01c3), namely
   * 0x7f0a01c4 and 0x7f0a01c5, are skipped.
   */
  public static int clockwise = 0x7f0a01c6;

  public static int close = 0x7f0a01c7;

  public static int closeAndReminderLayout = 0x7f0a01c8;

  public static int closeTicket = 0x7f0a01c9;

  public static int closed_layout = 0x7f0a01ca;

  public static int closest = 0x7f0a01cb;

  /**
   * collect_developer_companies_and_position, at 0x7f0a01cd, follows a one-value gap after closest
   * (0x7f0a01cb).
   */
  public static int collect_developer_companies_and_position = 0x7f0a01cd;

  public static int color_picker = 0x7f0a01ce;

  public static int column = 0x7f0a01cf;

  public static int column_reverse = 0x7f0a01d0;

  public static int comment = 0x7f0a01d1;

  public static int comment_content = 0x7f0a01d2;

  public static int comment_layout = 0x7f0a01d3;

  public static int comment_linear = 0x7f0a01d4;

  public static int comment_status = 0x7f0a01d5;

  public static int comment_time = 0x7f0a01d6;

  public static int companyTip = 0x7f0a01d7;

  public static int company_auto_complete_text_view = 0x7f0a01d8;

  public static int company_auto_text_view = 0x7f0a01d9;

  public static int compatible_device_text = 0x7f0a01da;

  public static int compress = 0x7f0a01db;

  public static int conference_room = 0x7f0a01dc;

  /**
   * confirm (0x7f0a01dd), confirm_button (0x7f0a01df), btnConfirm (0x7f0a015c), tvConfirm
   * (0x7f0a087a) and tv_confirm (0x7f0a0889) are five separate ints. Any equality test has to name
   * the one that matches.
   */
  public static int confirm = 0x7f0a01dd;

  public static int confirmAmountTip = 0x7f0a01de;

  public static int confirm_button = 0x7f0a01df;

  public static int console_fragment_container = 0x7f0a01e0;

  public static int console_label = 0x7f0a01e1;

  public static int console_submit = 0x7f0a01e2;

  public static int console_tab = 0x7f0a01e3;

  public static int constraint = 0x7f0a01e4;

  public static int contactAddress = 0x7f0a01e5;

  public static int contactAddressRequired = 0x7f0a01e6;

  public static int contactAddressTip = 0x7f0a01e7;

  public static int contactAddressTitle = 0x7f0a01e8;

  public static int contactAddressView = 0x7f0a01e9;

  public static int contactBusinessEmail = 0x7f0a01ea;

  public static int contactBusinessEmailRequired = 0x7f0a01eb;

  public static int contactBusinessEmailTip = 0x7f0a01ec;

  public static int contactBusinessEmailTitle = 0x7f0a01ed;

  public static int contactBusinessEmailView = 0x7f0a01ee;

  public static int contactBusinessLicenseNum = 0x7f0a01ef;

  public static int contactBusinessLicenseNumTitle = 0x7f0a01f0;

  public static int contactBusinessLicenseNumView = 0x7f0a01f1;

  public static int contactBusinessLicenseRequired = 0x7f0a01f2;

  public static int contactBusinessLicenseTitle = 0x7f0a01f3;

  public static int contactBusinessPhone = 0x7f0a01f4;

  public static int contactBusinessPhoneRequired = 0x7f0a01f5;

  public static int contactBusinessPhoneTitle = 0x7f0a01f6;

  public static int contactBusinessTip = 0x7f0a01f7;

  public static int contactBusinessView = 0x7f0a01f8;

  public static int contactCountry = 0x7f0a01f9;

  public static int contactCountryRequired = 0x7f0a01fa;

  public static int contactCountryTitle = 0x7f0a01fb;

  public static int contactCountryView = 0x7f0a01fc;

  public static int contactCtfCode = 0x7f0a01fd;

  public static int contactCtfCodeInput = 0x7f0a01fe;

  public static int contactCtfCodeTip = 0x7f0a01ff;

  public static int contactDuns = 0x7f0a0200;

  public static int contactDunsRequired = 0x7f0a0201;

  public static int contactDunsTip = 0x7f0a0202;

  public static int contactDunsTitle = 0x7f0a0203;

  public static int contactDunsView = 0x7f0a0204;

  public static int contactEmail = 0x7f0a0205;

  public static int contactEmailCode = 0x7f0a0206;

  public static int contactEmailCodeRequired = 0x7f0a0207;

  public static int contactEmailCodeTip = 0x7f0a0208;

  public static int contactEmailCodeTitle = 0x7f0a0209;

  public static int contactEmailCodeView = 0x7f0a020a;

  public static int contactEmailInput = 0x7f0a020b;

  public static int contactEmailRequired = 0x7f0a020c;

  public static int contactEmailTip = 0x7f0a020d;

  public static int contactEmailTitle = 0x7f0a020e;

  public static int contactEmailView = 0x7f0a020f;

  public static int contactEnglishName = 0x7f0a0210;

  public static int contactEnglishNameRequired = 0x7f0a0211;

  public static int contactEnglishNameTip = 0x7f0a0212;

  public static int contactEnglishNameTitle = 0x7f0a0213;

  public static int contactEnglishNameTitleTip = 0x7f0a0214;

  public static int contactEnglishNameView = 0x7f0a0215;

  public static int contactJob = 0x7f0a0216;

  public static int contactJobRequired = 0x7f0a0217;

  public static int contactJobTip = 0x7f0a0218;

  public static int contactJobTitle = 0x7f0a0219;

  public static int contactJobView = 0x7f0a021a;

  public static int contactMessage = 0x7f0a021b;

  public static int contactMessageTitle = 0x7f0a021c;

  public static int contactMessageView = 0x7f0a021d;

  public static int contactName = 0x7f0a021e;

  public static int contactNameInput = 0x7f0a021f;

  public static int contactNameRequired = 0x7f0a0220;

  public static int contactNameTip = 0x7f0a0221;

  public static int contactNameTitle = 0x7f0a0222;

  public static int contactNameTitleTip = 0x7f0a0223;

  public static int contactOtherInput = 0x7f0a0224;

  public static int contactPhone = 0x7f0a0225;

  public static int contactPhoneInput = 0x7f0a0226;

  public static int contactPhoneRequired = 0x7f0a0227;

  public static int contactPhoneTip = 0x7f0a0228;

  public static int contactPhoneTitle = 0x7f0a0229;

  public static int contactPhoneView = 0x7f0a022a;

  public static int contactState = 0x7f0a022b;

  public static int contactStateRequired = 0x7f0a022c;

  public static int contactStateTip = 0x7f0a022d;

  public static int contactStateTitle = 0x7f0a022e;

  public static int contactStateView = 0x7f0a022f;

  public static int contactTown = 0x7f0a0230;

  public static int contactTownRequired = 0x7f0a0231;

  public static int contactTownTip = 0x7f0a0232;

  public static int contactTownTitle = 0x7f0a0233;

  public static int contactTownView = 0x7f0a0234;

  public static int contactchannelTip = 0x7f0a0235;

  public static int contactnameView = 0x7f0a0236;

  /**
   * container (0x7f0a0237) and content (0x7f0a0238) are adjacent. This reflects only that "conta"
   * and "conte" differ in their last compared letter; the names are not related in any other way
   * here.
   */
  public static int container = 0x7f0a0237;

  public static int content = 0x7f0a0238;

  public static int contentPanel = 0x7f0a0239;

  public static int content_type = 0x7f0a023a;

  public static int contiguous = 0x7f0a023b;

  public static int continuousVelocity = 0x7f0a023c;

  public static int contractType = 0x7f0a023d;

  public static int control_desc_status = 0x7f0a023e;

  public static int coordinator = 0x7f0a023f;

  public static int copy_right = 0x7f0a0240;

  /**
   * The eight corner fields run consecutively from 0x7f0a0241 to 0x7f0a0248: left then right, and
   * within each, bottom then top, each with _h before _v. Adjacency holds only among these eight
   * fields.
   */
  public static int corner_left_bottom_h = 0x7f0a0241;

  public static int corner_left_bottom_v = 0x7f0a0242;

  public static int corner_left_top_h = 0x7f0a0243;

  public static int corner_left_top_v = 0x7f0a0244;

  public static int corner_right_bottom_h = 0x7f0a0245;

  public static int corner_right_bottom_v = 0x7f0a0246;

  public static int corner_right_top_h = 0x7f0a0247;

  public static int corner_right_top_v = 0x7f0a0248;

  /**
   * cos (0x7f0a0249) and sin (0x7f0a0781) are far apart because of the distance between 'c' and
   * 's'. Other plain-word fields such as sawtooth, reverseSawtooth, triangle and square are spread
   * the same way.
   */
  public static int cos = 0x7f0a0249;

  public static int count = 0x7f0a024a;

  public static int counterclockwise = 0x7f0a024b;

  public static int countryCode = 0x7f0a024c;

  public static int course_floor_list = 0x7f0a024d;

  public static int course_toppic_card = 0x7f0a024e;

  public static int course_toppic_card_brief = 0x7f0a024f;

  public static int course_toppic_card_codelabs = 0x7f0a0250;

  public static int course_toppic_card_course = 0x7f0a0251;

  public static int course_toppic_card_course_duration = 0x7f0a0252;

  public static int course_toppic_card_document = 0x7f0a0253;

  public static int course_toppic_card_exam = 0x7f0a0254;

  public static int course_toppic_card_floor_item_info_first = 0x7f0a0255;

  public static int course_toppic_card_floor_item_info_second = 0x7f0a0256;

  public static int course_toppic_card_floor_item_info_third = 0x7f0a0257;

  public static int course_toppic_card_floor_linear = 0x7f0a0258;

  public static int course_toppic_card_name = 0x7f0a0259;

  public static int course_toppic_card_stage = 0x7f0a025a;

  public static int course_toppic_card_study_person_number = 0x7f0a025b;

  public static int course_toppic_floor = 0x7f0a025c;

  public static int course_toppic_floor_name_tv = 0x7f0a025d;

  public static int course_toppic_floor_right_tv = 0x7f0a025e;

  public static int course_toppic_head = 0x7f0a025f;

  public static int course_toppic_name_bg = 0x7f0a0260;

  public static int courses_collections = 0x7f0a0261;

  /**
   * createTime (0x7f0a0262) and create_time (0x7f0a0263) are adjacent but distinct.
   * create_time_layout and create_time_text extend the underscore form and follow it.
   * tv_create_time (0x7f0a088c) is a fourth, separate field.
   */
  public static int createTime = 0x7f0a0262;

  public static int create_time = 0x7f0a0263;

  public static int create_time_layout = 0x7f0a0264;

  public static int create_time_text = 0x7f0a0265;

  public static int ctfCode = 0x7f0a0266;

  public static int ctfCodeTip = 0x7f0a0267;

  public static int currency = 0x7f0a0268;

  /**
   * currentState (0x7f0a0269) comes before currentStatusGridView (0x7f0a026a) because 'e' precedes
   * 'u' after "currentStat". current_state (0x7f0a026b) comes after both and is a separate field.
   */
  public static int currentState = 0x7f0a0269;

  public static int currentStatusGridView = 0x7f0a026a;

  public static int current_state = 0x7f0a026b;

  public static int custom = 0x7f0a026c;

  public static int customPanel = 0x7f0a026d;

  public static int custom_action_bar = 0x7f0a026e;

  public static int custom_bottom_view = 0x7f0a026f;

  public static int custom_dialog_button_nagetive = 0x7f0a0270;

  public static int custom_dialog_button_panel = 0x7f0a0271;

  public static int custom_dialog_button_positive = 0x7f0a0272;

  public static int custom_dialog_message = 0x7f0a0273;

  public static int custom_dialog_title = 0x7f0a0274;

  public static int cut = 0x7f0a0275;

  public static int dark = 0x7f0a0276;

  public static int dataBinding = 0x7f0a0277;

  public static int datapicker_1 = 0x7f0a0278;

  /**
   * dateHourMinute and dateTime precede date_end because 'H' and 'T' sort below '_'. yearMonthDay
   * and yearMonthDayHourMinute at the end of the class follow the same prefix-first rule.
   */
  public static int dateHourMinute = 0x7f0a0279;

  public static int dateTime = 0x7f0a027a;

  public static int date_end = 0x7f0a027b;

  public static int date_ok = 0x7f0a027c;

  public static int date_picker = 0x7f0a027d;

  public static int date_picker_actions = 0x7f0a027e;

  public static int date_reset = 0x7f0a027f;

  public static int date_start = 0x7f0a0280;

  public static int date_view = 0x7f0a0281;

  public static int decelerate = 0x7f0a0282;

  public static int decelerateAndComplete = 0x7f0a0283;

  public static int decor_content_parent = 0x7f0a0284;

  public static int decoration = 0x7f0a0285;

  public static int default_activity_button = 0x7f0a0286;

  public static int default_address = 0x7f0a0287;

  public static int default_switch = 0x7f0a0288;

  public static int delete = 0x7f0a0289;

  public static int delete_address = 0x7f0a028a;

  public static int delete_layout = 0x7f0a028b;

  public static int delete_linear = 0x7f0a028c;

  public static int delete_photo = 0x7f0a028d;

  public static int deltaRelative = 0x7f0a028e;

  /**
   * desc is placed at 0x7f0a0290, one step beyond deltaRelative's 0x7f0a028e. Nothing holds
   * 0x7f0a028f.
   */
  public static int desc = 0x7f0a0290;

  public static int design_bottom_sheet = 0x7f0a0291;

  public static int design_menu_item_action_area = 0x7f0a0292;

  public static int design_menu_item_action_area_stub = 0x7f0a0293;

  public static int design_menu_item_text = 0x7f0a0294;

  public static int design_navigation_view = 0x7f0a0295;

  public static int detail = 0x7f0a0296;

  public static int detail_address = 0x7f0a0297;

  public static int determine = 0x7f0a0298;

  public static int developerInfoContainer = 0x7f0a0299;

  public static int developer_id = 0x7f0a029a;

  public static int developer_id_without_badge = 0x7f0a029b;

  public static int developer_service_agreement = 0x7f0a029c;

  public static int developer_service_agreement_text = 0x7f0a029d;

  public static int developer_title = 0x7f0a029e;

  public static int developer_user_agreement = 0x7f0a029f;

  public static int developer_user_agreement_text = 0x7f0a02a0;

  public static int deviceCount = 0x7f0a02a1;

  public static int dialog_agree = 0x7f0a02a2;

  public static int dialog_button = 0x7f0a02a3;

  public static int dialog_cancel = 0x7f0a02a4;

  public static int dialog_clear = 0x7f0a02a5;

  public static int dialog_content = 0x7f0a02a6;

  public static int dialog_item_text = 0x7f0a02a7;

  public static int dialog_message = 0x7f0a02a8;

  /**
   * dialog_negative (0x7f0a02a9) and dialog_positive (0x7f0a02ac) are distinct from negative
   * (0x7f0a05b3), positive (0x7f0a0645) and the custom_dialog_button_ pair. A dialog_ prefix gives
   * no shared value with the bare word.
   */
  public static int dialog_negative = 0x7f0a02a9;

  public static int dialog_ok = 0x7f0a02aa;

  public static int dialog_pick_photo = 0x7f0a02ab;

  public static int dialog_positive = 0x7f0a02ac;

  public static int dialog_privacy_update_agree = 0x7f0a02ad;

  public static int dialog_privacy_update_cancel = 0x7f0a02ae;

  public static int dialog_privacy_update_desc = 0x7f0a02af;

  public static int dialog_privacy_update_link = 0x7f0a02b0;

  public static int dialog_privacy_update_next = 0x7f0a02b1;

  public static int dialog_privacy_update_title = 0x7f0a02b2;

  public static int dialog_qr_code = 0x7f0a02b3;

  public static int dialog_qr_code_confirm = 0x7f0a02b4;

  public static int dialog_qr_code_item_iv = 0x7f0a02b5;

  public static int dialog_qr_code_layout = 0x7f0a02b6;

  public static int dialog_root = 0x7f0a02b7;

  public static int dialog_root_layout = 0x7f0a02b8;

  public static int dialog_submit = 0x7f0a02b9;

  public static int dialog_sure_btn = 0x7f0a02ba;

  public static int dialog_take_photo = 0x7f0a02bb;

  /**
   * dialog_tilte (0x7f0a02bc, decimal 2131362492) and dialog_title (0x7f0a02bd, decimal
   * 2131362493) differ by two swapped letters and by one in value. After "ti", 'l' (108) precedes
   * 't' (116), so the swapped spelling comes first. Both fields exist, so a reference compiles
   * whichever spelling is used, and each one names a different int.
   */
  public static int dialog_tilte = 0x7f0a02bc;

  public static int dialog_title = 0x7f0a02bd;

  public static int dialog_update_delay = 0x7f0a02be;

  public static int dialog_update_msg = 0x7f0a02bf;

  public static int dialog_update_now = 0x7f0a02c0;

  public static int dialog_update_version = 0x7f0a02c1;

  /**
   * disable_checked holds 0x7f0a02c8, six values after dialog_update_version (0x7f0a02c1). The run
   * 0x7f0a02c2 to 0x7f0a02c7 has no field.
   */
  public static int disable_checked = 0x7f0a02c8;

  public static int disable_off = 0x7f0a02c9;

  public static int disable_on = 0x7f0a02ca;

  public static int disable_unchecked = 0x7f0a02cb;

  public static int disjoint = 0x7f0a02cc;

  public static int dismiss = 0x7f0a02cd;

  public static int dispute_list = 0x7f0a02ce;

  public static int divider = 0x7f0a02cf;

  public static int dot = 0x7f0a02d0;

  public static int draft_tips = 0x7f0a02d1;

  public static int draft_title = 0x7f0a02d2;

  public static int dragAnticlockwise = 0x7f0a02d3;

  public static int dragClockwise = 0x7f0a02d4;

  public static int dragDown = 0x7f0a02d5;

  public static int dragEnd = 0x7f0a02d6;

  public static int dragLeft = 0x7f0a02d7;

  public static int dragRight = 0x7f0a02d8;

  public static int dragStart = 0x7f0a02d9;

  public static int dragUp = 0x7f0a02da;

  /**
   * dropdown_editable and dropdown_noneditable (0x7f0a02db and 0x7f0a02dd) differ from
   * edittext_dropdown_editable and edittext_dropdown_noneditable (0x7f0a02f7 and 0x7f0a02f8). The
   * longer names share words but not values.
   */
  public static int dropdown_editable = 0x7f0a02db;

  public static int dropdown_menu = 0x7f0a02dc;

  public static int dropdown_noneditable = 0x7f0a02dd;

  public static int dunsNumber = 0x7f0a02de;

  public static int earning_detail_content = 0x7f0a02df;

  public static int earning_filter = 0x7f0a02e0;

  public static int earning_filter_layout = 0x7f0a02e1;

  public static int earning_list = 0x7f0a02e2;

  public static int earning_no_data = 0x7f0a02e3;

  public static int easeIn = 0x7f0a02e4;

  public static int easeInOut = 0x7f0a02e5;

  public static int easeOut = 0x7f0a02e6;

  public static int east = 0x7f0a02e7;

  public static int edge = 0x7f0a02e8;

  public static int edit = 0x7f0a02e9;

  /**
   * editText (0x7f0a02ea) and edit_text (0x7f0a02f4) are ten values apart. The camel-case one is
   * placed with the other camel-case edit names, ahead of the edit_ group, because 'T' is smaller
   * than '_'.
   */
  public static int editText = 0x7f0a02ea;

  public static int edit_integral = 0x7f0a02eb;

  public static int edit_layout = 0x7f0a02ec;

  public static int edit_linear = 0x7f0a02ed;

  public static int edit_query = 0x7f0a02ee;

  public static int edit_section_cancel = 0x7f0a02ef;

  public static int edit_section_finish = 0x7f0a02f0;

  public static int edit_section_recyclerview = 0x7f0a02f1;

  public static int edit_section_section_name = 0x7f0a02f2;

  public static int edit_section_section_operate = 0x7f0a02f3;

  public static int edit_text = 0x7f0a02f4;

  public static int edit_web = 0x7f0a02f5;

  public static int editor_root = 0x7f0a02f6;

  public static int edittext_dropdown_editable = 0x7f0a02f7;

  public static int edittext_dropdown_noneditable = 0x7f0a02f8;

  public static int egg_view = 0x7f0a02f9;

  public static int elastic = 0x7f0a02fa;

  public static int emailAuthCodeLayout = 0x7f0a02fb;

  public static int email_addr = 0x7f0a02fc;

  public static int empty = 0x7f0a02fd;

  public static int emptyView = 0x7f0a02fe;

  public static int empty_console_page = 0x7f0a02ff;

  public static int enable_service_text = 0x7f0a0300;

  public static int end = 0x7f0a0301;

  public static int endToStart = 0x7f0a0302;

  public static int end_time = 0x7f0a0303;

  public static int end_time_layout = 0x7f0a0304;

  public static int eng_name = 0x7f0a0305;

  public static int english_name = 0x7f0a0306;

  /**
   * enterprise, at 0x7f0a0309, follows a gap of two values, 0x7f0a0307 and 0x7f0a0308, after
   * english_name.
   */
  public static int enterprise = 0x7f0a0309;

  public static int enterpriseName = 0x7f0a030a;

  public static int enterpriseNameEn = 0x7f0a030b;

  public static int enterpriseNameEnInput = 0x7f0a030c;

  public static int enterpriseNameEnTip = 0x7f0a030d;

  public static int enterpriseNameInput = 0x7f0a030e;

  public static int enterpriseNameTip = 0x7f0a030f;

  public static int enterprise_basic_back_button = 0x7f0a0310;

  public static int enterprise_basic_information = 0x7f0a0311;

  public static int enterprise_basic_layout = 0x7f0a0312;

  public static int enterprise_basic_layout1 = 0x7f0a0313;

  public static int enterprise_business = 0x7f0a0314;

  public static int enterprise_duns = 0x7f0a0315;

  public static int enterprise_id = 0x7f0a0316;

  public static int enterprise_id_layer = 0x7f0a0317;

  public static int enterprise_image = 0x7f0a0318;

  public static int enterprise_jigou = 0x7f0a0319;

  public static int enterprise_message = 0x7f0a031a;

  public static int enterprise_name = 0x7f0a031b;

  public static int enterprise_name_title = 0x7f0a031c;

  /**
   * enterprise_photo (0x7f0a031d) is followed by enterprise_photo1 to enterprise_photo6 at
   * 0x7f0a031e to 0x7f0a0323. For N from 1 to 6, enterprise_photoN equals enterprise_photo + N;
   * for example, photo4 is 0x7f0a031d + 4 = 0x7f0a0321.
   */
  public static int enterprise_photo = 0x7f0a031d;

  public static int enterprise_photo1 = 0x7f0a031e;

  public static int enterprise_photo2 = 0x7f0a031f;

  public static int enterprise_photo3 = 0x7f0a0320;

  public static int enterprise_photo4 = 0x7f0a0321;

  public static int enterprise_photo5 = 0x7f0a0322;

  public static int enterprise_photo6 = 0x7f0a0323;

  public static int enterprise_remark = 0x7f0a0324;

  public static int enterprise_splash = 0x7f0a0325;

  public static int enterprise_tax = 0x7f0a0326;

  public static int enterprise_threeinone = 0x7f0a0327;

  public static int enterprise_verify = 0x7f0a0328;

  public static int error = 0x7f0a0329;

  public static int error_image = 0x7f0a032a;

  public static int error_page = 0x7f0a032b;

  public static int error_text = 0x7f0a032c;

  public static int evaluate = 0x7f0a032d;

  public static int exact_addr = 0x7f0a032e;

  /**
   * expand holds 0x7f0a0330, so 0x7f0a032f, between exact_addr and expand, is unused.
   */
  public static int expand = 0x7f0a0330;

  public static int expand_activities_button = 0x7f0a0331;

  public static int expand_arrow = 0x7f0a0332;

  public static int expand_text = 0x7f0a0333;

  public static int expanded_menu = 0x7f0a0334;

  public static int expiry_date = 0x7f0a0335;

  public static int face_custom_line = 0x7f0a0336;

  public static int face_icon_view = 0x7f0a0337;

  public static int face_liveness_guide_bottombar = 0x7f0a0338;

  public static int face_liveness_title_bar = 0x7f0a0339;

  public static int face_next_step = 0x7f0a033a;

  public static int face_recognition_authentication_btn = 0x7f0a033b;

  public static int face_recognition_fail_layout = 0x7f0a033c;

  public static int face_recognition_fail_msg = 0x7f0a033d;

  public static int face_recognition_layout = 0x7f0a033e;

  public static int fade = 0x7f0a033f;

  public static int fast = 0x7f0a0340;

  public static int feed_back_add = 0x7f0a0341;

  public static int feed_back_close = 0x7f0a0342;

  public static int feed_back_commit_tv = 0x7f0a0343;

  public static int feed_back_detail = 0x7f0a0344;

  public static int feed_back_question = 0x7f0a0345;

  public static int feedback_photo_container1 = 0x7f0a0346;

  public static int feedback_photo_container2 = 0x7f0a0347;

  /**
   * The number-word fields fifteen (0x7f0a0348), five (0x7f0a035d), one (0x7f0a05e3), ten
   * (0x7f0a080e), thirty (0x7f0a0833) and twenty (0x7f0a08cf) are ordered by spelling. Ranked by
   * value they read fifteen, five, one, ten, thirty, twenty, so the ints cannot stand in for the
   * numbers.
   */
  public static int fifteen = 0x7f0a0348;

  public static int filing_num = 0x7f0a0349;

  public static int fill = 0x7f0a034a;

  public static int fill_are = 0x7f0a034b;

  /**
   * filled, at 0x7f0a034e, comes after a two-value gap following fill_are (0x7f0a034b). filledRing
   * follows directly at 0x7f0a034f.
   */
  public static int filled = 0x7f0a034e;

  public static int filledRing = 0x7f0a034f;

  public static int filter = 0x7f0a0350;

  public static int filterContentClearButton = 0x7f0a0351;

  public static int filterContentConfirmButton = 0x7f0a0352;

  public static int filterLayout = 0x7f0a0353;

  public static int filterView = 0x7f0a0354;

  public static int filterView_layout = 0x7f0a0355;

  public static int filter_content = 0x7f0a0356;

  public static int filter_section_group = 0x7f0a0357;

  public static int fitCenter = 0x7f0a0358;

  public static int fitEnd = 0x7f0a0359;

  public static int fitStart = 0x7f0a035a;

  /**
   * fitXY (0x7f0a035c) skips 0x7f0a035b after fitStart. After "fit", 'S' (83) comes before 'X'
   * (88), which puts fitStart first.
   */
  public static int fitXY = 0x7f0a035c;

  public static int five = 0x7f0a035d;

  /**
   * The star fields, in order of value, are five_stars (0x7f0a035e), four_stars (0x7f0a03be),
   * one_star (0x7f0a05e4), three_stars (0x7f0a0834) and two_stars (0x7f0a08d0). Comparing their
   * ints does not rank star counts. one_star is also the only singular spelling among the five.
   */
  public static int five_stars = 0x7f0a035e;

  public static int fixed = 0x7f0a035f;

  public static int fixed_search_view = 0x7f0a0360;

  public static int fl_container = 0x7f0a0361;

  public static int fl_inner = 0x7f0a0362;

  public static int flash_light_layout = 0x7f0a0363;

  public static int flash_light_ll = 0x7f0a0364;

  public static int flash_light_text = 0x7f0a0365;

  public static int flex_box = 0x7f0a0366;

  public static int flex_box_tags = 0x7f0a0367;

  public static int flex_end = 0x7f0a0368;

  public static int flex_start = 0x7f0a0369;

  public static int flip = 0x7f0a036a;

  /**
   * floating_large, floating_medium and floating_small are consecutive, from 0x7f0a036c to
   * 0x7f0a036e, ordered large, medium, small by spelling. The bare large (0x7f0a04cf), medium
   * (0x7f0a055f), mini (0x7f0a056f), small (0x7f0a078a) and smallest (0x7f0a078b) follow the same
   * rule.
   */
  public static int floating = 0x7f0a036b;

  public static int floating_large = 0x7f0a036c;

  public static int floating_medium = 0x7f0a036d;

  public static int floating_small = 0x7f0a036e;

  public static int floor_list = 0x7f0a036f;

  public static int floor_name_tv = 0x7f0a0370;

  public static int flow_detail_amount_text = 0x7f0a0371;

  public static int flow_detail_title = 0x7f0a0372;

  public static int flow_detail_validity_text = 0x7f0a0373;

  public static int flow_fund = 0x7f0a0374;

  public static int flow_layout = 0x7f0a0375;

  public static int flow_list_view = 0x7f0a0376;

  public static int flow_money = 0x7f0a0377;

  public static int flow_pb = 0x7f0a0378;

  public static int flow_text_title = 0x7f0a0379;

  public static int focused_checked = 0x7f0a037a;

  public static int focused_unchecked = 0x7f0a037b;

  public static int folder_layout = 0x7f0a037c;

  public static int folder_name = 0x7f0a037d;

  public static int folder_recycler_view = 0x7f0a037e;

  public static int folders = 0x7f0a037f;

  public static int follow = 0x7f0a0380;

  public static int follow_add = 0x7f0a0381;

  public static int follow_button = 0x7f0a0382;

  public static int follow_text = 0x7f0a0383;

  public static int follower_container = 0x7f0a0384;

  public static int followers = 0x7f0a0385;

  public static int followers_hint = 0x7f0a0386;

  public static int followers_number = 0x7f0a0387;

  public static int following = 0x7f0a0388;

  public static int following_container = 0x7f0a0389;

  public static int follows_hint = 0x7f0a038a;

  public static int follows_number = 0x7f0a038b;

  public static int forever = 0x7f0a038c;

  public static int forum_add = 0x7f0a038d;

  public static int forum_entry = 0x7f0a038e;

  public static int forum_filter = 0x7f0a038f;

  public static int forum_filter_icon = 0x7f0a0390;

  public static int forum_filter_root = 0x7f0a0391;

  public static int forum_filter_text = 0x7f0a0392;

  public static int forum_local_following_layout = 0x7f0a0393;

  public static int forum_local_following_list_tabs = 0x7f0a0394;

  public static int forum_local_following_pager = 0x7f0a0395;

  public static int forum_local_personal_topic_delete_btn = 0x7f0a0396;

  public static int forum_local_recycler_view_following = 0x7f0a0397;

  public static int forum_local_search_default_layout = 0x7f0a0398;

  public static int forum_local_search_history_delete_btn = 0x7f0a0399;

  public static int forum_local_search_history_flow = 0x7f0a039a;

  public static int forum_local_search_history_title = 0x7f0a039b;

  public static int forum_local_search_hot_flow = 0x7f0a039c;

  public static int forum_local_search_hot_title = 0x7f0a039d;

  public static int forum_local_search_search_layout = 0x7f0a039e;

  public static int forum_local_search_suggest_layout = 0x7f0a039f;

  public static int forum_local_select_up_tips = 0x7f0a03a0;

  public static int forum_local_topic_audit_status = 0x7f0a03a1;

  public static int forum_local_topic_common_bottom_info = 0x7f0a03a2;

  public static int forum_local_topic_hot_title = 0x7f0a03a3;

  public static int forum_local_topic_list = 0x7f0a03a4;

  public static int forum_main_tab = 0x7f0a03a5;

  public static int forum_main_view_pager = 0x7f0a03a6;

  /**
   * The forum_page_bottom_state_ names (0x7f0a03a7 to 0x7f0a03aa) and the page_bottom_state_ names
   * (0x7f0a05fd to 0x7f0a0600) end with the same words but are two separate sets of four ints.
   * Each set is consecutive within itself.
   */
  public static int forum_page_bottom_state_all_loaded = 0x7f0a03a7;

  public static int forum_page_bottom_state_loading_next = 0x7f0a03a8;

  public static int forum_page_bottom_state_loading_next_error = 0x7f0a03a9;

  public static int forum_page_bottom_state_loading_next_error_tips = 0x7f0a03aa;

  public static int forum_search_bar = 0x7f0a03ab;

  public static int forum_search_header_layout = 0x7f0a03ac;

  public static int forum_search_history_layout = 0x7f0a03ad;

  public static int forum_search_hot_layout = 0x7f0a03ae;

  public static int forum_search_root = 0x7f0a03af;

  public static int forum_search_src_text = 0x7f0a03b0;

  public static int forum_sort_by_publish = 0x7f0a03b1;

  public static int forum_sort_by_reply_number = 0x7f0a03b2;

  public static int forum_sort_by_reply_time = 0x7f0a03b3;

  public static int forum_sort_root = 0x7f0a03b4;

  public static int forum_sort_root_group = 0x7f0a03b5;

  public static int forum_state_empty = 0x7f0a03b6;

  public static int forum_state_error = 0x7f0a03b7;

  public static int forum_state_loading = 0x7f0a03b8;

  public static int forum_tab = 0x7f0a03b9;

  public static int forum_tab_spinner = 0x7f0a03ba;

  public static int forum_tab_text = 0x7f0a03bb;

  public static int forum_topic_hot_layout = 0x7f0a03bc;

  public static int forum_uc_tab = 0x7f0a03bd;

  /**
   * four_stars holds 0x7f0a03be, which places it between five_stars and one_star when compared by
   * value.
   */
  public static int four_stars = 0x7f0a03be;

  public static int fragment_container_view_tag = 0x7f0a03bf;

  public static int fragment_titalbar = 0x7f0a03c0;

  public static int fragment_verify_cancel = 0x7f0a03c1;

  public static int fragment_verify_content = 0x7f0a03c2;

  public static int fragment_verify_submit = 0x7f0a03c3;

  /**
   * frameLayout (0x7f0a03c4) and frame_layout (0x7f0a03c6) are separate. frame_information_list
   * lies between them, because "frame_i" sorts before "frame_l".
   */
  public static int frameLayout = 0x7f0a03c4;

  public static int frame_information_list = 0x7f0a03c5;

  public static int frame_layout = 0x7f0a03c6;

  public static int frame_layout_auth_fragment = 0x7f0a03c7;

  public static int frame_template_list = 0x7f0a03c8;

  public static int frost = 0x7f0a03c9;

  /**
   * The four full_pic_card fields take 0x7f0a03ca to 0x7f0a03cd in the order four, one, three,
   * two. Code that walks them in the order their names count must list them explicitly rather than
   * step through the values.
   */
  public static int full_pic_card_four = 0x7f0a03ca;

  public static int full_pic_card_one = 0x7f0a03cb;

  public static int full_pic_card_three = 0x7f0a03cc;

  public static int full_pic_card_two = 0x7f0a03cd;

  public static int fullscreen_header = 0x7f0a03ce;

  public static int fund_amount_period_text = 0x7f0a03cf;

  public static int fund_amount_text = 0x7f0a03d0;

  public static int fund_list_period = 0x7f0a03d1;

  public static int fund_list_title = 0x7f0a03d2;

  public static int fund_list_view = 0x7f0a03d3;

  public static int funds_display_divider = 0x7f0a03d4;

  public static int funds_display_layout = 0x7f0a03d5;

  public static int funds_display_text = 0x7f0a03d6;

  public static int funds_display_text_title = 0x7f0a03d7;

  public static int funds_reward_layout = 0x7f0a03d8;

  public static int gallery_Layout = 0x7f0a03d9;

  public static int gallery_Layout_landscape = 0x7f0a03da;

  public static int general_fund_icon = 0x7f0a03db;

  public static int general_fund_layout = 0x7f0a03dc;

  public static int general_fund_money = 0x7f0a03dd;

  public static int general_fund_text_layout = 0x7f0a03de;

  public static int general_fund_text_title = 0x7f0a03df;

  public static int general_tip_button = 0x7f0a03e0;

  public static int general_tip_image = 0x7f0a03e1;

  public static int general_tip_text = 0x7f0a03e2;

  public static int general_tip_text_desc = 0x7f0a03e3;

  public static int general_tip_view = 0x7f0a03e4;

  public static int get_it_bt = 0x7f0a03e5;

  public static int ghost_view = 0x7f0a03e6;

  public static int ghost_view_holder = 0x7f0a03e7;

  public static int gift_presentation_detail_amount_text = 0x7f0a03e8;

  public static int gift_presentation_detail_title = 0x7f0a03e9;

  public static int gift_presentation_detail_validity_text = 0x7f0a03ea;

  public static int gift_presentation_fund = 0x7f0a03eb;

  public static int gift_presentation_fund_arrow = 0x7f0a03ec;

  public static int gift_presentation_fund_detail = 0x7f0a03ed;

  public static int gift_presentation_fund_layout = 0x7f0a03ee;

  public static int gift_presentation_fund_money = 0x7f0a03ef;

  public static int gift_presentation_fund_text_title = 0x7f0a03f0;

  public static int gift_presentation_info_pb = 0x7f0a03f1;

  public static int gift_presentation_list_view = 0x7f0a03f2;

  public static int glide_custom_view_target_tag = 0x7f0a03f3;

  public static int go_all_version_text = 0x7f0a03f4;

  /**
   * gone (0x7f0a03f5), invisible (0x7f0a049b) and visible (0x7f0a0917) are plain-word fields with
   * unrelated values. The ints follow only the alphabetical position of each word.
   */
  public static int gone = 0x7f0a03f5;

  public static int goods_container = 0x7f0a03f6;

  /**
   * grid holds 0x7f0a03f9, after a two-value gap that follows goods_container (0x7f0a03f6).
   */
  public static int grid = 0x7f0a03f9;

  public static int group_divider = 0x7f0a03fa;

  /**
   * guideline, at 0x7f0a03fd, skips 0x7f0a03fb and 0x7f0a03fc after group_divider.
   */
  public static int guideline = 0x7f0a03fd;

  public static int gvCategories = 0x7f0a03fe;

  public static int gvStatus = 0x7f0a03ff;

  public static int handHeldIdCardDemoTitle = 0x7f0a0400;

  public static int handHeldIdCardLayout = 0x7f0a0401;

  public static int handHeldIdCardRequired = 0x7f0a0402;

  public static int handHeldIdCardTitle = 0x7f0a0403;

  public static int header_title = 0x7f0a0404;

  public static int headline = 0x7f0a0405;

  public static int held_start_date = 0x7f0a0406;

  public static int hero_image_view = 0x7f0a0407;

  public static int hiad_pps_view_store_click_event = 0x7f0a0408;

  public static int hianalytics_switch_layout = 0x7f0a0409;

  public static int hianalytics_switch_rbt = 0x7f0a040a;

  public static int hianalytics_switch_tips = 0x7f0a040b;

  public static int hianalytics_switch_title = 0x7f0a040c;

  /**
   * history_container holds 0x7f0a040e, leaving 0x7f0a040d empty after hianalytics_switch_title.
   */
  public static int history_container = 0x7f0a040e;

  public static int home = 0x7f0a040f;

  /**
   * honorRequest skips 0x7f0a0410 and sits at 0x7f0a0411, directly before horizontal.
   */
  public static int honorRequest = 0x7f0a0411;

  public static int horizontal = 0x7f0a0412;

  public static int horizontal_only = 0x7f0a0413;

  public static int hover_checked = 0x7f0a0414;

  public static int hover_unchecked = 0x7f0a0415;

  public static int huawei_logo = 0x7f0a0416;

  /**
   * Many hwappbarpattern_ names come in pairs, such as cancel_icon at 0x7f0a0417 and
   * cancel_icon_container at 0x7f0a0418. The shorter name is a prefix of the longer one and no
   * other name falls between them, so each pair is adjacent.
   */
  public static int hwappbarpattern_cancel_icon = 0x7f0a0417;

  public static int hwappbarpattern_cancel_icon_container = 0x7f0a0418;

  public static int hwappbarpattern_favorites_icon = 0x7f0a0419;

  public static int hwappbarpattern_favorites_icon_container = 0x7f0a041a;

  public static int hwappbarpattern_first_button = 0x7f0a041b;

  public static int hwappbarpattern_first_button_container = 0x7f0a041c;

  /**
   * hwappbarpattern_imagebutton1 to hwappbarpattern_imagebutton4 are consecutive, from 0x7f0a041d
   * to 0x7f0a0420. Only within these four fields does a suffix of N equal 0x7f0a041c + N.
   */
  public static int hwappbarpattern_imagebutton1 = 0x7f0a041d;

  public static int hwappbarpattern_imagebutton2 = 0x7f0a041e;

  public static int hwappbarpattern_imagebutton3 = 0x7f0a041f;

  public static int hwappbarpattern_imagebutton4 = 0x7f0a0420;

  /**
   * This field spells cancle, but hwappbarpattern_cancel_icon (0x7f0a0417) spells cancel. Both
   * exist, with values 0x7f0a0421 and 0x7f0a0417, so the two spellings refer to different ints.
   */
  public static int hwappbarpattern_layout_cancle_icon = 0x7f0a0421;

  public static int hwappbarpattern_layout_favorites_icon = 0x7f0a0422;

  public static int hwappbarpattern_layout_first_button = 0x7f0a0423;

  public static int hwappbarpattern_layout_item = 0x7f0a0424;

  public static int hwappbarpattern_layout_logo_icon = 0x7f0a0425;

  public static int hwappbarpattern_layout_menu_icon = 0x7f0a0426;

  public static int hwappbarpattern_layout_navigation_icon = 0x7f0a0427;

  public static int hwappbarpattern_layout_ok_icon = 0x7f0a0428;

  public static int hwappbarpattern_layout_second_button = 0x7f0a0429;

  public static int hwappbarpattern_layout_third_button = 0x7f0a042a;

  public static int hwappbarpattern_layout_third_icon = 0x7f0a042b;

  public static int hwappbarpattern_logo_icon = 0x7f0a042c;

  public static int hwappbarpattern_logo_icon_container = 0x7f0a042d;

  public static int hwappbarpattern_menu_icon = 0x7f0a042e;

  public static int hwappbarpattern_menu_icon_container = 0x7f0a042f;

  public static int hwappbarpattern_navigation_icon = 0x7f0a0430;

  public static int hwappbarpattern_navigation_icon_container = 0x7f0a0431;

  public static int hwappbarpattern_ok_icon = 0x7f0a0432;

  public static int hwappbarpattern_ok_icon_container = 0x7f0a0433;

  public static int hwappbarpattern_right_buttons_layout = 0x7f0a0434;

  public static int hwappbarpattern_right_texts = 0x7f0a0435;

  public static int hwappbarpattern_right_texts_layout = 0x7f0a0436;

  public static int hwappbarpattern_second_button = 0x7f0a0437;

  public static int hwappbarpattern_second_button_container = 0x7f0a0438;

  public static int hwappbarpattern_spinner = 0x7f0a0439;

  public static int hwappbarpattern_spinner_container = 0x7f0a043a;

  public static int hwappbarpattern_subtab = 0x7f0a043b;

  public static int hwappbarpattern_subtab_container = 0x7f0a043c;

  public static int hwappbarpattern_subtitle = 0x7f0a043d;

  public static int hwappbarpattern_third_button = 0x7f0a043e;

  public static int hwappbarpattern_third_button_container = 0x7f0a043f;

  public static int hwappbarpattern_third_icon = 0x7f0a0440;

  public static int hwappbarpattern_third_icon_container = 0x7f0a0441;

  public static int hwappbarpattern_title = 0x7f0a0442;

  public static int hwappbarpattern_title_container = 0x7f0a0443;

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

  public static int hwsearchview_back_button = 0x7f0a0455;

  public static int hwsearchview_barcode_button = 0x7f0a0456;

  public static int hwsearchview_intelligent_button = 0x7f0a0457;

  public static int hwsearchview_search_bar = 0x7f0a0458;

  public static int hwsearchview_search_list_divider = 0x7f0a0459;

  public static int hwsearchview_search_plate_container = 0x7f0a045a;

  public static int hwsearchview_search_src_icon = 0x7f0a045b;

  public static int hwsearchview_search_text_button = 0x7f0a045c;

  public static int hwsearchview_spinner = 0x7f0a045d;

  public static int hwsearchview_start_title = 0x7f0a045e;

  public static int hwsearchview_voice_button = 0x7f0a045f;

  public static int hwsubtab_function_icon = 0x7f0a0460;

  public static int hwsubtab_view_container = 0x7f0a0461;

  public static int ic_refresh = 0x7f0a0462;

  public static int icon = 0x7f0a0463;

  public static int iconBack = 0x7f0a0464;

  public static int icon_group = 0x7f0a0465;

  public static int icon_head = 0x7f0a0466;

  public static int idcard_personal_authentication_btn = 0x7f0a0467;

  /**
   * ignore holds 0x7f0a0469, which skips 0x7f0a0468 after idcard_personal_authentication_btn.
   */
  public static int ignore = 0x7f0a0469;

  public static int ignoreRequest = 0x7f0a046a;

  public static int image = 0x7f0a046b;

  public static int imageBank = 0x7f0a046c;

  public static int imageBankCard = 0x7f0a046d;

  public static int imageDuns = 0x7f0a046e;

  public static int imageEnterprise = 0x7f0a046f;

  public static int imageFaceRecognition = 0x7f0a0470;

  public static int imageHeadPicture = 0x7f0a0471;

  public static int imageHelp = 0x7f0a0472;

  public static int imageIndividual = 0x7f0a0473;

  public static int imageManual = 0x7f0a0474;

  public static int imageView = 0x7f0a0475;

  public static int image_animation = 0x7f0a0476;

  public static int image_animation_nod = 0x7f0a0477;

  public static int image_animation_shake = 0x7f0a0478;

  public static int image_cancle = 0x7f0a0479;

  public static int image_info = 0x7f0a047a;

  public static int img = 0x7f0a047b;

  public static int img_audio = 0x7f0a047c;

  public static int img_bar_left = 0x7f0a047d;

  public static int img_btn = 0x7f0a047e;

  public static int img_green_success = 0x7f0a047f;

  public static int img_loading_close = 0x7f0a0480;

  public static int img_megvii_shade = 0x7f0a0481;

  public static int img_more = 0x7f0a0482;

  public static int immediateStop = 0x7f0a0483;

  public static int included = 0x7f0a0484;

  public static int indentation_account_information = 0x7f0a0485;

  public static int indentation_internet = 0x7f0a0486;

  public static int indentation_post_information = 0x7f0a0487;

  public static int index_community_activity = 0x7f0a0488;

  public static int index_ecological_contribution = 0x7f0a0489;

  public static int index_exploration_spirit = 0x7f0a048a;

  public static int indicate_origin = 0x7f0a048b;

  public static int individual = 0x7f0a048c;

  public static int individual_authentication_txt = 0x7f0a048d;

  public static int individual_basic_back_button = 0x7f0a048e;

  public static int individual_basic_layout = 0x7f0a048f;

  public static int info = 0x7f0a0490;

  public static int info_icon = 0x7f0a0491;

  public static int info_text = 0x7f0a0492;

  public static int information_layout = 0x7f0a0493;

  public static int input_content = 0x7f0a0494;

  public static int input_school_name = 0x7f0a0495;

  public static int input_title = 0x7f0a0496;

  public static int input_toolbar = 0x7f0a0497;

  public static int interaction_list = 0x7f0a0498;

  public static int internet = 0x7f0a0499;

  public static int internet_desc = 0x7f0a049a;

  public static int invisible = 0x7f0a049b;

  public static int invitaion_amswer_text = 0x7f0a049c;

  public static int invitation_info = 0x7f0a049d;

  public static int invitation_link_layout = 0x7f0a049e;

  public static int invitation_list_network = 0x7f0a049f;

  public static int invitation_listview = 0x7f0a04a0;

  public static int invitation_more = 0x7f0a04a1;

  public static int invitation_num = 0x7f0a04a2;

  public static int invitation_response_message_content = 0x7f0a04a3;

  public static int invitation_response_message_title = 0x7f0a04a4;

  public static int invitation_state = 0x7f0a04a5;

  public static int invitation_title = 0x7f0a04a6;

  public static int inviting_button = 0x7f0a04a7;

  public static int inward = 0x7f0a04a8;

  public static int is_verified = 0x7f0a04a9;

  public static int italic = 0x7f0a04aa;

  public static int item = 0x7f0a04ab;

  public static int item_all_information = 0x7f0a04ac;

  public static int item_checkBox = 0x7f0a04ad;

  public static int item_container = 0x7f0a04ae;

  public static int item_divider = 0x7f0a04af;

  public static int item_layout = 0x7f0a04b0;

  public static int item_root = 0x7f0a04b1;

  public static int item_textView = 0x7f0a04b2;

  public static int item_touch_helper_previous_elevation = 0x7f0a04b3;

  public static int iv = 0x7f0a04b4;

  public static int ivFlash = 0x7f0a04b5;

  public static int ivScan = 0x7f0a04b6;

  public static int iv_album = 0x7f0a04b7;

  public static int iv_back = 0x7f0a04b8;

  public static int iv_bank_card_is_check = 0x7f0a04b9;

  public static int iv_bg_vertical = 0x7f0a04ba;

  public static int iv_ctf_code_is_check = 0x7f0a04bb;

  public static int iv_email_is_check = 0x7f0a04bc;

  public static int iv_face_liveness_image = 0x7f0a04bd;

  public static int iv_face_powerby = 0x7f0a04be;

  public static int iv_fast_application = 0x7f0a04bf;

  public static int iv_goto = 0x7f0a04c0;

  public static int iv_liveness_homepage_close = 0x7f0a04c1;

  public static int iv_network_error = 0x7f0a04c2;

  public static int iv_personal_profile = 0x7f0a04c3;

  public static int iv_phone_is_check = 0x7f0a04c4;

  public static int iv_real_name_is_check = 0x7f0a04c5;

  public static int jobs_flexbox_layout = 0x7f0a04c6;

  public static int jsBridgeWebView = 0x7f0a04c7;

  public static int jumpToEnd = 0x7f0a04c8;

  public static int jumpToStart = 0x7f0a04c9;

  public static int keyword = 0x7f0a04ca;

  public static int label = 0x7f0a04cb;

  public static int label_text_view = 0x7f0a04cc;

  public static int labeled = 0x7f0a04cd;

  public static int lable_parent = 0x7f0a04ce;

  /**
   * large is unrelated to hwid_corner_radius_large (0x7f0a0451) and floating_large (0x7f0a036c).
   * Each of the three is a separate value.
   */
  public static int large = 0x7f0a04cf;

  public static int laser_img = 0x7f0a04d0;

  public static int last_click_time = 0x7f0a04d1;

  public static int launcher_img = 0x7f0a04d2;

  public static int layout = 0x7f0a04d3;

  public static int layout_account = 0x7f0a04d4;

  public static int layout_area = 0x7f0a04d5;

  public static int layout_channel = 0x7f0a04d6;

  public static int layout_engname = 0x7f0a04d7;

  public static int layout_info = 0x7f0a04d8;

  public static int layout_name = 0x7f0a04d9;

  public static int layout_position_company = 0x7f0a04da;

  public static int layout_remark = 0x7f0a04db;

  public static int layout_tab = 0x7f0a04dc;

  public static int learing_path = 0x7f0a04dd;

  public static int learning_record = 0x7f0a04de;

  /**
   * left (0x7f0a04df) and right (0x7f0a06e9) are separate from leftToRight (0x7f0a04e1) and
   * rightToLeft (0x7f0a06ea). The camel-case continuations sort right after their stems, with
   * leftConfirmChancesTip placed between left and leftToRight.
   */
  public static int left = 0x7f0a04df;

  public static int leftConfirmChancesTip = 0x7f0a04e0;

  public static int leftToRight = 0x7f0a04e1;

  public static int left_split_line = 0x7f0a04e2;

  public static int left_text = 0x7f0a04e3;

  /**
   * legalManCtfCode, at 0x7f0a04e5, skips 0x7f0a04e4 after left_text.
   */
  public static int legalManCtfCode = 0x7f0a04e5;

  public static int legalManCtfCodeInput = 0x7f0a04e6;

  public static int legalManCtfCodeTip = 0x7f0a04e7;

  public static int legalManInput = 0x7f0a04e8;

  public static int legalManLayout = 0x7f0a04e9;

  public static int legalManTip = 0x7f0a04ea;

  public static int level = 0x7f0a04eb;

  public static int level_text_view = 0x7f0a04ec;

  public static int light = 0x7f0a04ed;

  public static int like = 0x7f0a04ee;

  public static int like_count = 0x7f0a04ef;

  public static int like_icon = 0x7f0a04f0;

  public static int like_linear = 0x7f0a04f1;

  /**
   * line, line1, line2, line3 and lineView hold 0x7f0a04f2 to 0x7f0a04f6. Digits sort before the
   * upper-case 'V', so lineView follows line3. For N from 1 to 3, lineN equals line + N.
   */
  public static int line = 0x7f0a04f2;

  public static int line1 = 0x7f0a04f3;

  public static int line2 = 0x7f0a04f4;

  public static int line3 = 0x7f0a04f5;

  public static int lineView = 0x7f0a04f6;

  public static int linear = 0x7f0a04f7;

  public static int linearlayout = 0x7f0a04f8;

  public static int linearlayout_checkbox_hot_area = 0x7f0a04f9;

  public static int linearlayout_checkbox_hot_area_credit = 0x7f0a04fa;

  public static int listMode = 0x7f0a04fb;

  /**
   * listView (0x7f0a04fc) and list_view (0x7f0a04fe) are separate, with list_item between them.
   * pull_list_view, flow_list_view and similar names are further, separate fields.
   */
  public static int listView = 0x7f0a04fc;

  public static int list_item = 0x7f0a04fd;

  public static int list_view = 0x7f0a04fe;

  public static int liveness_img_color_eye = 0x7f0a04ff;

  public static int liveness_img_color_frame = 0x7f0a0500;

  public static int liveness_img_color_line = 0x7f0a0501;

  public static int liveness_layout_cameraView = 0x7f0a0502;

  public static int liveness_layout_lcv = 0x7f0a0503;

  public static int liveness_layout_textureview = 0x7f0a0504;

  public static int livess_layout_cameraview = 0x7f0a0505;

  public static int ll_action_close = 0x7f0a0506;

  public static int ll_application_details = 0x7f0a0507;

  public static int ll_bar_left = 0x7f0a0508;

  public static int ll_body = 0x7f0a0509;

  public static int ll_button = 0x7f0a050a;

  public static int ll_comment = 0x7f0a050b;

  public static int ll_content = 0x7f0a050c;

  public static int ll_content_root = 0x7f0a050d;

  public static int ll_custom_marquee = 0x7f0a050e;

  public static int ll_detailed_content = 0x7f0a050f;

  public static int ll_detect_close = 0x7f0a0510;

  public static int ll_draft = 0x7f0a0511;

  public static int ll_enterprise_about = 0x7f0a0512;

  public static int ll_enterprise_verify = 0x7f0a0513;

  public static int ll_face_liveness_agreement = 0x7f0a0514;

  public static int ll_face_liveness_credit = 0x7f0a0515;

  public static int ll_face_liveness_links_container = 0x7f0a0516;

  public static int ll_fav = 0x7f0a0517;

  public static int ll_follow_and_followers = 0x7f0a0518;

  public static int ll_forum_follower = 0x7f0a0519;

  public static int ll_forum_following = 0x7f0a051a;

  public static int ll_forum_layout = 0x7f0a051b;

  public static int ll_invitation_num = 0x7f0a051c;

  public static int ll_reply_more = 0x7f0a051d;

  public static int ll_review_comment = 0x7f0a051e;

  public static int ll_reward_layout = 0x7f0a051f;

  public static int ll_reward_num = 0x7f0a0520;

  public static int ll_reward_tag = 0x7f0a0521;

  public static int ll_self_time = 0x7f0a0522;

  public static int ll_tag_view = 0x7f0a0523;

  public static int ll_team = 0x7f0a0524;

  public static int ll_top = 0x7f0a0525;

  public static int ll_topic = 0x7f0a0526;

  public static int ll_upward = 0x7f0a0527;

  /**
   * loading (0x7f0a0528) and loading_page (0x7f0a0529) are adjacent because one extends the other.
   * tv_loading (0x7f0a08ac) and search_loading (0x7f0a074c) are unrelated values.
   */
  public static int loading = 0x7f0a0528;

  public static int loading_page = 0x7f0a0529;

  public static int localContactName = 0x7f0a052a;

  public static int localContactNameRequired = 0x7f0a052b;

  public static int localContactNameTip = 0x7f0a052c;

  public static int localContactNameTitle = 0x7f0a052d;

  public static int localContactNameTitleTip = 0x7f0a052e;

  public static int localContactnameView = 0x7f0a052f;

  public static int local_forum_main_shadow = 0x7f0a0530;

  public static int local_forum_main_tab = 0x7f0a0531;

  public static int local_forum_main_toggle = 0x7f0a0532;

  public static int local_name_layout = 0x7f0a0533;

  /**
   * location, at 0x7f0a0535, skips 0x7f0a0534 after local_name_layout.
   */
  public static int location = 0x7f0a0535;

  public static int log_close = 0x7f0a0536;

  public static int log_share = 0x7f0a0537;

  public static int login_button = 0x7f0a0538;

  public static int login_layout = 0x7f0a0539;

  public static int login_regist = 0x7f0a053a;

  public static int login_userInfo = 0x7f0a053b;

  public static int logo = 0x7f0a053c;

  public static int logo_name = 0x7f0a053d;

  /**
   * main_address_layout holds 0x7f0a053f, which leaves 0x7f0a053e unused after logo_name.
   */
  public static int main_address_layout = 0x7f0a053f;

  public static int main_land = 0x7f0a0540;

  public static int main_land_account = 0x7f0a0541;

  public static int main_land_balance = 0x7f0a0542;

  public static int main_land_balance_layout = 0x7f0a0543;

  public static int manual = 0x7f0a0544;

  public static int manualMainContent = 0x7f0a0545;

  public static int margin_action_bar_placeholder = 0x7f0a0546;

  public static int marquee_tips = 0x7f0a0547;

  public static int masked = 0x7f0a0548;

  public static int match_constraint = 0x7f0a0549;

  public static int match_parent = 0x7f0a054a;

  public static int material_clock_display = 0x7f0a054b;

  public static int material_clock_face = 0x7f0a054c;

  public static int material_clock_hand = 0x7f0a054d;

  public static int material_clock_period_am_button = 0x7f0a054e;

  public static int material_clock_period_pm_button = 0x7f0a054f;

  public static int material_clock_period_toggle = 0x7f0a0550;

  public static int material_hour_text_input = 0x7f0a0551;

  public static int material_hour_tv = 0x7f0a0552;

  public static int material_label = 0x7f0a0553;

  public static int material_minute_text_input = 0x7f0a0554;

  public static int material_minute_tv = 0x7f0a0555;

  public static int material_textinput_timepicker = 0x7f0a0556;

  public static int material_timepicker_cancel_button = 0x7f0a0557;

  public static int material_timepicker_container = 0x7f0a0558;

  public static int material_timepicker_edit_text = 0x7f0a0559;

  public static int material_timepicker_mode_button = 0x7f0a055a;

  public static int material_timepicker_ok_button = 0x7f0a055b;

  public static int material_timepicker_view = 0x7f0a055c;

  public static int material_value_index = 0x7f0a055d;

  public static int matrix = 0x7f0a055e;

  public static int medium = 0x7f0a055f;

  public static int merchantName = 0x7f0a0560;

  public static int message = 0x7f0a0561;

  public static int message_bottom = 0x7f0a0562;

  public static int message_center = 0x7f0a0563;

  public static int message_circle = 0x7f0a0564;

  public static int message_info_body = 0x7f0a0565;

  public static int message_info_ll = 0x7f0a0566;

  public static int message_info_pb = 0x7f0a0567;

  public static int message_info_time = 0x7f0a0568;

  public static int message_info_title = 0x7f0a0569;

  public static int message_scroll_view = 0x7f0a056a;

  public static int message_tab = 0x7f0a056b;

  public static int message_viewpager = 0x7f0a056c;

  public static int middle = 0x7f0a056d;

  public static int mine_certificate = 0x7f0a056e;

  public static int mini = 0x7f0a056f;

  public static int mobile_phone = 0x7f0a0570;

  public static int modification_comments = 0x7f0a0571;

  public static int money = 0x7f0a0572;

  public static int money_type_icon = 0x7f0a0573;

  public static int month_grid = 0x7f0a0574;

  public static int month_navigation_bar = 0x7f0a0575;

  public static int month_navigation_fragment_toggle = 0x7f0a0576;

  public static int month_navigation_next = 0x7f0a0577;

  public static int month_navigation_previous = 0x7f0a0578;

  public static int month_title = 0x7f0a0579;

  public static int motion_base = 0x7f0a057a;

  public static int msg_desc = 0x7f0a057b;

  public static int msg_event = 0x7f0a057c;

  public static int msg_list = 0x7f0a057d;

  public static int msg_more = 0x7f0a057e;

  public static int mtrl_anchor_parent = 0x7f0a057f;

  public static int mtrl_calendar_day_selector_frame = 0x7f0a0580;

  public static int mtrl_calendar_days_of_week = 0x7f0a0581;

  public static int mtrl_calendar_frame = 0x7f0a0582;

  public static int mtrl_calendar_main_pane = 0x7f0a0583;

  public static int mtrl_calendar_months = 0x7f0a0584;

  public static int mtrl_calendar_selection_frame = 0x7f0a0585;

  public static int mtrl_calendar_text_input_frame = 0x7f0a0586;

  public static int mtrl_calendar_year_selector_frame = 0x7f0a0587;

  public static int mtrl_card_checked_layer_id = 0x7f0a0588;

  public static int mtrl_child_content_container = 0x7f0a0589;

  public static int mtrl_internal_children_alpha_tag = 0x7f0a058a;

  public static int mtrl_motion_snapshot_view = 0x7f0a058b;

  public static int mtrl_picker_fullscreen = 0x7f0a058c;

  public static int mtrl_picker_header = 0x7f0a058d;

  public static int mtrl_picker_header_selection_text = 0x7f0a058e;

  public static int mtrl_picker_header_title_and_selection = 0x7f0a058f;

  public static int mtrl_picker_header_toggle = 0x7f0a0590;

  public static int mtrl_picker_text_input_date = 0x7f0a0591;

  public static int mtrl_picker_text_input_range_end = 0x7f0a0592;

  public static int mtrl_picker_text_input_range_start = 0x7f0a0593;

  public static int mtrl_picker_title_text = 0x7f0a0594;

  public static int mtrl_view_tag_bottom_padding = 0x7f0a0595;

  public static int multiple_qr_linearlayout = 0x7f0a0596;

  public static int multiply = 0x7f0a0597;

  public static int my_address_layout = 0x7f0a0598;

  public static int my_balance = 0x7f0a0599;

  public static int my_exams = 0x7f0a059a;

  public static int my_forum = 0x7f0a059b;

  public static int my_invitation = 0x7f0a059c;

  public static int my_invitation_layout = 0x7f0a059d;

  public static int my_message_classification_tab = 0x7f0a059e;

  public static int my_message_framelayout = 0x7f0a059f;

  public static int my_message_radio_group = 0x7f0a05a0;

  public static int my_message_tab = 0x7f0a05a1;

  public static int my_ticket = 0x7f0a05a2;

  public static int my_training = 0x7f0a05a3;

  public static int my_training_content = 0x7f0a05a4;

  public static int name = 0x7f0a05a5;

  public static int name_label_text_view = 0x7f0a05a6;

  public static int nav_controller_view_tag = 0x7f0a05a7;

  public static int nav_graph = 0x7f0a05a8;

  public static int nav_host_fragment = 0x7f0a05a9;

  public static int nav_host_fragment_container = 0x7f0a05aa;

  public static int navigation_bar = 0x7f0a05ab;

  public static int navigation_bar_item_active_indicator_view = 0x7f0a05ac;

  public static int navigation_bar_item_icon_container = 0x7f0a05ad;

  public static int navigation_bar_item_icon_view = 0x7f0a05ae;

  public static int navigation_bar_item_labels_group = 0x7f0a05af;

  public static int navigation_bar_item_large_label_view = 0x7f0a05b0;

  public static int navigation_bar_item_small_label_view = 0x7f0a05b1;

  public static int navigation_header_container = 0x7f0a05b2;

  public static int negative = 0x7f0a05b3;

  public static int net_error_page = 0x7f0a05b4;

  public static int network_error = 0x7f0a05b5;

  public static int network_error_tip = 0x7f0a05b6;

  public static int never = 0x7f0a05b7;

  public static int neverCompleteToEnd = 0x7f0a05b8;

  public static int neverCompleteToStart = 0x7f0a05b9;

  public static int new_version_point = 0x7f0a05ba;

  public static int newcontent_tips_id = 0x7f0a05bb;

  public static int nextBtn = 0x7f0a05bc;

  public static int nextStep = 0x7f0a05bd;

  public static int next_step = 0x7f0a05be;

  public static int nickname = 0x7f0a05bf;

  public static int noDataTip = 0x7f0a05c0;

  public static int noRing = 0x7f0a05c1;

  /**
   * noState sits at 0x7f0a05c3, so 0x7f0a05c2, after noRing, is skipped.
   */
  public static int noState = 0x7f0a05c3;

  public static int noVerifiedTip = 0x7f0a05c4;

  public static int no_network_layout = 0x7f0a05c5;

  public static int no_permission_layout = 0x7f0a05c6;

  public static int no_sing_layout = 0x7f0a05c7;

  public static int no_wifi = 0x7f0a05c8;

  public static int no_wifi_layout = 0x7f0a05c9;

  public static int none = 0x7f0a05ca;

  public static int normal = 0x7f0a05cb;

  /**
   * north (0x7f0a05cc), east (0x7f0a02e7), south (0x7f0a0796) and west (0x7f0a0926) are ordered
   * east, north, south, west by value, which is alphabetical order. Nothing in the ints encodes
   * any other relationship among them.
   */
  public static int north = 0x7f0a05cc;

  public static int not_login_layout = 0x7f0a05cd;

  public static int not_login_page = 0x7f0a05ce;

  public static int not_login_title = 0x7f0a05cf;

  public static int not_receive_everyone_rb = 0x7f0a05d0;

  public static int not_verified_page = 0x7f0a05d1;

  public static int note_detail = 0x7f0a05d2;

  public static int notice_layout = 0x7f0a05d3;

  public static int notification_background = 0x7f0a05d4;

  public static int notification_layout = 0x7f0a05d5;

  public static int notification_main_column = 0x7f0a05d6;

  public static int notification_main_column_container = 0x7f0a05d7;

  public static int notification_root = 0x7f0a05d8;

  public static int nowrap = 0x7f0a05d9;

  public static int number = 0x7f0a05da;

  public static int nv_view = 0x7f0a05db;

  /**
   * off, off2on, on and on2off hold 0x7f0a05dc to 0x7f0a05df. The digit '2' (50) sorts before any
   * letter, so off2on comes directly after off, and on2off comes before
   * onAttachStateChangeListener.
   */
  public static int off = 0x7f0a05dc;

  public static int off2on = 0x7f0a05dd;

  public static int on = 0x7f0a05de;

  public static int on2off = 0x7f0a05df;

  public static int onAttachStateChangeListener = 0x7f0a05e0;

  public static int onDateChanged = 0x7f0a05e1;

  /**
   * one holds 0x7f0a05e3, after a skip of 0x7f0a05e2. one_star follows at 0x7f0a05e4.
   */
  public static int one = 0x7f0a05e3;

  public static int one_star = 0x7f0a05e4;

  public static int open_source_and_statement_en = 0x7f0a05e5;

  public static int open_source_licensing = 0x7f0a05e6;

  public static int open_source_licensing_text = 0x7f0a05e7;

  /**
   * option1 and option2 are consecutive, at 0x7f0a05e8 and 0x7f0a05e9.
   */
  public static int option1 = 0x7f0a05e8;

  public static int option2 = 0x7f0a05e9;

  public static int orderId = 0x7f0a05ea;

  public static int orderTypeGridViewTitle = 0x7f0a05eb;

  public static int order_filter = 0x7f0a05ec;

  public static int order_filter_layout = 0x7f0a05ed;

  public static int order_info_layout = 0x7f0a05ee;

  public static int order_info_ll = 0x7f0a05ef;

  public static int order_info_pb = 0x7f0a05f0;

  public static int order_status = 0x7f0a05f1;

  public static int order_status_gridViewTitle = 0x7f0a05f2;

  public static int order_type = 0x7f0a05f3;

  public static int outline = 0x7f0a05f4;

  public static int outward = 0x7f0a05f5;

  public static int oversea = 0x7f0a05f6;

  public static int oversea_account = 0x7f0a05f7;

  public static int oversea_balance = 0x7f0a05f8;

  public static int oversea_balance_layout = 0x7f0a05f9;

  public static int overshoot = 0x7f0a05fa;

  public static int packed = 0x7f0a05fb;

  public static int page_action_bar = 0x7f0a05fc;

  public static int page_bottom_state_all_loaded = 0x7f0a05fd;

  public static int page_bottom_state_loading_next = 0x7f0a05fe;

  public static int page_bottom_state_loading_next_error = 0x7f0a05ff;

  public static int page_bottom_state_loading_next_error_tips = 0x7f0a0600;

  public static int page_content_body = 0x7f0a0601;

  public static int paid_display_flow_icon = 0x7f0a0602;

  public static int paid_display_flow_layout = 0x7f0a0603;

  public static int paid_display_flow_money = 0x7f0a0604;

  public static int paid_display_flow_text_layout = 0x7f0a0605;

  public static int paid_display_flow_text_title = 0x7f0a0606;

  public static int paid_display_fund_layout = 0x7f0a0607;

  public static int paid_display_fund_money = 0x7f0a0608;

  public static int paid_display_fund_text_layout = 0x7f0a0609;

  public static int paid_display_fund_text_title = 0x7f0a060a;

  public static int paid_display_icon = 0x7f0a060b;

  public static int parallax = 0x7f0a060c;

  public static int parent = 0x7f0a060d;

  public static int parentLayout = 0x7f0a060e;

  public static int parentPanel = 0x7f0a060f;

  public static int parentRelative = 0x7f0a0610;

  public static int parent_matrix = 0x7f0a0611;

  public static int parent_post = 0x7f0a0612;

  public static int password_toggle = 0x7f0a0613;

  public static int path = 0x7f0a0614;

  public static int pathRelative = 0x7f0a0615;

  public static int payingCredentials = 0x7f0a0616;

  public static int pb_custom_dialog = 0x7f0a0617;

  /**
   * percent holds 0x7f0a0619, so 0x7f0a0618, after pb_custom_dialog, has no field.
   */
  public static int percent = 0x7f0a0619;

  public static int permision_describe = 0x7f0a061a;

  public static int permision_name = 0x7f0a061b;

  public static int permission_instruction_confirm = 0x7f0a061c;

  public static int permission_instruction_tip = 0x7f0a061d;

  public static int permission_instruction_title = 0x7f0a061e;

  public static int permission_reason_content = 0x7f0a061f;

  public static int permission_reason_title = 0x7f0a0620;

  public static int permission_setting_cancel = 0x7f0a0621;

  public static int permission_setting_go = 0x7f0a0622;

  public static int permission_setting_lv = 0x7f0a0623;

  public static int permission_setting_title = 0x7f0a0624;

  public static int permissions = 0x7f0a0625;

  public static int person_QQ = 0x7f0a0626;

  public static int person_addr = 0x7f0a0627;

  public static int person_email = 0x7f0a0628;

  public static int person_message = 0x7f0a0629;

  public static int person_name = 0x7f0a062a;

  public static int person_phone = 0x7f0a062b;

  public static int person_place = 0x7f0a062c;

  public static int personalIdCardDescMaster = 0x7f0a062d;

  public static int personal_2 = 0x7f0a062e;

  public static int personal_about_layout = 0x7f0a062f;

  public static int personal_auth_scrollview = 0x7f0a0630;

  public static int personal_basic_information = 0x7f0a0631;

  public static int personal_center_cooperation = 0x7f0a0632;

  public static int personal_center_feedback = 0x7f0a0633;

  public static int personal_l = 0x7f0a0634;

  public static int personal_layout = 0x7f0a0635;

  public static int personal_status = 0x7f0a0636;

  public static int personal_top_tips = 0x7f0a0637;

  public static int personal_verify_layout = 0x7f0a0638;

  public static int personal_version_layout = 0x7f0a0639;

  public static int personal_wipe_caches_layout = 0x7f0a063a;

  public static int personanlcheckbox = 0x7f0a063b;

  public static int phone_number = 0x7f0a063c;

  public static int photoLayout = 0x7f0a063d;

  public static int pickerScrollView = 0x7f0a063e;

  public static int picker_action_bar = 0x7f0a063f;

  public static int pin = 0x7f0a0640;

  public static int placeholder_linear = 0x7f0a0641;

  public static int pop_folders_layout = 0x7f0a0642;

  public static int popuplayout = 0x7f0a0643;

  public static int position = 0x7f0a0644;

  /**
   * positive (0x7f0a0645) and dialog_positive (0x7f0a02ac) are separate values, so code that
   * compares against one will not match the other.
   */
  public static int positive = 0x7f0a0645;

  public static int postCode = 0x7f0a0646;

  public static int postLayout = 0x7f0a0647;

  public static int post_content = 0x7f0a0648;

  public static int post_information = 0x7f0a0649;

  public static int post_information_desc = 0x7f0a064a;

  public static int post_likes = 0x7f0a064b;

  public static int post_not_found = 0x7f0a064c;

  public static int post_parent_post_content = 0x7f0a064d;

  public static int post_parent_post_user_name = 0x7f0a064e;

  public static int post_title = 0x7f0a064f;

  public static int post_title_container = 0x7f0a0650;

  public static int presonal_top_icon_big = 0x7f0a0651;

  public static int previous_next_layout = 0x7f0a0652;

  public static int privacy_agree = 0x7f0a0653;

  public static int privacy_agreement_container = 0x7f0a0654;

  public static int privacy_app_desc = 0x7f0a0655;

  public static int privacy_app_name = 0x7f0a0656;

  public static int privacy_cancel = 0x7f0a0657;

  public static int privacy_disagree = 0x7f0a0658;

  public static int privacy_next = 0x7f0a0659;

  public static int privacy_permission = 0x7f0a065a;

  public static int privacy_statement = 0x7f0a065b;

  public static int privacy_text = 0x7f0a065c;

  public static int privacy_welcome = 0x7f0a065d;

  public static int prize_name = 0x7f0a065e;

  public static int product_wait_pb = 0x7f0a065f;

  public static int product_wait_tv = 0x7f0a0660;

  /**
   * progress, progressBar, progress_bar, progress_circular, progress_horizontal and progressbar
   * hold 0x7f0a0661 to 0x7f0a0666. Three of these spell the same two words in different ways, so
   * the exact spelling picks the int.
   */
  public static int progress = 0x7f0a0661;

  public static int progressBar = 0x7f0a0662;

  public static int progress_bar = 0x7f0a0663;

  public static int progress_circular = 0x7f0a0664;

  public static int progress_horizontal = 0x7f0a0665;

  public static int progressbar = 0x7f0a0666;

  public static int project = 0x7f0a0667;

  public static int projectFragment = 0x7f0a0668;

  public static int project_list_view = 0x7f0a0669;

  public static int prompt_button = 0x7f0a066a;

  public static int province = 0x7f0a066b;

  public static int provinceAndCity = 0x7f0a066c;

  public static int published_time = 0x7f0a066d;

  public static int pull_list_view = 0x7f0a066e;

  public static int pull_to_refresh_recycler_view = 0x7f0a066f;

  public static int pull_to_refresh_text = 0x7f0a0670;

  public static int purchaseType = 0x7f0a0671;

  public static int push_notification = 0x7f0a0672;

  public static int push_notification_layout = 0x7f0a0673;

  public static int push_switch = 0x7f0a0674;

  public static int push_switch_title = 0x7f0a0675;

  public static int qq_id = 0x7f0a0676;

  public static int qr_code = 0x7f0a0677;

  public static int qr_recyclerview = 0x7f0a0678;

  public static int question_layout = 0x7f0a0679;

  public static int questions = 0x7f0a067a;

  public static int questions_hint = 0x7f0a067b;

  public static int radar_view = 0x7f0a067c;

  public static int radio = 0x7f0a067d;

  public static int radioGroup = 0x7f0a067e;

  public static int radioLayout = 0x7f0a067f;

  public static int radioLinearLayout = 0x7f0a0680;

  public static int radioTip = 0x7f0a0681;

  public static int radioTitle = 0x7f0a0682;

  public static int radio_card = 0x7f0a0683;

  public static int radio_company = 0x7f0a0684;

  public static int radio_face = 0x7f0a0685;

  public static int radio_home = 0x7f0a0686;

  public static int radio_id_card = 0x7f0a0687;

  public static int radio_no = 0x7f0a0688;

  public static int radio_no_tips = 0x7f0a0689;

  public static int radio_other = 0x7f0a068a;

  public static int radio_passport = 0x7f0a068b;

  public static int radio_school = 0x7f0a068c;

  public static int radio_unselected = 0x7f0a068d;

  public static int radio_yes = 0x7f0a068e;

  public static int randomCodeDescription = 0x7f0a068f;

  public static int randomCodeInput = 0x7f0a0690;

  public static int ratingLayout = 0x7f0a0691;

  public static int ratingLayout_processed = 0x7f0a0692;

  /**
   * rb_select_record is at 0x7f0a0694, after ratingLayout_processed at 0x7f0a0692, with 0x7f0a0693
   * skipped.
   */
  public static int rb_select_record = 0x7f0a0694;

  public static int re_recognition = 0x7f0a0695;

  public static int reachLimitLayout = 0x7f0a0696;

  public static int realName = 0x7f0a0697;

  public static int realNameTip = 0x7f0a0698;

  public static int realName_layout = 0x7f0a0699;

  public static int real_english_name = 0x7f0a069a;

  public static int real_name = 0x7f0a069b;

  public static int real_name_authen = 0x7f0a069c;

  public static int real_name_status = 0x7f0a069d;

  public static int reason = 0x7f0a069e;

  public static int reason_desc = 0x7f0a069f;

  public static int receive_everyone_rb = 0x7f0a06a0;

  public static int receive_message_rg = 0x7f0a06a1;

  public static int receive_people_rb = 0x7f0a06a2;

  public static int receiver_address = 0x7f0a06a3;

  public static int receiver_info = 0x7f0a06a4;

  public static int recertification = 0x7f0a06a5;

  public static int rechargeRecordFilterContent = 0x7f0a06a6;

  public static int rechargeRecordFilterLayout = 0x7f0a06a7;

  public static int recharge_action_bar = 0x7f0a06a8;

  public static int recharge_container = 0x7f0a06a9;

  public static int recharge_from = 0x7f0a06aa;

  public static int recharge_promotion_fund = 0x7f0a06ab;

  public static int recharge_promotion_fund_layout = 0x7f0a06ac;

  public static int recharge_promotion_fund_money = 0x7f0a06ad;

  public static int recharge_promotion_fund_text_title = 0x7f0a06ae;

  public static int recharge_record_content = 0x7f0a06af;

  public static int recharge_record_filter = 0x7f0a06b0;

  public static int recharge_record_icon = 0x7f0a06b1;

  public static int recharge_record_layout = 0x7f0a06b2;

  public static int recharge_record_list = 0x7f0a06b3;

  public static int recharge_record_text_layout = 0x7f0a06b4;

  public static int recharge_record_text_title = 0x7f0a06b5;

  public static int recommend_tab = 0x7f0a06b6;

  public static int recommend_top = 0x7f0a06b7;

  public static int recommend_users_list = 0x7f0a06b8;

  public static int recommend_users_tab = 0x7f0a06b9;

  public static int recommend_viewpager = 0x7f0a06ba;

  public static int rectangles = 0x7f0a06bb;

  /**
   * recycler (0x7f0a06bc), recyclerViewAll, recyclerViewInterest, recycler_view (0x7f0a06bf),
   * recycler_view_search_result, recycler_view_suggest and recyclerview (0x7f0a06c2) are seven
   * distinct values. Those without a trailing suffix differ only by case or underscore.
   */
  public static int recycler = 0x7f0a06bc;

  public static int recyclerViewAll = 0x7f0a06bd;

  public static int recyclerViewInterest = 0x7f0a06be;

  public static int recycler_view = 0x7f0a06bf;

  public static int recycler_view_search_result = 0x7f0a06c0;

  public static int recycler_view_suggest = 0x7f0a06c1;

  public static int recyclerview = 0x7f0a06c2;

  public static int refreshLayout = 0x7f0a06c3;

  public static int refresh_error_footer_tv = 0x7f0a06c4;

  public static int refresh_footer_iv = 0x7f0a06c5;

  public static int refresh_footer_tv = 0x7f0a06c6;

  public static int refusalReasons = 0x7f0a06c7;

  public static int registered_event_layout = 0x7f0a06c8;

  public static int registration = 0x7f0a06c9;

  public static int reject_note = 0x7f0a06ca;

  public static int relay_edit_text = 0x7f0a06cb;

  public static int remark = 0x7f0a06cc;

  public static int reminderTicket = 0x7f0a06cd;

  public static int remote_config_container = 0x7f0a06ce;

  public static int remote_view_container = 0x7f0a06cf;

  public static int replacement_promotion_detail = 0x7f0a06d0;

  public static int replacement_promotion_detail_amount_text = 0x7f0a06d1;

  public static int replacement_promotion_detail_title = 0x7f0a06d2;

  public static int replacement_promotion_detail_validity_text = 0x7f0a06d3;

  public static int replacement_promotion_fund = 0x7f0a06d4;

  public static int replacement_promotion_fund_arrow = 0x7f0a06d5;

  public static int replacement_promotion_fund_layout = 0x7f0a06d6;

  public static int replacement_promotion_fund_money = 0x7f0a06d7;

  public static int replacement_promotion_fund_text_title = 0x7f0a06d8;

  public static int replacement_promotion_info_pb = 0x7f0a06d9;

  public static int replacement_promotion_list_view = 0x7f0a06da;

  public static int reply_author = 0x7f0a06db;

  public static int reply_content = 0x7f0a06dc;

  public static int reply_more_text = 0x7f0a06dd;

  public static int reply_more_time = 0x7f0a06de;

  public static int reply_text = 0x7f0a06df;

  public static int reply_time = 0x7f0a06e0;

  public static int reply_to = 0x7f0a06e1;

  public static int report = 0x7f0a06e2;

  public static int report_drawn = 0x7f0a06e3;

  public static int reverseSawtooth = 0x7f0a06e4;

  public static int review_comment = 0x7f0a06e5;

  public static int reward_switch = 0x7f0a06e6;

  public static int reward_title = 0x7f0a06e7;

  public static int ri_image = 0x7f0a06e8;

  public static int right = 0x7f0a06e9;

  public static int rightToLeft = 0x7f0a06ea;

  public static int right_arrow = 0x7f0a06eb;

  public static int right_barrier = 0x7f0a06ec;

  public static int right_button = 0x7f0a06ed;

  public static int right_category_arrow = 0x7f0a06ee;

  public static int right_classification_arrow = 0x7f0a06ef;

  public static int right_icon = 0x7f0a06f0;

  public static int right_side = 0x7f0a06f1;

  public static int right_split_line = 0x7f0a06f2;

  public static int right_text = 0x7f0a06f3;

  public static int right_tv = 0x7f0a06f4;

  public static int rl_content = 0x7f0a06f5;

  public static int rl_device = 0x7f0a06f6;

  public static int rl_face_liveness_guide_main = 0x7f0a06f7;

  public static int rl_face_liveness_image = 0x7f0a06f8;

  public static int rl_invitation_to_answer = 0x7f0a06f9;

  public static int rl_loading_close = 0x7f0a06fa;

  public static int rl_modify = 0x7f0a06fb;

  public static int rl_star = 0x7f0a06fc;

  public static int rl_status_tips = 0x7f0a06fd;

  public static int rl_text_container = 0x7f0a06fe;

  public static int rl_upload_record = 0x7f0a06ff;

  public static int rl_view = 0x7f0a0700;

  public static int root = 0x7f0a0701;

  public static int root_not_use_btn = 0x7f0a0702;

  public static int root_use_btn = 0x7f0a0703;

  public static int rounded = 0x7f0a0704;

  public static int row = 0x7f0a0705;

  public static int row_index_key = 0x7f0a0706;

  public static int row_reverse = 0x7f0a0707;

  /**
   * rv_card holds 0x7f0a0709, skipping 0x7f0a0708 after row_reverse.
   */
  public static int rv_card = 0x7f0a0709;

  public static int rv_card_pic = 0x7f0a070a;

  public static int rv_card_title = 0x7f0a070b;

  public static int rv_card_view_num = 0x7f0a070c;

  public static int rv_list = 0x7f0a070d;

  public static int rv_teaminfo = 0x7f0a070e;

  public static int save_non_transition_alpha = 0x7f0a070f;

  public static int save_overlay_view = 0x7f0a0710;

  public static int sawtooth = 0x7f0a0711;

  /**
   * scale (0x7f0a0712, decimal 2131363602) is the lower-case counterpart of Scale near the top of
   * the class, which holds 0x7f0a0012. Referring to R$id.Scale instead of R$id.scale yields a
   * different int.
   */
  public static int scale = 0x7f0a0712;

  /**
   * The scanAction_ names sort before scanBatchdetailfragment because 'A' comes before 'B'. All of
   * the camel-case scan names then precede scan_batch_device_list (0x7f0a071c), since upper-case
   * letters are smaller than '_'.
   */
  public static int scanAction_scanbatchdetailfragment_to_uploadrecordsfragment = 0x7f0a0713;

  public static int scanAction_scanrejectedbatchdetailfragment_to_scanbatchdetailfragment = 0x7f0a0714;

  public static int scanAction_scanrejectedbatchdetailfragment_to_uploadrecordsfragment = 0x7f0a0715;

  public static int scanAction_uploadrecordsfragment_to_scanbatchdetailfragment = 0x7f0a0716;

  public static int scanAction_uploadrecordsfragment_to_scanrejectedbatchdetailfragment = 0x7f0a0717;

  public static int scanBatchdetailfragment = 0x7f0a0718;

  public static int scanFragment = 0x7f0a0719;

  public static int scanLayout = 0x7f0a071a;

  public static int scanRejectedbatchdetailfragment = 0x7f0a071b;

  public static int scan_batch_device_list = 0x7f0a071c;

  /**
   * The three guideline fields are ordered by suffix text, _30, _49 then _51, at 0x7f0a071d to
   * 0x7f0a071f. Each suffix has two digits, so here text order and numeric order agree.
   */
  public static int scan_guideline_30 = 0x7f0a071d;

  public static int scan_guideline_49 = 0x7f0a071e;

  public static int scan_guideline_51 = 0x7f0a071f;

  public static int scan_icon = 0x7f0a0720;

  public static int scan_parent_view = 0x7f0a0721;

  public static int scan_rejected_batch_list = 0x7f0a0722;

  public static int scan_title = 0x7f0a0723;

  public static int scan_title_landscape = 0x7f0a0724;

  public static int scan_title_layout = 0x7f0a0725;

  public static int scan_window = 0x7f0a0726;

  public static int scankit_back_img_in_land = 0x7f0a0727;

  public static int scankit_decode = 0x7f0a0728;

  public static int scankit_decode_failed = 0x7f0a0729;

  public static int scankit_decode_succeeded = 0x7f0a072a;

  public static int scankit_img_btn_in_land = 0x7f0a072b;

  public static int scankit_launch_product_query = 0x7f0a072c;

  public static int scankit_quit = 0x7f0a072d;

  public static int scankit_restart_preview = 0x7f0a072e;

  public static int scankit_return_scan_result = 0x7f0a072f;

  public static int scankit_title_frame = 0x7f0a0730;

  public static int scankit_title_scan_land = 0x7f0a0731;

  public static int scankit_title_scan_land_level_two = 0x7f0a0732;

  public static int scanned_device_tv = 0x7f0a0733;

  public static int school_company_title = 0x7f0a0734;

  public static int school_floor_toolbar_left_title = 0x7f0a0735;

  public static int score = 0x7f0a0736;

  public static int screen = 0x7f0a0737;

  /**
   * scroll (0x7f0a0738), scrollView (0x7f0a073b) and scrollview (0x7f0a073d) are separate fields,
   * with scrollIndicatorDown, scrollIndicatorUp and scrollable placed between them by spelling.
   */
  public static int scroll = 0x7f0a0738;

  public static int scrollIndicatorDown = 0x7f0a0739;

  public static int scrollIndicatorUp = 0x7f0a073a;

  public static int scrollView = 0x7f0a073b;

  public static int scrollable = 0x7f0a073c;

  public static int scrollview = 0x7f0a073d;

  public static int search = 0x7f0a073e;

  public static int searchHistoryContainer = 0x7f0a073f;

  public static int searchHistoryLabel = 0x7f0a0740;

  public static int search_badge = 0x7f0a0741;

  /**
   * search_bar (0x7f0a0742) differs from forum_search_bar (0x7f0a03ab) and hwsearchview_search_bar
   * (0x7f0a0458). Likewise search_src_text (0x7f0a0751) differs from forum_search_src_text
   * (0x7f0a03b0).
   */
  public static int search_bar = 0x7f0a0742;

  public static int search_button = 0x7f0a0743;

  public static int search_close_btn = 0x7f0a0744;

  public static int search_container = 0x7f0a0745;

  public static int search_edit_frame = 0x7f0a0746;

  public static int search_et = 0x7f0a0747;

  public static int search_go_btn = 0x7f0a0748;

  public static int search_key = 0x7f0a0749;

  public static int search_keywords_layout = 0x7f0a074a;

  public static int search_layout = 0x7f0a074b;

  public static int search_loading = 0x7f0a074c;

  public static int search_mag_icon = 0x7f0a074d;

  public static int search_num = 0x7f0a074e;

  public static int search_plate = 0x7f0a074f;

  public static int search_show_recyclerview = 0x7f0a0750;

  public static int search_src_text = 0x7f0a0751;

  public static int search_voice_btn = 0x7f0a0752;

  public static int section = 0x7f0a0753;

  public static int section_edit_long_press_to_edit = 0x7f0a0754;

  public static int section_edit_my_section = 0x7f0a0755;

  public static int section_hint = 0x7f0a0756;

  public static int select_address = 0x7f0a0757;

  public static int select_address_tag = 0x7f0a0758;

  public static int select_category = 0x7f0a0759;

  public static int select_category_container = 0x7f0a075a;

  public static int select_classification = 0x7f0a075b;

  public static int select_classification_container = 0x7f0a075c;

  public static int select_default_address = 0x7f0a075d;

  public static int select_dialog_listview = 0x7f0a075e;

  public static int select_section = 0x7f0a075f;

  public static int select_section_container = 0x7f0a0760;

  public static int select_user_address = 0x7f0a0761;

  public static int select_user_info = 0x7f0a0762;

  public static int selected = 0x7f0a0763;

  public static int selection_type = 0x7f0a0764;

  public static int sencCode = 0x7f0a0765;

  public static int send = 0x7f0a0766;

  public static int sendMessage = 0x7f0a0767;

  public static int sendMessageTitle = 0x7f0a0768;

  public static int sendMessageView = 0x7f0a0769;

  public static int send_topic_recyclerview = 0x7f0a076a;

  public static int server_error = 0x7f0a076b;

  public static int server_error_page = 0x7f0a076c;

  public static int service_agreement_rules_more = 0x7f0a076d;

  public static int service_no_network_layout = 0x7f0a076e;

  public static int setting_center = 0x7f0a076f;

  public static int setting_service_agreement_rules = 0x7f0a0770;

  public static int setting_state_layout = 0x7f0a0771;

  public static int settlement_item = 0x7f0a0772;

  public static int settlement_tip = 0x7f0a0773;

  public static int shadow = 0x7f0a0774;

  public static int shareLinks = 0x7f0a0775;

  public static int share_cancel = 0x7f0a0776;

  public static int share_friends = 0x7f0a0777;

  public static int share_links = 0x7f0a0778;

  public static int share_moments = 0x7f0a0779;

  public static int sharedValueSet = 0x7f0a077a;

  public static int sharedValueUnset = 0x7f0a077b;

  public static int shelf_time = 0x7f0a077c;

  public static int shortcut = 0x7f0a077d;

  /**
   * sin holds 0x7f0a0781, three values after shortcut's 0x7f0a077d. The values 0x7f0a077e to
   * 0x7f0a0780 have no field.
   */
  public static int sin = 0x7f0a0781;

  public static int single_current_time = 0x7f0a0782;

  public static int single_qr_linearlayout = 0x7f0a0783;

  /**
   * skipped is at 0x7f0a0785, so 0x7f0a0784, after single_qr_linearlayout, is unused.
   */
  public static int skipped = 0x7f0a0785;

  public static int slide = 0x7f0a0786;

  public static int sliding_pane_detail_container = 0x7f0a0787;

  public static int sliding_pane_layout = 0x7f0a0788;

  public static int slow = 0x7f0a0789;

  /**
   * small (0x7f0a078a) and smallest (0x7f0a078b) are adjacent because one extends the other. mini,
   * medium and large fall elsewhere by spelling, so size words are not ranked by value.
   */
  public static int small = 0x7f0a078a;

  public static int smallest = 0x7f0a078b;

  public static int smartLoading = 0x7f0a078c;

  public static int smsAuthCodeLayout = 0x7f0a078d;

  public static int smsAuthCodePassed = 0x7f0a078e;

  public static int sn_count_text = 0x7f0a078f;

  public static int snackbar_action = 0x7f0a0790;

  public static int snackbar_text = 0x7f0a0791;

  /**
   * solution_text holds 0x7f0a0794, which skips 0x7f0a0792 and 0x7f0a0793 after snackbar_text.
   */
  public static int solution_text = 0x7f0a0794;

  public static int solution_time = 0x7f0a0795;

  public static int south = 0x7f0a0796;

  public static int space_around = 0x7f0a0797;

  public static int space_between = 0x7f0a0798;

  public static int space_evenly = 0x7f0a0799;

  public static int spacer = 0x7f0a079a;

  public static int special_effects_controller_view_tag = 0x7f0a079b;

  public static int spilt_line_section = 0x7f0a079c;

  public static int spilt_line_top = 0x7f0a079d;

  public static int splash_btn = 0x7f0a079e;

  public static int splash_desc = 0x7f0a079f;

  /**
   * splash_dot1 to splash_dot4 are consecutive, from 0x7f0a07a0 to 0x7f0a07a3. Within these four
   * fields, splash_dotN equals 0x7f0a079f + N. splash_image follows at 0x7f0a07a4.
   */
  public static int splash_dot1 = 0x7f0a07a0;

  public static int splash_dot2 = 0x7f0a07a1;

  public static int splash_dot3 = 0x7f0a07a2;

  public static int splash_dot4 = 0x7f0a07a3;

  public static int splash_image = 0x7f0a07a4;

  public static int splash_points = 0x7f0a07a5;

  public static int splash_skip = 0x7f0a07a6;

  public static int splash_title = 0x7f0a07a7;

  public static int splash_vp = 0x7f0a07a8;

  public static int spline = 0x7f0a07a9;

  public static int split = 0x7f0a07aa;

  public static int split_action_bar = 0x7f0a07ab;

  public static int split_line = 0x7f0a07ac;

  public static int split_view = 0x7f0a07ad;

  public static int spread = 0x7f0a07ae;

  public static int spread_inside = 0x7f0a07af;

  public static int spring = 0x7f0a07b0;

  public static int square = 0x7f0a07b1;

  public static int src_atop = 0x7f0a07b2;

  public static int src_in = 0x7f0a07b3;

  public static int src_over = 0x7f0a07b4;

  public static int srl_data_list = 0x7f0a07b5;

  public static int srl_tag = 0x7f0a07b6;

  public static int standard = 0x7f0a07b7;

  public static int star_ticket = 0x7f0a07b8;

  public static int star_ticket_balance = 0x7f0a07b9;

  public static int star_ticket_balance_layout = 0x7f0a07ba;

  /**
   * start (0x7f0a07bb), startHorizontal, startToEnd and startVertical sort in that order, followed
   * by start_record. start is a separate field from TOP_START and BOTTOM_START at the top of the
   * class.
   */
  public static int start = 0x7f0a07bb;

  public static int startHorizontal = 0x7f0a07bc;

  public static int startToEnd = 0x7f0a07bd;

  public static int startVertical = 0x7f0a07be;

  public static int start_record = 0x7f0a07bf;

  public static int state_layout = 0x7f0a07c0;

  public static int staticLayout = 0x7f0a07c1;

  public static int staticPostLayout = 0x7f0a07c2;

  public static int station_msg_lv = 0x7f0a07c3;

  public static int station_msg_status = 0x7f0a07c4;

  public static int station_msg_time = 0x7f0a07c5;

  public static int station_msg_title = 0x7f0a07c6;

  public static int status = 0x7f0a07c7;

  public static int statusGrid = 0x7f0a07c8;

  public static int statusGridLayout = 0x7f0a07c9;

  public static int statusGridViewTitle = 0x7f0a07ca;

  public static int status_item = 0x7f0a07cb;

  public static int status_view = 0x7f0a07cc;

  public static int statusbarutil_fake_status_bar_view = 0x7f0a07cd;

  public static int statusbarutil_translucent_view = 0x7f0a07ce;

  public static int step_view = 0x7f0a07cf;

  public static int steps_indicator = 0x7f0a07d0;

  public static int stop = 0x7f0a07d1;

  public static int stop_service_layout = 0x7f0a07d2;

  public static int stop_unregister_service = 0x7f0a07d3;

  public static int stop_unregistered_info = 0x7f0a07d4;

  public static int stretch = 0x7f0a07d5;

  public static int stubView = 0x7f0a07d6;

  public static int submenuarrow = 0x7f0a07d7;

  public static int submit = 0x7f0a07d8;

  public static int submit_area = 0x7f0a07d9;

  /**
   * sure is at 0x7f0a07db, so 0x7f0a07da, after submit_area, is skipped.
   */
  public static int sure = 0x7f0a07db;

  public static int surfaceView = 0x7f0a07dc;

  public static int switch1 = 0x7f0a07dd;

  /**
   * The six switch_ fields run from 0x7f0a07de to 0x7f0a07e3: checked, checked_dark and
   * checked_translucent, then the unchecked set in the same order. Within each set, the plain name
   * comes first because it is a prefix of the others.
   */
  public static int switch_checked = 0x7f0a07de;

  public static int switch_checked_dark = 0x7f0a07df;

  public static int switch_checked_translucent = 0x7f0a07e0;

  public static int switch_unchecked = 0x7f0a07e1;

  public static int switch_unchecked_dark = 0x7f0a07e2;

  public static int switch_unchecked_translucent = 0x7f0a07e3;

  public static int system_layout = 0x7f0a07e4;

  public static int tabMode = 0x7f0a07e5;

  public static int tab_bar = 0x7f0a07e6;

  public static int tab_bar_layout = 0x7f0a07e7;

  public static int tab_console = 0x7f0a07e8;

  public static int tab_forum_page = 0x7f0a07e9;

  public static int tab_home_page = 0x7f0a07ea;

  public static int tab_setting = 0x7f0a07eb;

  public static int tag_accessibility_actions = 0x7f0a07ec;

  public static int tag_accessibility_clickable_spans = 0x7f0a07ed;

  public static int tag_accessibility_heading = 0x7f0a07ee;

  public static int tag_accessibility_pane_title = 0x7f0a07ef;

  public static int tag_asked_this_month_hint = 0x7f0a07f0;

  public static int tag_asked_this_month_num = 0x7f0a07f1;

  public static int tag_desc = 0x7f0a07f2;

  public static int tag_detail_dialog = 0x7f0a07f3;

  public static int tag_flex_box = 0x7f0a07f4;

  public static int tag_message_dialog = 0x7f0a07f5;

  public static int tag_name = 0x7f0a07f6;

  public static int tag_on_apply_window_listener = 0x7f0a07f7;

  public static int tag_on_receive_content_listener = 0x7f0a07f8;

  public static int tag_on_receive_content_mime_types = 0x7f0a07f9;

  public static int tag_questions_hint = 0x7f0a07fa;

  public static int tag_questions_num = 0x7f0a07fb;

  public static int tag_radio_group = 0x7f0a07fc;

  public static int tag_screen_reader_focusable = 0x7f0a07fd;

  public static int tag_settings_container = 0x7f0a07fe;

  public static int tag_state_description = 0x7f0a07ff;

  public static int tag_title = 0x7f0a0800;

  public static int tag_topic_list = 0x7f0a0801;

  public static int tag_transition_group = 0x7f0a0802;

  public static int tag_unhandled_key_event_manager = 0x7f0a0803;

  public static int tag_unhandled_key_listeners = 0x7f0a0804;

  public static int tag_window_insets_animation_callback = 0x7f0a0805;

  public static int tags_hint = 0x7f0a0806;

  public static int teamMore = 0x7f0a0807;

  public static int teamName = 0x7f0a0808;

  public static int team_divider = 0x7f0a0809;

  public static int team_icon = 0x7f0a080a;

  public static int team_layout = 0x7f0a080b;

  public static int team_name = 0x7f0a080c;

  public static int team_push_switch = 0x7f0a080d;

  public static int ten = 0x7f0a080e;

  public static int test_checkbox_android_button_tint = 0x7f0a080f;

  public static int test_checkbox_app_button_tint = 0x7f0a0810;

  public static int test_radiobutton_android_button_tint = 0x7f0a0811;

  public static int test_radiobutton_app_button_tint = 0x7f0a0812;

  /**
   * text, text1 and text2 take 0x7f0a0813 to 0x7f0a0815. The digit continuations follow the bare
   * stem directly, and text1 equals text + 1.
   */
  public static int text = 0x7f0a0813;

  public static int text1 = 0x7f0a0814;

  public static int text2 = 0x7f0a0815;

  /**
   * textEnterprise holds 0x7f0a0817, which skips 0x7f0a0816 after text2.
   */
  public static int textEnterprise = 0x7f0a0817;

  public static int textIndividual = 0x7f0a0818;

  public static int textLink = 0x7f0a0819;

  public static int textSpacerNoButtons = 0x7f0a081a;

  public static int textSpacerNoTitle = 0x7f0a081b;

  /**
   * textView (0x7f0a081e, decimal 2131363870) follows a two-value gap after textSpacerNoTitle. It
   * is separate from text_view, thirteen values later at 0x7f0a082b (2131363883), and from the
   * textinput_ names further on.
   */
  public static int textView = 0x7f0a081e;

  public static int textViewCity = 0x7f0a081f;

  public static int textViewCounty = 0x7f0a0820;

  public static int textViewProvince = 0x7f0a0821;

  public static int textWatcher = 0x7f0a0822;

  public static int text_add = 0x7f0a0823;

  public static int text_change_users = 0x7f0a0824;

  public static int text_input_end_icon = 0x7f0a0825;

  public static int text_input_error_icon = 0x7f0a0826;

  public static int text_input_start_icon = 0x7f0a0827;

  public static int text_recommend_users = 0x7f0a0828;

  public static int text_switcher = 0x7f0a0829;

  public static int text_tv = 0x7f0a082a;

  public static int text_view = 0x7f0a082b;

  public static int textinput_counter = 0x7f0a082c;

  public static int textinput_error = 0x7f0a082d;

  public static int textinput_helper_text = 0x7f0a082e;

  public static int textinput_placeholder = 0x7f0a082f;

  public static int textinput_prefix_text = 0x7f0a0830;

  public static int textinput_suffix_text = 0x7f0a0831;

  public static int third_data_sharing = 0x7f0a0832;

  /**
   * thirty, at 0x7f0a0833, follows third_data_sharing by spelling, not by anything a number would
   * suggest.
   */
  public static int thirty = 0x7f0a0833;

  /**
   * three_stars holds 0x7f0a0834, directly after thirty, because "thi" sorts before "thr". By
   * value, it sits between one_star and two_stars.
   */
  public static int three_stars = 0x7f0a0834;

  public static int tickRing = 0x7f0a0835;

  public static int ticket = 0x7f0a0836;

  public static int ticket_add_information = 0x7f0a0837;

  public static int ticket_attachment = 0x7f0a0838;

  public static int ticket_detail_loading = 0x7f0a0839;

  public static int ticket_dialog_close = 0x7f0a083a;

  public static int ticket_dialog_submit = 0x7f0a083b;

  public static int ticket_last_time = 0x7f0a083c;

  public static int ticket_message_switch = 0x7f0a083d;

  public static int ticket_reply = 0x7f0a083e;

  public static int ticket_status = 0x7f0a083f;

  public static int ticket_status_dot = 0x7f0a0840;

  public static int ticket_ticketNo = 0x7f0a0841;

  public static int ticket_type = 0x7f0a0842;

  public static int time = 0x7f0a0843;

  public static int timeRange = 0x7f0a0844;

  public static int timeline = 0x7f0a0845;

  public static int tips_text = 0x7f0a0846;

  /**
   * title (0x7f0a0847, decimal 2131363911) is distinct from tv_title (0x7f0a08c4), dialog_title
   * (0x7f0a02bd), tag_title (0x7f0a0800) and alertTitle (0x7f0a00a7). A reference must name the
   * exact field.
   */
  public static int title = 0x7f0a0847;

  public static int titleDividerNoCustom = 0x7f0a0848;

  public static int title_bar = 0x7f0a0849;

  public static int title_layout = 0x7f0a084a;

  public static int title_scan = 0x7f0a084b;

  public static int title_scan_level_two = 0x7f0a084c;

  public static int title_stop_service = 0x7f0a084d;

  public static int title_template = 0x7f0a084e;

  public static int tl_record_page = 0x7f0a084f;

  /**
   * toggle_item is at 0x7f0a0851, skipping 0x7f0a0850 after tl_record_page.
   */
  public static int toggle_item = 0x7f0a0851;

  public static int tool = 0x7f0a0852;

  public static int tool_parent = 0x7f0a0853;

  public static int tools = 0x7f0a0854;

  /**
   * top holds 0x7f0a0855 (2131363925), while TOP_END and TOP_START, at the top of the class, hold
   * 0x7f0a0013 and 0x7f0a0014. Case alone separates these names, and topPanel, top_des and the
   * topic_ names extend only the lower-case stem.
   */
  public static int top = 0x7f0a0855;

  public static int topPanel = 0x7f0a0856;

  public static int top_des = 0x7f0a0857;

  public static int top_title = 0x7f0a0858;

  public static int top_view = 0x7f0a0859;

  public static int topic_author = 0x7f0a085a;

  public static int topic_comment_num = 0x7f0a085b;

  public static int topic_content = 0x7f0a085c;

  public static int topic_deleted = 0x7f0a085d;

  public static int topic_digest = 0x7f0a085e;

  public static int topic_digest_preview_group = 0x7f0a085f;

  public static int topic_info = 0x7f0a0860;

  public static int topic_like_num = 0x7f0a0861;

  public static int topic_preview = 0x7f0a0862;

  public static int topic_split_line = 0x7f0a0863;

  public static int topic_subject = 0x7f0a0864;

  public static int topic_tag_flow = 0x7f0a0865;

  public static int topic_tag_flow_layout = 0x7f0a0866;

  public static int topic_title = 0x7f0a0867;

  public static int topic_visit_num = 0x7f0a0868;

  public static int touch_outside = 0x7f0a0869;

  public static int tradingStatusGridViewTitle = 0x7f0a086a;

  public static int traffic_message = 0x7f0a086b;

  public static int transTypeGridViewTitle = 0x7f0a086c;

  public static int trans_type = 0x7f0a086d;

  /**
   * transition_current_scene is at 0x7f0a0870. The values 0x7f0a086e and 0x7f0a086f, after
   * trans_type, are skipped.
   */
  public static int transition_current_scene = 0x7f0a0870;

  public static int transition_layout_save = 0x7f0a0871;

  public static int transition_position = 0x7f0a0872;

  public static int transition_scene_layoutid_cache = 0x7f0a0873;

  public static int transition_transform = 0x7f0a0874;

  public static int translucent = 0x7f0a0875;

  public static int triangle = 0x7f0a0876;

  /**
   * The camel-case tv names (tvCancel to tvSubmit, 0x7f0a0877 to 0x7f0a087c) come before the tv_
   * names because upper-case letters sort below '_'. For example, tvCancel and tv_cancel
   * (0x7f0a0886) are two separate ints.
   */
  public static int tvCancel = 0x7f0a0877;

  public static int tvCategories = 0x7f0a0878;

  public static int tvClear = 0x7f0a0879;

  public static int tvConfirm = 0x7f0a087a;

  public static int tvStatus = 0x7f0a087b;

  public static int tvSubmit = 0x7f0a087c;

  public static int tv_action_failed_tips = 0x7f0a087d;

  public static int tv_action_tips = 0x7f0a087e;

  public static int tv_address = 0x7f0a087f;

  public static int tv_address_type = 0x7f0a0880;

  public static int tv_agreement_toast = 0x7f0a0881;

  public static int tv_application_introduction_type = 0x7f0a0882;

  public static int tv_attribute = 0x7f0a0883;

  public static int tv_bar_title = 0x7f0a0884;

  public static int tv_batch_number = 0x7f0a0885;

  public static int tv_cancel = 0x7f0a0886;

  public static int tv_clear = 0x7f0a0887;

  public static int tv_company_name_title = 0x7f0a0888;

  public static int tv_confirm = 0x7f0a0889;

  public static int tv_content = 0x7f0a088a;

  public static int tv_countdown_tips = 0x7f0a088b;

  public static int tv_create_time = 0x7f0a088c;

  public static int tv_detail = 0x7f0a088d;

  public static int tv_developer_service_information = 0x7f0a088e;

  public static int tv_email = 0x7f0a088f;

  public static int tv_email_type = 0x7f0a0890;

  public static int tv_equipment = 0x7f0a0891;

  public static int tv_equipment_text = 0x7f0a0892;

  public static int tv_equipment_type = 0x7f0a0893;

  public static int tv_face_dialog_left = 0x7f0a0894;

  public static int tv_face_dialog_right = 0x7f0a0895;

  public static int tv_face_dialog_title = 0x7f0a0896;

  public static int tv_face_dialog_title0 = 0x7f0a0897;

  public static int tv_face_liveness_guide_tips = 0x7f0a0898;

  public static int tv_face_liveness_guide_title = 0x7f0a0899;

  public static int tv_feed_back_detail = 0x7f0a089a;

  public static int tv_feed_back_detail_symbol = 0x7f0a089b;

  public static int tv_feed_back_summary = 0x7f0a089c;

  public static int tv_feed_back_summary_symbol = 0x7f0a089d;

  public static int tv_finish_tips = 0x7f0a089e;

  public static int tv_flash_tips = 0x7f0a089f;

  public static int tv_follower_label = 0x7f0a08a0;

  public static int tv_following_label = 0x7f0a08a1;

  public static int tv_footer_title = 0x7f0a08a2;

  public static int tv_forum_followers_num = 0x7f0a08a3;

  public static int tv_forum_following_num = 0x7f0a08a4;

  public static int tv_go_to_settings = 0x7f0a08a5;

  public static int tv_introduction = 0x7f0a08a6;

  public static int tv_introduction_type = 0x7f0a08a7;

  public static int tv_language = 0x7f0a08a8;

  public static int tv_language_type = 0x7f0a08a9;

  public static int tv_left = 0x7f0a08aa;

  public static int tv_liveness_top_tips = 0x7f0a08ab;

  public static int tv_loading = 0x7f0a08ac;

  public static int tv_management = 0x7f0a08ad;

  public static int tv_management_label = 0x7f0a08ae;

  public static int tv_message = 0x7f0a08af;

  public static int tv_name = 0x7f0a08b0;

  public static int tv_name_type = 0x7f0a08b1;

  public static int tv_page_label = 0x7f0a08b2;

  public static int tv_product_introduction = 0x7f0a08b3;

  public static int tv_progress = 0x7f0a08b4;

  public static int tv_progress_bar_dialog_text = 0x7f0a08b5;

  public static int tv_project_id_title = 0x7f0a08b6;

  public static int tv_project_title = 0x7f0a08b7;

  public static int tv_review_comment = 0x7f0a08b8;

  public static int tv_right = 0x7f0a08b9;

  public static int tv_search = 0x7f0a08ba;

  public static int tv_section_hint = 0x7f0a08bb;

  public static int tv_shelf_time = 0x7f0a08bc;

  public static int tv_sn_number = 0x7f0a08bd;

  public static int tv_star = 0x7f0a08be;

  public static int tv_status_tips = 0x7f0a08bf;

  public static int tv_status_tips_long_mode = 0x7f0a08c0;

  public static int tv_the_countdown = 0x7f0a08c1;

  public static int tv_tips = 0x7f0a08c2;

  public static int tv_tips_action_failed = 0x7f0a08c3;

  public static int tv_title = 0x7f0a08c4;

  public static int tv_to_record_fragment = 0x7f0a08c5;

  public static int tv_type_tips = 0x7f0a08c6;

  public static int tv_user_agreement = 0x7f0a08c7;

  public static int tv_user_agreement_link = 0x7f0a08c8;

  public static int tv_user_credit = 0x7f0a08c9;

  public static int tv_user_credit_link = 0x7f0a08ca;

  public static int tv_verify_title = 0x7f0a08cb;

  public static int tv_version_number = 0x7f0a08cc;

  public static int tv_version_state = 0x7f0a08cd;

  public static int tv_vertical_tips = 0x7f0a08ce;

  public static int twenty = 0x7f0a08cf;

  /**
   * two_stars holds 0x7f0a08d0, the largest of the five star values, even though the one-star
   * field holds a smaller int.
   */
  public static int two_stars = 0x7f0a08d0;

  public static int typeFilterContent = 0x7f0a08d1;

  public static int typeFilterEmptyArea = 0x7f0a08d2;

  public static int typeFilterLayout = 0x7f0a08d3;

  public static int typeFilterLayout_line = 0x7f0a08d4;

  public static int unchecked = 0x7f0a08d5;

  public static int uniform = 0x7f0a08d6;

  public static int unlabeled = 0x7f0a08d7;

  public static int unread = 0x7f0a08d8;

  public static int unregister_service = 0x7f0a08d9;

  public static int up = 0x7f0a08da;

  public static int update_address_arrow = 0x7f0a08db;

  public static int update_time = 0x7f0a08dc;

  public static int uploadRecordsFragment = 0x7f0a08dd;

  public static int uploadScanTip = 0x7f0a08de;

  public static int upload_id_card_back_button = 0x7f0a08df;

  public static int upload_photo = 0x7f0a08e0;

  public static int upper_tab_text = 0x7f0a08e1;

  /**
   * userName holds 0x7f0a08e3, which skips 0x7f0a08e2 after upper_tab_text. It is distinct from
   * user_name (0x7f0a08f6) and from user_account_name.
   */
  public static int userName = 0x7f0a08e3;

  public static int userType = 0x7f0a08e4;

  public static int user_account_name = 0x7f0a08e5;

  public static int user_address = 0x7f0a08e6;

  public static int user_agreement = 0x7f0a08e7;

  public static int user_avatar = 0x7f0a08e8;

  public static int user_avatar_name_level = 0x7f0a08e9;

  public static int user_center_state_layout = 0x7f0a08ea;

  public static int user_center_tabs = 0x7f0a08eb;

  public static int user_desc = 0x7f0a08ec;

  public static int user_error_state_tips = 0x7f0a08ed;

  public static int user_follower = 0x7f0a08ee;

  public static int user_follower_count = 0x7f0a08ef;

  public static int user_following = 0x7f0a08f0;

  public static int user_following_count = 0x7f0a08f1;

  public static int user_info = 0x7f0a08f2;

  public static int user_info_layout = 0x7f0a08f3;

  public static int user_ip = 0x7f0a08f4;

  public static int user_level = 0x7f0a08f5;

  public static int user_name = 0x7f0a08f6;

  public static int user_notification = 0x7f0a08f7;

  public static int user_privacy_statement = 0x7f0a08f8;

  public static int user_status = 0x7f0a08f9;

  public static int verify_button = 0x7f0a08fa;

  public static int verify_circle = 0x7f0a08fb;

  public static int verify_desc = 0x7f0a08fc;

  public static int verify_more = 0x7f0a08fd;

  public static int verify_state_tips = 0x7f0a08fe;

  public static int version_desc = 0x7f0a08ff;

  public static int version_list = 0x7f0a0900;

  public static int vertical = 0x7f0a0901;

  public static int verticalOffset = 0x7f0a0902;

  public static int vertical_only = 0x7f0a0903;

  public static int video_pic_url = 0x7f0a0904;

  public static int view = 0x7f0a0905;

  public static int viewStub = 0x7f0a0906;

  public static int view_divider = 0x7f0a0907;

  public static int view_line = 0x7f0a0908;

  public static int view_not_login = 0x7f0a0909;

  public static int view_not_verified = 0x7f0a090a;

  public static int view_offset_helper = 0x7f0a090b;

  public static int view_pager = 0x7f0a090c;

  public static int view_scan = 0x7f0a090d;

  public static int view_scan_action_bar = 0x7f0a090e;

  public static int view_service_not_open = 0x7f0a090f;

  public static int view_transition = 0x7f0a0910;

  public static int view_tree_lifecycle_owner = 0x7f0a0911;

  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0912;

  public static int view_tree_saved_state_registry_owner = 0x7f0a0913;

  public static int view_tree_view_model_store_owner = 0x7f0a0914;

  public static int view_user_error_stub = 0x7f0a0915;

  public static int viewfinderView = 0x7f0a0916;

  public static int visible = 0x7f0a0917;

  public static int visible_removing_fragment_view_tag = 0x7f0a0918;

  public static int visit = 0x7f0a0919;

  public static int visit_linear = 0x7f0a091a;

  public static int vp_record_page = 0x7f0a091b;

  public static int waitLayout = 0x7f0a091c;

  public static int waitingApproval = 0x7f0a091d;

  public static int wareName = 0x7f0a091e;

  /**
   * webView (0x7f0a091f), webView_report, web_agreement, web_share and webview_title follow in
   * that order. The camel-case stem and its extension come first, then the underscore names, then
   * the all-lower-case name.
   */
  public static int webView = 0x7f0a091f;

  public static int webView_report = 0x7f0a0920;

  public static int web_agreement = 0x7f0a0921;

  public static int web_share = 0x7f0a0922;

  public static int webview_title = 0x7f0a0923;

  public static int wechat = 0x7f0a0924;

  public static int welcome_layout = 0x7f0a0925;

  /**
   * west holds 0x7f0a0926, and the next field, withinBounds, holds 0x7f0a0928. No field holds
   * 0x7f0a0927.
   */
  public static int west = 0x7f0a0926;

  public static int withinBounds = 0x7f0a0928;

  /**
   * workOrderStatus (0x7f0a0929) and work_order_status (0x7f0a092a) are adjacent and distinct. The
   * spellings differ only in case and underscores.
   */
  public static int workOrderStatus = 0x7f0a0929;

  public static int work_order_status = 0x7f0a092a;

  public static int work_order_time = 0x7f0a092b;

  public static int work_order_title = 0x7f0a092c;

  public static int wrap = 0x7f0a092d;

  public static int wrapFirst = 0x7f0a092e;

  public static int wrap_content = 0x7f0a092f;

  public static int wrap_content_constrained = 0x7f0a0930;

  public static int wrap_reverse = 0x7f0a0931;

  public static int x_left = 0x7f0a0932;

  public static int x_right = 0x7f0a0933;

  /**
   * yearMonthDay (0x7f0a0934) sorts before yearMonthDayHourMinute (0x7f0a0935) because the shorter
   * name is a prefix of the longer one.
   */
  public static int yearMonthDay = 0x7f0a0934;

  public static int yearMonthDayHourMinute = 0x7f0a0935;

  /**
   * The largest value in the class is 0x7f0a0936, or 2131364150 in decimal. It lies 0x935 (2357)
   * steps above the first field's 0x7f0a0001. Because of the skipped values noted above, the class
   * has fewer fields than that span, so the span cannot be used as a field count.
   */
  public static int zero_corner_chip = 0x7f0a0936;
}

/*
 * Keeps a flat table of named int values, one per style or theme name, and does nothing else:
 * there are no methods, so the only operation is a static read of a field by name. The first such
 * read from any class triggers class initialization, which runs the field initializers once, in
 * textual order, and sets all the values together. Because the fields are static but not final,
 * they are not constant expressions, so the compiler does not inline them into callers and they
 * cannot serve as case labels in a switch. The fields are declared in character-code order of
 * their names, but the numbers follow a slightly different order, so neighbouring fields are not
 * always consecutive integers.
 */
package com.huawei.allianceapp;

/**
 * Final, and given only a private constructor, so the type can be neither subclassed nor
 * instantiated. It works purely as a namespace, and every field is reached as R$style.Name.
 */
public final class R$style {
  /**
   * Empty and private. Declaring it removes the implicit public constructor, so no code outside
   * the class can create an instance.
   */
  private R$style() {}

  /**
   * Lowest value in the table. From here through Base_CardView the values rise by exactly one per
   * field, in declaration order: 2131951616, 2131951617, 2131951618 and so on up to 2131951642,
   * which makes 27 fields in one gapless run.
   */
  public static int AddressEditEditView = 2131951616;

  public static int AddressEditTextView = 2131951617;

  public static int AddressTagRadio = 2131951618;

  public static int AlertDialog_AppCompat = 2131951619;

  public static int AlertDialog_AppCompat_Light = 2131951620;

  /**
   * Like every field here it is a plain int that any code can reassign, because it is not final. A
   * read always returns the current value, which is 2131951621 unless something has written to it.
   */
  public static int AlianceApp_Balance_activity_text = 2131951621;

  public static int AndroidThemeColorAccentYellow = 2131951622;

  public static int Animation_AppCompat_Dialog = 2131951623;

  public static int Animation_AppCompat_DropDownUp = 2131951624;

  public static int Animation_AppCompat_Tooltip = 2131951625;

  public static int Animation_Design_BottomSheetDialog = 2131951626;

  public static int Animation_MaterialComponents_BottomSheetDialog = 2131951627;

  public static int AppFullscreen = 2131951628;

  public static int AppGallery = 2131951629;

  public static int AppGallery_TextAppearance = 2131951630;

  public static int AppGallery_TextAppearance_List = 2131951631;

  public static int AppGallery_TextAppearance_List_TextBody1 = 2131951632;

  public static int AppGallery_TextAppearance_List_TextBody1_Primary = 2131951633;

  public static int AppGallery_Widget = 2131951634;

  public static int AppGallery_Widget_Divider = 2131951635;

  /**
   * BankDropdownSpinnerTheme (2131951636) comes before Base_AlertDialog_AppCompat (2131951637)
   * because the names differ at the fourth character, and n sorts before s. Here the declaration
   * order and the value order agree.
   */
  public static int BankDropdownSpinnerTheme = 2131951636;

  public static int Base_AlertDialog_AppCompat = 2131951637;

  public static int Base_AlertDialog_AppCompat_Light = 2131951638;

  public static int Base_Animation_AppCompat_Dialog = 2131951639;

  public static int Base_Animation_AppCompat_DropDownUp = 2131951640;

  public static int Base_Animation_AppCompat_Tooltip = 2131951641;

  public static int Base_CardView = 2131951642;

  /**
   * Declared before Base_DialogWindowTitle_AppCompat, yet it holds the larger value: 2131951644
   * against 2131951643. Both names share Base_DialogWindowTitle, and then B (code 66) comes before
   * _ (code 95), so this name sorts first. The numbers do not follow that rule, so never assume
   * that a field declared later holds a larger value.
   */
  public static int Base_DialogWindowTitleBackground_AppCompat = 2131951644;

  /**
   * Holds 2131951643, one below the field declared above it. The next field resumes the ascending
   * run at 2131951645, so the swap affects only these two values.
   */
  public static int Base_DialogWindowTitle_AppCompat = 2131951643;

  /**
   * The three Base_MaterialAlertDialog_MaterialComponents_Title fields take 2131951645 to
   * 2131951647 in declaration order (Icon, Panel, Text). They fill the slot right after the two
   * swapped dialog-title values.
   */
  public static int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951645;

  public static int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951646;

  public static int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131951647;

  /**
   * Start of 52 Base_TextAppearance fields. Their values run without a gap from 2131951648 here to
   * 2131951699 at Base_TextAppearance_Widget_AppCompat_Toolbar_Title, in the same order as
   * declared.
   */
  public static int Base_TextAppearance_AppCompat = 2131951648;

  public static int Base_TextAppearance_AppCompat_Body1 = 2131951649;

  public static int Base_TextAppearance_AppCompat_Body2 = 2131951650;

  public static int Base_TextAppearance_AppCompat_Button = 2131951651;

  public static int Base_TextAppearance_AppCompat_Caption = 2131951652;

  public static int Base_TextAppearance_AppCompat_Display1 = 2131951653;

  public static int Base_TextAppearance_AppCompat_Display2 = 2131951654;

  public static int Base_TextAppearance_AppCompat_Display3 = 2131951655;

  public static int Base_TextAppearance_AppCompat_Display4 = 2131951656;

  public static int Base_TextAppearance_AppCompat_Headline = 2131951657;

  public static int Base_TextAppearance_AppCompat_Inverse = 2131951658;

  public static int Base_TextAppearance_AppCompat_Large = 2131951659;

  public static int Base_TextAppearance_AppCompat_Large_Inverse = 2131951660;

  public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131951661;

  public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131951662;

  public static int Base_TextAppearance_AppCompat_Medium = 2131951663;

  public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2131951664;

  public static int Base_TextAppearance_AppCompat_Menu = 2131951665;

  public static int Base_TextAppearance_AppCompat_SearchResult = 2131951666;

  public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131951667;

  public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2131951668;

  public static int Base_TextAppearance_AppCompat_Small = 2131951669;

  public static int Base_TextAppearance_AppCompat_Small_Inverse = 2131951670;

  public static int Base_TextAppearance_AppCompat_Subhead = 2131951671;

  public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131951672;

  public static int Base_TextAppearance_AppCompat_Title = 2131951673;

  public static int Base_TextAppearance_AppCompat_Title_Inverse = 2131951674;

  public static int Base_TextAppearance_AppCompat_Tooltip = 2131951675;

  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131951676;

  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131951677;

  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131951678;

  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131951679;

  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131951680;

  public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131951681;

  public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131951682;

  public static int Base_TextAppearance_AppCompat_Widget_Button = 2131951683;

  public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131951684;

  public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131951685;

  public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131951686;

  public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131951687;

  public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131951688;

  public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131951689;

  public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131951690;

  public static int Base_TextAppearance_AppCompat_Widget_Switch = 2131951691;

  public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131951692;

  /**
   * The four Base_TextAppearance_MaterialComponents fields (Badge, Button, Headline6, Subtitle2)
   * take 2131951693 to 2131951696 in order, between the AppCompat text appearances and the three
   * Base_TextAppearance_Widget fields.
   */
  public static int Base_TextAppearance_MaterialComponents_Badge = 2131951693;

  public static int Base_TextAppearance_MaterialComponents_Button = 2131951694;

  public static int Base_TextAppearance_MaterialComponents_Headline6 = 2131951695;

  public static int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131951696;

  public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131951697;

  public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131951698;

  public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131951699;

  /**
   * First of 16 Base_ThemeOverlay fields, which hold 2131951739 through 2131951754. They are
   * declared before the Base_Theme fields because O (79) sorts before _ (95), yet their values sit
   * above the whole Base_Theme block, which uses 2131951700 to 2131951738.
   */
  public static int Base_ThemeOverlay_AppCompat = 2131951739;

  public static int Base_ThemeOverlay_AppCompat_ActionBar = 2131951740;

  public static int Base_ThemeOverlay_AppCompat_Dark = 2131951741;

  public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131951742;

  public static int Base_ThemeOverlay_AppCompat_Dialog = 2131951743;

  public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131951744;

  public static int Base_ThemeOverlay_AppCompat_Light = 2131951745;

  /**
   * The Material3 overlays (AutoCompleteTextView 2131951746, BottomSheetDialog 2131951747, Dialog
   * 2131951748, TextInputEditText 2131951749) sit between the AppCompat overlays, which end at
   * 2131951745, and the MaterialComponents overlays, which start at 2131951750.
   */
  public static int Base_ThemeOverlay_Material3_AutoCompleteTextView = 2131951746;

  public static int Base_ThemeOverlay_Material3_BottomSheetDialog = 2131951747;

  public static int Base_ThemeOverlay_Material3_Dialog = 2131951748;

  public static int Base_ThemeOverlay_Material3_TextInputEditText = 2131951749;

  public static int Base_ThemeOverlay_MaterialComponents_Dialog = 2131951750;

  public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951751;

  public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131951752;

  public static int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131951753;

  public static int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951754;

  /**
   * Holds 2131951700, the value right after Base_TextAppearance_Widget_AppCompat_Toolbar_Title
   * (2131951699). The 39 Base_Theme fields from here to
   * Base_Theme_MaterialComponents_Light_Dialog_MinWidth cover 2131951700 to 2131951738, but not in
   * declaration order.
   */
  public static int Base_Theme_AppCompat = 2131951700;

  public static int Base_Theme_AppCompat_CompactMenu = 2131951701;

  public static int Base_Theme_AppCompat_Dialog = 2131951702;

  /**
   * DialogWhenLarge is declared before the Dialog_ names because W (87) sorts before _ (95), but
   * its value comes after theirs. Ending digits run Dialog 702, Dialog_Alert 703, Dialog_FixedSize
   * 704, Dialog_MinWidth 705, and only then DialogWhenLarge 706.
   */
  public static int Base_Theme_AppCompat_DialogWhenLarge = 2131951706;

  public static int Base_Theme_AppCompat_Dialog_Alert = 2131951703;

  public static int Base_Theme_AppCompat_Dialog_FixedSize = 2131951704;

  public static int Base_Theme_AppCompat_Dialog_MinWidth = 2131951705;

  /**
   * Base_Theme_AppCompat_Light resumes at 2131951707, right after the DialogWhenLarge value
   * 2131951706 declared above. That shows where the value order rejoins the declaration order.
   */
  public static int Base_Theme_AppCompat_Light = 2131951707;

  public static int Base_Theme_AppCompat_Light_DarkActionBar = 2131951708;

  public static int Base_Theme_AppCompat_Light_Dialog = 2131951709;

  /**
   * The same inversion appears in the Light group: Light_Dialog 2131951709, Light_Dialog_Alert
   * 2131951710, FixedSize 2131951711 and MinWidth 2131951712 all come before Light_DialogWhenLarge
   * at 2131951713, although it is declared ahead of them.
   */
  public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131951713;

  public static int Base_Theme_AppCompat_Light_Dialog_Alert = 2131951710;

  public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131951711;

  public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131951712;

  /**
   * The six Base_Theme_Material3 fields take 2131951714 to 2131951719 in declaration order (Dark,
   * Dark_BottomSheetDialog, Dark_Dialog, Light, Light_BottomSheetDialog, Light_Dialog). They have
   * no DialogWhenLarge name, so there is no swap here.
   */
  public static int Base_Theme_Material3_Dark = 2131951714;

  public static int Base_Theme_Material3_Dark_BottomSheetDialog = 2131951715;

  public static int Base_Theme_Material3_Dark_Dialog = 2131951716;

  public static int Base_Theme_Material3_Light = 2131951717;

  public static int Base_Theme_Material3_Light_BottomSheetDialog = 2131951718;

  public static int Base_Theme_Material3_Light_Dialog = 2131951719;

  public static int Base_Theme_MaterialComponents = 2131951720;

  public static int Base_Theme_MaterialComponents_Bridge = 2131951721;

  public static int Base_Theme_MaterialComponents_CompactMenu = 2131951722;

  public static int Base_Theme_MaterialComponents_Dialog = 2131951723;

  /**
   * In the MaterialComponents group the five Dialog_ fields come first in value: Dialog 723, Alert
   * 724, Bridge 725, FixedSize 726, MinWidth 727. DialogWhenLarge then takes 2131951728, although
   * it is declared right after Dialog.
   */
  public static int Base_Theme_MaterialComponents_DialogWhenLarge = 2131951728;

  public static int Base_Theme_MaterialComponents_Dialog_Alert = 2131951724;

  public static int Base_Theme_MaterialComponents_Dialog_Bridge = 2131951725;

  public static int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131951726;

  public static int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131951727;

  public static int Base_Theme_MaterialComponents_Light = 2131951729;

  public static int Base_Theme_MaterialComponents_Light_Bridge = 2131951730;

  public static int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131951731;

  public static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951732;

  public static int Base_Theme_MaterialComponents_Light_Dialog = 2131951733;

  /**
   * Last value of the Base_Theme block. Light_Dialog 733, Alert 734, Bridge 735, FixedSize 736 and
   * MinWidth 737 precede this DialogWhenLarge at 2131951738, which is one below
   * Base_ThemeOverlay_AppCompat (2131951739).
   */
  public static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131951738;

  public static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131951734;

  public static int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951735;

  public static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131951736;

  public static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131951737;

  /**
   * Declared between the Base_Theme and Base_V14 names because T sorts before V. Its value,
   * 2131951898, is one above Base_Widget_MaterialComponents_TextView (2131951897), the last
   * Base_Widget field, so by value it is the final Base_ entry.
   */
  public static int Base_Translucent = 2131951898;

  /**
   * The five Base_V14_ThemeOverlay fields hold 2131951770 to 2131951774. That is above the 15
   * Base_V14_Theme fields declared below them (2131951755 to 2131951769), the same
   * overlay-before-theme inversion as in the Base_ThemeOverlay block.
   */
  public static int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 2131951770;

  public static int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131951771;

  public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131951772;

  public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951773;

  public static int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951774;

  /**
   * Holds 2131951755, one past Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog
   * (2131951754). The Base_V14 values therefore continue straight on from the end of the
   * Base_ThemeOverlay values, not from Base_Translucent.
   */
  public static int Base_V14_Theme_Material3_Dark = 2131951755;

  public static int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 2131951756;

  public static int Base_V14_Theme_Material3_Dark_Dialog = 2131951757;

  public static int Base_V14_Theme_Material3_Light = 2131951758;

  public static int Base_V14_Theme_Material3_Light_BottomSheetDialog = 2131951759;

  public static int Base_V14_Theme_Material3_Light_Dialog = 2131951760;

  /**
   * Base_V14_Theme_MaterialComponents and its Bridge, Dialog, Dialog_Bridge, Light and Light
   * variants take 2131951761 to 2131951769 in declaration order. A name that is a prefix of
   * another, such as Base_V14_Theme_MaterialComponents before
   * Base_V14_Theme_MaterialComponents_Bridge, sorts first.
   */
  public static int Base_V14_Theme_MaterialComponents = 2131951761;

  public static int Base_V14_Theme_MaterialComponents_Bridge = 2131951762;

  public static int Base_V14_Theme_MaterialComponents_Dialog = 2131951763;

  public static int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131951764;

  public static int Base_V14_Theme_MaterialComponents_Light = 2131951765;

  public static int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131951766;

  public static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951767;

  public static int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131951768;

  public static int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951769;

  /**
   * The Base_V21 names repeat the pattern. Three ThemeOverlay fields with 2131951783 to 2131951785
   * are declared before eight Theme fields with 2131951775 to 2131951782, and the first of those
   * eight follows Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog (2131951774).
   */
  public static int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131951783;

  public static int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 2131951784;

  public static int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131951785;

  public static int Base_V21_Theme_AppCompat = 2131951775;

  public static int Base_V21_Theme_AppCompat_Dialog = 2131951776;

  public static int Base_V21_Theme_AppCompat_Light = 2131951777;

  public static int Base_V21_Theme_AppCompat_Light_Dialog = 2131951778;

  public static int Base_V21_Theme_MaterialComponents = 2131951779;

  public static int Base_V21_Theme_MaterialComponents_Dialog = 2131951780;

  public static int Base_V21_Theme_MaterialComponents_Light = 2131951781;

  public static int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131951782;

  /**
   * Holds 2131951786, one past the last Base_V21_ThemeOverlay value (2131951785). The V22, V23,
   * V26 and V28 theme pairs each take two consecutive values, plain theme first and Light second:
   * 786/787, 788/789, 794/795 and 797/798.
   */
  public static int Base_V22_Theme_AppCompat = 2131951786;

  public static int Base_V22_Theme_AppCompat_Light = 2131951787;

  public static int Base_V23_Theme_AppCompat = 2131951788;

  public static int Base_V23_Theme_AppCompat_Light = 2131951789;

  /**
   * The four Base_V24 Material3 fields take 2131951790 to 2131951793 in order (Dark, Dark_Dialog,
   * Light, Light_Dialog). They fill the gap between the V23 pair and the V26 pair.
   */
  public static int Base_V24_Theme_Material3_Dark = 2131951790;

  public static int Base_V24_Theme_Material3_Dark_Dialog = 2131951791;

  public static int Base_V24_Theme_Material3_Light = 2131951792;

  public static int Base_V24_Theme_Material3_Light_Dialog = 2131951793;

  public static int Base_V26_Theme_AppCompat = 2131951794;

  public static int Base_V26_Theme_AppCompat_Light = 2131951795;

  /**
   * Base_V26_Widget_AppCompat_Toolbar, at 2131951796, follows the two V26 themes (2131951794,
   * 2131951795), because Theme sorts before Widget and the values agree.
   */
  public static int Base_V26_Widget_AppCompat_Toolbar = 2131951796;

  public static int Base_V28_Theme_AppCompat = 2131951797;

  public static int Base_V28_Theme_AppCompat_Light = 2131951798;

  /**
   * Holds 2131951803 although it is declared before the four Base_V7_Theme fields (2131951799 to
   * 2131951802). The Base_V7_Widget fields then continue at 2131951804, one above this value.
   */
  public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131951803;

  public static int Base_V7_Theme_AppCompat = 2131951799;

  public static int Base_V7_Theme_AppCompat_Dialog = 2131951800;

  public static int Base_V7_Theme_AppCompat_Light = 2131951801;

  public static int Base_V7_Theme_AppCompat_Light_Dialog = 2131951802;

  /**
   * The three Base_V7_Widget fields (AutoCompleteTextView, EditText, Toolbar) take 2131951804 to
   * 2131951806. Base_Widget_AppCompat_ActionBar then opens the next block at 2131951807.
   */
  public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131951804;

  public static int Base_V7_Widget_AppCompat_EditText = 2131951805;

  public static int Base_V7_Widget_AppCompat_Toolbar = 2131951806;

  /**
   * Opens the Base_Widget block: 91 fields from here (2131951807) to
   * Base_Widget_MaterialComponents_TextView (2131951897). The values ascend in declaration order
   * except around the Button names below.
   */
  public static int Base_Widget_AppCompat_ActionBar = 2131951807;

  public static int Base_Widget_AppCompat_ActionBar_Solid = 2131951808;

  public static int Base_Widget_AppCompat_ActionBar_TabBar = 2131951809;

  public static int Base_Widget_AppCompat_ActionBar_TabText = 2131951810;

  public static int Base_Widget_AppCompat_ActionBar_TabView = 2131951811;

  public static int Base_Widget_AppCompat_ActionButton = 2131951812;

  public static int Base_Widget_AppCompat_ActionButton_CloseMode = 2131951813;

  public static int Base_Widget_AppCompat_ActionButton_Overflow = 2131951814;

  public static int Base_Widget_AppCompat_ActionMode = 2131951815;

  public static int Base_Widget_AppCompat_ActivityChooserView = 2131951816;

  public static int Base_Widget_AppCompat_AutoCompleteTextView = 2131951817;

  public static int Base_Widget_AppCompat_Button = 2131951818;

  /**
   * ButtonBar (2131951824) and ButtonBar_AlertDialog (2131951825) are declared ahead of the five
   * Button_ fields because B sorts before _. The Button_ fields take the lower values 2131951819
   * to 2131951823, and CompoundButton_CheckBox then resumes at 2131951826.
   */
  public static int Base_Widget_AppCompat_ButtonBar = 2131951824;

  public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131951825;

  /**
   * Button_Borderless (2131951819) is one above Base_Widget_AppCompat_Button (2131951818). By
   * value, the Button_ variants sit straight after the plain button even though the ButtonBar
   * names are declared between them.
   */
  public static int Base_Widget_AppCompat_Button_Borderless = 2131951819;

  public static int Base_Widget_AppCompat_Button_Borderless_Colored = 2131951820;

  public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131951821;

  public static int Base_Widget_AppCompat_Button_Colored = 2131951822;

  public static int Base_Widget_AppCompat_Button_Small = 2131951823;

  public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131951826;

  public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131951827;

  public static int Base_Widget_AppCompat_CompoundButton_Switch = 2131951828;

  public static int Base_Widget_AppCompat_DrawerArrowToggle = 2131951829;

  public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131951830;

  public static int Base_Widget_AppCompat_DropDownItem_Spinner = 2131951831;

  public static int Base_Widget_AppCompat_EditText = 2131951832;

  public static int Base_Widget_AppCompat_ImageButton = 2131951833;

  /**
   * The Light widget fields (ActionBar through PopupMenu_Overflow) take 2131951834 to 2131951841
   * in order. Light is a whole word here, so the names still sort by their first differing
   * character and the values agree.
   */
  public static int Base_Widget_AppCompat_Light_ActionBar = 2131951834;

  public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131951835;

  public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131951836;

  public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131951837;

  public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131951838;

  public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131951839;

  public static int Base_Widget_AppCompat_Light_PopupMenu = 2131951840;

  public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131951841;

  public static int Base_Widget_AppCompat_ListMenuView = 2131951842;

  public static int Base_Widget_AppCompat_ListPopupWindow = 2131951843;

  public static int Base_Widget_AppCompat_ListView = 2131951844;

  public static int Base_Widget_AppCompat_ListView_DropDown = 2131951845;

  public static int Base_Widget_AppCompat_ListView_Menu = 2131951846;

  public static int Base_Widget_AppCompat_PopupMenu = 2131951847;

  public static int Base_Widget_AppCompat_PopupMenu_Overflow = 2131951848;

  public static int Base_Widget_AppCompat_PopupWindow = 2131951849;

  public static int Base_Widget_AppCompat_ProgressBar = 2131951850;

  public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131951851;

  public static int Base_Widget_AppCompat_RatingBar = 2131951852;

  public static int Base_Widget_AppCompat_RatingBar_Indicator = 2131951853;

  public static int Base_Widget_AppCompat_RatingBar_Small = 2131951854;

  public static int Base_Widget_AppCompat_SearchView = 2131951855;

  public static int Base_Widget_AppCompat_SearchView_ActionBar = 2131951856;

  public static int Base_Widget_AppCompat_SeekBar = 2131951857;

  public static int Base_Widget_AppCompat_SeekBar_Discrete = 2131951858;

  public static int Base_Widget_AppCompat_Spinner = 2131951859;

  public static int Base_Widget_AppCompat_Spinner_Underlined = 2131951860;

  public static int Base_Widget_AppCompat_TextView = 2131951861;

  public static int Base_Widget_AppCompat_TextView_SpinnerItem = 2131951862;

  public static int Base_Widget_AppCompat_Toolbar = 2131951863;

  public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131951864;

  public static int Base_Widget_Design_TabLayout = 2131951865;

  /**
   * The 18 Base_Widget_Material3 fields take 2131951866 to 2131951883 without a gap, in
   * declaration order. They follow Base_Widget_Design_TabLayout at 2131951865.
   */
  public static int Base_Widget_Material3_ActionBar_Solid = 2131951866;

  public static int Base_Widget_Material3_ActionMode = 2131951867;

  public static int Base_Widget_Material3_CardView = 2131951868;

  public static int Base_Widget_Material3_Chip = 2131951869;

  public static int Base_Widget_Material3_CollapsingToolbar = 2131951870;

  public static int Base_Widget_Material3_CompoundButton_CheckBox = 2131951871;

  public static int Base_Widget_Material3_CompoundButton_RadioButton = 2131951872;

  public static int Base_Widget_Material3_CompoundButton_Switch = 2131951873;

  public static int Base_Widget_Material3_ExtendedFloatingActionButton = 2131951874;

  public static int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 2131951875;

  public static int Base_Widget_Material3_FloatingActionButton = 2131951876;

  public static int Base_Widget_Material3_FloatingActionButton_Large = 2131951877;

  public static int Base_Widget_Material3_Light_ActionBar_Solid = 2131951878;

  public static int Base_Widget_Material3_MaterialCalendar_NavigationButton = 2131951879;

  public static int Base_Widget_Material3_Snackbar = 2131951880;

  public static int Base_Widget_Material3_TabLayout = 2131951881;

  public static int Base_Widget_Material3_TabLayout_OnSurface = 2131951882;

  public static int Base_Widget_Material3_TabLayout_Secondary = 2131951883;

  /**
   * The 14 Base_Widget_MaterialComponents fields take 2131951884 to 2131951897 in order, closing
   * the Base_Widget block one value before Base_Translucent (2131951898).
   */
  public static int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131951884;

  public static int Base_Widget_MaterialComponents_CheckedTextView = 2131951885;

  public static int Base_Widget_MaterialComponents_Chip = 2131951886;

  public static int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131951887;

  public static int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131951888;

  public static int Base_Widget_MaterialComponents_PopupMenu = 2131951889;

  public static int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131951890;

  public static int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131951891;

  public static int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131951892;

  public static int Base_Widget_MaterialComponents_Slider = 2131951893;

  public static int Base_Widget_MaterialComponents_Snackbar = 2131951894;

  public static int Base_Widget_MaterialComponents_TextInputEditText = 2131951895;

  public static int Base_Widget_MaterialComponents_TextInputLayout = 2131951896;

  public static int Base_Widget_MaterialComponents_TextView = 2131951897;

  /**
   * Holds 2131951899, one past Base_Translucent. From here, 38 fields form one gapless ascending
   * run in declaration order up to 2131951936, just before MaterialAlertDialog_Material3.
   */
  public static int BottomFullDialogStyle = 2131951899;

  public static int CardView = 2131951900;

  public static int CardView_Dark = 2131951901;

  public static int CardView_Light = 2131951902;

  public static int DateCheckboxStyle = 2131951903;

  public static int DialogActivity = 2131951904;

  public static int DialogButtonStyle = 2131951905;

  public static int DropdownSpinnerTheme = 2131951906;

  public static int EmptyTheme = 2131951907;

  public static int EventJoinText = 2131951908;

  public static int FilterCheckboxStyle = 2131951909;

  public static int FilterClearButtonStyle = 2131951910;

  public static int FilterConfirmButtonStyle = 2131951911;

  /**
   * The 21 Forum fields take 2131951912 to 2131951932 in order. ForumCommon (912–917), ForumLocal
   * (918–923), ForumRadioButton (924), ForumTab and ForumText (925–929), ForumTheme (930–931) and
   * ForumUserListNum (932) follow the letters C, L, R, T and U.
   */
  public static int ForumCommonDialogTheme = 2131951912;

  public static int ForumCommonMainTabLayout = 2131951913;

  public static int ForumCommonPopWindowTheme = 2131951914;

  public static int ForumCommonPrivacy = 2131951915;

  public static int ForumCommonTabLayout = 2131951916;

  public static int ForumCommonUserTabLayout = 2131951917;

  public static int ForumLocalCheckBoxStyle = 2131951918;

  public static int ForumLocalMyFollowListTabLayout = 2131951919;

  public static int ForumLocalTextAppearancePostTitle = 2131951920;

  /**
   * ForumLocalThemeLight (2131951921) is a prefix of the next name, so it sorts first.
   * ForumLocalThemeLight_NoActionBar follows at 2131951922, and here value order and declaration
   * order agree.
   */
  public static int ForumLocalThemeLight = 2131951921;

  public static int ForumLocalThemeLight_NoActionBar = 2131951922;

  public static int ForumLocalTopicNumbersStyle = 2131951923;

  public static int ForumRadioButton = 2131951924;

  public static int ForumTabChipTheme = 2131951925;

  /**
   * ForumTextAppearancePostContent (926) comes before ForumTextAppearancePostParentPost names
   * (927, 928) because C sorts before P. ForumTextAppearancePostTitle (929) follows because T
   * sorts after P.
   */
  public static int ForumTextAppearancePostContent = 2131951926;

  public static int ForumTextAppearancePostParentPostContent = 2131951927;

  public static int ForumTextAppearancePostParentPostUserName = 2131951928;

  public static int ForumTextAppearancePostTitle = 2131951929;

  public static int ForumThemeLight = 2131951930;

  public static int ForumThemeLight_NoActionBar = 2131951931;

  public static int ForumUserListNum = 2131951932;

  public static int HomePageClockTextStyle = 2131951933;

  public static int HomePageDescTextStyle = 2131951934;

  public static int HomePageTitleTextStyle = 2131951935;

  public static int HwButtonExitStyle = 2131951936;

  /**
   * Start of 19 MaterialAlertDialog fields. They take 2131951937 to 2131951955 in declaration
   * order: nine Material3 names, then ten MaterialComponents names, since 3 (code 51) sorts before
   * C (code 67) after Material.
   */
  public static int MaterialAlertDialog_Material3 = 2131951937;

  public static int MaterialAlertDialog_Material3_Body_Text = 2131951938;

  /**
   * Each CenterStacked variant holds the value one above its base name: Body_Text 938 and
   * Body_Text_CenterStacked 939, with the same pattern for the Icon, Panel and Text titles. That
   * is the prefix-first rule with values that agree.
   */
  public static int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 2131951939;

  public static int MaterialAlertDialog_Material3_Title_Icon = 2131951940;

  public static int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 2131951941;

  public static int MaterialAlertDialog_Material3_Title_Panel = 2131951942;

  public static int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 2131951943;

  public static int MaterialAlertDialog_Material3_Title_Text = 2131951944;

  public static int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 2131951945;

  public static int MaterialAlertDialog_MaterialComponents = 2131951946;

  public static int MaterialAlertDialog_MaterialComponents_Body_Text = 2131951947;

  /**
   * The two Picker_Date fields (Calendar 2131951948, Spinner 2131951949) sit between Body_Text
   * (947) and Title_Icon (950), because P sorts between B and T.
   */
  public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131951948;

  public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131951949;

  public static int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951950;

  public static int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131951951;

  public static int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951952;

  public static int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131951953;

  public static int MaterialAlertDialog_MaterialComponents_Title_Text = 2131951954;

  public static int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131951955;

  public static int MyCheckboxStyle = 2131951956;

  /**
   * The four Picker fields take 2131951957 to 2131951960: PickerBaseButtonSytle,
   * PickerConfirmButtonSytle, PickerResetButtonSytle, then PickerTheme (B, C, R, T). They follow
   * MyCheckboxStyle at 2131951956.
   */
  public static int PickerBaseButtonSytle = 2131951957;

  public static int PickerConfirmButtonSytle = 2131951958;

  public static int PickerResetButtonSytle = 2131951959;

  public static int PickerTheme = 2131951960;

  /**
   * The 14 Platform fields take 2131951961 to 2131951974 in order. AppCompat, MaterialComponents,
   * ThemeOverlay, V21, V25 and Widget follow A, M, T, V, W, and unlike the Base_ blocks the
   * ThemeOverlay entries here are not moved above the others in value.
   */
  public static int Platform_AppCompat = 2131951961;

  public static int Platform_AppCompat_Light = 2131951962;

  public static int Platform_MaterialComponents = 2131951963;

  public static int Platform_MaterialComponents_Dialog = 2131951964;

  public static int Platform_MaterialComponents_Light = 2131951965;

  public static int Platform_MaterialComponents_Light_Dialog = 2131951966;

  public static int Platform_ThemeOverlay_AppCompat = 2131951967;

  public static int Platform_ThemeOverlay_AppCompat_Dark = 2131951968;

  public static int Platform_ThemeOverlay_AppCompat_Light = 2131951969;

  public static int Platform_V21_AppCompat = 2131951970;

  public static int Platform_V21_AppCompat_Light = 2131951971;

  public static int Platform_V25_AppCompat = 2131951972;

  public static int Platform_V25_AppCompat_Light = 2131951973;

  public static int Platform_Widget_AppCompat_Spinner = 2131951974;

  /**
   * PrivacyButtonStyle (975), PrivacyTextStyle (976) and ProgressBarTheme (977) follow on from
   * Platform_Widget_AppCompat_Spinner (974). Privacy sorts before Progress because i comes before
   * o.
   */
  public static int PrivacyButtonStyle = 2131951975;

  public static int PrivacyTextStyle = 2131951976;

  public static int ProgressBarTheme = 2131951977;

  /**
   * The seven RealName fields take 2131951978 to 2131951984. RealNameSubitText (983) precedes
   * RealNameSubmitTextButton (984) because i sorts before m.
   */
  public static int RealNameAuthEditText = 2131951978;

  public static int RealNameAuthImage = 2131951979;

  public static int RealNameAuthTextView = 2131951980;

  public static int RealNameAuthTextViewTip = 2131951981;

  public static int RealNameLinearLayout = 2131951982;

  public static int RealNameSubitText = 2131951983;

  public static int RealNameSubmitTextButton = 2131951984;

  /**
   * Start of 15 RtlOverlay fields with 2131951985 to 2131951999. The values match declaration
   * order for the first nine, up to PopupMenuItem_Title (2131951993), and the last six are
   * reordered as noted below.
   */
  public static int RtlOverlay_DialogWindowTitle_AppCompat = 2131951985;

  public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131951986;

  public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131951987;

  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131951988;

  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131951989;

  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131951990;

  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131951991;

  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131951992;

  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131951993;

  /**
   * Declared before the five Search_DropDown fields because V (86) sorts before _ (95). It holds
   * 2131951999, the largest RtlOverlay value, while the Search_DropDown fields take 2131951994 to
   * 2131951998.
   */
  public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131951999;

  /**
   * Holds 2131951994, one past PopupMenuItem_Title (2131951993). The four suffixed DropDown fields
   * (Icon1, Icon2, Query, Text) then take 995 to 998, each value one above the one before.
   */
  public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131951994;

  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131951995;

  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131951996;

  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131951997;

  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131951998;

  /**
   * The two RtlUnderlay fields hold 2131952000 and 2131952001, following the largest RtlOverlay
   * value, 2131951999.
   */
  public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2131952000;

  public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131952001;

  /**
   * The ordering is case-sensitive. ScanTabLayoutTextStyle (2131952002) comes before
   * Scankit_OnClick (2131952003) and ScannerAppTheme (2131952004) because T (84) sorts before k
   * (107) and n (110).
   */
  public static int ScanTabLayoutTextStyle = 2131952002;

  public static int Scankit_OnClick = 2131952003;

  public static int ScannerAppTheme = 2131952004;

  public static int SearchToggle = 2131952005;

  public static int SettlementDisputeButtonStyle = 2131952006;

  /**
   * The 21 ShapeAppearanceOverlay fields take 2131952036 to 2131952056. They are declared before
   * the 29 ShapeAppearance_ fields (2131952007 to 2131952035) because O sorts before _, but their
   * values lie above the whole ShapeAppearance_ range.
   */
  public static int ShapeAppearanceOverlay = 2131952036;

  public static int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131952037;

  public static int ShapeAppearanceOverlay_BottomRightCut = 2131952038;

  public static int ShapeAppearanceOverlay_Cut = 2131952039;

  public static int ShapeAppearanceOverlay_DifferentCornerSize = 2131952040;

  public static int ShapeAppearanceOverlay_Material3_Button = 2131952041;

  public static int ShapeAppearanceOverlay_Material3_Chip = 2131952042;

  public static int ShapeAppearanceOverlay_Material3_FloatingActionButton = 2131952043;

  public static int ShapeAppearanceOverlay_Material3_NavigationView_Item = 2131952044;

  public static int ShapeAppearanceOverlay_Material3_TextField_Filled = 2131952045;

  public static int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 2131952046;

  public static int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131952047;

  public static int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131952048;

  public static int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131952049;

  public static int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131952050;

  public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952051;

  public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131952052;

  public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131952053;

  public static int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131952054;

  public static int ShapeAppearanceOverlay_TopLeftCut = 2131952055;

  public static int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131952056;

  /**
   * Holds 2131952007, one past SettlementDisputeButtonStyle (2131952006). The ShapeAppearance_M3
   * fields (007–017) come before ShapeAppearance_Material3 (018–029) because 3 (51) sorts before a
   * (97).
   */
  public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2131952007;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge_Top = 2131952008;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2131952009;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall_Top = 2131952010;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2131952011;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2131952012;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_Large_End = 2131952013;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_Large_Top = 2131952014;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2131952015;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_None = 2131952016;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2131952017;

  public static int ShapeAppearance_Material3_Corner_ExtraLarge = 2131952018;

  public static int ShapeAppearance_Material3_Corner_ExtraSmall = 2131952019;

  public static int ShapeAppearance_Material3_Corner_Full = 2131952020;

  public static int ShapeAppearance_Material3_Corner_Large = 2131952021;

  public static int ShapeAppearance_Material3_Corner_Medium = 2131952022;

  public static int ShapeAppearance_Material3_Corner_None = 2131952023;

  public static int ShapeAppearance_Material3_Corner_Small = 2131952024;

  public static int ShapeAppearance_Material3_LargeComponent = 2131952025;

  public static int ShapeAppearance_Material3_MediumComponent = 2131952026;

  public static int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 2131952027;

  public static int ShapeAppearance_Material3_SmallComponent = 2131952028;

  public static int ShapeAppearance_Material3_Tooltip = 2131952029;

  /**
   * The six ShapeAppearance_MaterialComponents fields take 2131952030 to 2131952035. The bare
   * name, 2131952030, precedes its suffixed forms under the prefix-first rule.
   */
  public static int ShapeAppearance_MaterialComponents = 2131952030;

  public static int ShapeAppearance_MaterialComponents_LargeComponent = 2131952031;

  public static int ShapeAppearance_MaterialComponents_MediumComponent = 2131952032;

  public static int ShapeAppearance_MaterialComponents_SmallComponent = 2131952033;

  public static int ShapeAppearance_MaterialComponents_Test = 2131952034;

  public static int ShapeAppearance_MaterialComponents_Tooltip = 2131952035;

  /**
   * Holds 2131952057, one past ShapeAppearanceOverlay_TopRightDifferentCornerSize (2131952056).
   * SmallCheckboxStyle, SmartRefreshStyle, SubHeaderTitle, SwitchCheckboxStyle and
   * TabTitleSelectedStyle then take 057 to 061 in order.
   */
  public static int SmallCheckboxStyle = 2131952057;

  public static int SmartRefreshStyle = 2131952058;

  public static int SubHeaderTitle = 2131952059;

  public static int SwitchCheckboxStyle = 2131952060;

  public static int TabTitleSelectedStyle = 2131952061;

  /**
   * The six TestStyle/TestTheme fields (2131952067 to 2131952072) are declared before the five
   * Test_ fields (2131952062 to 2131952066) because S and T sort before _. By value they follow
   * the Test_ block.
   */
  public static int TestStyleWithLineHeight = 2131952067;

  public static int TestStyleWithLineHeightAppearance = 2131952068;

  public static int TestStyleWithThemeLineHeightAttribute = 2131952069;

  /**
   * Comes after TestStyleWithThemeLineHeightAttribute because T (84) sorts before o (111) in a
   * case-sensitive compare. The values 2131952069 and 2131952070 agree with that order.
   */
  public static int TestStyleWithoutLineHeight = 2131952070;

  public static int TestThemeWithLineHeight = 2131952071;

  public static int TestThemeWithLineHeightDisabled = 2131952072;

  /**
   * Holds 2131952062, one past TabTitleSelectedStyle (2131952061), which starts the Test_ run that
   * ends at 2131952066.
   */
  public static int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952062;

  public static int Test_Theme_MaterialComponents_MaterialCalendar = 2131952063;

  public static int Test_Widget_MaterialComponents_MaterialCalendar = 2131952064;

  public static int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131952065;

  public static int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952066;

  /**
   * Start of 120 TextAppearance_ fields. Their values run from 2131952073 here to 2131952192 at
   * TextAppearance_Widget_AppCompat_Toolbar_Title, without a gap and in declaration order.
   */
  public static int TextAppearance_AppCompat = 2131952073;

  public static int TextAppearance_AppCompat_Body1 = 2131952074;

  public static int TextAppearance_AppCompat_Body2 = 2131952075;

  public static int TextAppearance_AppCompat_Button = 2131952076;

  public static int TextAppearance_AppCompat_Caption = 2131952077;

  public static int TextAppearance_AppCompat_Display1 = 2131952078;

  public static int TextAppearance_AppCompat_Display2 = 2131952079;

  public static int TextAppearance_AppCompat_Display3 = 2131952080;

  public static int TextAppearance_AppCompat_Display4 = 2131952081;

  public static int TextAppearance_AppCompat_Headline = 2131952082;

  public static int TextAppearance_AppCompat_Inverse = 2131952083;

  public static int TextAppearance_AppCompat_Large = 2131952084;

  public static int TextAppearance_AppCompat_Large_Inverse = 2131952085;

  public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131952086;

  public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2131952087;

  public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131952088;

  public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131952089;

  public static int TextAppearance_AppCompat_Medium = 2131952090;

  public static int TextAppearance_AppCompat_Medium_Inverse = 2131952091;

  public static int TextAppearance_AppCompat_Menu = 2131952092;

  public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2131952093;

  public static int TextAppearance_AppCompat_SearchResult_Title = 2131952094;

  public static int TextAppearance_AppCompat_Small = 2131952095;

  public static int TextAppearance_AppCompat_Small_Inverse = 2131952096;

  public static int TextAppearance_AppCompat_Subhead = 2131952097;

  public static int TextAppearance_AppCompat_Subhead_Inverse = 2131952098;

  public static int TextAppearance_AppCompat_Title = 2131952099;

  public static int TextAppearance_AppCompat_Title_Inverse = 2131952100;

  public static int TextAppearance_AppCompat_Tooltip = 2131952101;

  public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131952102;

  public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131952103;

  public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131952104;

  public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131952105;

  public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131952106;

  public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131952107;

  public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131952108;

  public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131952109;

  public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131952110;

  public static int TextAppearance_AppCompat_Widget_Button = 2131952111;

  public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131952112;

  public static int TextAppearance_AppCompat_Widget_Button_Colored = 2131952113;

  public static int TextAppearance_AppCompat_Widget_Button_Inverse = 2131952114;

  public static int TextAppearance_AppCompat_Widget_DropDownItem = 2131952115;

  public static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131952116;

  public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131952117;

  public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131952118;

  public static int TextAppearance_AppCompat_Widget_Switch = 2131952119;

  public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131952120;

  /**
   * The five TextAppearance_Compat_Notification fields take 2131952121 to 2131952125. Compat sorts
   * after AppCompat because C (67) follows A (65), so they come after the whole AppCompat
   * text-appearance run.
   */
  public static int TextAppearance_Compat_Notification = 2131952121;

  public static int TextAppearance_Compat_Notification_Info = 2131952122;

  public static int TextAppearance_Compat_Notification_Line2 = 2131952123;

  public static int TextAppearance_Compat_Notification_Time = 2131952124;

  public static int TextAppearance_Compat_Notification_Title = 2131952125;

  public static int TextAppearance_Design_CollapsingToolbar_Expanded = 2131952126;

  public static int TextAppearance_Design_Counter = 2131952127;

  public static int TextAppearance_Design_Counter_Overflow = 2131952128;

  public static int TextAppearance_Design_Error = 2131952129;

  public static int TextAppearance_Design_HelperText = 2131952130;

  public static int TextAppearance_Design_Hint = 2131952131;

  public static int TextAppearance_Design_Placeholder = 2131952132;

  public static int TextAppearance_Design_Prefix = 2131952133;

  public static int TextAppearance_Design_Snackbar_Message = 2131952134;

  public static int TextAppearance_Design_Suffix = 2131952135;

  public static int TextAppearance_Design_Tab = 2131952136;

  /**
   * The 15 TextAppearance_M3_Sys_Typescale fields take 2131952137 to 2131952151, before the 18
   * TextAppearance_Material3 fields (2131952152 to 2131952169). M3 precedes Material3 because 3
   * (51) sorts before a (97).
   */
  public static int TextAppearance_M3_Sys_Typescale_BodyLarge = 2131952137;

  public static int TextAppearance_M3_Sys_Typescale_BodyMedium = 2131952138;

  public static int TextAppearance_M3_Sys_Typescale_BodySmall = 2131952139;

  public static int TextAppearance_M3_Sys_Typescale_DisplayLarge = 2131952140;

  public static int TextAppearance_M3_Sys_Typescale_DisplayMedium = 2131952141;

  public static int TextAppearance_M3_Sys_Typescale_DisplaySmall = 2131952142;

  public static int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 2131952143;

  public static int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 2131952144;

  public static int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 2131952145;

  public static int TextAppearance_M3_Sys_Typescale_LabelLarge = 2131952146;

  public static int TextAppearance_M3_Sys_Typescale_LabelMedium = 2131952147;

  public static int TextAppearance_M3_Sys_Typescale_LabelSmall = 2131952148;

  public static int TextAppearance_M3_Sys_Typescale_TitleLarge = 2131952149;

  public static int TextAppearance_M3_Sys_Typescale_TitleMedium = 2131952150;

  public static int TextAppearance_M3_Sys_Typescale_TitleSmall = 2131952151;

  public static int TextAppearance_Material3_ActionBar_Subtitle = 2131952152;

  public static int TextAppearance_Material3_ActionBar_Title = 2131952153;

  public static int TextAppearance_Material3_BodyLarge = 2131952154;

  public static int TextAppearance_Material3_BodyMedium = 2131952155;

  public static int TextAppearance_Material3_BodySmall = 2131952156;

  public static int TextAppearance_Material3_DisplayLarge = 2131952157;

  public static int TextAppearance_Material3_DisplayMedium = 2131952158;

  public static int TextAppearance_Material3_DisplaySmall = 2131952159;

  public static int TextAppearance_Material3_HeadlineLarge = 2131952160;

  public static int TextAppearance_Material3_HeadlineMedium = 2131952161;

  public static int TextAppearance_Material3_HeadlineSmall = 2131952162;

  public static int TextAppearance_Material3_LabelLarge = 2131952163;

  public static int TextAppearance_Material3_LabelMedium = 2131952164;

  public static int TextAppearance_Material3_LabelSmall = 2131952165;

  public static int TextAppearance_Material3_MaterialTimePicker_Title = 2131952166;

  public static int TextAppearance_Material3_TitleLarge = 2131952167;

  public static int TextAppearance_Material3_TitleMedium = 2131952168;

  public static int TextAppearance_Material3_TitleSmall = 2131952169;

  /**
   * The 17 TextAppearance_MaterialComponents fields take 2131952170 to 2131952186 in declaration
   * order. Headline1 through Headline6 occupy six consecutive values, 176 to 181.
   */
  public static int TextAppearance_MaterialComponents_Badge = 2131952170;

  public static int TextAppearance_MaterialComponents_Body1 = 2131952171;

  public static int TextAppearance_MaterialComponents_Body2 = 2131952172;

  public static int TextAppearance_MaterialComponents_Button = 2131952173;

  public static int TextAppearance_MaterialComponents_Caption = 2131952174;

  public static int TextAppearance_MaterialComponents_Chip = 2131952175;

  public static int TextAppearance_MaterialComponents_Headline1 = 2131952176;

  public static int TextAppearance_MaterialComponents_Headline2 = 2131952177;

  public static int TextAppearance_MaterialComponents_Headline3 = 2131952178;

  public static int TextAppearance_MaterialComponents_Headline4 = 2131952179;

  public static int TextAppearance_MaterialComponents_Headline5 = 2131952180;

  public static int TextAppearance_MaterialComponents_Headline6 = 2131952181;

  public static int TextAppearance_MaterialComponents_Overline = 2131952182;

  public static int TextAppearance_MaterialComponents_Subtitle1 = 2131952183;

  public static int TextAppearance_MaterialComponents_Subtitle2 = 2131952184;

  public static int TextAppearance_MaterialComponents_TimePicker_Title = 2131952185;

  public static int TextAppearance_MaterialComponents_Tooltip = 2131952186;

  /**
   * The three TextAppearance_Test fields (NoTextSize 187, UsesDp 188, UsesSP 189) sort N before U,
   * and then D before S.
   */
  public static int TextAppearance_Test_NoTextSize = 2131952187;

  public static int TextAppearance_Test_UsesDp = 2131952188;

  public static int TextAppearance_Test_UsesSP = 2131952189;

  public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131952190;

  public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131952191;

  public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131952192;

  /**
   * Declared first among the ThemeOverlay names because C (67) sorts before _ (95). Its value,
   * 2131952409, comes after the last ThemeOverlay_ value
   * (ThemeOverlay_MaterialComponents_Toolbar_Surface, 2131952408) and just before
   * TicketFilterStyle (2131952410).
   */
  public static int ThemeOverlayColorAccentRed = 2131952409;

  /**
   * Start of 99 ThemeOverlay_ fields with 2131952310 to 2131952408. They are declared before the
   * 117 Theme_ fields, which hold the lower range 2131952193 to 2131952309.
   */
  public static int ThemeOverlay_AppCompat = 2131952310;

  public static int ThemeOverlay_AppCompat_ActionBar = 2131952311;

  public static int ThemeOverlay_AppCompat_Dark = 2131952312;

  public static int ThemeOverlay_AppCompat_Dark_ActionBar = 2131952313;

  public static int ThemeOverlay_AppCompat_DayNight = 2131952314;

  public static int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131952315;

  public static int ThemeOverlay_AppCompat_Dialog = 2131952316;

  public static int ThemeOverlay_AppCompat_Dialog_Alert = 2131952317;

  public static int ThemeOverlay_AppCompat_Light = 2131952318;

  public static int ThemeOverlay_Design_TextInputEditText = 2131952319;

  /**
   * ThemeOverlay_Material3 (2131952320) is a prefix of its many variants and so precedes them; the
   * Material3 overlays run to ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon at 2131952368.
   */
  public static int ThemeOverlay_Material3 = 2131952320;

  public static int ThemeOverlay_Material3_ActionBar = 2131952321;

  public static int ThemeOverlay_Material3_AutoCompleteTextView = 2131952322;

  public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 2131952323;

  public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 2131952324;

  public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 2131952325;

  public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2131952326;

  public static int ThemeOverlay_Material3_BottomAppBar = 2131952327;

  public static int ThemeOverlay_Material3_BottomSheetDialog = 2131952328;

  public static int ThemeOverlay_Material3_Button = 2131952329;

  public static int ThemeOverlay_Material3_Button_ElevatedButton = 2131952330;

  public static int ThemeOverlay_Material3_Button_TextButton = 2131952331;

  public static int ThemeOverlay_Material3_Button_TextButton_Snackbar = 2131952332;

  public static int ThemeOverlay_Material3_Button_TonalButton = 2131952333;

  public static int ThemeOverlay_Material3_Chip = 2131952334;

  public static int ThemeOverlay_Material3_Chip_Assist = 2131952335;

  public static int ThemeOverlay_Material3_Dark = 2131952336;

  public static int ThemeOverlay_Material3_Dark_ActionBar = 2131952337;

  public static int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 2131952338;

  public static int ThemeOverlay_Material3_Dialog = 2131952339;

  public static int ThemeOverlay_Material3_Dialog_Alert = 2131952340;

  public static int ThemeOverlay_Material3_Dialog_Alert_Framework = 2131952341;

  public static int ThemeOverlay_Material3_DynamicColors_Dark = 2131952342;

  public static int ThemeOverlay_Material3_DynamicColors_DayNight = 2131952343;

  public static int ThemeOverlay_Material3_DynamicColors_Light = 2131952344;

  public static int ThemeOverlay_Material3_FloatingActionButton_Primary = 2131952345;

  public static int ThemeOverlay_Material3_FloatingActionButton_Secondary = 2131952346;

  public static int ThemeOverlay_Material3_FloatingActionButton_Surface = 2131952347;

  public static int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 2131952348;

  /**
   * ThemeOverlay_Material3_HarmonizedColors (349) and HarmonizedColors_Empty (350) follow the
   * prefix-first rule, with values that agree.
   */
  public static int ThemeOverlay_Material3_HarmonizedColors = 2131952349;

  public static int ThemeOverlay_Material3_HarmonizedColors_Empty = 2131952350;

  public static int ThemeOverlay_Material3_Light = 2131952351;

  public static int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 2131952352;

  public static int ThemeOverlay_Material3_MaterialAlertDialog = 2131952353;

  public static int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 2131952354;

  public static int ThemeOverlay_Material3_MaterialCalendar = 2131952355;

  public static int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 2131952356;

  public static int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 2131952357;

  public static int ThemeOverlay_Material3_MaterialTimePicker = 2131952358;

  public static int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 2131952359;

  public static int ThemeOverlay_Material3_NavigationView = 2131952360;

  public static int ThemeOverlay_Material3_Snackbar = 2131952361;

  public static int ThemeOverlay_Material3_TextInputEditText = 2131952362;

  public static int ThemeOverlay_Material3_TextInputEditText_FilledBox = 2131952363;

  public static int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 2131952364;

  public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 2131952365;

  public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 2131952366;

  public static int ThemeOverlay_Material3_Toolbar_Surface = 2131952367;

  public static int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 2131952368;

  /**
   * ThemeOverlay_MaterialComponents opens at 2131952369, one past the last Material3-named
   * overlay. The MaterialComponents overlays then run in order to 2131952408.
   */
  public static int ThemeOverlay_MaterialComponents = 2131952369;

  public static int ThemeOverlay_MaterialComponents_ActionBar = 2131952370;

  public static int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131952371;

  public static int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131952372;

  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131952373;

  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952374;

  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952375;

  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952376;

  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952377;

  public static int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131952378;

  public static int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131952379;

  public static int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131952380;

  public static int ThemeOverlay_MaterialComponents_Dark = 2131952381;

  public static int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131952382;

  public static int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131952383;

  public static int ThemeOverlay_MaterialComponents_Dialog = 2131952384;

  public static int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131952385;

  public static int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131952386;

  public static int ThemeOverlay_MaterialComponents_Light = 2131952387;

  public static int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131952388;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131952389;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131952390;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131952391;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131952392;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131952393;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131952394;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131952395;

  public static int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131952396;

  public static int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131952397;

  public static int ThemeOverlay_MaterialComponents_TextInputEditText = 2131952398;

  public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131952399;

  public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952400;

  public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131952401;

  public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952402;

  public static int ThemeOverlay_MaterialComponents_TimePicker = 2131952403;

  public static int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131952404;

  public static int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 2131952405;

  public static int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 2131952406;

  public static int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131952407;

  public static int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131952408;

  /**
   * Holds 2131952193, one past TextAppearance_Widget_AppCompat_Toolbar_Title (2131952192). The
   * Theme_ block ends at Theme_MaterialComponents_NoActionBar_Bridge (2131952309).
   */
  public static int Theme_AppCompat = 2131952193;

  public static int Theme_AppCompat_CompactMenu = 2131952194;

  public static int Theme_AppCompat_DayNight = 2131952195;

  public static int Theme_AppCompat_DayNight_DarkActionBar = 2131952196;

  public static int Theme_AppCompat_DayNight_Dialog = 2131952197;

  /**
   * DayNight_DialogWhenLarge holds 2131952200. By value it comes after DayNight_Dialog 197,
   * Dialog_Alert 198 and Dialog_MinWidth 199, then DayNight_NoActionBar continues at 201.
   */
  public static int Theme_AppCompat_DayNight_DialogWhenLarge = 2131952200;

  public static int Theme_AppCompat_DayNight_Dialog_Alert = 2131952198;

  public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131952199;

  public static int Theme_AppCompat_DayNight_NoActionBar = 2131952201;

  public static int Theme_AppCompat_Dialog = 2131952202;

  /**
   * Same inversion for plain AppCompat. Dialog 202, Dialog_Alert 203 and Dialog_MinWidth 204
   * precede DialogWhenLarge at 2131952205, and Theme_AppCompat_Empty resumes at 206.
   */
  public static int Theme_AppCompat_DialogWhenLarge = 2131952205;

  public static int Theme_AppCompat_Dialog_Alert = 2131952203;

  public static int Theme_AppCompat_Dialog_MinWidth = 2131952204;

  public static int Theme_AppCompat_Empty = 2131952206;

  public static int Theme_AppCompat_HwSearchView = 2131952207;

  public static int Theme_AppCompat_Light = 2131952208;

  public static int Theme_AppCompat_Light_DarkActionBar = 2131952209;

  public static int Theme_AppCompat_Light_Dialog = 2131952210;

  /**
   * Light_Dialog 210, Alert 211 and MinWidth 212 precede this Light_DialogWhenLarge at 2131952213,
   * and Light_NoActionBar follows at 214.
   */
  public static int Theme_AppCompat_Light_DialogWhenLarge = 2131952213;

  public static int Theme_AppCompat_Light_Dialog_Alert = 2131952211;

  public static int Theme_AppCompat_Light_Dialog_MinWidth = 2131952212;

  public static int Theme_AppCompat_Light_NoActionBar = 2131952214;

  public static int Theme_AppCompat_NoActionBar = 2131952215;

  /**
   * The six Theme_Design fields take 2131952216 to 2131952221 in order. They follow
   * Theme_AppCompat_NoActionBar (2131952215).
   */
  public static int Theme_Design = 2131952216;

  public static int Theme_Design_BottomSheetDialog = 2131952217;

  public static int Theme_Design_Light = 2131952218;

  public static int Theme_Design_Light_BottomSheetDialog = 2131952219;

  public static int Theme_Design_Light_NoActionBar = 2131952220;

  public static int Theme_Design_NoActionBar = 2131952221;

  public static int Theme_Emui_HwButton = 2131952222;

  public static int Theme_Emui_HwCheckBox = 2131952223;

  public static int Theme_Emui_HwEventBadge = 2131952224;

  public static int Theme_Emui_HwHorizontalScrollView = 2131952225;

  public static int Theme_Emui_HwImageButton = 2131952226;

  public static int Theme_Emui_HwProgressBar = 2131952227;

  public static int Theme_Emui_HwRecyclerView = 2131952228;

  public static int Theme_Emui_HwSearchView = 2131952229;

  public static int Theme_Emui_HwSpinner = 2131952230;

  public static int Theme_Emui_HwSpinner_Dark = 2131952231;

  public static int Theme_Emui_HwSpinner_Translucent = 2131952232;

  public static int Theme_Emui_HwSubTabWidget = 2131952233;

  public static int Theme_Emui_HwSwitch = 2131952234;

  public static int Theme_Emui_HwTextView = 2131952235;

  public static int Theme_Emui_HwToggle = 2131952236;

  public static int Theme_Material3_Dark = 2131952237;

  public static int Theme_Material3_Dark_BottomSheetDialog = 2131952238;

  public static int Theme_Material3_Dark_Dialog = 2131952239;

  /**
   * Dark_DialogWhenLarge holds 2131952242. Dark_Dialog 239, Alert 240 and MinWidth 241 come first
   * by value, and Dark_NoActionBar follows at 243.
   */
  public static int Theme_Material3_Dark_DialogWhenLarge = 2131952242;

  public static int Theme_Material3_Dark_Dialog_Alert = 2131952240;

  public static int Theme_Material3_Dark_Dialog_MinWidth = 2131952241;

  public static int Theme_Material3_Dark_NoActionBar = 2131952243;

  public static int Theme_Material3_DayNight = 2131952244;

  public static int Theme_Material3_DayNight_BottomSheetDialog = 2131952245;

  public static int Theme_Material3_DayNight_Dialog = 2131952246;

  /**
   * DayNight_DialogWhenLarge holds 2131952249, after DayNight_Dialog 246, Alert 247 and MinWidth
   * 248, and before DayNight_NoActionBar at 250.
   */
  public static int Theme_Material3_DayNight_DialogWhenLarge = 2131952249;

  public static int Theme_Material3_DayNight_Dialog_Alert = 2131952247;

  public static int Theme_Material3_DayNight_Dialog_MinWidth = 2131952248;

  public static int Theme_Material3_DayNight_NoActionBar = 2131952250;

  public static int Theme_Material3_DynamicColors_Dark = 2131952251;

  public static int Theme_Material3_DynamicColors_DayNight = 2131952252;

  public static int Theme_Material3_DynamicColors_Light = 2131952253;

  public static int Theme_Material3_Light = 2131952254;

  public static int Theme_Material3_Light_BottomSheetDialog = 2131952255;

  public static int Theme_Material3_Light_Dialog = 2131952256;

  /**
   * Light_DialogWhenLarge holds 2131952259, after Light_Dialog 256, Alert 257 and MinWidth 258,
   * and before Light_NoActionBar at 260.
   */
  public static int Theme_Material3_Light_DialogWhenLarge = 2131952259;

  public static int Theme_Material3_Light_Dialog_Alert = 2131952257;

  public static int Theme_Material3_Light_Dialog_MinWidth = 2131952258;

  public static int Theme_Material3_Light_NoActionBar = 2131952260;

  /**
   * Start of 49 Theme_MaterialComponents fields with 2131952261 to 2131952309. Inside, each
   * DialogWhenLarge name is again placed after every Dialog_ variant in value.
   */
  public static int Theme_MaterialComponents = 2131952261;

  public static int Theme_MaterialComponents_BottomSheetDialog = 2131952262;

  public static int Theme_MaterialComponents_Bridge = 2131952263;

  public static int Theme_MaterialComponents_CompactMenu = 2131952264;

  public static int Theme_MaterialComponents_DayNight = 2131952265;

  public static int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131952266;

  public static int Theme_MaterialComponents_DayNight_Bridge = 2131952267;

  public static int Theme_MaterialComponents_DayNight_DarkActionBar = 2131952268;

  public static int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131952269;

  public static int Theme_MaterialComponents_DayNight_Dialog = 2131952270;

  /**
   * Holds 2131952278. The eight DayNight_Dialog fields, with and without Bridge, take 270 to 277
   * first, and DayNight_NoActionBar resumes at 279.
   */
  public static int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131952278;

  public static int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131952271;

  public static int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131952272;

  public static int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131952273;

  public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131952274;

  public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131952275;

  public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131952276;

  public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131952277;

  public static int Theme_MaterialComponents_DayNight_NoActionBar = 2131952279;

  public static int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131952280;

  public static int Theme_MaterialComponents_Dialog = 2131952281;

  /**
   * Holds 2131952289. Dialog 281 through Dialog_MinWidth_Bridge 288 come before it by value, and
   * Theme_MaterialComponents_Light starts at 290.
   */
  public static int Theme_MaterialComponents_DialogWhenLarge = 2131952289;

  public static int Theme_MaterialComponents_Dialog_Alert = 2131952282;

  public static int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131952283;

  public static int Theme_MaterialComponents_Dialog_Bridge = 2131952284;

  public static int Theme_MaterialComponents_Dialog_FixedSize = 2131952285;

  public static int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131952286;

  public static int Theme_MaterialComponents_Dialog_MinWidth = 2131952287;

  public static int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131952288;

  public static int Theme_MaterialComponents_Light = 2131952290;

  /**
   * Light_BarSize (291), Light_BottomSheetDialog (292) and Light_Bridge (293) sort by their second
   * letters a, o and r, with values that agree.
   */
  public static int Theme_MaterialComponents_Light_BarSize = 2131952291;

  public static int Theme_MaterialComponents_Light_BottomSheetDialog = 2131952292;

  public static int Theme_MaterialComponents_Light_Bridge = 2131952293;

  public static int Theme_MaterialComponents_Light_DarkActionBar = 2131952294;

  public static int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131952295;

  public static int Theme_MaterialComponents_Light_Dialog = 2131952296;

  /**
   * Holds 2131952304. Light_Dialog 296 through Light_Dialog_MinWidth_Bridge 303 precede it, and
   * Light_LargeTouch resumes at 305.
   */
  public static int Theme_MaterialComponents_Light_DialogWhenLarge = 2131952304;

  public static int Theme_MaterialComponents_Light_Dialog_Alert = 2131952297;

  public static int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131952298;

  public static int Theme_MaterialComponents_Light_Dialog_Bridge = 2131952299;

  public static int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131952300;

  public static int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131952301;

  public static int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131952302;

  public static int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131952303;

  public static int Theme_MaterialComponents_Light_LargeTouch = 2131952305;

  public static int Theme_MaterialComponents_Light_NoActionBar = 2131952306;

  public static int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131952307;

  public static int Theme_MaterialComponents_NoActionBar = 2131952308;

  public static int Theme_MaterialComponents_NoActionBar_Bridge = 2131952309;

  /**
   * TicketFilterStyle (410), TicketTextViewStyle (411), TimerCheckboxStyle (412),
   * TranslucentCoverStyle (413) and TranslucentStyle (414) follow ThemeOverlayColorAccentRed (409)
   * without a gap. TranslucentCover precedes TranslucentStyle because C sorts before S.
   */
  public static int TicketFilterStyle = 2131952410;

  public static int TicketTextViewStyle = 2131952411;

  public static int TimerCheckboxStyle = 2131952412;

  public static int TranslucentCoverStyle = 2131952413;

  public static int TranslucentStyle = 2131952414;

  /**
   * Start of the 550 Widget_ fields with 2131952415 to 2131952964. This is the largest block, and
   * apart from the swaps noted below its values follow declaration order.
   */
  public static int Widget_AppCompat_ActionBar = 2131952415;

  public static int Widget_AppCompat_ActionBar_Solid = 2131952416;

  public static int Widget_AppCompat_ActionBar_TabBar = 2131952417;

  public static int Widget_AppCompat_ActionBar_TabText = 2131952418;

  public static int Widget_AppCompat_ActionBar_TabView = 2131952419;

  public static int Widget_AppCompat_ActionButton = 2131952420;

  public static int Widget_AppCompat_ActionButton_CloseMode = 2131952421;

  public static int Widget_AppCompat_ActionButton_Overflow = 2131952422;

  public static int Widget_AppCompat_ActionMode = 2131952423;

  public static int Widget_AppCompat_ActivityChooserView = 2131952424;

  public static int Widget_AppCompat_AutoCompleteTextView = 2131952425;

  public static int Widget_AppCompat_Button = 2131952426;

  /**
   * ButtonBar (432) and ButtonBar_AlertDialog (433) are declared before the Button_ fields but
   * valued after them. Button_Borderless through Button_Small take 427 to 431, and
   * CompoundButton_CheckBox resumes at 434.
   */
  public static int Widget_AppCompat_ButtonBar = 2131952432;

  public static int Widget_AppCompat_ButtonBar_AlertDialog = 2131952433;

  public static int Widget_AppCompat_Button_Borderless = 2131952427;

  public static int Widget_AppCompat_Button_Borderless_Colored = 2131952428;

  public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131952429;

  public static int Widget_AppCompat_Button_Colored = 2131952430;

  public static int Widget_AppCompat_Button_Small = 2131952431;

  public static int Widget_AppCompat_CompoundButton_CheckBox = 2131952434;

  public static int Widget_AppCompat_CompoundButton_RadioButton = 2131952435;

  public static int Widget_AppCompat_CompoundButton_Switch = 2131952436;

  public static int Widget_AppCompat_DrawerArrowToggle = 2131952437;

  public static int Widget_AppCompat_DropDownItem_Spinner = 2131952438;

  public static int Widget_AppCompat_EditText = 2131952439;

  public static int Widget_AppCompat_ImageButton = 2131952440;

  public static int Widget_AppCompat_Light_ActionBar = 2131952441;

  public static int Widget_AppCompat_Light_ActionBar_Solid = 2131952442;

  public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131952443;

  public static int Widget_AppCompat_Light_ActionBar_TabBar = 2131952444;

  public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131952445;

  public static int Widget_AppCompat_Light_ActionBar_TabText = 2131952446;

  public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131952447;

  public static int Widget_AppCompat_Light_ActionBar_TabView = 2131952448;

  public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131952449;

  public static int Widget_AppCompat_Light_ActionButton = 2131952450;

  public static int Widget_AppCompat_Light_ActionButton_CloseMode = 2131952451;

  public static int Widget_AppCompat_Light_ActionButton_Overflow = 2131952452;

  public static int Widget_AppCompat_Light_ActionMode_Inverse = 2131952453;

  public static int Widget_AppCompat_Light_ActivityChooserView = 2131952454;

  public static int Widget_AppCompat_Light_AutoCompleteTextView = 2131952455;

  public static int Widget_AppCompat_Light_DropDownItem_Spinner = 2131952456;

  public static int Widget_AppCompat_Light_ListPopupWindow = 2131952457;

  public static int Widget_AppCompat_Light_ListView_DropDown = 2131952458;

  public static int Widget_AppCompat_Light_PopupMenu = 2131952459;

  public static int Widget_AppCompat_Light_PopupMenu_Overflow = 2131952460;

  public static int Widget_AppCompat_Light_SearchView = 2131952461;

  public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131952462;

  public static int Widget_AppCompat_ListMenuView = 2131952463;

  public static int Widget_AppCompat_ListPopupWindow = 2131952464;

  public static int Widget_AppCompat_ListView = 2131952465;

  public static int Widget_AppCompat_ListView_DropDown = 2131952466;

  public static int Widget_AppCompat_ListView_Menu = 2131952467;

  public static int Widget_AppCompat_PopupMenu = 2131952468;

  public static int Widget_AppCompat_PopupMenu_Overflow = 2131952469;

  public static int Widget_AppCompat_PopupWindow = 2131952470;

  public static int Widget_AppCompat_ProgressBar = 2131952471;

  public static int Widget_AppCompat_ProgressBar_Horizontal = 2131952472;

  public static int Widget_AppCompat_RatingBar = 2131952473;

  public static int Widget_AppCompat_RatingBar_Indicator = 2131952474;

  public static int Widget_AppCompat_RatingBar_Small = 2131952475;

  public static int Widget_AppCompat_SearchView = 2131952476;

  public static int Widget_AppCompat_SearchView_ActionBar = 2131952477;

  public static int Widget_AppCompat_SeekBar = 2131952478;

  public static int Widget_AppCompat_SeekBar_Discrete = 2131952479;

  public static int Widget_AppCompat_Spinner = 2131952480;

  public static int Widget_AppCompat_Spinner_DropDown = 2131952481;

  public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131952482;

  public static int Widget_AppCompat_Spinner_Underlined = 2131952483;

  public static int Widget_AppCompat_TextView = 2131952484;

  public static int Widget_AppCompat_TextView_SpinnerItem = 2131952485;

  public static int Widget_AppCompat_Toolbar = 2131952486;

  public static int Widget_AppCompat_Toolbar_Button_Navigation = 2131952487;

  /**
   * The two Widget_Compat notification fields take 2131952488 and 2131952489 and follow
   * Widget_AppCompat_Toolbar_Button_Navigation (487). Compat sorts after AppCompat because C
   * follows A.
   */
  public static int Widget_Compat_NotificationActionContainer = 2131952488;

  public static int Widget_Compat_NotificationActionText = 2131952489;

  /**
   * The 11 Widget_Design fields take 2131952490 to 2131952500 in declaration order.
   */
  public static int Widget_Design_AppBarLayout = 2131952490;

  public static int Widget_Design_BottomNavigationView = 2131952491;

  public static int Widget_Design_BottomSheet_Modal = 2131952492;

  public static int Widget_Design_CollapsingToolbar = 2131952493;

  public static int Widget_Design_FloatingActionButton = 2131952494;

  public static int Widget_Design_NavigationView = 2131952495;

  public static int Widget_Design_ScrimInsetsFrameLayout = 2131952496;

  public static int Widget_Design_Snackbar = 2131952497;

  public static int Widget_Design_TabLayout = 2131952498;

  public static int Widget_Design_TextInputEditText = 2131952499;

  public static int Widget_Design_TextInputLayout = 2131952500;

  /**
   * Opens a run of 202 fields with 2131952501 to 2131952702, each one above the last in
   * declaration order.
   */
  public static int Widget_Emui = 2131952501;

  public static int Widget_Emui_HwAppbarPattern_Subtab = 2131952502;

  public static int Widget_Emui_HwAppbarPattern_Subtab_Dark = 2131952503;

  public static int Widget_Emui_HwAppbarPattern_Subtab_Light = 2131952504;

  public static int Widget_Emui_HwAppbarPattern_Subtab_Translucent = 2131952505;

  public static int Widget_Emui_HwAppbarPattern_TextAppearance_Menu = 2131952506;

  public static int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Dark = 2131952507;

  public static int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Light = 2131952508;

  public static int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Translucent = 2131952509;

  public static int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle = 2131952510;

  public static int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Dark = 2131952511;

  public static int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Light = 2131952512;

  public static int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Translucent = 2131952513;

  public static int Widget_Emui_HwAppbarPattern_TextAppearance_Title = 2131952514;

  public static int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Dark = 2131952515;

  public static int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Light = 2131952516;

  public static int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Translucent = 2131952517;

  public static int Widget_Emui_HwButton = 2131952518;

  /**
   * The Borderless variants, 2131952519 to 2131952529, show the suffix order used throughout this
   * run: _Dark, _Light, _Small with its own variants, _Translucent, then _Warning. That is
   * alphabetical by first letter, with values rising in the same order.
   */
  public static int Widget_Emui_HwButton_Borderless = 2131952519;

  public static int Widget_Emui_HwButton_Borderless_Dark = 2131952520;

  public static int Widget_Emui_HwButton_Borderless_Light = 2131952521;

  public static int Widget_Emui_HwButton_Borderless_Small = 2131952522;

  public static int Widget_Emui_HwButton_Borderless_Small_Dark = 2131952523;

  public static int Widget_Emui_HwButton_Borderless_Small_Translucent = 2131952524;

  public static int Widget_Emui_HwButton_Borderless_Translucent = 2131952525;

  public static int Widget_Emui_HwButton_Borderless_Warning = 2131952526;

  public static int Widget_Emui_HwButton_Borderless_Warning_Dark = 2131952527;

  public static int Widget_Emui_HwButton_Borderless_Warning_Light = 2131952528;

  public static int Widget_Emui_HwButton_Borderless_Warning_Translucent = 2131952529;

  public static int Widget_Emui_HwButton_Dark = 2131952530;

  public static int Widget_Emui_HwButton_Emphasize = 2131952531;

  public static int Widget_Emui_HwButton_Emphasize_Dark = 2131952532;

  public static int Widget_Emui_HwButton_Emphasize_Light = 2131952533;

  public static int Widget_Emui_HwButton_Emphasize_Translucent = 2131952534;

  public static int Widget_Emui_HwButton_Light = 2131952535;

  public static int Widget_Emui_HwButton_Small = 2131952536;

  public static int Widget_Emui_HwButton_Small_Dark = 2131952537;

  public static int Widget_Emui_HwButton_Small_Emphasize = 2131952538;

  public static int Widget_Emui_HwButton_Small_Emphasize_Dark = 2131952539;

  public static int Widget_Emui_HwButton_Small_Emphasize_Light = 2131952540;

  public static int Widget_Emui_HwButton_Small_Emphasize_Translucent = 2131952541;

  public static int Widget_Emui_HwButton_Small_Light = 2131952542;

  public static int Widget_Emui_HwButton_Small_Translucent = 2131952543;

  public static int Widget_Emui_HwButton_Translucent = 2131952544;

  public static int Widget_Emui_HwButton_Warning = 2131952545;

  public static int Widget_Emui_HwButton_Warning_Dark = 2131952546;

  public static int Widget_Emui_HwButton_Warning_Light = 2131952547;

  public static int Widget_Emui_HwButton_Warning_Translucent = 2131952548;

  public static int Widget_Emui_HwCheckBox = 2131952549;

  public static int Widget_Emui_HwCheckBox_Dark = 2131952550;

  public static int Widget_Emui_HwCheckBox_Large = 2131952551;

  public static int Widget_Emui_HwCheckBox_Large_Dark = 2131952552;

  public static int Widget_Emui_HwCheckBox_Large_Light = 2131952553;

  public static int Widget_Emui_HwCheckBox_Large_Translucent = 2131952554;

  public static int Widget_Emui_HwCheckBox_Normal = 2131952555;

  public static int Widget_Emui_HwCheckBox_Normal_Dark = 2131952556;

  public static int Widget_Emui_HwCheckBox_Normal_Light = 2131952557;

  public static int Widget_Emui_HwCheckBox_Normal_Translucent = 2131952558;

  public static int Widget_Emui_HwCheckBox_Small = 2131952559;

  public static int Widget_Emui_HwCheckBox_Small_Dark = 2131952560;

  public static int Widget_Emui_HwCheckBox_Small_Light = 2131952561;

  public static int Widget_Emui_HwCheckBox_Small_Translucent = 2131952562;

  public static int Widget_Emui_HwCheckBox_Translucent = 2131952563;

  public static int Widget_Emui_HwClickEffectStyle = 2131952564;

  public static int Widget_Emui_HwClickEffectStyle_Dark = 2131952565;

  public static int Widget_Emui_HwClickEffectStyle_Light = 2131952566;

  public static int Widget_Emui_HwEventBadge = 2131952567;

  public static int Widget_Emui_HwEventBadge_Light = 2131952568;

  public static int Widget_Emui_HwHorizontalScrollView = 2131952569;

  public static int Widget_Emui_HwHorizontalScrollView_Dark = 2131952570;

  public static int Widget_Emui_HwHorizontalScrollView_Light = 2131952571;

  public static int Widget_Emui_HwImageButton = 2131952572;

  public static int Widget_Emui_HwImageButton_Capsule = 2131952573;

  public static int Widget_Emui_HwImageButton_Capsule_Dark = 2131952574;

  public static int Widget_Emui_HwImageButton_Capsule_Light = 2131952575;

  public static int Widget_Emui_HwImageButton_Circle = 2131952576;

  public static int Widget_Emui_HwImageButton_Circle_Connected = 2131952577;

  public static int Widget_Emui_HwImageButton_Circle_Connected_Dark = 2131952578;

  public static int Widget_Emui_HwImageButton_Circle_Connected_Large = 2131952579;

  public static int Widget_Emui_HwImageButton_Circle_Connected_Large_Dark = 2131952580;

  public static int Widget_Emui_HwImageButton_Circle_Connected_Large_Light = 2131952581;

  public static int Widget_Emui_HwImageButton_Circle_Connected_Light = 2131952582;

  public static int Widget_Emui_HwImageButton_Circle_Connected_Normal = 2131952583;

  public static int Widget_Emui_HwImageButton_Circle_Connected_Normal_Dark = 2131952584;

  public static int Widget_Emui_HwImageButton_Circle_Connected_Normal_Light = 2131952585;

  public static int Widget_Emui_HwImageButton_Circle_Default = 2131952586;

  public static int Widget_Emui_HwImageButton_Circle_Default_Dark = 2131952587;

  public static int Widget_Emui_HwImageButton_Circle_Default_Large = 2131952588;

  public static int Widget_Emui_HwImageButton_Circle_Default_Large_Dark = 2131952589;

  public static int Widget_Emui_HwImageButton_Circle_Default_Large_Light = 2131952590;

  public static int Widget_Emui_HwImageButton_Circle_Default_Light = 2131952591;

  public static int Widget_Emui_HwImageButton_Circle_Default_Normal = 2131952592;

  public static int Widget_Emui_HwImageButton_Circle_Default_Normal_Dark = 2131952593;

  public static int Widget_Emui_HwImageButton_Circle_Default_Normal_Light = 2131952594;

  public static int Widget_Emui_HwImageButton_Circle_Default_Small = 2131952595;

  public static int Widget_Emui_HwImageButton_Circle_Default_Small_Dark = 2131952596;

  public static int Widget_Emui_HwImageButton_Circle_Default_Small_Light = 2131952597;

  public static int Widget_Emui_HwImageButton_Circle_Emphasize = 2131952598;

  public static int Widget_Emui_HwImageButton_Circle_Emphasize_Dark = 2131952599;

  public static int Widget_Emui_HwImageButton_Circle_Emphasize_Large = 2131952600;

  public static int Widget_Emui_HwImageButton_Circle_Emphasize_Large_Dark = 2131952601;

  public static int Widget_Emui_HwImageButton_Circle_Emphasize_Large_Light = 2131952602;

  public static int Widget_Emui_HwImageButton_Circle_Emphasize_Light = 2131952603;

  public static int Widget_Emui_HwImageButton_Circle_Emphasize_Normal = 2131952604;

  public static int Widget_Emui_HwImageButton_Circle_Emphasize_Normal_Dark = 2131952605;

  public static int Widget_Emui_HwImageButton_Circle_Emphasize_Normal_Light = 2131952606;

  public static int Widget_Emui_HwImageButton_Circle_Handup = 2131952607;

  public static int Widget_Emui_HwImageButton_Circle_Handup_Dark = 2131952608;

  public static int Widget_Emui_HwImageButton_Circle_Handup_Large = 2131952609;

  public static int Widget_Emui_HwImageButton_Circle_Handup_Large_Dark = 2131952610;

  public static int Widget_Emui_HwImageButton_Circle_Handup_Large_Light = 2131952611;

  public static int Widget_Emui_HwImageButton_Circle_Handup_Light = 2131952612;

  public static int Widget_Emui_HwImageButton_Circle_Handup_Normal = 2131952613;

  public static int Widget_Emui_HwImageButton_Circle_Handup_Normal_Dark = 2131952614;

  public static int Widget_Emui_HwImageButton_Circle_Handup_Normal_Light = 2131952615;

  public static int Widget_Emui_HwImageButton_Circle_Warning = 2131952616;

  public static int Widget_Emui_HwImageButton_Circle_Warning_Dark = 2131952617;

  public static int Widget_Emui_HwImageButton_Circle_Warning_Light = 2131952618;

  public static int Widget_Emui_HwImageButton_Circle_Warning_Normal = 2131952619;

  public static int Widget_Emui_HwImageButton_Circle_Warning_Normal_Dark = 2131952620;

  public static int Widget_Emui_HwImageButton_Circle_Warning_Normal_Light = 2131952621;

  public static int Widget_Emui_HwImageButton_Light = 2131952622;

  public static int Widget_Emui_HwProgressBar = 2131952623;

  public static int Widget_Emui_HwProgressBar_Dark = 2131952624;

  public static int Widget_Emui_HwProgressBar_FilledRing = 2131952625;

  public static int Widget_Emui_HwProgressBar_FilledRing_Dark = 2131952626;

  public static int Widget_Emui_HwProgressBar_FilledRing_Large = 2131952627;

  public static int Widget_Emui_HwProgressBar_FilledRing_Large_Dark = 2131952628;

  public static int Widget_Emui_HwProgressBar_FilledRing_Large_Light = 2131952629;

  public static int Widget_Emui_HwProgressBar_FilledRing_Light = 2131952630;

  public static int Widget_Emui_HwProgressBar_FilledRing_Small = 2131952631;

  public static int Widget_Emui_HwProgressBar_FilledRing_Small_Dark = 2131952632;

  public static int Widget_Emui_HwProgressBar_FilledRing_Small_Light = 2131952633;

  public static int Widget_Emui_HwProgressBar_Horizontal = 2131952634;

  public static int Widget_Emui_HwProgressBar_Horizontal_Dark = 2131952635;

  public static int Widget_Emui_HwProgressBar_Horizontal_Light = 2131952636;

  public static int Widget_Emui_HwProgressBar_Horizontal_Translucent = 2131952637;

  public static int Widget_Emui_HwProgressBar_Large = 2131952638;

  public static int Widget_Emui_HwProgressBar_Large_Dark = 2131952639;

  public static int Widget_Emui_HwProgressBar_Large_Light = 2131952640;

  public static int Widget_Emui_HwProgressBar_Light = 2131952641;

  public static int Widget_Emui_HwProgressBar_Small = 2131952642;

  public static int Widget_Emui_HwProgressBar_Small_Dark = 2131952643;

  public static int Widget_Emui_HwProgressBar_Small_Light = 2131952644;

  public static int Widget_Emui_HwProgressBar_TickRing = 2131952645;

  public static int Widget_Emui_HwProgressBar_TickRing_Dark = 2131952646;

  public static int Widget_Emui_HwProgressBar_TickRing_Light = 2131952647;

  public static int Widget_Emui_HwRecyclerView = 2131952648;

  public static int Widget_Emui_HwRecyclerView_Dark = 2131952649;

  public static int Widget_Emui_HwRecyclerView_Light = 2131952650;

  public static int Widget_Emui_HwRecyclerView_Translucent = 2131952651;

  public static int Widget_Emui_HwSearchView = 2131952652;

  public static int Widget_Emui_HwSearchView_Dark = 2131952653;

  public static int Widget_Emui_HwSearchView_Light = 2131952654;

  public static int Widget_Emui_HwSearchView_Status = 2131952655;

  public static int Widget_Emui_HwSearchView_Status_Dark = 2131952656;

  public static int Widget_Emui_HwSearchView_Status_Light = 2131952657;

  public static int Widget_Emui_HwSearchView_Status_Translucent = 2131952658;

  public static int Widget_Emui_HwSearchView_Status_White = 2131952659;

  public static int Widget_Emui_HwSearchView_Status_White_Dark = 2131952660;

  public static int Widget_Emui_HwSearchView_Status_White_Translucent = 2131952661;

  public static int Widget_Emui_HwSearchView_Translucent = 2131952662;

  public static int Widget_Emui_HwSearchView_White = 2131952663;

  public static int Widget_Emui_HwSearchView_White_Dark = 2131952664;

  public static int Widget_Emui_HwSearchView_White_Translucent = 2131952665;

  public static int Widget_Emui_HwSpinner = 2131952666;

  public static int Widget_Emui_HwSpinner_Dark = 2131952667;

  public static int Widget_Emui_HwSpinner_HwDropDownItem = 2131952668;

  public static int Widget_Emui_HwSpinner_HwDropDownItem_Dark = 2131952669;

  public static int Widget_Emui_HwSpinner_HwDropDownItem_Light = 2131952670;

  public static int Widget_Emui_HwSpinner_HwDropDownItem_Translucent = 2131952671;

  public static int Widget_Emui_HwSpinner_HwSpinnerItem = 2131952672;

  public static int Widget_Emui_HwSpinner_HwSpinnerItem_Dark = 2131952673;

  public static int Widget_Emui_HwSpinner_HwSpinnerItem_Light = 2131952674;

  public static int Widget_Emui_HwSpinner_HwSpinnerItem_Translucent = 2131952675;

  public static int Widget_Emui_HwSpinner_Light = 2131952676;

  public static int Widget_Emui_HwSpinner_TextAppearance_DropDownHint = 2131952677;

  public static int Widget_Emui_HwSpinner_Translucent = 2131952678;

  public static int Widget_Emui_HwSubTabBar = 2131952679;

  public static int Widget_Emui_HwSubTabBar_Dark = 2131952680;

  public static int Widget_Emui_HwSubTabBar_Headline = 2131952681;

  public static int Widget_Emui_HwSubTabBar_Headline_Dark = 2131952682;

  public static int Widget_Emui_HwSubTabBar_Headline_Light = 2131952683;

  public static int Widget_Emui_HwSubTabBar_Headline_Translucent = 2131952684;

  public static int Widget_Emui_HwSubTabBar_Light = 2131952685;

  public static int Widget_Emui_HwSubTabBar_Translucent = 2131952686;

  public static int Widget_Emui_HwSubTabContentView = 2131952687;

  public static int Widget_Emui_HwSwitch = 2131952688;

  public static int Widget_Emui_HwSwitch_Dark = 2131952689;

  public static int Widget_Emui_HwSwitch_Light = 2131952690;

  public static int Widget_Emui_HwSwitch_Translucent = 2131952691;

  public static int Widget_Emui_HwTextView = 2131952692;

  public static int Widget_Emui_HwTextView_Dark = 2131952693;

  public static int Widget_Emui_HwTextView_Light = 2131952694;

  public static int Widget_Emui_HwTextView_TextAppearance = 2131952695;

  public static int Widget_Emui_HwTextView_TextAppearance_Dark = 2131952696;

  public static int Widget_Emui_HwTextView_TextAppearance_Translucent = 2131952697;

  public static int Widget_Emui_HwTextView_Translucent = 2131952698;

  public static int Widget_Emui_HwToggle = 2131952699;

  public static int Widget_Emui_HwToggle_Dark = 2131952700;

  public static int Widget_Emui_HwToggle_Light = 2131952701;

  public static int Widget_Emui_HwToggle_Translucent = 2131952702;

  /**
   * Start of 136 Widget_Material3 fields with 2131952703 to 2131952838. The exceptions to
   * declaration order are ChipGroup and the DayOfWeekLabel, DayTextView and YearNavigationButton
   * names below.
   */
  public static int Widget_Material3_ActionBar_Solid = 2131952703;

  public static int Widget_Material3_ActionMode = 2131952704;

  public static int Widget_Material3_AppBarLayout = 2131952705;

  public static int Widget_Material3_AutoCompleteTextView_FilledBox = 2131952706;

  public static int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 2131952707;

  public static int Widget_Material3_AutoCompleteTextView_OutlinedBox = 2131952708;

  public static int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2131952709;

  public static int Widget_Material3_Badge = 2131952710;

  public static int Widget_Material3_BottomAppBar = 2131952711;

  public static int Widget_Material3_BottomNavigationView = 2131952712;

  public static int Widget_Material3_BottomNavigationView_ActiveIndicator = 2131952713;

  public static int Widget_Material3_BottomSheet = 2131952714;

  public static int Widget_Material3_BottomSheet_Modal = 2131952715;

  public static int Widget_Material3_Button = 2131952716;

  public static int Widget_Material3_Button_ElevatedButton = 2131952717;

  public static int Widget_Material3_Button_ElevatedButton_Icon = 2131952718;

  public static int Widget_Material3_Button_Icon = 2131952719;

  public static int Widget_Material3_Button_IconButton = 2131952720;

  public static int Widget_Material3_Button_OutlinedButton = 2131952721;

  public static int Widget_Material3_Button_OutlinedButton_Icon = 2131952722;

  public static int Widget_Material3_Button_TextButton = 2131952723;

  public static int Widget_Material3_Button_TextButton_Dialog = 2131952724;

  public static int Widget_Material3_Button_TextButton_Dialog_Flush = 2131952725;

  public static int Widget_Material3_Button_TextButton_Dialog_Icon = 2131952726;

  public static int Widget_Material3_Button_TextButton_Icon = 2131952727;

  public static int Widget_Material3_Button_TextButton_Snackbar = 2131952728;

  public static int Widget_Material3_Button_TonalButton = 2131952729;

  public static int Widget_Material3_Button_TonalButton_Icon = 2131952730;

  public static int Widget_Material3_Button_UnelevatedButton = 2131952731;

  public static int Widget_Material3_CardView_Elevated = 2131952732;

  public static int Widget_Material3_CardView_Filled = 2131952733;

  public static int Widget_Material3_CardView_Outlined = 2131952734;

  public static int Widget_Material3_CheckedTextView = 2131952735;

  /**
   * ChipGroup holds 2131952746, but it is declared before the ten Chip_ fields (736 to 745)
   * because G (71) sorts before _ (95). CircularProgressIndicator then resumes at 747.
   */
  public static int Widget_Material3_ChipGroup = 2131952746;

  public static int Widget_Material3_Chip_Assist = 2131952736;

  public static int Widget_Material3_Chip_Assist_Elevated = 2131952737;

  public static int Widget_Material3_Chip_Filter = 2131952738;

  public static int Widget_Material3_Chip_Filter_Elevated = 2131952739;

  public static int Widget_Material3_Chip_Input = 2131952740;

  public static int Widget_Material3_Chip_Input_Elevated = 2131952741;

  public static int Widget_Material3_Chip_Input_Icon = 2131952742;

  public static int Widget_Material3_Chip_Input_Icon_Elevated = 2131952743;

  public static int Widget_Material3_Chip_Suggestion = 2131952744;

  public static int Widget_Material3_Chip_Suggestion_Elevated = 2131952745;

  public static int Widget_Material3_CircularProgressIndicator = 2131952747;

  public static int Widget_Material3_CircularProgressIndicator_ExtraSmall = 2131952748;

  public static int Widget_Material3_CircularProgressIndicator_Medium = 2131952749;

  public static int Widget_Material3_CircularProgressIndicator_Small = 2131952750;

  public static int Widget_Material3_CollapsingToolbar = 2131952751;

  public static int Widget_Material3_CollapsingToolbar_Large = 2131952752;

  public static int Widget_Material3_CollapsingToolbar_Medium = 2131952753;

  public static int Widget_Material3_CompoundButton_CheckBox = 2131952754;

  public static int Widget_Material3_CompoundButton_RadioButton = 2131952755;

  public static int Widget_Material3_CompoundButton_Switch = 2131952756;

  public static int Widget_Material3_DrawerLayout = 2131952757;

  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 2131952758;

  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 2131952759;

  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 2131952760;

  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 2131952761;

  public static int Widget_Material3_ExtendedFloatingActionButton_Primary = 2131952762;

  public static int Widget_Material3_ExtendedFloatingActionButton_Secondary = 2131952763;

  public static int Widget_Material3_ExtendedFloatingActionButton_Surface = 2131952764;

  public static int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 2131952765;

  public static int Widget_Material3_FloatingActionButton_Large_Primary = 2131952766;

  public static int Widget_Material3_FloatingActionButton_Large_Secondary = 2131952767;

  public static int Widget_Material3_FloatingActionButton_Large_Surface = 2131952768;

  public static int Widget_Material3_FloatingActionButton_Large_Tertiary = 2131952769;

  public static int Widget_Material3_FloatingActionButton_Primary = 2131952770;

  public static int Widget_Material3_FloatingActionButton_Secondary = 2131952771;

  public static int Widget_Material3_FloatingActionButton_Surface = 2131952772;

  public static int Widget_Material3_FloatingActionButton_Tertiary = 2131952773;

  public static int Widget_Material3_Light_ActionBar_Solid = 2131952774;

  public static int Widget_Material3_LinearProgressIndicator = 2131952775;

  public static int Widget_Material3_MaterialCalendar = 2131952776;

  public static int Widget_Material3_MaterialCalendar_Day = 2131952777;

  /**
   * DayOfWeekLabel (781) and DayTextView (782) are declared before Day_Invalid (778), Day_Selected
   * (779) and Day_Today (780) because O and T sort before _. MaterialCalendar_Fullscreen resumes
   * at 783.
   */
  public static int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 2131952781;

  public static int Widget_Material3_MaterialCalendar_DayTextView = 2131952782;

  public static int Widget_Material3_MaterialCalendar_Day_Invalid = 2131952778;

  public static int Widget_Material3_MaterialCalendar_Day_Selected = 2131952779;

  public static int Widget_Material3_MaterialCalendar_Day_Today = 2131952780;

  public static int Widget_Material3_MaterialCalendar_Fullscreen = 2131952783;

  public static int Widget_Material3_MaterialCalendar_HeaderCancelButton = 2131952784;

  public static int Widget_Material3_MaterialCalendar_HeaderDivider = 2131952785;

  public static int Widget_Material3_MaterialCalendar_HeaderLayout = 2131952786;

  public static int Widget_Material3_MaterialCalendar_HeaderSelection = 2131952787;

  public static int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 2131952788;

  public static int Widget_Material3_MaterialCalendar_HeaderTitle = 2131952789;

  public static int Widget_Material3_MaterialCalendar_HeaderToggleButton = 2131952790;

  public static int Widget_Material3_MaterialCalendar_Item = 2131952791;

  public static int Widget_Material3_MaterialCalendar_MonthNavigationButton = 2131952792;

  public static int Widget_Material3_MaterialCalendar_MonthTextView = 2131952793;

  public static int Widget_Material3_MaterialCalendar_Year = 2131952794;

  /**
   * YearNavigationButton holds 2131952797, declared before Year_Selected (795) and Year_Today
   * (796). MaterialDivider continues at 798.
   */
  public static int Widget_Material3_MaterialCalendar_YearNavigationButton = 2131952797;

  public static int Widget_Material3_MaterialCalendar_Year_Selected = 2131952795;

  public static int Widget_Material3_MaterialCalendar_Year_Today = 2131952796;

  public static int Widget_Material3_MaterialDivider = 2131952798;

  public static int Widget_Material3_MaterialDivider_Heavy = 2131952799;

  public static int Widget_Material3_MaterialTimePicker = 2131952800;

  public static int Widget_Material3_MaterialTimePicker_Button = 2131952801;

  public static int Widget_Material3_MaterialTimePicker_Clock = 2131952802;

  public static int Widget_Material3_MaterialTimePicker_Display = 2131952803;

  public static int Widget_Material3_MaterialTimePicker_Display_Divider = 2131952804;

  public static int Widget_Material3_MaterialTimePicker_Display_HelperText = 2131952805;

  public static int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 2131952806;

  public static int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 2131952807;

  public static int Widget_Material3_MaterialTimePicker_ImageButton = 2131952808;

  public static int Widget_Material3_NavigationRailView = 2131952809;

  public static int Widget_Material3_NavigationRailView_ActiveIndicator = 2131952810;

  public static int Widget_Material3_NavigationView = 2131952811;

  public static int Widget_Material3_PopupMenu = 2131952812;

  public static int Widget_Material3_PopupMenu_ContextMenu = 2131952813;

  public static int Widget_Material3_PopupMenu_ListPopupWindow = 2131952814;

  public static int Widget_Material3_PopupMenu_Overflow = 2131952815;

  public static int Widget_Material3_Slider = 2131952816;

  public static int Widget_Material3_Snackbar = 2131952817;

  public static int Widget_Material3_Snackbar_FullWidth = 2131952818;

  public static int Widget_Material3_Snackbar_TextView = 2131952819;

  public static int Widget_Material3_TabLayout = 2131952820;

  public static int Widget_Material3_TabLayout_OnSurface = 2131952821;

  public static int Widget_Material3_TabLayout_Secondary = 2131952822;

  public static int Widget_Material3_TextInputEditText_FilledBox = 2131952823;

  public static int Widget_Material3_TextInputEditText_FilledBox_Dense = 2131952824;

  public static int Widget_Material3_TextInputEditText_OutlinedBox = 2131952825;

  public static int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 2131952826;

  public static int Widget_Material3_TextInputLayout_FilledBox = 2131952827;

  public static int Widget_Material3_TextInputLayout_FilledBox_Dense = 2131952828;

  public static int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131952829;

  public static int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131952830;

  public static int Widget_Material3_TextInputLayout_OutlinedBox = 2131952831;

  public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 2131952832;

  public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131952833;

  public static int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131952834;

  public static int Widget_Material3_Toolbar = 2131952835;

  public static int Widget_Material3_Toolbar_OnSurface = 2131952836;

  public static int Widget_Material3_Toolbar_Surface = 2131952837;

  public static int Widget_Material3_Tooltip = 2131952838;

  /**
   * Start of 125 Widget_MaterialComponents fields with 2131952839 to 2131952963. They repeat the
   * Material3 exceptions: ChipGroup, DayOfWeekLabel, DayTextView and YearNavigationButton are
   * valued after their underscore siblings.
   */
  public static int Widget_MaterialComponents_ActionBar_Primary = 2131952839;

  public static int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131952840;

  public static int Widget_MaterialComponents_ActionBar_Solid = 2131952841;

  public static int Widget_MaterialComponents_ActionBar_Surface = 2131952842;

  public static int Widget_MaterialComponents_ActionMode = 2131952843;

  public static int Widget_MaterialComponents_AppBarLayout_Primary = 2131952844;

  public static int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131952845;

  public static int Widget_MaterialComponents_AppBarLayout_Surface = 2131952846;

  public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952847;

  public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952848;

  public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952849;

  public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952850;

  public static int Widget_MaterialComponents_Badge = 2131952851;

  public static int Widget_MaterialComponents_BottomAppBar = 2131952852;

  public static int Widget_MaterialComponents_BottomAppBar_Colored = 2131952853;

  public static int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131952854;

  public static int Widget_MaterialComponents_BottomNavigationView = 2131952855;

  public static int Widget_MaterialComponents_BottomNavigationView_Colored = 2131952856;

  public static int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131952857;

  public static int Widget_MaterialComponents_BottomSheet = 2131952858;

  public static int Widget_MaterialComponents_BottomSheet_Modal = 2131952859;

  public static int Widget_MaterialComponents_Button = 2131952860;

  public static int Widget_MaterialComponents_Button_Icon = 2131952861;

  public static int Widget_MaterialComponents_Button_OutlinedButton = 2131952862;

  public static int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131952863;

  public static int Widget_MaterialComponents_Button_TextButton = 2131952864;

  public static int Widget_MaterialComponents_Button_TextButton_Dialog = 2131952865;

  public static int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131952866;

  public static int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131952867;

  public static int Widget_MaterialComponents_Button_TextButton_Icon = 2131952868;

  public static int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131952869;

  public static int Widget_MaterialComponents_Button_UnelevatedButton = 2131952870;

  public static int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131952871;

  public static int Widget_MaterialComponents_CardView = 2131952872;

  public static int Widget_MaterialComponents_CheckedTextView = 2131952873;

  /**
   * ChipGroup holds 2131952878, after Chip_Action, Chip_Choice, Chip_Entry and Chip_Filter (874 to
   * 877). CircularProgressIndicator resumes at 879.
   */
  public static int Widget_MaterialComponents_ChipGroup = 2131952878;

  public static int Widget_MaterialComponents_Chip_Action = 2131952874;

  public static int Widget_MaterialComponents_Chip_Choice = 2131952875;

  public static int Widget_MaterialComponents_Chip_Entry = 2131952876;

  public static int Widget_MaterialComponents_Chip_Filter = 2131952877;

  public static int Widget_MaterialComponents_CircularProgressIndicator = 2131952879;

  public static int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131952880;

  public static int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131952881;

  public static int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131952882;

  public static int Widget_MaterialComponents_CollapsingToolbar = 2131952883;

  public static int Widget_MaterialComponents_CompoundButton_CheckBox = 2131952884;

  public static int Widget_MaterialComponents_CompoundButton_RadioButton = 2131952885;

  public static int Widget_MaterialComponents_CompoundButton_Switch = 2131952886;

  public static int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131952887;

  public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131952888;

  public static int Widget_MaterialComponents_FloatingActionButton = 2131952889;

  public static int Widget_MaterialComponents_Light_ActionBar_Solid = 2131952890;

  public static int Widget_MaterialComponents_LinearProgressIndicator = 2131952891;

  public static int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131952892;

  public static int Widget_MaterialComponents_MaterialCalendar = 2131952893;

  public static int Widget_MaterialComponents_MaterialCalendar_Day = 2131952894;

  /**
   * DayOfWeekLabel (898) and DayTextView (899) follow Day_Invalid, Day_Selected and Day_Today (895
   * to 897) in value, and MaterialCalendar_Fullscreen continues at 900.
   */
  public static int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 2131952898;

  public static int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131952899;

  public static int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131952895;

  public static int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952896;

  public static int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131952897;

  public static int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131952900;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131952901;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131952902;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131952903;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131952904;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131952905;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131952906;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131952907;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131952908;

  public static int Widget_MaterialComponents_MaterialCalendar_Item = 2131952909;

  public static int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131952910;

  public static int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131952911;

  public static int Widget_MaterialComponents_MaterialCalendar_Year = 2131952912;

  /**
   * YearNavigationButton holds 2131952915, after Year_Selected (913) and Year_Today (914).
   * MaterialDivider continues at 916.
   */
  public static int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131952915;

  public static int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131952913;

  public static int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131952914;

  public static int Widget_MaterialComponents_MaterialDivider = 2131952916;

  public static int Widget_MaterialComponents_NavigationRailView = 2131952917;

  public static int Widget_MaterialComponents_NavigationRailView_Colored = 2131952918;

  public static int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2131952919;

  public static int Widget_MaterialComponents_NavigationRailView_Compact = 2131952920;

  public static int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2131952921;

  public static int Widget_MaterialComponents_NavigationView = 2131952922;

  public static int Widget_MaterialComponents_PopupMenu = 2131952923;

  public static int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131952924;

  public static int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131952925;

  public static int Widget_MaterialComponents_PopupMenu_Overflow = 2131952926;

  public static int Widget_MaterialComponents_ProgressIndicator = 2131952927;

  public static int Widget_MaterialComponents_ShapeableImageView = 2131952928;

  public static int Widget_MaterialComponents_Slider = 2131952929;

  public static int Widget_MaterialComponents_Snackbar = 2131952930;

  public static int Widget_MaterialComponents_Snackbar_FullWidth = 2131952931;

  public static int Widget_MaterialComponents_Snackbar_TextView = 2131952932;

  public static int Widget_MaterialComponents_TabLayout = 2131952933;

  public static int Widget_MaterialComponents_TabLayout_Colored = 2131952934;

  public static int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131952935;

  public static int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131952936;

  public static int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952937;

  public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131952938;

  public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952939;

  public static int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131952940;

  public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131952941;

  public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131952942;

  public static int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131952943;

  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131952944;

  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131952945;

  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131952946;

  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131952947;

  public static int Widget_MaterialComponents_TextView = 2131952948;

  public static int Widget_MaterialComponents_TimePicker = 2131952949;

  public static int Widget_MaterialComponents_TimePicker_Button = 2131952950;

  public static int Widget_MaterialComponents_TimePicker_Clock = 2131952951;

  public static int Widget_MaterialComponents_TimePicker_Display = 2131952952;

  public static int Widget_MaterialComponents_TimePicker_Display_Divider = 2131952953;

  public static int Widget_MaterialComponents_TimePicker_Display_HelperText = 2131952954;

  public static int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131952955;

  public static int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 2131952956;

  public static int Widget_MaterialComponents_TimePicker_ImageButton = 2131952957;

  public static int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131952958;

  public static int Widget_MaterialComponents_Toolbar = 2131952959;

  public static int Widget_MaterialComponents_Toolbar_Primary = 2131952960;

  public static int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131952961;

  public static int Widget_MaterialComponents_Toolbar_Surface = 2131952962;

  public static int Widget_MaterialComponents_Tooltip = 2131952963;

  /**
   * Highest value among the names that start with a capital letter, 2131952964. The lowercase
   * names below continue from 965.
   */
  public static int Widget_Support_CoordinatorLayout = 2131952964;

  /**
   * Start of 54 fields whose names begin with a lowercase letter, with 2131952965 to 2131953018.
   * They come last because a to z (97 to 122) sort above A to Z (65 to 90) and _ (95), and their
   * values follow declaration order.
   */
  public static int account_banner_title_text = 2131952965;

  public static int account_banner_value_text = 2131952966;

  public static int bottom_dialog = 2131952967;

  public static int center_text = 2131952968;

  public static int circle_view = 2131952969;

  public static int date_pop_filter = 2131952970;

  public static int dialogTimeButtonStyle = 2131952971;

  public static int enterprise_informat_text = 2131952972;

  public static int img_more = 2131952973;

  public static int launcherStyle = 2131952974;

  public static int line_horizontal = 2131952975;

  /**
   * mProgress_circle (976) precedes message_tab_layout_style (977) because P (80) sorts before e
   * (101) in a case-sensitive compare. The values agree.
   */
  public static int mProgress_circle = 2131952976;

  public static int message_tab_layout_style = 2131952977;

  public static int my_login_nickname_text = 2131952978;

  public static int my_login_text_tip = 2131952979;

  public static int my_login_username_text = 2131952980;

  public static int noTitleTranslucentTheme = 2131952981;

  public static int orderinfo_activity_textstyle1 = 2131952982;

  public static int orderinfo_activity_textstyle2 = 2131952983;

  public static int product_card_name_tv = 2131952984;

  public static int product_detail_card = 2131952985;

  public static int product_detail_name_tv = 2131952986;

  public static int product_detail_text = 2131952987;

  public static int product_detail_title_tv = 2131952988;

  public static int product_detail_value_tv = 2131952989;

  public static int realNameAuthen_text = 2131952990;

  /**
   * rechargerecord_activity_textstyle1 (991), rechargerecord_togglebutton (992) and
   * rechargerecord_togglebutton_ll (993) show both rules at once: a before t, then the prefix
   * before its longer form.
   */
  public static int rechargerecord_activity_textstyle1 = 2131952991;

  public static int rechargerecord_togglebutton = 2131952992;

  public static int rechargerecord_togglebutton_ll = 2131952993;

  public static int scan_batch_detail_header_batch_sytle = 2131952994;

  public static int scan_batch_detail_header_note_content = 2131952995;

  public static int scan_batch_detail_header_reject_note_label = 2131952996;

  public static int scan_batch_detail_header_sn_label = 2131952997;

  public static int scan_batch_detail_header_state_label = 2131952998;

  public static int scan_batch_detail_header_time_content = 2131952999;

  public static int scan_batch_detail_header_time_label = 2131953000;

  public static int scan_list_batch_id_style = 2131953001;

  public static int scan_list_item_sn_count_style = 2131953002;

  public static int scan_list_sn_number_label_style = 2131953003;

  public static int scan_list_time_style = 2131953004;

  public static int scan_project_item_tv = 2131953005;

  /**
   * sdkTheme (3006) is a prefix of sdkTheme2 (3007), so it sorts first. The two are distinct
   * values.
   */
  public static int sdkTheme = 2131953006;

  public static int sdkTheme2 = 2131953007;

  public static int straightBangsFullStyle = 2131953008;

  /**
   * tab holds 2131953009 and, as a prefix of the tab_ names, precedes tab_layout_style (3010) and
   * the other tab_ fields up to tab_text_style_unselected (3017).
   */
  public static int tab = 2131953009;

  public static int tab_layout_style = 2131953010;

  public static int tab_main_layout_style = 2131953011;

  public static int tab_main_text_style_unselected = 2131953012;

  public static int tab_style_my_message_selected = 2131953013;

  public static int tab_style_selected = 2131953014;

  public static int tab_style_unselected = 2131953015;

  public static int tab_text_style_selected = 2131953016;

  public static int tab_text_style_unselected = 2131953017;

  /**
   * Highest value, 2131953018. It is 15,530,629 below Integer.MAX_VALUE (2147483647), so all
   * values shown lie in the positive int range, from 2131951616 up to this one. That span of 1403
   * integers matches the 1403 fields declared.
   */
  public static int verify_layout = 2131953018;
}

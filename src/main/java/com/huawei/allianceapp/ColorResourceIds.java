/*
 * Holds a flat table of named int values and nothing else: 700 public static fields, each set once
 * to a distinct number from 0x7f060000 to 0x7f060701, with no methods and no logic. Other code
 * reads a field by name and uses the number it gets back, and no field refers to another. The
 * values rise strictly in the same order as the names sort by character code, so a field's place
 * in the list and its numeric order always agree. Because the fields are not final, they are not
 * compile-time constants, so callers read them from this class at run time instead of having them
 * copied in.
 */
package com.huawei.allianceapp;

/**
 * Color resource IDs.
 */
public final class ColorResourceIds {
    /**
     * Lowest value in the table. Every later field is larger, and all 700 share the upper 16 bits
     * 0x7f06, so 0x7f060000 and 0x7f060701 bound every value declared here, inclusive.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    /**
     * A _dark and _light pair sit side by side only because the two names sort together. Here
     * _light is _dark plus one (0x7f060000 then 0x7f060001), but that spacing comes from sort
     * order, and code must not rely on it.
     */
    public static int abc_background_cache_hint_selector_material_light = 0x7f060001;
    public static int abc_btn_colored_borderless_text_material = 0x7f060002;
    public static int abc_btn_colored_text_material = 0x7f060003;
    public static int abc_color_highlight_material = 0x7f060004;
    public static int abc_decor_view_status_guard = 0x7f060005;
    public static int abc_decor_view_status_guard_light = 0x7f060006;
    public static int abc_hint_foreground_material_dark = 0x7f060007;
    public static int abc_hint_foreground_material_light = 0x7f060008;
    public static int abc_primary_text_disable_only_material_dark = 0x7f060009;
    public static int abc_primary_text_disable_only_material_light = 0x7f06000a;
    public static int abc_primary_text_material_dark = 0x7f06000b;
    public static int abc_primary_text_material_light = 0x7f06000c;
    public static int abc_search_url_text = 0x7f06000d;
    public static int abc_search_url_text_normal = 0x7f06000e;
    public static int abc_search_url_text_pressed = 0x7f06000f;
    public static int abc_search_url_text_selected = 0x7f060010;
    public static int abc_secondary_text_material_dark = 0x7f060011;
    public static int abc_secondary_text_material_light = 0x7f060012;
    /**
     * The six abc_tint_ fields run 0x7f060013 through 0x7f060018 with no break. Nothing ties them
     * together at run time, though: each is a separate int and must be referenced by its own name.
     */
    public static int abc_tint_btn_checkable = 0x7f060013;
    public static int abc_tint_default = 0x7f060014;
    public static int abc_tint_edittext = 0x7f060015;
    public static int abc_tint_seek_thumb = 0x7f060016;
    public static int abc_tint_spinner = 0x7f060017;
    public static int abc_tint_switch_track = 0x7f060018;
    /**
     * Being non-final, any field can be reassigned by code that can see it. Every later read would
     * then return the new value, because the compiler does not inline non-constant static fields
     * into callers.
     */
    public static int accent_material_dark = 0x7f060019;
    public static int accent_material_light = 0x7f06001a;
    /**
     * The numbers jump from 0x7f06001a on the line above to 0x7f060025 here, so ten numbers in
     * between match no field. A field's value must never be derived by adding an offset to a
     * neighbour's value.
     */
    public static int alianceapp_white = 0x7f060025;
    public static int alliance_black = 0x7f060026;
    /**
     * These two follow alliance_black at 0x7f060026 with a step of seven, to 0x7f06002d and
     * 0x7f06002e, and then the next field steps again to 0x7f060035.
     */
    public static int androidx_core_ripple_material_light = 0x7f06002d;
    public static int androidx_core_secondary_text_default_material_light = 0x7f06002e;
    /**
     * The five values 0x7f060035 to 0x7f060039 are consecutive even though the names mix
     * floating_, grey_alpha_ and plain forms. Consecutive numbers follow alphabetical order
     * ("background_f" < "background_g" < "background_m"), not any grouping by meaning.
     */
    public static int background_floating_material_dark = 0x7f060035;
    public static int background_floating_material_light = 0x7f060036;
    public static int background_grey_alpha_05 = 0x7f060037;
    public static int background_material_dark = 0x7f060038;
    public static int background_material_light = 0x7f060039;
    /**
     * The bright_foreground_ fields start at 0x7f060047, fourteen above background_material_light
     * at 0x7f060039, and then run in _dark/_light pairs up to 0x7f06004c.
     */
    public static int bright_foreground_disabled_material_dark = 0x7f060047;
    public static int bright_foreground_disabled_material_light = 0x7f060048;
    public static int bright_foreground_inverse_material_dark = 0x7f060049;
    public static int bright_foreground_inverse_material_light = 0x7f06004a;
    public static int bright_foreground_material_dark = 0x7f06004b;
    public static int bright_foreground_material_light = 0x7f06004c;
    /**
     * 0x7f060057 comes eleven after bright_foreground_material_light at 0x7f06004c, and the _light
     * partner takes the next number, 0x7f060058.
     */
    public static int button_material_dark = 0x7f060057;
    public static int button_material_light = 0x7f060058;
    /**
     * 0x7f06006c is 20 above button_material_light (0x7f060058) and 74 below the next field
     * (0x7f0600b6). Only the assigned int reaches callers, not anything written in the identifier.
     */
    public static int color_999999 = 0x7f06006c;
    public static int dim_foreground_disabled_material_dark = 0x7f0600b6;
    public static int dim_foreground_disabled_material_light = 0x7f0600b7;
    public static int dim_foreground_material_dark = 0x7f0600b8;
    public static int dim_foreground_material_light = 0x7f0600b9;
    /**
     * editor_cursor_dark_emphasize, at 0x7f0600be, sorts between _dark and _light because "dark_"
     * sorts before "light". A field's number therefore depends on its full name, not on which base
     * name it seems to extend.
     */
    public static int editor_cursor_dark = 0x7f0600bd;
    public static int editor_cursor_dark_emphasize = 0x7f0600be;
    public static int editor_cursor_light = 0x7f0600bf;
    /**
     * The emui_ span starts at 0x7f0600cb, and most names in it come in threes with _dark and
     * _translucent suffixes. The suffix is only part of the identifier: this class does nothing to
     * choose among the three.
     */
    public static int emui_accent = 0x7f0600cb;
    public static int emui_accent_dark = 0x7f0600cc;
    /**
     * Families interleave. emui_accent is 0x7f0600cb and _dark is 0x7f0600cc, but
     * emui_accent_translucent lands at 0x7f0600d3, eight above the base, after the six _inverse
     * and _pressed names.
     */
    public static int emui_accent_inverse = 0x7f0600cd;
    public static int emui_accent_inverse_dark = 0x7f0600ce;
    public static int emui_accent_inverse_translucent = 0x7f0600cf;
    public static int emui_accent_pressed = 0x7f0600d0;
    public static int emui_accent_pressed_dark = 0x7f0600d1;
    public static int emui_accent_pressed_translucent = 0x7f0600d2;
    public static int emui_accent_translucent = 0x7f0600d3;
    /**
     * emui_activated at 0x7f0600d4 and emui_activated_translucent at 0x7f0600dc are also eight
     * apart, with the _end and _start triples between them. Any table of offsets from a base name
     * would differ from family to family.
     */
    public static int emui_activated = 0x7f0600d4;
    public static int emui_activated_dark = 0x7f0600d5;
    public static int emui_activated_end = 0x7f0600d6;
    public static int emui_activated_end_dark = 0x7f0600d7;
    public static int emui_activated_end_translucent = 0x7f0600d8;
    public static int emui_activated_start = 0x7f0600d9;
    public static int emui_activated_start_dark = 0x7f0600da;
    public static int emui_activated_start_translucent = 0x7f0600db;
    public static int emui_activated_translucent = 0x7f0600dc;
    /**
     * _blur names sort ahead of _dark. emui_appbar_bg is 0x7f0600dd and its _blur is 0x7f0600de,
     * while emui_appbar_bg_dark is 0x7f0600e1, four above the base.
     */
    public static int emui_appbar_bg = 0x7f0600dd;
    public static int emui_appbar_bg_blur = 0x7f0600de;
    public static int emui_appbar_bg_blur_dark = 0x7f0600df;
    public static int emui_appbar_bg_blur_translucent = 0x7f0600e0;
    public static int emui_appbar_bg_dark = 0x7f0600e1;
    public static int emui_appbar_bg_translucent = 0x7f0600e2;
    public static int emui_appbar_icon = 0x7f0600e3;
    public static int emui_appbar_icon_dark = 0x7f0600e4;
    public static int emui_appbar_icon_pressed = 0x7f0600e5;
    public static int emui_appbar_icon_pressed_dark = 0x7f0600e6;
    public static int emui_appbar_icon_pressed_translucent = 0x7f0600e7;
    public static int emui_appbar_icon_translucent = 0x7f0600e8;
    public static int emui_appbar_subbg = 0x7f0600e9;
    public static int emui_appbar_subbg_dark = 0x7f0600ea;
    public static int emui_appbar_subbg_translucent = 0x7f0600eb;
    public static int emui_appbar_subtitle = 0x7f0600ec;
    public static int emui_appbar_subtitle_dark = 0x7f0600ed;
    public static int emui_appbar_subtitle_translucent = 0x7f0600ee;
    public static int emui_appbar_title = 0x7f0600ef;
    public static int emui_appbar_title_dark = 0x7f0600f0;
    /**
     * _off names sort before the plain _translucent form, so emui_appbar_title_translucent is
     * 0x7f0600f4, five above emui_appbar_title at 0x7f0600ef.
     */
    public static int emui_appbar_title_off = 0x7f0600f1;
    public static int emui_appbar_title_off_dark = 0x7f0600f2;
    public static int emui_appbar_title_off_translucent = 0x7f0600f3;
    public static int emui_appbar_title_translucent = 0x7f0600f4;
    /**
     * This is the plain case. The base, _dark and _translucent names take three consecutive
     * numbers, 0x7f0600f5, 0x7f0600f6 and 0x7f0600f7.
     */
    public static int emui_badge_red = 0x7f0600f5;
    public static int emui_badge_red_dark = 0x7f0600f6;
    public static int emui_badge_red_translucent = 0x7f0600f7;
    public static int emui_black = 0x7f0600f8;
    /**
     * The numbers step from 0x7f0600f8 to 0x7f0600fa here, skipping one. Even neighbouring emui_
     * fields can't be assumed to differ by exactly one.
     */
    public static int emui_bottombar_bg = 0x7f0600fa;
    public static int emui_bottombar_bg_blur = 0x7f0600fb;
    public static int emui_bottombar_bg_blur_dark = 0x7f0600fc;
    public static int emui_bottombar_bg_blur_translucent = 0x7f0600fd;
    public static int emui_bottombar_bg_dark = 0x7f0600fe;
    public static int emui_bottombar_bg_translucent = 0x7f0600ff;
    /**
     * emui_bottombar_icon_off is 0x7f060100, but its _dark form is 0x7f060107, seven higher,
     * because six auxcolor_ names sort between them. The icon_on names repeat the pattern at
     * 0x7f060109 and 0x7f060110.
     */
    public static int emui_bottombar_icon_off = 0x7f060100;
    public static int emui_bottombar_icon_off_auxcolor_01 = 0x7f060101;
    public static int emui_bottombar_icon_off_auxcolor_01_dark = 0x7f060102;
    public static int emui_bottombar_icon_off_auxcolor_01_translucent = 0x7f060103;
    public static int emui_bottombar_icon_off_auxcolor_02 = 0x7f060104;
    public static int emui_bottombar_icon_off_auxcolor_02_dark = 0x7f060105;
    public static int emui_bottombar_icon_off_auxcolor_02_translucent = 0x7f060106;
    public static int emui_bottombar_icon_off_dark = 0x7f060107;
    public static int emui_bottombar_icon_off_translucent = 0x7f060108;
    public static int emui_bottombar_icon_on = 0x7f060109;
    public static int emui_bottombar_icon_on_auxcolor_01 = 0x7f06010a;
    public static int emui_bottombar_icon_on_auxcolor_01_dark = 0x7f06010b;
    public static int emui_bottombar_icon_on_auxcolor_01_translucent = 0x7f06010c;
    public static int emui_bottombar_icon_on_auxcolor_02 = 0x7f06010d;
    public static int emui_bottombar_icon_on_auxcolor_02_dark = 0x7f06010e;
    public static int emui_bottombar_icon_on_auxcolor_02_translucent = 0x7f06010f;
    public static int emui_bottombar_icon_on_dark = 0x7f060110;
    public static int emui_bottombar_icon_on_translucent = 0x7f060111;
    public static int emui_bottombar_subbg = 0x7f060112;
    public static int emui_bottombar_subbg_blur = 0x7f060113;
    public static int emui_bottombar_subbg_blur_dark = 0x7f060114;
    public static int emui_bottombar_subbg_blur_translucent = 0x7f060115;
    public static int emui_bottombar_subbg_dark = 0x7f060116;
    public static int emui_bottombar_subbg_translucent = 0x7f060117;
    public static int emui_bottombar_text_off = 0x7f060118;
    public static int emui_bottombar_text_off_dark = 0x7f060119;
    public static int emui_bottombar_text_off_translucent = 0x7f06011a;
    public static int emui_bottombar_text_on = 0x7f06011b;
    public static int emui_bottombar_text_on_dark = 0x7f06011c;
    public static int emui_bottombar_text_on_translucent = 0x7f06011d;
    public static int emui_bottomsheet_bg = 0x7f06011e;
    public static int emui_bottomsheet_bg_dark = 0x7f06011f;
    public static int emui_bottomsheet_bg_translucent = 0x7f060120;
    /**
     * The run starts two above emui_bottomsheet_bg_translucent (0x7f060120). Within it the
     * _translucent form is 0x7f060127, five above the base at 0x7f060122, because the three
     * _disabled names sort in between.
     */
    public static int emui_button_default = 0x7f060122;
    public static int emui_button_default_dark = 0x7f060123;
    public static int emui_button_default_disabled = 0x7f060124;
    public static int emui_button_default_disabled_dark = 0x7f060125;
    public static int emui_button_default_disabled_translucent = 0x7f060126;
    public static int emui_button_default_translucent = 0x7f060127;
    /**
     * 0x7f06012b follows 0x7f060127 with a step of four, after which each of the two card families
     * fills three consecutive numbers.
     */
    public static int emui_card_bg = 0x7f06012b;
    public static int emui_card_bg_dark = 0x7f06012c;
    public static int emui_card_bg_translucent = 0x7f06012d;
    public static int emui_card_panel_bg = 0x7f06012e;
    public static int emui_card_panel_bg_dark = 0x7f06012f;
    public static int emui_card_panel_bg_translucent = 0x7f060130;
    public static int emui_center_color = 0x7f060131;
    public static int emui_center_color_dark = 0x7f060132;
    public static int emui_center_color_translucent = 0x7f060133;
    public static int emui_clickeffic_default_color = 0x7f060134;
    public static int emui_clickeffic_default_color_dark = 0x7f060135;
    public static int emui_clickeffic_default_color_translucent = 0x7f060136;
    /**
     * Digit suffixes sort as text, not as numbers. emui_color_1 is 0x7f060137, then emui_color_10
     * (0x7f060138) and emui_color_11 (0x7f06013b) come next, and only after them emui_color_1_dark
     * at 0x7f06013e, because '0' sorts before '_'.
     */
    public static int emui_color_1 = 0x7f060137;
    public static int emui_color_10 = 0x7f060138;
    public static int emui_color_10_dark = 0x7f060139;
    public static int emui_color_10_translucent = 0x7f06013a;
    public static int emui_color_11 = 0x7f06013b;
    public static int emui_color_11_dark = 0x7f06013c;
    public static int emui_color_11_translucent = 0x7f06013d;
    public static int emui_color_1_dark = 0x7f06013e;
    public static int emui_color_1_translucent = 0x7f06013f;
    /**
     * From emui_color_2 to emui_color_9, each base has its _dark and _translucent forms right
     * after it, because no two-digit name shares those prefixes. For example, 2 takes 0x7f060140,
     * 0x7f060141 and 0x7f060142.
     */
    public static int emui_color_2 = 0x7f060140;
    public static int emui_color_2_dark = 0x7f060141;
    public static int emui_color_2_translucent = 0x7f060142;
    public static int emui_color_3 = 0x7f060143;
    public static int emui_color_3_dark = 0x7f060144;
    public static int emui_color_3_translucent = 0x7f060145;
    public static int emui_color_4 = 0x7f060146;
    public static int emui_color_4_dark = 0x7f060147;
    public static int emui_color_4_translucent = 0x7f060148;
    public static int emui_color_5 = 0x7f060149;
    public static int emui_color_5_dark = 0x7f06014a;
    public static int emui_color_5_translucent = 0x7f06014b;
    public static int emui_color_6 = 0x7f06014c;
    public static int emui_color_6_dark = 0x7f06014d;
    public static int emui_color_6_translucent = 0x7f06014e;
    public static int emui_color_7 = 0x7f06014f;
    public static int emui_color_7_dark = 0x7f060150;
    public static int emui_color_7_translucent = 0x7f060151;
    public static int emui_color_8 = 0x7f060152;
    public static int emui_color_8_dark = 0x7f060153;
    public static int emui_color_8_translucent = 0x7f060154;
    public static int emui_color_9 = 0x7f060155;
    public static int emui_color_9_dark = 0x7f060156;
    public static int emui_color_9_translucent = 0x7f060157;
    public static int emui_color_badge = 0x7f060158;
    public static int emui_color_badge_dark = 0x7f060159;
    public static int emui_color_badge_translucent = 0x7f06015a;
    /**
     * emui_color_bg_dark is 0x7f06015c, one above the base, but emui_color_bg_translucent is
     * 0x7f060160, after the three bg_floating names.
     */
    public static int emui_color_bg = 0x7f06015b;
    public static int emui_color_bg_dark = 0x7f06015c;
    public static int emui_color_bg_floating = 0x7f06015d;
    public static int emui_color_bg_floating_dark = 0x7f06015e;
    public static int emui_color_bg_floating_translucent = 0x7f06015f;
    public static int emui_color_bg_translucent = 0x7f060160;
    public static int emui_color_connected = 0x7f060161;
    public static int emui_color_connected_dark = 0x7f060162;
    public static int emui_color_connected_translucent = 0x7f060163;
    public static int emui_color_divider_horizontal = 0x7f060164;
    public static int emui_color_divider_horizontal_dark = 0x7f060165;
    public static int emui_color_divider_horizontal_translucent = 0x7f060166;
    /**
     * emui_color_fg is 0x7f060167 while emui_color_fg_dark is 0x7f060189, 34 higher (0x189 − 0x167
     * = 0x22), because every emui_color_fg_<n> name and its variants sort between "fg" and
     * "fg_dark".
     */
    public static int emui_color_fg = 0x7f060167;
    /**
     * Same text ordering as emui_color_1: fg_1 is 0x7f060168, fg_10 is 0x7f060169, and fg_1_dark
     * is reached only at 0x7f06016f, after the five fg_10 and fg_11 values.
     */
    public static int emui_color_fg_1 = 0x7f060168;
    public static int emui_color_fg_10 = 0x7f060169;
    public static int emui_color_fg_10_dark = 0x7f06016a;
    public static int emui_color_fg_10_translucent = 0x7f06016b;
    public static int emui_color_fg_11 = 0x7f06016c;
    public static int emui_color_fg_11_dark = 0x7f06016d;
    public static int emui_color_fg_11_translucent = 0x7f06016e;
    public static int emui_color_fg_1_dark = 0x7f06016f;
    public static int emui_color_fg_1_translucent = 0x7f060170;
    public static int emui_color_fg_2 = 0x7f060171;
    public static int emui_color_fg_2_dark = 0x7f060172;
    public static int emui_color_fg_2_translucent = 0x7f060173;
    public static int emui_color_fg_3 = 0x7f060174;
    public static int emui_color_fg_3_dark = 0x7f060175;
    public static int emui_color_fg_3_translucent = 0x7f060176;
    public static int emui_color_fg_4 = 0x7f060177;
    public static int emui_color_fg_4_dark = 0x7f060178;
    public static int emui_color_fg_4_translucent = 0x7f060179;
    public static int emui_color_fg_5 = 0x7f06017a;
    public static int emui_color_fg_5_dark = 0x7f06017b;
    public static int emui_color_fg_5_translucent = 0x7f06017c;
    public static int emui_color_fg_6 = 0x7f06017d;
    public static int emui_color_fg_6_dark = 0x7f06017e;
    public static int emui_color_fg_6_translucent = 0x7f06017f;
    public static int emui_color_fg_7 = 0x7f060180;
    public static int emui_color_fg_7_dark = 0x7f060181;
    public static int emui_color_fg_7_translucent = 0x7f060182;
    public static int emui_color_fg_8 = 0x7f060183;
    public static int emui_color_fg_8_dark = 0x7f060184;
    public static int emui_color_fg_8_translucent = 0x7f060185;
    public static int emui_color_fg_9 = 0x7f060186;
    public static int emui_color_fg_9_dark = 0x7f060187;
    public static int emui_color_fg_9_translucent = 0x7f060188;
    public static int emui_color_fg_dark = 0x7f060189;
    /**
     * The _inverse names sort after fg_dark (0x7f060189). emui_color_fg_translucent comes last in
     * this family at 0x7f060190, after the inverse and inverse_disable triples.
     */
    public static int emui_color_fg_inverse = 0x7f06018a;
    public static int emui_color_fg_inverse_dark = 0x7f06018b;
    public static int emui_color_fg_inverse_disable = 0x7f06018c;
    public static int emui_color_fg_inverse_disable_dark = 0x7f06018d;
    public static int emui_color_fg_inverse_disable_translucent = 0x7f06018e;
    public static int emui_color_fg_inverse_translucent = 0x7f06018f;
    public static int emui_color_fg_translucent = 0x7f060190;
    public static int emui_color_fourth = 0x7f060191;
    public static int emui_color_fourth_dark = 0x7f060192;
    public static int emui_color_fourth_translucent = 0x7f060193;
    /**
     * The ten emui_color_gray_ fields come singly and run 0x7f060194 to 0x7f06019d in text order.
     * So gray_10 is 0x7f060195, between gray_1 and gray_2, and gray_9 holds the top value.
     */
    public static int emui_color_gray_1 = 0x7f060194;
    public static int emui_color_gray_10 = 0x7f060195;
    public static int emui_color_gray_2 = 0x7f060196;
    public static int emui_color_gray_3 = 0x7f060197;
    public static int emui_color_gray_4 = 0x7f060198;
    public static int emui_color_gray_5 = 0x7f060199;
    public static int emui_color_gray_6 = 0x7f06019a;
    public static int emui_color_gray_7 = 0x7f06019b;
    public static int emui_color_gray_8 = 0x7f06019c;
    public static int emui_color_gray_9 = 0x7f06019d;
    public static int emui_color_handup = 0x7f06019e;
    public static int emui_color_handup_dark = 0x7f06019f;
    public static int emui_color_handup_translucent = 0x7f0601a0;
    public static int emui_color_list_divider = 0x7f0601a1;
    public static int emui_color_list_divider_dark = 0x7f0601a2;
    public static int emui_color_list_divider_translucent = 0x7f0601a3;
    /**
     * A simple triple, 0x7f0601a4 to 0x7f0601a6, like most emui_color_ names from here to the
     * warning triple.
     */
    public static int emui_color_primary = 0x7f0601a4;
    public static int emui_color_primary_dark = 0x7f0601a5;
    public static int emui_color_primary_translucent = 0x7f0601a6;
    public static int emui_color_progress = 0x7f0601a7;
    public static int emui_color_progress_dark = 0x7f0601a8;
    public static int emui_color_progress_translucent = 0x7f0601a9;
    public static int emui_color_secondary = 0x7f0601aa;
    public static int emui_color_secondary_dark = 0x7f0601ab;
    public static int emui_color_secondary_translucent = 0x7f0601ac;
    public static int emui_color_selected_dark = 0x7f0601ad;
    public static int emui_color_shadow = 0x7f0601ae;
    public static int emui_color_shadow_dark = 0x7f0601af;
    public static int emui_color_shadow_translucent = 0x7f0601b0;
    public static int emui_color_spinner_icon = 0x7f0601b1;
    public static int emui_color_spinner_icon_dark = 0x7f0601b2;
    public static int emui_color_spinner_icon_translucent = 0x7f0601b3;
    public static int emui_color_subbg = 0x7f0601b4;
    public static int emui_color_subbg_dark = 0x7f0601b5;
    public static int emui_color_subbg_translucent = 0x7f0601b6;
    public static int emui_color_subheader_divider = 0x7f0601b7;
    public static int emui_color_subheader_divider_dark = 0x7f0601b8;
    public static int emui_color_subheader_divider_translucent = 0x7f0601b9;
    public static int emui_color_tertiary = 0x7f0601ba;
    public static int emui_color_tertiary_dark = 0x7f0601bb;
    public static int emui_color_tertiary_translucent = 0x7f0601bc;
    public static int emui_color_text_highlight = 0x7f0601bd;
    public static int emui_color_text_highlight_dark = 0x7f0601be;
    public static int emui_color_text_highlight_translucent = 0x7f0601bf;
    public static int emui_color_text_primary = 0x7f0601c0;
    public static int emui_color_text_primary_dark = 0x7f0601c1;
    public static int emui_color_text_primary_translucent = 0x7f0601c2;
    public static int emui_color_text_secondary = 0x7f0601c3;
    public static int emui_color_text_secondary_dark = 0x7f0601c4;
    public static int emui_color_text_secondary_translucent = 0x7f0601c5;
    public static int emui_color_text_tertiary = 0x7f0601c6;
    public static int emui_color_text_tertiary_dark = 0x7f0601c7;
    public static int emui_color_text_tertiary_translucent = 0x7f0601c8;
    public static int emui_color_tips_bg = 0x7f0601c9;
    public static int emui_color_tips_bg_dark = 0x7f0601ca;
    public static int emui_color_tips_bg_translucent = 0x7f0601cb;
    public static int emui_color_tooltips_bg = 0x7f0601cc;
    public static int emui_color_tooltips_bg_dark = 0x7f0601cd;
    public static int emui_color_tooltips_bg_translucent = 0x7f0601ce;
    public static int emui_color_warning = 0x7f0601cf;
    public static int emui_color_warning_dark = 0x7f0601d0;
    public static int emui_color_warning_translucent = 0x7f0601d1;
    /**
     * emui_control_focused_outline and its variants sort between _dark and _translucent, so
     * emui_control_focused_translucent is 0x7f0601d7, five above the base at 0x7f0601d2.
     */
    public static int emui_control_focused = 0x7f0601d2;
    public static int emui_control_focused_dark = 0x7f0601d3;
    public static int emui_control_focused_outline = 0x7f0601d4;
    public static int emui_control_focused_outline_dark = 0x7f0601d5;
    public static int emui_control_focused_outline_translucent = 0x7f0601d6;
    public static int emui_control_focused_translucent = 0x7f0601d7;
    public static int emui_control_highlight = 0x7f0601d8;
    public static int emui_control_highlight_dark = 0x7f0601d9;
    public static int emui_control_highlight_translucent = 0x7f0601da;
    public static int emui_control_hover = 0x7f0601db;
    public static int emui_control_hover_dark = 0x7f0601dc;
    public static int emui_control_hover_translucent = 0x7f0601dd;
    public static int emui_control_normal = 0x7f0601de;
    public static int emui_control_normal_dark = 0x7f0601df;
    public static int emui_control_normal_disabled = 0x7f0601e0;
    public static int emui_control_normal_disabled_dark = 0x7f0601e1;
    public static int emui_control_normal_disabled_translucent = 0x7f0601e2;
    public static int emui_control_normal_translucent = 0x7f0601e3;
    /**
     * The dialog triple fills 0x7f0601e4 to 0x7f0601e6 with no step between it and the control_
     * names before it.
     */
    public static int emui_dialog_bg = 0x7f0601e4;
    public static int emui_dialog_bg_dark = 0x7f0601e5;
    public static int emui_dialog_bg_translucent = 0x7f0601e6;
    public static int emui_end_color = 0x7f0601e7;
    public static int emui_end_color_dark = 0x7f0601e8;
    public static int emui_end_color_translucent = 0x7f0601e9;
    /**
     * Each fab family keeps its own variants next to it, except where longer names cut in.
     * emui_fab_icon is 0x7f0601f0 and _dark is 0x7f0601f1, then the _end and _start triples
     * follow, then _translucent at 0x7f0601f8.
     */
    public static int emui_fab_bg_normal = 0x7f0601ea;
    public static int emui_fab_bg_normal_dark = 0x7f0601eb;
    public static int emui_fab_bg_normal_translucent = 0x7f0601ec;
    public static int emui_fab_bg_pressed = 0x7f0601ed;
    public static int emui_fab_bg_pressed_dark = 0x7f0601ee;
    public static int emui_fab_bg_pressed_translucent = 0x7f0601ef;
    public static int emui_fab_icon = 0x7f0601f0;
    public static int emui_fab_icon_dark = 0x7f0601f1;
    public static int emui_fab_icon_end = 0x7f0601f2;
    public static int emui_fab_icon_end_dark = 0x7f0601f3;
    public static int emui_fab_icon_end_translucent = 0x7f0601f4;
    public static int emui_fab_icon_start = 0x7f0601f5;
    public static int emui_fab_icon_start_dark = 0x7f0601f6;
    public static int emui_fab_icon_start_translucent = 0x7f0601f7;
    public static int emui_fab_icon_translucent = 0x7f0601f8;
    public static int emui_fab_shadow_end = 0x7f0601f9;
    public static int emui_fab_shadow_end_dark = 0x7f0601fa;
    public static int emui_fab_shadow_end_translucent = 0x7f0601fb;
    public static int emui_fab_shadow_start = 0x7f0601fc;
    public static int emui_fab_shadow_start_dark = 0x7f0601fd;
    public static int emui_fab_shadow_start_translucent = 0x7f0601fe;
    public static int emui_focused_color_1 = 0x7f0601ff;
    public static int emui_focused_color_1_dark = 0x7f060200;
    public static int emui_focused_color_1_translucent = 0x7f060201;
    public static int emui_focused_color_2 = 0x7f060202;
    public static int emui_focused_color_2_dark = 0x7f060203;
    public static int emui_focused_color_2_translucent = 0x7f060204;
    public static int emui_focused_color_3 = 0x7f060205;
    public static int emui_focused_color_3_dark = 0x7f060206;
    public static int emui_focused_color_3_translucent = 0x7f060207;
    /**
     * emui_functional_green at 0x7f06020e comes singly between the blue and red groups, so adding
     * _dark or _translucent to that name gives no field in this class.
     */
    public static int emui_functional_blue = 0x7f060208;
    public static int emui_functional_blue_dark = 0x7f060209;
    public static int emui_functional_blue_inverse = 0x7f06020a;
    public static int emui_functional_blue_inverse_dark = 0x7f06020b;
    public static int emui_functional_blue_inverse_translucent = 0x7f06020c;
    public static int emui_functional_blue_translucent = 0x7f06020d;
    public static int emui_functional_green = 0x7f06020e;
    public static int emui_functional_red = 0x7f06020f;
    public static int emui_functional_red_dark = 0x7f060210;
    public static int emui_functional_red_translucent = 0x7f060211;
    public static int emui_inputbox_bg = 0x7f060212;
    public static int emui_inputbox_bg_dark = 0x7f060213;
    public static int emui_inputbox_bg_translucent = 0x7f060214;
    public static int emui_inputbox_subbg = 0x7f060215;
    public static int emui_inputbox_subbg_dark = 0x7f060216;
    public static int emui_inputbox_subbg_translucent = 0x7f060217;
    public static int emui_list_separator_text = 0x7f060218;
    public static int emui_list_separator_text_dark = 0x7f060219;
    public static int emui_list_separator_text_translucent = 0x7f06021a;
    public static int emui_mask_light = 0x7f06021b;
    public static int emui_mask_light_dark = 0x7f06021c;
    public static int emui_mask_light_translucent = 0x7f06021d;
    public static int emui_mask_regular = 0x7f06021e;
    public static int emui_mask_regular_dark = 0x7f06021f;
    public static int emui_mask_regular_translucent = 0x7f060220;
    public static int emui_mask_thick = 0x7f060221;
    public static int emui_mask_thick_dark = 0x7f060222;
    public static int emui_mask_thick_translucent = 0x7f060223;
    public static int emui_mask_thin = 0x7f060224;
    public static int emui_mask_thin_dark = 0x7f060225;
    public static int emui_mask_thin_translucent = 0x7f060226;
    public static int emui_navigationbar_bg = 0x7f060227;
    public static int emui_navigationbar_bg_blur = 0x7f060228;
    public static int emui_navigationbar_bg_blur_dark = 0x7f060229;
    public static int emui_navigationbar_bg_blur_translucent = 0x7f06022a;
    public static int emui_navigationbar_bg_dark = 0x7f06022b;
    public static int emui_navigationbar_bg_translucent = 0x7f06022c;
    public static int emui_primary = 0x7f06022d;
    public static int emui_primary_dark = 0x7f06022e;
    public static int emui_primary_inverse = 0x7f06022f;
    public static int emui_primary_inverse_dark = 0x7f060230;
    public static int emui_primary_inverse_translucent = 0x7f060231;
    public static int emui_primary_translucent = 0x7f060232;
    /**
     * The selector_ names fill one span from 0x7f060233 to 0x7f06025c. Their values are still
     * plain ints, and nothing here sets them apart from the other entries by type or by range.
     */
    public static int emui_selector_button_default = 0x7f060233;
    public static int emui_selector_button_default_dark = 0x7f060234;
    public static int emui_selector_button_default_translucent = 0x7f060235;
    public static int emui_selector_color_fourth = 0x7f060236;
    public static int emui_selector_color_fourth_dark = 0x7f060237;
    public static int emui_selector_color_fourth_translucent = 0x7f060238;
    public static int emui_selector_color_primary = 0x7f060239;
    public static int emui_selector_color_primary_dark = 0x7f06023a;
    public static int emui_selector_color_primary_translucent = 0x7f06023b;
    public static int emui_selector_color_secondary = 0x7f06023c;
    public static int emui_selector_color_secondary_dark = 0x7f06023d;
    public static int emui_selector_color_secondary_translucent = 0x7f06023e;
    public static int emui_selector_color_tertiary = 0x7f06023f;
    public static int emui_selector_color_tertiary_dark = 0x7f060240;
    public static int emui_selector_color_tertiary_translucent = 0x7f060241;
    public static int emui_selector_control_normal = 0x7f060242;
    public static int emui_selector_control_normal_dark = 0x7f060243;
    public static int emui_selector_control_normal_translucent = 0x7f060244;
    public static int emui_selector_text_color_highlight = 0x7f060245;
    public static int emui_selector_text_color_highlight_dark = 0x7f060246;
    public static int emui_selector_text_color_highlight_translucent = 0x7f060247;
    /**
     * emui_selector_text_primary is 0x7f060248 and _dark is 0x7f060249, but _translucent is
     * 0x7f060253, eleven above the base, after the disable_only, inverse_disable_only and
     * nodisable triples.
     */
    public static int emui_selector_text_primary = 0x7f060248;
    public static int emui_selector_text_primary_dark = 0x7f060249;
    public static int emui_selector_text_primary_disable_only = 0x7f06024a;
    public static int emui_selector_text_primary_disable_only_dark = 0x7f06024b;
    public static int emui_selector_text_primary_disable_only_translucent = 0x7f06024c;
    public static int emui_selector_text_primary_inverse_disable_only = 0x7f06024d;
    public static int emui_selector_text_primary_inverse_disable_only_dark = 0x7f06024e;
    public static int emui_selector_text_primary_inverse_disable_only_translucent = 0x7f06024f;
    public static int emui_selector_text_primary_nodisable = 0x7f060250;
    public static int emui_selector_text_primary_nodisable_dark = 0x7f060251;
    public static int emui_selector_text_primary_nodisable_translucent = 0x7f060252;
    public static int emui_selector_text_primary_translucent = 0x7f060253;
    public static int emui_selector_text_secondary = 0x7f060254;
    public static int emui_selector_text_secondary_dark = 0x7f060255;
    public static int emui_selector_text_secondary_nodisable = 0x7f060256;
    public static int emui_selector_text_secondary_nodisable_dark = 0x7f060257;
    public static int emui_selector_text_secondary_nodisable_translucent = 0x7f060258;
    public static int emui_selector_text_secondary_translucent = 0x7f060259;
    public static int emui_selector_text_tertiary = 0x7f06025a;
    public static int emui_selector_text_tertiary_dark = 0x7f06025b;
    public static int emui_selector_text_tertiary_translucent = 0x7f06025c;
    /**
     * The special_color_ numbers 1, 11, 2, 4, 7 and 9 take 0x7f06025d to 0x7f06026e. As with the
     * other digit names, _11 (0x7f06025e) sorts right after _1 and before _1_dark (0x7f060261).
     */
    public static int emui_special_color_1 = 0x7f06025d;
    public static int emui_special_color_11 = 0x7f06025e;
    public static int emui_special_color_11_dark = 0x7f06025f;
    public static int emui_special_color_11_translucent = 0x7f060260;
    public static int emui_special_color_1_dark = 0x7f060261;
    public static int emui_special_color_1_translucent = 0x7f060262;
    public static int emui_special_color_2 = 0x7f060263;
    public static int emui_special_color_2_dark = 0x7f060264;
    public static int emui_special_color_2_translucent = 0x7f060265;
    public static int emui_special_color_4 = 0x7f060266;
    public static int emui_special_color_4_dark = 0x7f060267;
    public static int emui_special_color_4_translucent = 0x7f060268;
    public static int emui_special_color_7 = 0x7f060269;
    public static int emui_special_color_7_dark = 0x7f06026a;
    public static int emui_special_color_7_translucent = 0x7f06026b;
    public static int emui_special_color_9 = 0x7f06026c;
    public static int emui_special_color_9_dark = 0x7f06026d;
    public static int emui_special_color_9_translucent = 0x7f06026e;
    public static int emui_start_color = 0x7f06026f;
    public static int emui_start_color_dark = 0x7f060270;
    public static int emui_start_color_translucent = 0x7f060271;
    public static int emui_stroke_color = 0x7f060272;
    public static int emui_subtab_bg = 0x7f060273;
    public static int emui_subtab_bg_blur = 0x7f060274;
    public static int emui_subtab_bg_blur_dark = 0x7f060275;
    public static int emui_subtab_bg_blur_translucent = 0x7f060276;
    public static int emui_subtab_bg_dark = 0x7f060277;
    public static int emui_subtab_bg_translucent = 0x7f060278;
    public static int emui_subtab_line_on = 0x7f060279;
    public static int emui_subtab_line_on_dark = 0x7f06027a;
    public static int emui_subtab_line_on_translucent = 0x7f06027b;
    public static int emui_subtab_text_off = 0x7f06027c;
    public static int emui_subtab_text_off_dark = 0x7f06027d;
    public static int emui_subtab_text_off_translucent = 0x7f06027e;
    public static int emui_subtab_text_on = 0x7f06027f;
    public static int emui_subtab_text_on_dark = 0x7f060280;
    public static int emui_subtab_text_on_translucent = 0x7f060281;
    /**
     * The switch_bg_off and switch_outline_off triples take six consecutive numbers, 0x7f060282
     * through 0x7f060287.
     */
    public static int emui_switch_bg_off = 0x7f060282;
    public static int emui_switch_bg_off_dark = 0x7f060283;
    public static int emui_switch_bg_off_translucent = 0x7f060284;
    public static int emui_switch_outline_off = 0x7f060285;
    public static int emui_switch_outline_off_dark = 0x7f060286;
    public static int emui_switch_outline_off_translucent = 0x7f060287;
    public static int emui_text_alert_dialog_list_item_dark = 0x7f060288;
    public static int emui_text_disabled = 0x7f060289;
    public static int emui_text_disabled_dark = 0x7f06028a;
    public static int emui_text_disabled_translucent = 0x7f06028b;
    public static int emui_text_highlight_inverse = 0x7f06028c;
    public static int emui_text_highlight_inverse_dark = 0x7f06028d;
    public static int emui_text_highlight_inverse_translucent = 0x7f06028e;
    public static int emui_text_hint = 0x7f06028f;
    public static int emui_text_hint_dark = 0x7f060290;
    public static int emui_text_hint_inverse = 0x7f060291;
    public static int emui_text_hint_inverse_dark = 0x7f060292;
    public static int emui_text_hint_inverse_translucent = 0x7f060293;
    public static int emui_text_hint_translucent = 0x7f060294;
    public static int emui_text_inverse_disable = 0x7f060295;
    public static int emui_text_inverse_disable_dark = 0x7f060296;
    public static int emui_text_inverse_disable_translucent = 0x7f060297;
    /**
     * emui_text_primary is 0x7f060298 and _dark is 0x7f060299, then the inverse triple takes
     * 0x7f06029a to 0x7f06029c, so _translucent lands at 0x7f06029d.
     */
    public static int emui_text_primary = 0x7f060298;
    public static int emui_text_primary_dark = 0x7f060299;
    public static int emui_text_primary_inverse = 0x7f06029a;
    public static int emui_text_primary_inverse_dark = 0x7f06029b;
    public static int emui_text_primary_inverse_translucent = 0x7f06029c;
    public static int emui_text_primary_translucent = 0x7f06029d;
    public static int emui_text_secondary_inverse = 0x7f06029e;
    public static int emui_text_secondary_inverse_dark = 0x7f06029f;
    public static int emui_text_secondary_inverse_translucent = 0x7f0602a0;
    public static int emui_text_tertiary_inverse = 0x7f0602a1;
    public static int emui_text_tertiary_inverse_dark = 0x7f0602a2;
    public static int emui_text_tertiary_inverse_translucent = 0x7f0602a3;
    public static int emui_toast_bg = 0x7f0602a4;
    public static int emui_toast_bg_dark = 0x7f0602a5;
    public static int emui_toast_bg_translucent = 0x7f0602a6;
    public static int emui_toggle_bg = 0x7f0602a7;
    public static int emui_toggle_bg_dark = 0x7f0602a8;
    public static int emui_toggle_bg_translucent = 0x7f0602a9;
    public static int emui_toolbar_bg = 0x7f0602aa;
    public static int emui_toolbar_bg_blur = 0x7f0602ab;
    public static int emui_toolbar_bg_blur_dark = 0x7f0602ac;
    public static int emui_toolbar_bg_blur_translucent = 0x7f0602ad;
    public static int emui_toolbar_bg_dark = 0x7f0602ae;
    public static int emui_toolbar_bg_translucent = 0x7f0602af;
    public static int emui_toolbar_icon = 0x7f0602b0;
    public static int emui_toolbar_icon_actived = 0x7f0602b1;
    public static int emui_toolbar_icon_actived_dark = 0x7f0602b2;
    public static int emui_toolbar_icon_actived_translucent = 0x7f0602b3;
    public static int emui_toolbar_icon_dark = 0x7f0602b4;
    public static int emui_toolbar_icon_pressed = 0x7f0602b5;
    public static int emui_toolbar_icon_pressed_dark = 0x7f0602b6;
    public static int emui_toolbar_icon_pressed_translucent = 0x7f0602b7;
    public static int emui_toolbar_icon_translucent = 0x7f0602b8;
    public static int emui_toolbar_subbg = 0x7f0602b9;
    public static int emui_toolbar_subbg_dark = 0x7f0602ba;
    public static int emui_toolbar_subbg_translucent = 0x7f0602bb;
    public static int emui_toolbar_text = 0x7f0602bc;
    public static int emui_toolbar_text_actived = 0x7f0602bd;
    public static int emui_toolbar_text_actived_dark = 0x7f0602be;
    public static int emui_toolbar_text_actived_translucent = 0x7f0602bf;
    public static int emui_toolbar_text_dark = 0x7f0602c0;
    public static int emui_toolbar_text_pressed = 0x7f0602c1;
    public static int emui_toolbar_text_pressed_dark = 0x7f0602c2;
    public static int emui_toolbar_text_pressed_translucent = 0x7f0602c3;
    public static int emui_toolbar_text_translucent = 0x7f0602c4;
    /**
     * Closes the emui_ span that opened at 0x7f0600cb. Its 502 fields occupy a range of 507
     * numbers (0x2c5 − 0xcb + 1), and the five numbers in between with no field are 0xf9, 0x121
     * and 0x128 to 0x12a.
     */
    public static int emui_white = 0x7f0602c5;
    /**
     * Directly follows emui_white with no step, at 0x7f0602c6, and its _light partner takes
     * 0x7f0602c7.
     */
    public static int error_color_material_dark = 0x7f0602c6;
    public static int error_color_material_light = 0x7f0602c7;
    /**
     * Steps 28 above error_color_material_light, from 0x7f0602c7 to 0x7f0602e3, then the pair
     * continues at 0x7f0602e4.
     */
    public static int foreground_material_dark = 0x7f0602e3;
    public static int foreground_material_light = 0x7f0602e4;
    /**
     * 0x7f060329 and 0x7f06032a are followed directly by the single hwadvancedcardview_ field at
     * 0x7f06032b.
     */
    public static int highlighted_text_material_dark = 0x7f060329;
    public static int highlighted_text_material_light = 0x7f06032a;
    public static int hwadvancedcardview_background_color = 0x7f06032b;
    /**
     * Steps 64 above 0x7f06032b, to 0x7f06036b, and the next name sorts right after at 0x7f06036c.
     */
    public static int hwclickeffic_default_color_emui = 0x7f06036b;
    public static int hwclickeffic_default_color_emui_dark = 0x7f06036c;
    public static int hwedittext_color_cursor = 0x7f06036d;
    /**
     * The hwprogressbar_ span starts 26 above the hwedittext_ field (0x7f060387 − 0x7f06036d) and
     * runs to 0x7f060392. The flicker_color field in it stands alone, with no variants.
     */
    public static int hwprogressbar_background_color = 0x7f060387;
    public static int hwprogressbar_background_color_dark = 0x7f060388;
    public static int hwprogressbar_background_color_translucent = 0x7f060389;
    public static int hwprogressbar_first_progress_color = 0x7f06038a;
    public static int hwprogressbar_first_progress_color_dark = 0x7f06038b;
    public static int hwprogressbar_first_progress_color_transcent = 0x7f06038c;
    public static int hwprogressbar_flicker_color = 0x7f06038d;
    public static int hwprogressbar_indeterminate_color = 0x7f06038e;
    public static int hwprogressbar_indeterminate_color_dark = 0x7f06038f;
    public static int hwprogressbar_secondary_progress_color = 0x7f060390;
    public static int hwprogressbar_secondary_progress_color_dark = 0x7f060391;
    public static int hwprogressbar_secondary_progress_color_translucent = 0x7f060392;
    /**
     * The id_fa_color_ span runs 0x7f0603e5 to 0x7f060438. Names in it come with _dark forms and
     * none with _translucent, and it starts 83 above the last hwprogressbar_ value.
     */
    public static int id_fa_color_activated = 0x7f0603e5;
    public static int id_fa_color_activated_dark = 0x7f0603e6;
    public static int id_fa_color_alert = 0x7f0603e7;
    public static int id_fa_color_alert_dark = 0x7f0603e8;
    /**
     * _blur names sort before _dark: background is 0x7f0603e9, _blur 0x7f0603ea and _blur_dark
     * 0x7f0603eb, and background_dark only follows at 0x7f0603ec.
     */
    public static int id_fa_color_background = 0x7f0603e9;
    public static int id_fa_color_background_blur = 0x7f0603ea;
    public static int id_fa_color_background_blur_dark = 0x7f0603eb;
    public static int id_fa_color_background_dark = 0x7f0603ec;
    public static int id_fa_color_click_effect = 0x7f0603ed;
    public static int id_fa_color_click_effect_dark = 0x7f0603ee;
    public static int id_fa_color_component_normal = 0x7f0603ef;
    public static int id_fa_color_component_normal_dark = 0x7f0603f0;
    public static int id_fa_color_connected = 0x7f0603f1;
    public static int id_fa_color_connected_dark = 0x7f0603f2;
    public static int id_fa_color_emphasize = 0x7f0603f3;
    public static int id_fa_color_emphasize_dark = 0x7f0603f4;
    public static int id_fa_color_emphasize_outline = 0x7f0603f5;
    public static int id_fa_color_emphasize_outline_dark = 0x7f0603f6;
    public static int id_fa_color_foreground = 0x7f0603f7;
    public static int id_fa_color_foreground_contrary = 0x7f0603f8;
    public static int id_fa_color_foreground_contrary_dark = 0x7f0603f9;
    public static int id_fa_color_foreground_dark = 0x7f0603fa;
    public static int id_fa_color_handup = 0x7f0603fb;
    public static int id_fa_color_handup_dark = 0x7f0603fc;
    public static int id_fa_color_icon = 0x7f0603fd;
    public static int id_fa_color_icon_dark = 0x7f0603fe;
    public static int id_fa_color_icon_fourth = 0x7f0603ff;
    public static int id_fa_color_icon_fourth_dark = 0x7f060400;
    public static int id_fa_color_icon_primary = 0x7f060401;
    public static int id_fa_color_icon_primary_contrary = 0x7f060402;
    public static int id_fa_color_icon_primary_contrary_dark = 0x7f060403;
    public static int id_fa_color_icon_primary_dark = 0x7f060404;
    public static int id_fa_color_icon_secondary = 0x7f060405;
    public static int id_fa_color_icon_secondary_dark = 0x7f060406;
    public static int id_fa_color_icon_tertiary = 0x7f060407;
    public static int id_fa_color_icon_tertiary_dark = 0x7f060408;
    public static int id_fa_color_list_card_bg = 0x7f060409;
    public static int id_fa_color_list_card_bg_blur = 0x7f06040a;
    public static int id_fa_color_list_card_bg_blur_dark = 0x7f06040b;
    public static int id_fa_color_list_card_bg_dark = 0x7f06040c;
    public static int id_fa_color_list_separator = 0x7f06040d;
    public static int id_fa_color_list_separator_dark = 0x7f06040e;
    /**
     * Text ordering again: palette1 is 0x7f06040f and palette10 0x7f060410, while palette1_dark is
     * 0x7f060416, seven above its base, after the palette10, 11 and 12 pairs.
     */
    public static int id_fa_color_palette1 = 0x7f06040f;
    public static int id_fa_color_palette10 = 0x7f060410;
    public static int id_fa_color_palette10_dark = 0x7f060411;
    public static int id_fa_color_palette11 = 0x7f060412;
    public static int id_fa_color_palette11_dark = 0x7f060413;
    public static int id_fa_color_palette12 = 0x7f060414;
    public static int id_fa_color_palette12_dark = 0x7f060415;
    public static int id_fa_color_palette1_dark = 0x7f060416;
    public static int id_fa_color_palette2 = 0x7f060417;
    public static int id_fa_color_palette2_dark = 0x7f060418;
    public static int id_fa_color_palette3 = 0x7f060419;
    public static int id_fa_color_palette3_dark = 0x7f06041a;
    public static int id_fa_color_palette4 = 0x7f06041b;
    public static int id_fa_color_palette4_dark = 0x7f06041c;
    public static int id_fa_color_palette5 = 0x7f06041d;
    public static int id_fa_color_palette5_dark = 0x7f06041e;
    public static int id_fa_color_palette6 = 0x7f06041f;
    public static int id_fa_color_palette6_dark = 0x7f060420;
    public static int id_fa_color_palette7 = 0x7f060421;
    public static int id_fa_color_palette7_dark = 0x7f060422;
    public static int id_fa_color_palette8 = 0x7f060423;
    public static int id_fa_color_palette8_dark = 0x7f060424;
    public static int id_fa_color_palette9 = 0x7f060425;
    public static int id_fa_color_palette9_dark = 0x7f060426;
    public static int id_fa_color_sub_background = 0x7f060427;
    public static int id_fa_color_sub_background_dark = 0x7f060428;
    public static int id_fa_color_text = 0x7f060429;
    public static int id_fa_color_text_activated = 0x7f06042a;
    public static int id_fa_color_text_activated_dark = 0x7f06042b;
    public static int id_fa_color_text_dark = 0x7f06042c;
    public static int id_fa_color_text_fourth = 0x7f06042d;
    public static int id_fa_color_text_fourth_dark = 0x7f06042e;
    public static int id_fa_color_text_primary = 0x7f06042f;
    public static int id_fa_color_text_primary_contrary = 0x7f060430;
    public static int id_fa_color_text_primary_contrary_dark = 0x7f060431;
    public static int id_fa_color_text_primary_dark = 0x7f060432;
    public static int id_fa_color_text_secondary = 0x7f060433;
    public static int id_fa_color_text_secondary_dark = 0x7f060434;
    public static int id_fa_color_text_tertiary = 0x7f060435;
    public static int id_fa_color_text_tertiary_dark = 0x7f060436;
    public static int id_fa_color_warning = 0x7f060437;
    public static int id_fa_color_warning_dark = 0x7f060438;
    /**
     * Stands alone at 0x7f060446, 14 above the last id_fa_ value at 0x7f060438.
     */
    public static int lightgray_listview = 0x7f060446;
    /**
     * This is the widest step between neighbouring fields in the table: from 0x7f060446 to
     * 0x7f06059c, a difference of 342.
     */
    public static int material_blue_grey_800 = 0x7f06059c;
    public static int material_blue_grey_900 = 0x7f06059d;
    public static int material_blue_grey_950 = 0x7f06059e;
    /**
     * One number, 0x7f06059f, lies between the blue_grey and deep_teal fields and matches no field
     * here.
     */
    public static int material_deep_teal_200 = 0x7f0605a0;
    public static int material_deep_teal_500 = 0x7f0605a1;
    /**
     * material_grey_ numbers sort as text: 100, 300, 50, 600, 800, 850, 900. So material_grey_50
     * is 0x7f0605e6, after _300 at 0x7f0605e5.
     */
    public static int material_grey_100 = 0x7f0605e4;
    public static int material_grey_300 = 0x7f0605e5;
    public static int material_grey_50 = 0x7f0605e6;
    public static int material_grey_600 = 0x7f0605e7;
    public static int material_grey_800 = 0x7f0605e8;
    public static int material_grey_850 = 0x7f0605e9;
    public static int material_grey_900 = 0x7f0605ea;
    /**
     * Steps 81 above material_grey_900 (0x7f0605ea) to 0x7f06063b, and the following field takes
     * 0x7f06063c.
     */
    public static int notification_action_color_filter = 0x7f06063b;
    public static int notification_icon_bg_color = 0x7f06063c;
    /**
     * The eight primary_ fields fill 0x7f060641 to 0x7f060648 in _dark/_light pairs, four above
     * 0x7f06063c.
     */
    public static int primary_dark_material_dark = 0x7f060641;
    public static int primary_dark_material_light = 0x7f060642;
    public static int primary_material_dark = 0x7f060643;
    public static int primary_material_light = 0x7f060644;
    public static int primary_text_default_material_dark = 0x7f060645;
    public static int primary_text_default_material_light = 0x7f060646;
    public static int primary_text_disabled_material_dark = 0x7f060647;
    public static int primary_text_disabled_material_light = 0x7f060648;
    /**
     * Steps 68 from 0x7f060648 to 0x7f06068c, and the secondary_text_ fields that follow step
     * again, to 0x7f0606b8.
     */
    public static int ripple_material_dark = 0x7f06068c;
    public static int ripple_material_light = 0x7f06068d;
    public static int secondary_text_default_material_dark = 0x7f0606b8;
    public static int secondary_text_default_material_light = 0x7f0606b9;
    public static int secondary_text_disabled_material_dark = 0x7f0606ba;
    public static int secondary_text_disabled_material_light = 0x7f0606bb;
    /**
     * Stands alone at 0x7f0606c0, five above secondary_text_disabled_material_light at 0x7f0606bb.
     */
    public static int settings_update_dialog_line = 0x7f0606c0;
    /**
     * The six switch_thumb_ fields take 0x7f0606ce to 0x7f0606d3, alternating _dark and _light
     * because each pair shares everything up to that suffix.
     */
    public static int switch_thumb_disabled_material_dark = 0x7f0606ce;
    public static int switch_thumb_disabled_material_light = 0x7f0606cf;
    public static int switch_thumb_material_dark = 0x7f0606d0;
    public static int switch_thumb_material_light = 0x7f0606d1;
    public static int switch_thumb_normal_material_dark = 0x7f0606d2;
    public static int switch_thumb_normal_material_light = 0x7f0606d3;
    /**
     * Stands alone at 0x7f0606dc. No _light or _translucent name is paired with it among these
     * fields.
     */
    public static int text_dark = 0x7f0606dc;
    /**
     * 0x7f0606ff is 35 above text_dark, and the _light partner takes 0x7f060700.
     */
    public static int tooltip_background_dark = 0x7f0606ff;
    public static int tooltip_background_light = 0x7f060700;
    /**
     * Highest value in the table, 0x7f060701. Of the 1794 numbers from 0x7f060000 to 0x7f060701
     * inclusive, only 700 are assigned here, so a number inside that range is not necessarily one
     * of these fields.
     */
    public static int transparent = 0x7f060701;
}

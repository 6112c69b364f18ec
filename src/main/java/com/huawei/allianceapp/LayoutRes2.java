/*
 * Holds layout resource ids as public static int fields. The fields are not final, so they are not
 * compile-time constants. They cannot serve as switch case labels, and any code can reassign one,
 * after which every later read sees the new value. Declaration order does not follow numeric
 * order.
 */
package com.huawei.allianceapp;

/**
 * Layout resource ids.
 */
public final class LayoutRes2 {
    public static int custom_dialog = 0x7f0d007e;

    public static int dialog_network_traffic = 0x7f0d009d;

    public static int notification_action = 0x7f0d0221;

    public static int notification_action_tombstone = 0x7f0d0222;

    public static int notification_template_custom_big = 0x7f0d0223;

    public static int notification_template_icon_group = 0x7f0d0224;

    public static int notification_template_part_chronometer = 0x7f0d0225;

    public static int notification_template_part_time = 0x7f0d0226;

    public static int support_simple_spinner_dropdown_item = 0x7f0d0252;

    /**
     * From here through abc_tooltip the 28 ids form one unbroken ascending run, rising by one per
     * field from 0x7f0d0000 to 0x7f0d001b.
     */
    public static int abc_action_bar_title_item = 0x7f0d0000;

    public static int abc_action_bar_up_container = 0x7f0d0001;

    public static int abc_action_menu_item_layout = 0x7f0d0002;

    public static int abc_action_menu_layout = 0x7f0d0003;

    public static int abc_action_mode_bar = 0x7f0d0004;

    public static int abc_action_mode_close_item_material = 0x7f0d0005;

    public static int abc_activity_chooser_view = 0x7f0d0006;

    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

    public static int abc_alert_dialog_material = 0x7f0d0009;

    public static int abc_alert_dialog_title_material = 0x7f0d000a;

    public static int abc_cascading_menu_item_layout = 0x7f0d000b;
    
    public static int abc_dialog_title_material = 0x7f0d000c;

    public static int abc_expanded_menu_layout = 0x7f0d000d;

    public static int abc_list_menu_item_checkbox = 0x7f0d000e;

    public static int abc_list_menu_item_icon = 0x7f0d000f;

    public static int abc_list_menu_item_layout = 0x7f0d0010;

    public static int abc_list_menu_item_radio = 0x7f0d0011;

    public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

    public static int abc_popup_menu_item_layout = 0x7f0d0013;
    
    public static int abc_screen_content_include = 0x7f0d0014;

    public static int abc_screen_simple = 0x7f0d0015;

    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

    public static int abc_screen_toolbar = 0x7f0d0017;
    
    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

    public static int abc_search_view = 0x7f0d0019;

    public static int abc_select_dialog_material = 0x7f0d001a;

    public static int abc_tooltip = 0x7f0d001b;

    /**
     * The five ids from here to the end of the class are not contiguous with the run above.
     */
    public static int pull_to_refresh_header_vertical = 0x7f0d022a;

    public static int refresh_footer = 0x7f0d022b;

    public static int select_dialog_item_material = 0x7f0d024a;

    public static int select_dialog_multichoice_material = 0x7f0d024b;

    public static int select_dialog_singlechoice_material = 0x7f0d024c;
}

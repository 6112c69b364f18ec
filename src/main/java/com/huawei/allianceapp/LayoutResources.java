/*
 * Holds one int value per named layout entry as public static fields, read by name from elsewhere
 * in the program. The fields are not final, so they are not compile-time constants: readers fetch
 * the current value at run time, and any code may reassign one, changing what every later reader
 * sees.
 */
package com.huawei.allianceapp;

/**
 * All members are static, so instances hold no state; the class declares no constructor, so Java
 * supplies a public no-argument one.
 */
public final class LayoutResources {
    /**
     * Values rise strictly from one field to the next in the order listed, starting here at
     * 2131558400; this first run climbs by one per field up to 2131558427.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * From here the values still ascend but skip numbers between some neighbours, such as
     * 2131558427 to 2131558448, so a field's value cannot be worked out from its position.
     */
    public static int activity_endisable_service = 2131558448;
    public static int activity_login = 2131558473;
    public static int custom_dialog = 2131558526;
    public static int dialog_common_tip = 2131558551;
    public static int dialog_network_traffic = 2131558557;
    public static int hwid_auth_refuse_permission_dialog = 2131558808;
    public static int hwid_auth_webview = 2131558809;
    public static int item_hwid_auth_dialog_list = 2131558865;
    public static int notification_action = 2131558945;
    public static int notification_action_tombstone = 2131558946;
    public static int notification_template_custom_big = 2131558947;
    public static int notification_template_icon_group = 2131558948;
    public static int notification_template_part_chronometer = 2131558949;
    public static int notification_template_part_time = 2131558950;
    public static int pull_to_refresh_header_vertical = 2131558954;
    public static int refresh_footer = 2131558955;
    public static int select_dialog_item_material = 2131558986;
    public static int select_dialog_multichoice_material = 2131558987;
    public static int select_dialog_singlechoice_material = 2131558988;
    /**
     * No two fields in the class share a value, so a lookup from value back to field name finds at
     * most one match.
     */
    public static int support_simple_spinner_dropdown_item = 2131558994;
}

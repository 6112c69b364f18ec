/*
 * Holds int constants named after string entries, ranging from the abc_ menu, search and share
 * labels to dialog, loading, network and toast texts. Each field is public and static and is set
 * from a fixed literal; nothing in the class computes, checks or groups the values.
 */
package com.huawei.allianceapp;

public final class StringResources4 {
	/**
	 * The abc_ entries take consecutive values, each one greater than the previous, in the same
	 * order as the names are listed.
	 */
	public static int abc_action_bar_home_description = 0x7f1200b2;
	public static int abc_action_bar_up_description = 0x7f1200b3;
	public static int abc_action_menu_overflow_description = 0x7f1200b4;
	public static int abc_action_mode_done = 0x7f1200b5;
	public static int abc_activity_chooser_view_see_all = 0x7f1200b6;
	public static int abc_activitychooserview_choose_application = 0x7f1200b7;
	public static int abc_capital_off = 0x7f1200b8;
	public static int abc_capital_on = 0x7f1200b9;
	public static int abc_menu_alt_shortcut_label = 0x7f1200ba;
	public static int abc_menu_ctrl_shortcut_label = 0x7f1200bb;
	public static int abc_menu_delete_shortcut_label = 0x7f1200bc;
	public static int abc_menu_enter_shortcut_label = 0x7f1200bd;
	public static int abc_menu_function_shortcut_label = 0x7f1200be;
	public static int abc_menu_meta_shortcut_label = 0x7f1200bf;
	public static int abc_menu_shift_shortcut_label = 0x7f1200c0;
	public static int abc_menu_space_shortcut_label = 0x7f1200c1;
	public static int abc_menu_sym_shortcut_label = 0x7f1200c2;
	public static int abc_prepend_shortcut_label = 0x7f1200c3;
	public static int abc_search_hint = 0x7f1200c4;
	public static int abc_searchview_description_clear = 0x7f1200c5;
	public static int abc_searchview_description_query = 0x7f1200c6;
	public static int abc_searchview_description_search = 0x7f1200c7;
	public static int abc_searchview_description_submit = 0x7f1200c8;
	public static int abc_searchview_description_voice = 0x7f1200c9;
	public static int abc_shareactionprovider_share_with = 0x7f1200ca;
	public static int abc_shareactionprovider_share_with_application = 0x7f1200cb;
	public static int abc_toolbar_collapse_description = 0x7f1200cc;
	/**
	 * From here on, the values still rise with each line but are not consecutive, so a value
	 * cannot be worked out by counting from a neighbouring field.
	 */
	public static int allianceapp_facade_server = 0x7f1201b2;
	public static int app_name = 0x7f1201f2;
	public static int dialog_cancel = 0x7f120339;
	public static int dialog_traffic_alert = 0x7f120345;
	public static int dialog_traffic_confirm_download = 0x7f120346;
	public static int dialog_traffic_confirm_upload = 0x7f120347;
	public static int dialog_traffic_download_mesage = 0x7f120348;
	public static int dialog_traffic_upload_mesage = 0x7f120349;
	public static int emui_text_font_family_medium = 0x7f12035f;
	public static int emui_text_font_family_regular = 0x7f120360;
	public static int load_data_fail = 0x7f12086b;
	public static int loading_pls_wait = 0x7f12086d;
	public static int networkkit_dnkeeper_domain = 0x7f1208dd;
	public static int networkkit_httpdns_domain = 0x7f1208de;
	public static int no_network = 0x7f1208ea;
	public static int search_menu_title = 0x7f120a4a;
	public static int share_links_success = 0x7f120a78;
	/**
	 * spec_ip_0 to spec_ip_2 again take three consecutive values.
	 */
	public static int spec_ip_0 = 0x7f120a86;
	public static int spec_ip_1 = 0x7f120a87;
	public static int spec_ip_2 = 0x7f120a88;
	public static int status_bar_notification_info_overflow = 0x7f120aa4;
	public static int toast_wechat_not_install = 0x7f120b0c;
}

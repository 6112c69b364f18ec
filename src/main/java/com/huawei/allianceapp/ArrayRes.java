/*
 * Holds four public static int ids for array resources; none is final, so any code can read or
 * reassign them at run time.
 */
package com.huawei.allianceapp;

/**
 * Resources.
 *
 */

public final class ArrayRes {
    public static int account_scope = 2130903041;

    public static int forum_common_topic_editor_text_colors = 2130903061;

    public static int huawei_module_network_services = 2130903063;

    public static int networkkit_httpdns_anycastip_array = 2130903066;
}

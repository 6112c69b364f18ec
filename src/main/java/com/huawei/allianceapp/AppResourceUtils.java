/*
 * Maps numeric status codes and type values onto local Android resources. A status code picks a
 * coloured circle drawable by checking two comma-delimited code lists. The three text getters
 * build a string resource name at run time and look it up in the app's own package, returning an
 * empty string when no resource of that name exists.
 */
package com.huawei.allianceapp;

import android.content.Context;

public class AppResourceUtils {

    /**
     * 获取状态值对应颜色的drawable id
     *
     * @param status 状态值
     * @return drawable id
     */
    public static int getStatusCircleDrawable(int status) {
        // Each code is wrapped in commas and searched as a substring, so status 10 matches nothing
        // while 101 matches ",101,". A code found in neither list falls through to the yellow
        // drawable.
        String green = ",101,102,103,104,105,302,201,1011,101301,";
        String red = ",-4,99999,0,2,-1,1,-2,300,301,";

        // Red is tested before green, so a code placed in both lists would show red.
        if (red.contains(("," + status + ","))) {
            return R.drawable.status_circle_red;
        }
        if (green.contains(("," + status + ","))) {
            return R.drawable.status_circle_green;
        }
        return R.drawable.status_circle_yellow;
    }

    /**
     * 获取状态值对应的文本描述，IDS_version_state_*
     *
     * @param context 上下文
     * @param status  状态值
     * @return 文本描述
     */
    public static String getVersionStateText(Context context, int status) {
        // A negative status gets a leading underscore in place of the minus sign. For example, -2
        // builds "IDS_version_state__2" and 5 builds "IDS_version_state_5".
        String statusName = status >= 0 ? String.valueOf(status) : "_" + Math.abs(status);
        int id =
                context.getResources().getIdentifier("IDS_version_state_" + statusName, "string", context.getPackageName());
        // getIdentifier returns 0 when no resource has that name, and getString(0) would throw, so
        // empty text is returned instead.
        if (id != 0) {
            return context.getResources().getString(id);
        }
        return "";
    }

    /**
     * 获取应用分发类型的文本描述，IDS_release_type_*
     *
     * @param releaseType 分发类型
     * @return 文本描述
     */
    public static String getReleaseTypeName(Context context, int releaseType) {
        int id = context.getResources().getIdentifier("IDS_release_type_" + releaseType, "string", context.getPackageName());
        if (id != 0) {
            return context.getResources().getString(id);
        }
        return "";
    }

    /**
     * 获取应用适配类型的文本描述，IDS_app_adapter_type_*
     *
     * @param adapterType 适配类型
     * @return 文本描述
     */
    public static String getAdapterTypeName(Context context, String adapterType) {
        int id =
                context.getResources().getIdentifier("IDS_app_adapter_type_" + adapterType, "string", context.getPackageName());
        if (id != 0) {
            return context.getResources().getString(id);
        }
        return "";
    }
}

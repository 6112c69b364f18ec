package com.huawei.allianceapp.utils;

import android.content.Context;

import com.huawei.allianceapp.R;

public class AppInfoUtil {
    /**
     * Codes are wrapped in commas so a lookup matches whole codes only. For example, "1" does not
     * match inside "101".
     */
    private static final String STATUS_GROUP = ",-4,99999,0,2,-1,1,-2,300,301,";

    private static final String STATUS_GROUP_B = ",101,102,103,104,105,302,201,1011,101301,";

    /**
     * getReleaseTypeName
     *
     * @param context this context
     * @param releaseType releaseType
     * @return release type name
     */
    public static String getReleaseTypeName(Context context, int releaseType) {
        // getIdentifier returns 0 when no such resource exists, which yields "" rather than an
        // exception.
        int id = context.getResources()
                .getIdentifier("IDS_release_type_" + releaseType, "string",
                        context.getPackageName());
        String releaseTypeName = "";
        if (id != 0) {
            releaseTypeName = context.getResources().getString(id);
        }
        return releaseTypeName;
    }

    /**
     * getVersionStateName
     *
     * @param context this context
     * @param versionStateCode resource for version
     * @return version state name
     */
    public static String getVersionStateName(Context context, int versionStateCode) {
        String string;
        // Resource names cannot contain "-", so negatives become "_N". For example, -4 looks up
        // "IDS_version_state__4".
        if (versionStateCode < 0) {
            string = "_" + Math.abs(versionStateCode);
        } else {
            string = String.valueOf(versionStateCode);
        }
        int id = context.getResources().getIdentifier("IDS_version_state_" + string, "string",
                context.getPackageName());
        String versionStateName = "";
        if (id != 0) {
            versionStateName = context.getResources().getString(id);
        }
        return versionStateName;
    }

    /**
     * getAdapterTypeName
     *
     * @param context this context
     * @param adapterTypeCode adapter type code
     * @return adapter type name
     */
    public static String getAdapterTypeName(Context context, String adapterTypeCode) {
        // The code is appended as given, so a null code looks up "IDS_app_adapter_type_null".
        int id = context.getResources()
                .getIdentifier("IDS_app_adapter_type_" + adapterTypeCode, "string",
                        context.getPackageName());
        String adapterTypeName = "";
        if (id != 0) {
            adapterTypeName = context.getResources().getString(id);
        }
        return adapterTypeName;
    }

    /**
     * get the status circle drawable for a status
     *
     * @param status for judge
     * @return drawable
     */
    public static int getStatusCircleDrawable(int status) {
        // The red group is checked first. Codes in neither group, such as 3, get yellow.
        if (STATUS_GROUP.contains("," + status + ",")) {
            return R.drawable.status_circle_red;
        } else if (STATUS_GROUP_B.contains("," + status + ",")) {
            return R.drawable.status_circle_green;
        } else {
            return R.drawable.status_circle_yellow;
        }
    }
}

/*
 * Opens the permission settings dialog and fills its title and list from the given permissions.
 */
package com.huawei.hms.hem.scanner.utils.perimiss;

import android.app.Activity;

import com.huawei.hms.hem.scanner.utils.PermissionUtil;

/**
 * Dialog工具类，用于处理设置权限页面dialog
 *
 */
public class DialogUtil {
    public static void showPermissionDeniedDialog(Activity activity, String[] permissions){
        SetPermissionDialog setPermissionDialog = new SetPermissionDialog(activity);
        // show() must come first: it runs the dialog's onCreate, which binds the title view that
        // setTitle writes to.
        setPermissionDialog.show();
        setPermissionDialog.setTitle(PermissionUtil.convertPermissionsToTitle(activity,permissions));
        setPermissionDialog.setListView(PermissionUtil.convertPermissionsToList(activity, permissions));
    }
}

/*
 * UI hooks PermissionUtil uses to show and dismiss its permission dialog and to show a reason
 * dialog for given permissions.
 */
package com.huawei.allianceapp.business.common.permission;

import android.app.Activity;
import android.content.Context;

public interface IPermissionDialogUIHandle {
    void showPermissionDialog(Context context, String[] permissions);

    void dismissPermissionDialog(Context context);

    void showDeniedDialog(Activity context, String[] permissions);
}

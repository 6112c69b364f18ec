package com.huawei.allianceapp;

import android.app.Activity;

import com.huawei.allianceapp.features.settings.workorder.presenter.PermissionDialogUIHandle;
import com.huawei.allianceapp.ui.dialog.SetPermissionDialog;

/**
 * ModuleApi over the app's permission dialogs (PermissionDialogUIHandle): the reason popup at the
 * top while the system asks, and the settings dialog after a permanent denial. Router creates it
 * through the no-arg constructor.
 */
public class ModuleApiImpl extends PermissionDialogUIHandle implements ModuleApi {
    @Override
    public void showReason(Activity activity, String[] permissions) {
        showDeniedDialog(activity, permissions);
    }

    @Override
    public void dismiss(Activity activity) {
        dismissPermissionDialog(activity);
    }

    @Override
    public void showSettingsGuide(Activity activity, String[] permissions, Runnable onDone) {
        SetPermissionDialog dialog = new SetPermissionDialog(activity);
        if (onDone != null) {
            dialog.setOnDismissListener(d -> onDone.run());
        }
        dialog.show();
        dialog.setPermissions(permissions);
    }
}

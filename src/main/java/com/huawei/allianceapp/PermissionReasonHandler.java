package com.huawei.allianceapp;

import android.app.Activity;

/**
 * Shows why PermissionManager asks for permissions, and guides to the settings after a permanent
 * denial. The implementation is registered with Router.
 */
public interface PermissionReasonHandler {
    void showReason(Activity activity, String[] permissions);

    void dismiss(Activity activity);

    /**
     * onDone, when not null, runs once the guide is closed.
     */
    void showSettingsGuide(Activity activity, String[] permissions, Runnable onDone);
}

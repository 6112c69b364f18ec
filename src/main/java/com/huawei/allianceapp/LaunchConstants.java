package com.huawei.allianceapp;

import android.Manifest;

/**
 * Permissions a screen needs before it is started.
 */
public final class LaunchConstants {
    /**
     * The AR scan page films through the camera (request code 0, the camera code of the permission
     * helpers).
     */
    public static final String[] SCAN_PERMISSIONS = {Manifest.permission.CAMERA};

    private LaunchConstants() {
    }
}

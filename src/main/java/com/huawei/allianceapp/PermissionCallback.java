package com.huawei.allianceapp;

import java.util.List;

/**
 * Result of a PermissionManager request: the request code when all is granted, else the denied
 * permissions.
 */
public interface PermissionCallback {
    void onGranted(int requestCode);

    void onDenied(List<String> deniedPermissions);
}

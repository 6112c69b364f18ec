package com.huawei.allianceapp;

/**
 * Result of a permission request of the download, work-order, message and editor screens.
 */
public interface PermissionListener2 extends PermissionCallback {
}

package com.huawei.allianceapp;

/**
 * Result of a permission request of the AR and upload screens.
 */
public interface PermissionListener extends PermissionCallback {
}

package com.huawei.allianceapp;

/**
 * PermissionCallback under the name the download, work-order, message and editor screens use.
 */
public interface PermissionListener2 extends PermissionCallback {
}

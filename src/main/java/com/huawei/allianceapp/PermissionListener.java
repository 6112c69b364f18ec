package com.huawei.allianceapp;

/**
 * PermissionCallback under the name the AR and upload screens use.
 */
public interface PermissionListener extends PermissionCallback {
}

package com.huawei.allianceapp;

/**
 * The app module's permission-reason service, registered with Router by the application
 * (AllianceApplication.initComponents) and looked up by PermissionManager. It is the flat twin of
 * business.common.permission.IPermissionDialogUIHandle.
 */
public interface ModuleApi extends PermissionReasonHandler {
}

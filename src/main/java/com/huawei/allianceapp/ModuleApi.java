package com.huawei.allianceapp;

/**
 * The app module's permission-reason service, registered with Router by the application
 * (AllianceApplication.initComponents) and looked up by PermissionManager.
 */
public interface ModuleApi extends PermissionReasonHandler {
}

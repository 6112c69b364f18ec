package com.huawei.allianceapp.features.settings.workorder.model.matadata;

/**
 * One row of the permission dialogs: the permission's name and why the app asks for it.
 */
public class PermissionInfo {
    private String name;

    private String describe;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}

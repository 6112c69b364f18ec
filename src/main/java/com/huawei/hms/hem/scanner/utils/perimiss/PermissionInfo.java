package com.huawei.hms.hem.scanner.utils.perimiss;

/**
 * 权限信息：权限名称及申请原因，用于设置权限对话框的列表
 *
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

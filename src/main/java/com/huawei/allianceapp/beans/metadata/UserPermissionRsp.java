/*
 * Pairs a Ret result with a TeamRolePermission payload as a response object; either stays null
 * until set.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.alliance.oauth.beans.Ret;

/**
 * 获取用户的角色、上层页面组件权限请求RESP对应的gson bean.
 *
 */
public class UserPermissionRsp {
    /**
     * 错误码和描述.
     */
    private Ret ret;

    /**
     * 用户角色、权限等.
     */
    private TeamRolePermission permission;

    /**
     * Returns the stored reference, so changes made to it show through this object.
     */
    public TeamRolePermission getPermission() {
        return permission;
    }

    public Ret getRet() {
        return ret;
    }

    public void setPermission(TeamRolePermission permission) {
        this.permission = permission;
    }

    public void setRet(Ret ret) {
        this.ret = ret;
    }
}

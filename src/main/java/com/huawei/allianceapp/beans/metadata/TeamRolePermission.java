package com.huawei.allianceapp.beans.metadata;

import java.util.List;

/**
 * 获取用户的角色、上层页面组件权限请求RESP的permission对应的gson bean.
 *
 */
public class TeamRolePermission {
    /**
     * 用户最终角色ID.
     */
    private List<String> roles;

    /**
     * 用户最终角色名称.
     */
    private List<String> roleNames;

    /**
     * 用户拥有的权限ID列表.
     */
    private List<String> permissions;

    /**
     * 用户拥有的权限名称列表.
     */
    private List<String> permissionNames;

    /**
     * 用户拥有的所有应用ID.
     */
    private List<String> apps;

    /**
     * 用户拥有的所有产品ID.
     */
    private List<String> products;

    /**
     * teamId.
     */
    private String teamId;

    /**
     * 获得用户拥有的应用ID列表.
     * @return apps
     */
    public List<String> getApps() {
        // Each getter returns the stored list itself, not a copy, so changes a caller makes show
        // up in this bean. An unset list is null.
        return apps;
    }

    /**
     * 获取用户拥有的权限名称列表.
     * @return permissionNames
     */
    public List<String> getPermissionNames() {
        return permissionNames;
    }

    /**
     * 获取用户拥有的权限ID列表.
     * @return permissions
     */
    public List<String> getPermissions() {
        return permissions;
    }

    /**
     * 获得用户拥有的产品ID列表.
     * @return products
     */
    public List<String> getProducts() {
        return products;
    }

    /**
     * 获取用户最终角色ID.
     * @return roles
     */
    public List<String> getRoles() {
        // Nothing here checks that roles and roleNames, or permissions and permissionNames, match
        // in size or order.
        return roles;
    }

    /**
     * 获取用户最终角色名称.
     * @return roleNames
     */
    public List<String> getRoleNames() {
        return roleNames;
    }

    /**
     * 获得团队ID.
     * @return teamId
     */
    public String getTeamId() {
        return teamId;
    }

    /**
     * 设置用户拥有的应用ID列表.
     * @param apps 要设置的 apps
     */
    public void setApps(List<String> apps) {
        // Each setter keeps the caller's list reference, so later changes to that list also change
        // this bean.
        this.apps = apps;
    }

    /**
     * 设置用户拥有的权限名称列表.
     * @param permissionNames 要设置的 permissionNames
     */
    public void setPermissionNames(List<String> permissionNames) {
        this.permissionNames = permissionNames;
    }

    /**
     * 设置用户拥有的权限ID列表.
     * @param permissions 要设置的 permissions
     */
    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    /**
     * 设置用户的产品ID列表.
     * @param products 要设置的 products
     */
    public void setProducts(List<String> products) {
        this.products = products;
    }

    /**
     * 设置用户的角色名称列表.
     * @param roleNames 要设置的 roleNames
     */
    public void setRoleNames(List<String> roleNames) {
        this.roleNames = roleNames;
    }

    /**
     * 设置用户的角色ID列表.
     * @param roles 要设置的 roles
     */
    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    /**
     * 设置团队ID.
     * @param teamId 要设置的 teamId
     */
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

}

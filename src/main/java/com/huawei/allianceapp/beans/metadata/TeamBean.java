/*
 * Serializable record of a team: country code, ID, name, site and upper site IDs, user type,
 * permission and role strings, last login time, a mirror flag and a selection flag. Each field has
 * a plain getter and setter with no validation, so the selection flag reflects only the last
 * setSelect call.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

/**
 * TeamBean
 */

public class TeamBean implements Serializable {
    /**
     * Serial Version UID
     */
    public static final long serialVersionUID = 5724540565708277643L;
    /**
     * country code
     */
    public String countryCode;
    /**
     * id
     */
    public String id;
    /**
     * name
     */
    public String name;
    /**
     * site id
     */
    public int siteId;
    /**
     * user type
     */
    public int userType;
    /**
     * up site id
     */
    public int upSiteId;
    /**
     * permissions
     */
    public String teamPermissions;
    /**
     * roles
     */
    public String teamRoles;
    /**
     * last login time
     */
    public String lastLoginTime;
    /**
     * isMirror
     */
    public boolean isMirror;

    /**
     * 当前是否选中
     */
    public boolean isSelect = false;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * siteId and upSiteId are ints here, while LoginInfo keeps siteId as a String, so comparing
     * the two needs a conversion.
     */
    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUpSiteId() {
        return upSiteId;
    }

    public void setUpSiteId(int upSiteId) {
        this.upSiteId = upSiteId;
    }

    /**
     * Permissions and roles are each a single string; nothing here splits or parses any list they
     * may contain.
     */
    public String getTeamPermissions() {
        return teamPermissions;
    }

    public void setTeamPermissions(String teamPermissions) {
        this.teamPermissions = teamPermissions;
    }

    public String getTeamRoles() {
        return teamRoles;
    }

    public void setTeamRoles(String teamRoles) {
        this.teamRoles = teamRoles;
    }

    /**
     * lastLoginTime is stored as text, with no parsing or time zone applied here.
     */
    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public boolean isMirror() {
        return isMirror;
    }

    public void setIsMirror(boolean mirror) {
        isMirror = mirror;
    }

    /**
     * isSelect starts false and is not transient, so the current selection is serialized along
     * with the team data.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}

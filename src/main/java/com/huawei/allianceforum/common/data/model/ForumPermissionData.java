/*
 * Gson model of a user's forum permissions: a forbidden status plus two lists of key/value
 * entries, one forum-wide from 'rolePermissions' and one per section from 'accessPermissions'.
 * Section entries extend the user entry type and add only a section id, so both lists share the
 * permKey/permValue pair. The PERMISSION_KEY constants give key strings to match against permKey.
 */
package com.huawei.allianceforum.common.data.model;


import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户权限相关数据结构，包含禁言状态、论坛级权限、板块级权限
 *
 */
public class ForumPermissionData {
    /**
     * Known permKey values for entries in either list.
     */
    public static final String PERMISSION_KEY_ALLOW_GET_ATTACH = "allowgetattach";

    public static final String PERMISSION_KEY_ALLOW_POST = "allowpost";

    public static final String PERMISSION_KEY_ALLOW_POST_ATTACH = "allowpostattach";

    public static final String PERMISSION_KEY_ALLOW_POST_IMAGE = "allowpostimage";

    public static final String PERMISSION_KEY_ALLOW_REPLY = "allowreply";

    @SerializedName("accessPermissions")
    private List<SectionPermissionData> sectionPermissionData;

    @SerializedName("rolePermissions")
    private List<UserPermissionData> userPermissionData;

    /**
     * Has no annotation, so the JSON key must be 'forbiddenStatus'; the value stays 0 when the key
     * is absent.
     */
    private int forbiddenStatus;

    public int getForbiddenStatus() {
        return forbiddenStatus;
    }

    public List<SectionPermissionData> getSectionPermissionData() {
        return sectionPermissionData;
    }

    public List<UserPermissionData> getUserPermissionData() {
        return userPermissionData;
    }

    public void setForbiddenStatus(int forbiddenStatus) {
        this.forbiddenStatus = forbiddenStatus;
    }

    public void setSectionPermissionData(List<SectionPermissionData> sectionPermissionData) {
        this.sectionPermissionData = sectionPermissionData;
    }

    public void setUserPermissionData(List<UserPermissionData> userPermissionData) {
        this.userPermissionData = userPermissionData;
    }

    /**
     * 板块级权限数据
     *
     */
    public static class SectionPermissionData extends UserPermissionData {
        /**
         * JSON 'fid' holds the section id, the same key SectionData uses.
         */
        @SerializedName("fid")
        private String sectionId;

        public String getSectionId() {
            return sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }
    }

    /**
     * 用户权限数据
     *
     */
    public static class UserPermissionData {
        @SerializedName("permKey")
        private String key;

        /**
         * The permission value is an int and is 0 when missing from the JSON.
         */
        @SerializedName("permValue")
        private int value;

        public String getKey() {
            return key;
        }

        public int getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}

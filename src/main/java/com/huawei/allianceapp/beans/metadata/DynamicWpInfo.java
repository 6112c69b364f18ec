/*
 * Carries the shared metadata of one dynamic wallpaper on top of BaseInfo, including a list of
 * per-language descriptions. Every accessor reads or writes its public field directly, so
 * getLanguages hands back the stored list itself, and changes to that list show in this object.
 * createTime is declared here, and the inherited create-time accessors are overridden to use it.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BaseInfo;

import java.util.List;

/**
 * 动态壁纸公共信息
 */
public class DynamicWpInfo extends BaseInfo {
    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 多语言描述信息
     */
    public List<DynamicWpLanguage> languages;

    /**
     * 默认语言
     */
    public String defaultLang;

    /**
     * 动态壁纸扩展信息
     */
    public String dynamicWpExt;

    /**
     * 动态壁纸文件扩展信息
     */
    public String dynamicWpFileExt;

    /**
     * 动态壁纸ID
     */
    public long dynamicWpID;

    /**
     * 动态壁纸名称
     */
    public String dynamicWpName;

    /**
     * 包名
     */
    public String packageName;

    /**
     * 更新时间
     */
    public String updateTime;

    /**
     * Overrides the inherited getter so that it returns the createTime field declared in this
     * class.
     */
    @Override
    public String getCreateTime() {
        return createTime;
    }

    public String getDefaultLang() {
        return defaultLang;
    }

    public String getDynamicWpExt() {
        return dynamicWpExt;
    }

    public String getDynamicWpFileExt() {
        return dynamicWpFileExt;
    }

    public long getDynamicWpID() {
        return dynamicWpID;
    }

    public String getDynamicWpName() {
        return dynamicWpName;
    }

    public List<DynamicWpLanguage> getLanguages() {
        return languages;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Overrides the inherited setter so that it stores into this class's createTime field, in step
     * with getCreateTime above.
     */
    @Override
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }

    public void setDynamicWpExt(String dynamicWpExt) {
        this.dynamicWpExt = dynamicWpExt;
    }

    public void setDynamicWpFileExt(String dynamicWpFileExt) {
        this.dynamicWpFileExt = dynamicWpFileExt;
    }

    /**
     * dynamicWpID is a primitive long, so an unset id reads as 0, not null.
     */
    public void setDynamicWpID(long dynamicWpID) {
        this.dynamicWpID = dynamicWpID;
    }

    public void setDynamicWpName(String dynamicWpName) {
        this.dynamicWpName = dynamicWpName;
    }

    public void setLanguages(List<DynamicWpLanguage> languages) {
        this.languages = languages;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

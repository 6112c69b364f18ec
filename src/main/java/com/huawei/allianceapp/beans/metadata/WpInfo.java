/*
 * Mutable holder for a wallpaper record. It adds wpName, the wpExt and wpFileExt strings, a
 * thumbnail, classified, defaultLang, a long wpID, an update time and a list of WpLanguage entries
 * to the fields inherited from BaseInfo. Getters and setters read and write the public fields
 * directly, with no checks.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BaseInfo;

import java.util.List;

/**
 * 壁纸信息
 */
public class WpInfo extends BaseInfo {
    public String thumbnail;
    public String classified;
    public String wpName;
    public String wpExt;
    public String wpFileExt;
    /**
     * Plain text; nothing here checks that it matches the language of any entry in languages.
     */
    public String defaultLang;
    public long wpID;
    public String updateTime;
    /**
     * Null until set; the list reference is stored and returned as is, so edits through the getter
     * change this object.
     */
    public List<WpLanguage> languages;

    public String getClassified() {
        return classified;
    }

    public String getDefaultLang() {
        return defaultLang;
    }

    public List<WpLanguage> getLanguages() {
        return languages;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWpExt() {
        return wpExt;
    }

    public String getWpFileExt() {
        return wpFileExt;
    }

    public long getWpID() {
        return wpID;
    }

    public String getWpName() {
        return wpName;
    }

    public void setClassified(String classified) {
        this.classified = classified;
    }

    public void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }

    public void setLanguages(List<WpLanguage> languages) {
        this.languages = languages;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWpExt(String wpExt) {
        this.wpExt = wpExt;
    }

    public void setWpFileExt(String wpFileExt) {
        this.wpFileExt = wpFileExt;
    }

    public void setWpID(long wpID) {
        this.wpID = wpID;
    }

    public void setWpName(String wpName) {
        this.wpName = wpName;
    }
}

/*
 * Mutable holder for a theme package: descriptive text fields, a size, a storage path, a version
 * string and a list of screen pictures, added to the activation state, numeric package version and
 * upload time inherited from BasePkg. Every field is public, and its getter and setter read or
 * write it directly with no checks, so callers can use either form interchangeably.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BasePkg;

import java.util.List;

/**
 * 主题包
 */
public class ThemePkg extends BasePkg {
    public String activeTime;
    public String chName;
    public String designer;
    public String enName;
    public String fileName;
    public String firmware;
    public String font;
    public String format;
    public String introduction;
    public String language;
    public String logo;
    public String resolution;
    /**
     * Stays null until set; the getter hands back the stored list itself, so changes made through
     * it show up in this object.
     */
    public List<String> screenPicList;
    /**
     * Primitive long, so an unset size reads as 0; the code places no bound or unit on it.
     */
    public long size;
    public String themePath;
    /**
     * A String, separate from the long pkgVersion inherited from BasePkg; nothing here keeps the
     * two in step.
     */
    public String versionCode;

    public String getActiveTime() {
        return activeTime;
    }

    public String getChName() {
        return chName;
    }

    public String getDesigner() {
        return designer;
    }

    public String getEnName() {
        return enName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getFont() {
        return font;
    }

    public String getFormat() {
        return format;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLanguage() {
        return language;
    }

    public String getLogo() {
        return logo;
    }

    public String getResolution() {
        return resolution;
    }

    public List<String> getScreenPicList() {
        return screenPicList;
    }

    public long getSize() {
        return size;
    }

    public String getThemePath() {
        return themePath;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * Keeps the caller's list reference as is, null included; no copy or validation is made.
     */
    public void setScreenPicList(List<String> screenPicList) {
        this.screenPicList = screenPicList;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThemePath(String themePath) {
        this.themePath = themePath;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}

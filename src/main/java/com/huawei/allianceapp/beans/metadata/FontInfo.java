/*
 * Holds a font's shared metadata on top of BaseInfo, including a list of per-language FontLanguage
 * entries. Unlike DynamicWpInfo, it declares no createTime of its own, so its create-time
 * accessors are the inherited ones. Each accessor reads or writes its public field, and
 * getLanguages returns the stored list itself, not a copy.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BaseInfo;

import java.util.List;

/**
 * 字体公共信息
 */
public class FontInfo extends BaseInfo {
    /**
     * 默认语言
     */
    public String defaultLang;

    /**
     * 字体扩展信息
     */
    public String fontExt;

    /**
     * 字体压缩包扩展信息
     */
    public String fontFileExt;

    /**
     * 字体ID
     */
    public long fontID;

    /**
     * 字体名
     */
    public String fontName;

    /**
     * 多语言描述信息
     */
    public List<FontLanguage> languages;

    /**
     * 支持语言
     */
    public String supportLang;

    /**
     * 更新时间
     */
    public String updateTime;

    public String getDefaultLang() {
        return defaultLang;
    }

    public String getFontExt() {
        return fontExt;
    }

    public String getFontFileExt() {
        return fontFileExt;
    }

    public long getFontID() {
        return fontID;
    }

    public String getFontName() {
        return fontName;
    }

    public List<FontLanguage> getLanguages() {
        return languages;
    }

    /**
     * supportLang is one string kept apart from the languages list; nothing here keeps the two in
     * agreement.
     */
    public String getSupportLang() {
        return supportLang;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }

    public void setFontExt(String fontExt) {
        this.fontExt = fontExt;
    }

    public void setFontFileExt(String fontFileExt) {
        this.fontFileExt = fontFileExt;
    }

    /**
     * fontID is a primitive long, so an unset id reads as 0.
     */
    public void setFontID(long fontID) {
        this.fontID = fontID;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setLanguages(List<FontLanguage> languages) {
        this.languages = languages;
    }

    public void setSupportLang(String supportLang) {
        this.supportLang = supportLang;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

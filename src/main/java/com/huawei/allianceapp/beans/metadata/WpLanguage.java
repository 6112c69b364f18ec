/*
 * Mutable holder for one per-language wallpaper entry, the element type of WpInfo's languages
 * list, with author, language, wpDesc and its own wpName, wpLangExt and wpLangFileExt. All six
 * fields are public Strings that default to null and pass through their getters and setters
 * unchanged.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 语言信息
 */
public class WpLanguage {
    public String author;
    public String language;
    public String wpDesc;
    public String wpLangExt;
    public String wpLangFileExt;
    /**
     * Independent of WpInfo.wpName; nothing links the two.
     */
    public String wpName;

    public String getAuthor() {
        return author;
    }

    public String getLanguage() {
        return language;
    }

    public String getWpDesc() {
        return wpDesc;
    }

    public String getWpLangExt() {
        return wpLangExt;
    }

    public String getWpLangFileExt() {
        return wpLangFileExt;
    }

    public String getWpName() {
        return wpName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setWpDesc(String wpDesc) {
        this.wpDesc = wpDesc;
    }

    public void setWpLangExt(String wpLangExt) {
        this.wpLangExt = wpLangExt;
    }

    public void setWpLangFileExt(String wpLangFileExt) {
        this.wpLangFileExt = wpLangFileExt;
    }

    public void setWpName(String wpName) {
        this.wpName = wpName;
    }
}

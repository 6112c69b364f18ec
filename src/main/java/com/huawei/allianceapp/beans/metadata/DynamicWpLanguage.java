/*
 * Holds one language's description of a dynamic wallpaper, including its author, supplier, name,
 * text, logo URL and language. A DynamicWpInfo keeps a list of these next to its defaultLang. Each
 * accessor here only reads or writes its public field, with no check that language is set or
 * unique within that list.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 动态壁纸使用语言描述
 */
public class DynamicWpLanguage {
    /**
     * 作者
     */
    public String author;

    /**
     * 动态壁纸描述信息
     */
    public String dynamicWpDesc;

    /**
     * 壁纸语言扩展信息
     */
    public String dynamicWpLangExt;

    /**
     * 壁纸Icon Url
     */
    public String dynamicWpLogoUrl;

    /**
     * 动态壁纸名称
     */
    public String dynamicWpName;

    /**
     * 语言
     */
    public String language;

    /**
     * 供应商
     */
    public String supplier;

    public String getAuthor() {
        return author;
    }

    public String getDynamicWpDesc() {
        return dynamicWpDesc;
    }

    public String getDynamicWpLangExt() {
        return dynamicWpLangExt;
    }

    /**
     * The logo URL is stored as given and is neither parsed nor checked for format.
     */
    public String getDynamicWpLogoUrl() {
        return dynamicWpLogoUrl;
    }

    public String getDynamicWpName() {
        return dynamicWpName;
    }

    public String getLanguage() {
        return language;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDynamicWpDesc(String dynamicWpDesc) {
        this.dynamicWpDesc = dynamicWpDesc;
    }

    /**
     * The extension string is kept opaque; nothing here parses its content.
     */
    public void setDynamicWpLangExt(String dynamicWpLangExt) {
        this.dynamicWpLangExt = dynamicWpLangExt;
    }

    public void setDynamicWpLogoUrl(String dynamicWpLogoUrl) {
        this.dynamicWpLogoUrl = dynamicWpLogoUrl;
    }

    public void setDynamicWpName(String dynamicWpName) {
        this.dynamicWpName = dynamicWpName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }
}

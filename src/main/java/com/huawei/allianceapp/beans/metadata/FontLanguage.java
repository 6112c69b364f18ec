/*
 * Holds one language's description of a font, including its author, supplier, name, text and
 * language. FontInfo keeps a list of these. Each accessor here only reads or writes its public
 * field and accepts null.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 字体使用语言描述
 */
public class FontLanguage {
    /**
     * 作者
     */
    public String author;

    /**
     * 字体描述信息
     */
    public String fontDesc;

    /**
     * 字体语言扩展信息
     */
    public String fontLangExt;

    /**
     * 字体名称
     */
    public String fontName;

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

    public String getFontDesc() {
        return fontDesc;
    }

    public String getFontLangExt() {
        return fontLangExt;
    }

    /**
     * This per-language fontName is a field separate from FontInfo.fontName; nothing here keeps
     * the two equal.
     */
    public String getFontName() {
        return fontName;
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

    public void setFontDesc(String fontDesc) {
        this.fontDesc = fontDesc;
    }

    public void setFontLangExt(String fontLangExt) {
        this.fontLangExt = fontLangExt;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    /**
     * The language value is stored as given, without a format check.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }
}

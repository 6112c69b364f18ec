/*
 * Groups a font's detail into its shared FontInfo, its FontPkg fields and a Service record, in the
 * same shape as DynamicWpProfile. The getters return the held objects directly and give null for
 * any part never set.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 字体详情信息
 */
public class FontProfile {
    public FontInfo fontInfo;

    public FontPkg fontPkg;

    public Service serviceInfo;

    public FontInfo getFontInfo() {
        return fontInfo;
    }

    public FontPkg getFontPkg() {
        return fontPkg;
    }

    public Service getServiceInfo() {
        return serviceInfo;
    }

    public void setFontInfo(FontInfo fontInfo) {
        this.fontInfo = fontInfo;
    }

    public void setFontPkg(FontPkg fontPkg) {
        this.fontPkg = fontPkg;
    }

    public void setServiceInfo(Service serviceInfo) {
        this.serviceInfo = serviceInfo;
    }
}

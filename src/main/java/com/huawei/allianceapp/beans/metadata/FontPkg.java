/*
 * Adds the font-specific package fields to BaseExtPkg: the target firmware version, the font file
 * version and the TTF file name. The versions are kept as strings, so comparing them needs
 * parsing, and each accessor only reads or writes its field.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BaseExtPkg;

/**
 * 字体特有属性信息
 */
public class FontPkg extends BaseExtPkg {
    /**
     * 适配的固件版本
     */
    public String firmwareVsn;

    /**
     * 字体文件版本
     */
    public String fontVsn;

    /**
     * 字体文件名称
     */
    public String ttfFileName;

    public String getFirmwareVsn() {
        return firmwareVsn;
    }

    public String getFontVsn() {
        return fontVsn;
    }

    public String getTtfFileName() {
        return ttfFileName;
    }

    public void setFirmwareVsn(String firmwareVsn) {
        this.firmwareVsn = firmwareVsn;
    }

    public void setFontVsn(String fontVsn) {
        this.fontVsn = fontVsn;
    }

    public void setTtfFileName(String ttfFileName) {
        this.ttfFileName = ttfFileName;
    }
}

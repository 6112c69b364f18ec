/*
 * Extends BaseRsp with a FontInfo and a FontPkg as public fields. Each has a getter and setter
 * that pass the reference through unchanged, and both are null until set.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.FontInfo;
import com.huawei.allianceapp.beans.metadata.FontPkg;

/**
 * 获取字体详情信息
 *
 */
public class GetFontDetailRsp extends BaseRsp {
    public FontInfo fontInfo;
    public FontPkg fontPkg;

    public FontInfo getFontInfo() {
        return fontInfo;
    }

    public FontPkg getFontPkg() {
        return fontPkg;
    }

    public void setFontInfo(FontInfo fontInfo) {
        this.fontInfo = fontInfo;
    }

    public void setFontPkg(FontPkg fontPkg) {
        this.fontPkg = fontPkg;
    }
}

/*
 * Carries one long font ID, which reads 0 until set.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 获取字体详情信息
 *
 */
public class GetFontReq {
    public long fontID;

    public long getFontID() {
        return fontID;
    }

    public void setFontID(long fontID) {
        this.fontID = fontID;
    }
}

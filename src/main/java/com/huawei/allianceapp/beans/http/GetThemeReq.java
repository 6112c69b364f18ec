/*
 * Carries a single long theme ID, which reads 0 until setThemeID is called.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 获取主题详情信息
 *
 */
public class GetThemeReq {
    // 主题ID
    public long themeID;

    public long getThemeID() {
        return themeID;
    }

    public void setThemeID(long themeID) {
        this.themeID = themeID;
    }
}

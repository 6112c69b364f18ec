/*
 * Extends BaseRsp with one public ThemeInfo field, passed by reference through its getter and
 * setter and null until set.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.ThemeInfo;

/**
 * 获取主题详情信息
 *
 */
public class GetThemeDetailRsp extends BaseRsp {
    public ThemeInfo themeInfo;

    public ThemeInfo getThemeInfo() {
        return themeInfo;
    }

    public void setThemeInfo(ThemeInfo themeInfo) {
        this.themeInfo = themeInfo;
    }
}

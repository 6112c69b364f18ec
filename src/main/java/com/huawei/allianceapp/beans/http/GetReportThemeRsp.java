/*
 * Extends BaseRsp with a public list of ThemeBean entries, returned by reference and null until
 * set.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.ThemeBean;

import java.util.List;

public class GetReportThemeRsp extends BaseRsp {
    public List<ThemeBean> themeInfoList;

    public List<ThemeBean> getThemeInfoList() {
        return themeInfoList;
    }

    public void setThemeInfoList(List<ThemeBean> themeInfoList) {
        this.themeInfoList = themeInfoList;
    }

}

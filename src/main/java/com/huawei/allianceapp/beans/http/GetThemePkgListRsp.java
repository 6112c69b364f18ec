/*
 * Extends BaseRsp with a public list of ThemePkg entries. The getter returns the stored list as
 * is, or null if it was never set.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.ThemePkg;

import java.util.List;

/**
 * 排序获取主题
 *
 */
public class GetThemePkgListRsp extends BaseRsp {
    public List<ThemePkg> themePkgList;

    public List<ThemePkg> getThemePkgList() {
        return themePkgList;
    }

    public void setThemePkgList(List<ThemePkg> themePkgList) {
        this.themePkgList = themePkgList;
    }
}

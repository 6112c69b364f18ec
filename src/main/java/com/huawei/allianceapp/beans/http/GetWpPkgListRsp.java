/*
 * Carries a list of WpPkg beside the inherited status; the getter returns the stored list itself,
 * which may be null.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.WpPkg;

import java.util.List;

/**
 * get wp pkg list response
 *
 */
public class GetWpPkgListRsp extends BaseRsp {
    public List<WpPkg> wpPkgList;

    public List<WpPkg> getWpPkgList() {
        return wpPkgList;
    }

    public void setWpPkgList(List<WpPkg> wpPkgList) {
        this.wpPkgList = wpPkgList;
    }
}

/*
 * Extends BaseRsp with one public list of DynamicWpPkg items, stored and returned by reference.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.DynamicWpPkg;

import java.util.List;

/**
 * Obtaining Dynamic Wallpapers in the Specified Order
 *
 */
public class GetDynamicWpPkgListRsp extends BaseRsp {
    public List<DynamicWpPkg> dynamicWpPkgList;

    /**
     * Returns null when nothing has been set; no empty list is created here.
     */
    public List<DynamicWpPkg> getDynamicWpPkgList() {
        return dynamicWpPkgList;
    }

    public void setDynamicWpPkgList(List<DynamicWpPkg> dynamicWpPkgList) {
        this.dynamicWpPkgList = dynamicWpPkgList;
    }
}

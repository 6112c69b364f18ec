/*
 * Extends BaseRsp with two public fields, a DynamicWpInfo and a DynamicWpPkg. Each is held by
 * reference and exposed through a getter and setter.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.DynamicWpInfo;
import com.huawei.allianceapp.beans.metadata.DynamicWpPkg;

/**
 * Obtain Details about a Dynamic Wallpaper
 *
 */
public class GetDynamicWpDetailRsp extends BaseRsp {
    /**
     * The two fields are independent and both default to null, so each needs its own null check
     * before use.
     */
    public DynamicWpInfo dynamicWpInfo;
    public DynamicWpPkg dynamicWpPkg;

    public DynamicWpInfo getDynamicWpInfo() {
        return dynamicWpInfo;
    }

    public DynamicWpPkg getDynamicWpPkg() {
        return dynamicWpPkg;
    }

    public void setDynamicWpInfo(DynamicWpInfo dynamicWpInfo) {
        this.dynamicWpInfo = dynamicWpInfo;
    }

    public void setDynamicWpPkg(DynamicWpPkg dynamicWpPkg) {
        this.dynamicWpPkg = dynamicWpPkg;
    }
}

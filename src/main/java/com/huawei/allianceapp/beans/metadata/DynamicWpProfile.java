/*
 * Groups the three parts of a dynamic wallpaper's detail: its shared info, its package fields and
 * its Service record. The getters return the held objects themselves, and they return null for any
 * part that was never set.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 动态壁纸详情信息
 */
public class DynamicWpProfile {
    public DynamicWpInfo dynamicWpInfo;

    public DynamicWpPkg dynamicWpPkg;

    public Service serviceInfo;

    public DynamicWpInfo getDynamicWpInfo() {
        return dynamicWpInfo;
    }

    public DynamicWpPkg getDynamicWpPkg() {
        return dynamicWpPkg;
    }

    public Service getServiceInfo() {
        return serviceInfo;
    }

    public void setDynamicWpInfo(DynamicWpInfo dynamicWpInfo) {
        this.dynamicWpInfo = dynamicWpInfo;
    }

    public void setDynamicWpPkg(DynamicWpPkg dynamicWpPkg) {
        this.dynamicWpPkg = dynamicWpPkg;
    }

    public void setServiceInfo(Service serviceInfo) {
        this.serviceInfo = serviceInfo;
    }
}

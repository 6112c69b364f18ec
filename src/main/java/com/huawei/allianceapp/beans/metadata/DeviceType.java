/*
 * Wraps one string listing the devices an app supports, stored as a single comma-separated value
 * without parsing.
 */
package com.huawei.allianceapp.beans.metadata;

public class DeviceType {

    /**
     * 应用支持设备,格式“phone, pc,wearable,tv,car”
     */
    private String appAdapters;

    public String getAppAdapters() {
        return appAdapters;
    }

    public void setAppAdapters(String appAdapters) {
        this.appAdapters = appAdapters;
    }
}

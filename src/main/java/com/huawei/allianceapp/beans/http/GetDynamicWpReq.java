package com.huawei.allianceapp.beans.http;

/**
 * Obtain Details about a Dynamic Wallpaper
 *
 */
public class GetDynamicWpReq {
    /**
     * A primitive long, so an ID that is never set reads 0.
     */
    public long dynamicWpID;

    public long getDynamicWpID() {
        return dynamicWpID;
    }

    public void setDynamicWpID(long dynamicWpID) {
        this.dynamicWpID = dynamicWpID;
    }
}

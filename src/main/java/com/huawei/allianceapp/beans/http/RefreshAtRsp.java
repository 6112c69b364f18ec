/*
 * Plain holder for an expireTime and siteID pair that does not extend BaseRsp. expireTime stays a
 * String and is never parsed here.
 */
package com.huawei.allianceapp.beans.http;

public class RefreshAtRsp {
    private String expireTime;

    private String siteID;

    public String getExpireTime() {
        return expireTime;
    }

    public String getSiteID() {
        return siteID;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setSiteID(String siteID) {
        this.siteID = siteID;
    }
}

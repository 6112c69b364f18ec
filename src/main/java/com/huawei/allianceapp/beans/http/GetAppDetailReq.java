package com.huawei.allianceapp.beans.http;

/**
 * Application details request
 *
 */
public class GetAppDetailReq {
    /**
     * AppID
     */
    private long appID;

    /**
     * Obtain the App ID.
     *
     * @return appID
     */
    public long getAppID() {
        // appID is a long and reads 0 until setAppID is called.
        return appID;
    }

    /**
     * Specifies the App ID.
     *
     * @param appID App ID.
     */
    public void setAppID(long appID) {
        this.appID = appID;
    }

}

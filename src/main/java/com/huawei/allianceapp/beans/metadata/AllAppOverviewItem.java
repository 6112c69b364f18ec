/*
 * One row of an overview list, pairing an int app ID with the newDownloadA string.
 */
package com.huawei.allianceapp.beans.metadata;

import com.google.gson.annotations.SerializedName;

public class AllAppOverviewItem {
    /**
     * Pins the JSON key to "appID", so Gson keeps binding this field even if the Java field is
     * renamed; the accessors are spelled getAppId and setAppId.
     */
    @SerializedName("appID")
    private int appID;
    private String newDownloadA;

    public int getAppId() {
        return appID;
    }

    public String getNewDownloadA() {
        return newDownloadA;
    }

    public void setAppId(int appID) {
        this.appID = appID;
    }

    public void setNewDownloadA(String newDownloadA) {
        this.newDownloadA = newDownloadA;
    }
}

/*
 * Holds the identifiers of a version record: a long appID, the int codes prodType, releaseType and
 * serviceItem, and a srvSerialNo String. It does not extend BaseRsp.
 */
package com.huawei.allianceapp.beans.http;

public class VersionInfoCancelAndUrgeRsp {
    /**
     * Primitive fields default to 0 when never set, so a stored 0 cannot be told apart from an
     * absent value.
     */
    private long appID;

    private int prodType;

    private int releaseType;

    private int serviceItem;

    private String srvSerialNo;

    public long getAppID() {
        return appID;
    }

    public int getProdType() {
        return prodType;
    }

    public int getReleaseType() {
        return releaseType;
    }

    public int getServiceItem() {
        return serviceItem;
    }

    public String getSrvSerialNo() {
        return srvSerialNo;
    }

    public void setAppID(long appID) {
        this.appID = appID;
    }

    public void setProdType(int prodType) {
        this.prodType = prodType;
    }

    public void setReleaseType(int releaseType) {
        this.releaseType = releaseType;
    }

    public void setServiceItem(int serviceItem) {
        this.serviceItem = serviceItem;
    }

    public void setSrvSerialNo(String srvSerialNo) {
        this.srvSerialNo = srvSerialNo;
    }
}

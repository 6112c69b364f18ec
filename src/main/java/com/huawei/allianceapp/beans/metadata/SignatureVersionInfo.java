/*
 * Adds a serial number and a sign time to the BaseSign fields, stored and returned unchanged by
 * plain accessors.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BaseSign;

public class SignatureVersionInfo extends BaseSign {
    private String serialNo;
    /**
     * Reads 0 until set.
     */
    private long signTime;

    public String getSerialNo() {
        return serialNo;
    }

    public long getSignTime() {
        return signTime;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }
}

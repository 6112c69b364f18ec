/*
 * Request body holding a trace id, a version and a user id as plain strings.
 */
package com.huawei.allianceapp.beans.http;

public class AccountPartnerInfoReq {
    private String traceUniqueID;
    private String version;
    private String userID;

    /**
     * The trace id has a setter but no getter, so Java code can write it but never read it back.
     */
    public void setTraceUniqueID(String traceUniqueID) {
        this.traceUniqueID = traceUniqueID;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}

/*
 * Request for a balance query: user ID, request version, trace ID and a list of integer signPartys
 * values. It has plain getters and setters and checks none of these values.
 */
package com.huawei.allianceapp.beans.http;

import java.util.List;

public class QueryBalanceReq {
    /* 用户加密后的米花序列 */
    private String userID;

    /* 请求的版本号 */
    private String version;

    /* 米花服务申请的请求流水 */
    private String traceUniqueID;

    /**
     * Null until set; the setter stores the list reference as given, without copying it.
     */
    private List<Integer> signPartys;

    public List<Integer> getSignPartys() {
        return signPartys;
    }

    public String getTraceUniqueID() {
        return traceUniqueID;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }

    public void setSignPartys(List<Integer> signPartys) {
        this.signPartys = signPartys;
    }

    public void setTraceUniqueID(String traceUniqueID) {
        this.traceUniqueID = traceUniqueID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

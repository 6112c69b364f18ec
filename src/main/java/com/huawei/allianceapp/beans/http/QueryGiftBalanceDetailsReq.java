/*
 * Paged request for gift balance details. It names the user, the version and the trace ID, selects
 * account types and sign parties as integer lists, and sets paging through pageNo and pageNum.
 * isGetTotalNumber is an int rather than a boolean, and no field has a default other than Java's 0
 * or null.
 */
package com.huawei.allianceapp.beans.http;

import java.util.List;

public class QueryGiftBalanceDetailsReq {
    /* 用户加密后的米花序列 */
    private String userID;

    /* 请求的版本号 */
    private String version;

    /* 米花服务申请的请求流水 */
    private String traceUniqueID;

    /* 帐户类型 */
    private List<Integer> accountType;

    /* 起始序号 */
    private int pageNo;

    /* 页的大小 */
    private int pageNum;

    /**
     * A plain int, 0 unless set, and sent as given.
     */
    private int serviceItem;

    /* 是否获取条数 */
    private int isGetTotalNumber;

    /**
     * An integer list like accountType; null until set, and stored by reference.
     */
    private List<Integer> signPartys;

    public List<Integer> getAccountType() {
        return accountType;
    }

    public int getIsGetTotalNumber() {
        return isGetTotalNumber;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getServiceItem() {
        return serviceItem;
    }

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

    public void setAccountType(List<Integer> accountType) {
        this.accountType = accountType;
    }

    /**
     * Accepts any int; nothing here limits it to two values.
     */
    public void setIsGetTotalNumber(int isGetTotalNumber) {
        this.isGetTotalNumber = isGetTotalNumber;
    }

    /**
     * No bounds check is made, so zero or negative values for pageNo and pageNum pass through as
     * set.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setServiceItem(int serviceItem) {
        this.serviceItem = serviceItem;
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

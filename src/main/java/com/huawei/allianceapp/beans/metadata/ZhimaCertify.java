/*
 * Holds one certification record on top of BaseZhimaCertify. It stores business and transaction
 * numbers, a user ID, a real name, a certificate code, a status, a URL and three time strings.
 * Every field is a String stored and returned unchanged by plain accessors, so times and status
 * are neither parsed nor checked here.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BaseZhimaCertify;

/**
 * All ten fields are null on a new instance until their setters run.
 */
public class ZhimaCertify extends BaseZhimaCertify {
    private String bizNo;
    private String callbackTime;
    private String certifyInitTime;
    private String certifyStatus;
    private String ctfCode;
    private String expiredDate;
    private String realName;
    private String transactionID;
    private String url;
    private String userID;

    public String getBizNo() {
        return bizNo;
    }

    public String getCallbackTime() {
        return callbackTime;
    }

    public String getCertifyInitTime() {
        return certifyInitTime;
    }

    /**
     * Returned as raw text; this class defines no status values.
     */
    public String getCertifyStatus() {
        return certifyStatus;
    }

    public String getCtfCode() {
        return ctfCode;
    }

    /**
     * Kept as a string, so nothing here compares the expiry with a clock.
     */
    public String getExpiredDate() {
        return expiredDate;
    }

    public String getRealName() {
        return realName;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getUrl() {
        return url;
    }

    public String getUserID() {
        return userID;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setCallbackTime(String callbackTime) {
        this.callbackTime = callbackTime;
    }

    public void setCertifyInitTime(String certifyInitTime) {
        this.certifyInitTime = certifyInitTime;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public void setCtfCode(String ctfCode) {
        this.ctfCode = ctfCode;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Stored verbatim with no format check.
     */
    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}

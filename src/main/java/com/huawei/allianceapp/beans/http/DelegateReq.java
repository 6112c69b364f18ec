package com.huawei.allianceapp.beans.http;

/**
 * Code delegate request
 *
 */
public class DelegateReq extends CodeServerBaseReq {
    /**
     * Request type
     */
    private int reqType;

    /**
     * SVC
     */
    private String svc;

    /**
     * Request json
     */
    private String reqJson;

    /**
     * Code delegate request
     * reqType request type
     * svc SVC
     * reqJson Request json
     *
     * @return DelegateReq
     */
    public static DelegateReq factory(int reqType, String svc, String reqJson) {
        // Objects built here inherit reqChannel "APP" from CodeServerBaseReq; the three arguments
        // are stored unchecked, nulls included.
        DelegateReq delegateReq = new DelegateReq();
        delegateReq.reqType = reqType;
        delegateReq.svc = svc;
        delegateReq.reqJson = reqJson;
        return delegateReq;
    }

    /**
     * Get request json
     *
     * @return reqJson
     */
    public String getReqJson() {
        return reqJson;
    }

    /**
     * Get request type
     *
     * @return reqType
     */
    public int getReqType() {
        // Reads 0 for instances made with the implicit constructor until setReqType is called.
        return reqType;
    }

    /**
     * Get SVC
     *
     * @return SVC
     */
    public String getSvc() {
        // The name svc is used as it stands in field and accessors.
        return svc;
    }

    /**
     * Set request json
     *
     * @param reqJson request json
     */
    public void setReqJson(String reqJson) {
        this.reqJson = reqJson;
    }

    /**
     * Set the request type
     *
     * @param reqType request type
     */
    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    /**
     * Set SVC
     *
     * @param svc SVC
     */
    public void setSvc(String svc) {
        this.svc = svc;
    }
}

/*
 * Request body naming one order by orderId, together with a serviceName and a userID; all three
 * are plain strings that are set without checks.
 */
package com.huawei.allianceapp.beans.http;

public class OrderDetailReq {
    private String orderId;
    private String serviceName;
    private String userID;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}

/*
 * Holds the amount to verify as a String; its format is left to whoever sets it.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 验证打款金额请求
 *
 */
public class VerifyPayVerifyReq {
    public String payAmount;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}

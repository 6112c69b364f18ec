/*
 * Holds a pay amount and a random number, both as strings, so no numeric parsing or rounding
 * happens in this class.
 */
package com.huawei.allianceapp.identityverify.bean;

public class VerifyPayVerifyReq {
    private String payAmount;

    private String payRandomNum;

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayRandomNum() {
        return payRandomNum;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayRandomNum(String payRandomNum) {
        this.payRandomNum = payRandomNum;
    }
}

/*
 * Bundles five string fields for one submission, each public and also reachable through a plain
 * getter and setter. The setters store what they are given with no trimming or format check. Any
 * validation therefore has to happen before they are called.
 */
package com.huawei.allianceapp.beans.http;

public class GetSubmitCardReq {
    // 身份证号
    public String idCard;

    // 真实姓名
    public String realName;

    // 银行帐号
    public String bankAccNo;

    // 手机号
    public String cellPhone;

    // 验证码
    public String smsAuthCode;

    /**
     * Getters return the stored strings unchanged, or null for any field never set.
     */
    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }

    public String getBankAccNo() {
        return bankAccNo;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getSmsAuthCode() {
        return smsAuthCode;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setSmsAuthCode(String smsAuthCode) {
        this.smsAuthCode = smsAuthCode;
    }
}

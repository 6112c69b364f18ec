/*
 * Gathers realName, idCard, bankAccNo, cellPhone and smsAuthCode as strings, plus
 * supportBlockNewFlow as an Integer, into one request object. Its accessors store and return each
 * value unchanged.
 */
package com.huawei.allianceapp.identityverify.bean;

public class GetSubmitCardReq {

    /**
     * A boxed Integer, so leaving it unset yields null rather than 0, which lets an absent flag
     * differ from a zero one.
     */
    private Integer supportBlockNewFlow;

    private String realName;

    private String idCard;

    private String bankAccNo;

    private String cellPhone;

    /**
     * Like the other fields, no format or length check is made when it is set.
     */
    private  String smsAuthCode;

    public String getBankAccNo() {
        return bankAccNo;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }

    public String getSmsAuthCode() {
        return smsAuthCode;
    }

    public Integer getSupportBlockNewFlow() {
        return supportBlockNewFlow;
    }

    public void setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSmsAuthCode(String smsAuthCode) {
        this.smsAuthCode = smsAuthCode;
    }

    public void setSupportBlockNewFlow(Integer supportBlockNewFlow) {
        this.supportBlockNewFlow = supportBlockNewFlow;
    }
}

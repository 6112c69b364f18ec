/*
 * Holds four Strings: real name, idCard, bank account number and cell phone, each behind a plain
 * getter and setter with no validation. Because the numbers are stored as strings, leading zeros
 * and any letters are kept as given.
 */
package com.huawei.allianceapp.identityverify.bean.metadata;

public class UserInfo4Card {
    private String realName;
    private String idCard;
    private String bankAccNo;
    private String cellPhone;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBankAccNo() {
        return bankAccNo;
    }

    public void setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }
}

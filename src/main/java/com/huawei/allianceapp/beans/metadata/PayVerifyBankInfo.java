/*
 * Holds the bank details used for payment verification: account, bank and branch identity, and
 * location. Each value is a public string, read or written through plain accessors with no format
 * check, so an account or branch number keeps any leading zeros as typed.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 支付银行信息
 *
 */
public class PayVerifyBankInfo {
    /**
     * 银行账号
     */
    public String bankAccount;

    /**
     * 银行账号名称
     */
    public String bankAcctName;

    /**
     * 银行名称
     */
    public String bankName;

    /**
     * 分行名称
     */
    public String branchName;

    /**
     * 分行号码
     */
    public String branchNumber;

    /**
     * 国家
     */
    public String country;

    /**
     * 开户行所在省份、城市
     */
    public String province;

    /**
     * City of the bank that holds the account, set through setCity alongside province.
     */
    public String city;

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAcctName() {
        return bankAcctName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    /**
     * branchNumber is text, not a number, so "0012" is returned exactly as stored.
     */
    public String getBranchNumber() {
        return branchNumber;
    }

    public String getCountry() {
        return country;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAcctName(String bankAcctName) {
        this.bankAcctName = bankAcctName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBranchNumber(String branchNumber) {
        this.branchNumber = branchNumber;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

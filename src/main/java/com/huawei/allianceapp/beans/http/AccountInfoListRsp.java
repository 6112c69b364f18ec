package com.huawei.allianceapp.beans.http;

import java.util.List;

/**
 * Query account information list response
 *
 */
public class AccountInfoListRsp extends BaseRsp {
    /**
     * Account Information
     */
    private List<AccountInfoList> accountInfoList;

    /**
     * Email
     */
    public String email;

    /**
     * Mobile phone number
     */
    public String mobile;

    /**
     * Return code result
     */
    private int resultCode;

    /**
     * Obtain account information.
     *
     * @return accountInfoList
     */
    public List<AccountInfoList> getAccountInfoList() {
        // Returned as stored, not copied, and null until setAccountInfoList is called.
        return accountInfoList;
    }

    /**
     * Obtain the email.
     *
     * @return email
     */
    public String getEmail() {
        // email and mobile have no setters in this class; they are written through their public
        // fields, and read null until then.
        return email;
    }

    /**
     * Obtain the mobile phone number.
     *
     * @return mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * Obtain the code result.
     *
     * @return resultCode
     */
    public int getResultCode() {
        // Reads 0 until setResultCode is called; it is a separate field in this class.
        return resultCode;
    }

    /**
     * Set the account information list.
     *
     * @param accountInfoList Account information list
     */
    public void setAccountInfoList(List<AccountInfoList> accountInfoList) {
        this.accountInfoList = accountInfoList;
    }

    /**
     * Set the code result.
     *
     * @param resultCode Code result
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}

package com.huawei.allianceapp.beans.http;

/**
 * Account information
 *
 */
public class AccountInfoList {
    /**
     * Account bind status
     */
    private int accountState;

    /**
     * Account binding type
     */
    private int accountType;

    /**
     * Account verification status
     */
    private int accountValidStatus;

    /**
     * Bound account information
     */
    private String userAccount;

    /**
     * Obtain the account binding status.
     *
     * @return accountState
     */
    public int getAccountState() {
        // Reads 0 when never set, since int fields default to zero; this class checks no range for
        // any of its codes.
        return accountState;
    }

    /**
     * Obtain the account binding type.
     *
     * @return accountType
     */
    public int getAccountType() {
        return accountType;
    }

    /**
     * Obtain the account authentication status.
     *
     * @return accountValidStatus
     */
    public int getAccountValidStatus() {
        return accountValidStatus;
    }

    /**
     * Obtain account binding information.
     *
     * @return userAccount
     */
    public String getUserAccount() {
        return userAccount;
    }

    /**
     * Set the account binding status.
     *
     * @param accountState Account Binding Status
     */
    public void setAccountState(int accountState) {
        // Any int is stored as given, negatives included; no code value is rejected here.
        this.accountState = accountState;
    }

    /**
     * Set the account binding type.
     *
     * @param accountType Account Binding Type
     */
    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * Set the account authentication status.
     *
     * @param accountValidStatus Account Authentication Status
     */
    public void setAccountValidStatus(int accountValidStatus) {
        // Stored without validation, like the state and type codes above.
        this.accountValidStatus = accountValidStatus;
    }

    /**
     * Set account binding information.
     *
     * @param userAccount Account Binding Information
     */
    public void setUserAccount(String userAccount) {
        // Null is kept as is and returned unchanged by getUserAccount.
        this.userAccount = userAccount;
    }
}

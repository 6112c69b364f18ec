/*
 * Holds one account record: an account type and sign party as plain ints, a currency and user ID
 * as strings, and a list of BalanceInfo entries, each set and read through matching accessors with
 * no checks or conversion.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class AccountInfo {

    private int accountType;
    private String currency;
    private int signParty;
    private String userID;
    /**
     * Null until setBalances is called; the setter keeps the caller's list reference rather than a
     * copy, so later edits to that list show through here.
     */
    private List<BalanceInfo> balances;

    public int getAccountType() {
        return accountType;
    }

    public List<BalanceInfo> getBalances() {
        return balances;
    }

    public String getCurrency() {
        return currency;
    }

    public int getSignParty() {
        return signParty;
    }

    public String getUserID() {
        return userID;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setBalances(List<BalanceInfo> balances) {
        this.balances = balances;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSignParty(int signParty) {
        this.signParty = signParty;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}

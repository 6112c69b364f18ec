/*
 * Response for a balance query, built on BaseRsp: a list of AccountInfo amounts, a
 * NamedParameterList of extension info, and four double totals. The totals are stored exactly as
 * set; nothing here sums accountInfos or checks the totals against each other.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.AccountInfo;
import com.huawei.allianceapp.beans.metadata.NamedParameterList;

import java.util.List;

public class QueryBalanceRsp extends BaseRsp {
    /* 各种帐户具体金额 */
    private List<AccountInfo> accountInfos;

    /* 扩展信息 */
    private NamedParameterList extensionInfo;

    /**
     * These are binary floating-point doubles, so a value such as 0.1 is not held exactly; round
     * before displaying or comparing.
     */
    private double totalBalance;

    /**
     * Each Inner total is a separate field from its plain counterpart, and the valid totals are
     * separate from the overall ones; no rule in this class links them.
     */
    private double totalBalanceInner;

    private double totalValidBalance;

    private double totalValidBalanceInner;

    /**
     * Returns the list held, or null if it was never set.
     */
    public List<AccountInfo> getAccountInfos() {
        return accountInfos;
    }

    public NamedParameterList getExtensionInfo() {
        return extensionInfo;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public double getTotalBalanceInner() {
        return totalBalanceInner;
    }

    public double getTotalValidBalance() {
        return totalValidBalance;
    }

    public double getTotalValidBalanceInner() {
        return totalValidBalanceInner;
    }

    public void setAccountInfos(List<AccountInfo> accountInfos) {
        this.accountInfos = accountInfos;
    }

    public void setExtensionInfo(NamedParameterList extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalBalanceInner(double totalBalanceInner) {
        this.totalBalanceInner = totalBalanceInner;
    }

    public void setTotalValidBalance(double totalValidBalance) {
        this.totalValidBalance = totalValidBalance;
    }

    public void setTotalValidBalanceInner(double totalValidBalanceInner) {
        this.totalValidBalanceInner = totalValidBalanceInner;
    }

}

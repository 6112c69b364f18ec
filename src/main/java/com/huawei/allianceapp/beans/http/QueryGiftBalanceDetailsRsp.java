/*
 * Response for gift balance details, built on BaseRsp: a list of BalanceInfo records, a total
 * count and extension info.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.BalanceInfo;
import com.huawei.allianceapp.beans.metadata.NamedParameterList;

import java.util.List;

public class QueryGiftBalanceDetailsRsp extends BaseRsp {
    /* 积分记录 */
    private List<BalanceInfo> balances;

    /* 获取到的总币条数 */
    private int total;

    /* 扩展信息 */
    private NamedParameterList extensionInfo;

    /**
     * getTotal reads a separate int field and is not derived from balances.size().
     */
    public List<BalanceInfo> getBalances() {
        return balances;
    }

    public NamedParameterList getExtensionInfo() {
        return extensionInfo;
    }

    public int getTotal() {
        return total;
    }

    public void setBalances(List<BalanceInfo> balances) {
        this.balances = balances;
    }

    public void setExtensionInfo(NamedParameterList extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

/*
 * Extends BaseRsp with a string return code, a description and a list of SettlementInfos, each
 * held and returned unchanged.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.http.BaseRsp;

import java.util.List;

/**
 * 获取开票结算信息
 */
public class GetSettlementRsp extends BaseRsp {
    /**
     * 返回码
     */
    private String retCode;

    /**
     * 描述
     */
    private String description;

    /**
     * 开票结算信息
     */
    private List<SettlementInfos> billInfos;

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<SettlementInfos> getBillInfos() {
        return billInfos;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The return code here is a String, whereas GetStationMessageRsp keeps its retCode as an int.
     */
    public String getRetCode() {
        return retCode;
    }

    public void setBillInfos(List<SettlementInfos> billInfos) {
        this.billInfos = billInfos;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
}

/*
 * Extends BaseRsp with a language string and a PayVerifyBankInfo object, each public with a getter
 * and setter.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.PayVerifyBankInfo;

/**
 * 获取实名认证银行信息
 *
 */
public class GetLastestPayVerifyBankRsp extends BaseRsp {
    public String language;
    /**
     * Held by reference and null until set; its getter supplies no default.
     */
    public PayVerifyBankInfo payVerifyBankInfo;

    public String getLanguage() {
        return language;
    }

    public PayVerifyBankInfo getPayVerifyBankInfo() {
        return payVerifyBankInfo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPayVerifyBankInfo(PayVerifyBankInfo payVerifyBankInfo) {
        this.payVerifyBankInfo = payVerifyBankInfo;
    }
}

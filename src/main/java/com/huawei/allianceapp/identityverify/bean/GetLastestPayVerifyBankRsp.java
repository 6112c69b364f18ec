/*
 * Extends BaseRsp with a language string and one PayVerifyBankInfo object, both held by reference
 * and returned unchanged.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.metadata.PayVerifyBankInfo;

public class GetLastestPayVerifyBankRsp extends BaseRsp {
    private String language;

    /**
     * Null until setPayVerifyBankInfo is called, so readers should check it before using its
     * contents.
     */
    private PayVerifyBankInfo payVerifyBankInfo;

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

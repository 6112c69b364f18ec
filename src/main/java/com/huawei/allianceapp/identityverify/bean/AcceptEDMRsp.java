/*
 * Response body holding an acceptEDM value and a result code. Both are boxed Integers, so either
 * stays null when absent, and unboxing it without a check throws.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class AcceptEDMRsp extends BaseRsp {

    private Integer acceptEDM;
    private Integer resultCode;

    public Integer getAcceptEDM() {
        return acceptEDM;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public void setAcceptEDM(Integer acceptEDM) {
        this.acceptEDM = acceptEDM;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }
}

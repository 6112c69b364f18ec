/*
 * Adds one int verify type to BaseRsp, which reads 0 until setVerifyType stores another value.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class GetVerifyTypeRsp extends BaseRsp {
    private int verifyType;

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }
}

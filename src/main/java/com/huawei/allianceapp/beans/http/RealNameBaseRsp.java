/*
 * Adds a verifyRealState value to BaseRsp. It is a boxed Integer, so null means no state was set.
 */
package com.huawei.allianceapp.beans.http;

public class RealNameBaseRsp extends BaseRsp{
    private Integer verifyRealState;

    public Integer getVerifyRealState() {
        return verifyRealState;
    }

    public void setVerifyRealState(Integer verifyRealState) {
        this.verifyRealState = verifyRealState;
    }
}

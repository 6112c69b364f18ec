/*
 * Adds an int result code, an int remaining quantity and a boxed supportBlockNewFlow to BaseRsp.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class VerifyFaceByImageRsp extends BaseRsp {
    private int resultCode;

    private int leftQuantity;

    /**
     * Shares its name and Integer type with the field in VerifyFaceByImageReq, but nothing here
     * links the two values.
     */
    private Integer supportBlockNewFlow;

    public int getResultCode() {
        return resultCode;
    }

    public int getLeftQuantity() {
        return leftQuantity;
    }

    public Integer getSupportBlockNewFlow() {
        return supportBlockNewFlow;
    }

    public void setLeftQuantity(int leftQuantity) {
        this.leftQuantity = leftQuantity;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSupportBlockNewFlow(Integer supportBlockNewFlow) {
        this.supportBlockNewFlow = supportBlockNewFlow;
    }
}

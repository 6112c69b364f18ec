/*
 * Carries a result code and a remaining-quantity count as two ints, adding them to whatever
 * BaseRsp holds.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class GetFaceVerifyResultFromMegviiRsp extends BaseRsp {
    private int resultCode;
    /**
     * Reads 0 until set, and no bounds are checked.
     */
    private int leftQuantity;

    public int getLeftQuantity() {
        return leftQuantity;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setLeftQuantity(int leftQuantity) {
        this.leftQuantity = leftQuantity;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}

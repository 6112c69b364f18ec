/*
 * Adds to BaseRsp three int values (a result code, a validity indicator and a remaining quantity),
 * plus a boxed verifyRealState.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class VerifyCtfCodeRsp extends BaseRsp {
    private int resultCode;
    /**
     * Stored as an int rather than a boolean, so any integer is kept; nothing here limits it to 0
     * or 1.
     */
    private int isValidCtfCode;
    private int leftQuantity;
    /**
     * The only boxed field in this class, so it alone can be null when never set, while the int
     * fields read 0.
     */
    private Integer verifyRealState;

    public int getIsValidCtfCode() {
        return isValidCtfCode;
    }

    public int getLeftQuantity() {
        return leftQuantity;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Integer getVerifyRealState() {
        return verifyRealState;
    }

    public void setIsValidCtfCode(int isValidCtfCode) {
        this.isValidCtfCode = isValidCtfCode;
    }

    public void setLeftQuantity(int leftQuantity) {
        this.leftQuantity = leftQuantity;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setVerifyRealState(Integer verifyRealState) {
        this.verifyRealState = verifyRealState;
    }
}

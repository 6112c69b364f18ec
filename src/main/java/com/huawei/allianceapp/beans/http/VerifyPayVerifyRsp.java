/*
 * Reports a payment-amount check beside the inherited status, with isMatch as an int rather than a
 * boolean.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 验证打款金额响应
 *
 */
public class VerifyPayVerifyRsp extends BaseRsp {
    public int isMatch;

    /**
     * All three ints read 0 when they are never set, so a 0 here cannot tell a missing value from
     * a real zero.
     */
    public int leftAmtVerifyQuantity;

    public int leftPayVerifyQuantity;

    public int getIsMatch() {
        return isMatch;
    }

    public int getLeftAmtVerifyQuantity() {
        return leftAmtVerifyQuantity;
    }

    public int getLeftPayVerifyQuantity() {
        return leftPayVerifyQuantity;
    }

    public void setIsMatch(int isMatch) {
        this.isMatch = isMatch;
    }

    public void setLeftAmtVerifyQuantity(int leftAmtVerifyQuantity) {
        this.leftAmtVerifyQuantity = leftAmtVerifyQuantity;
    }

    public void setLeftPayVerifyQuantity(int leftPayVerifyQuantity) {
        this.leftPayVerifyQuantity = leftPayVerifyQuantity;
    }
}

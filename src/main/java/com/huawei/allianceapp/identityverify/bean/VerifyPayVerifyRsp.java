/*
 * Adds three ints to BaseRsp: a match indicator and two separate remaining-quantity counters.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class VerifyPayVerifyRsp extends BaseRsp {
    /**
     * An int, not a boolean, so any value is kept, and an unset one reads 0.
     */
    private int isMatch;

    /**
     * Counted apart from leftAmtVerifyQuantity; nothing here keeps the two in step.
     */
    private int leftPayVerifyQuantity;

    private int leftAmtVerifyQuantity;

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

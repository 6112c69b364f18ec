/*
 * Records whether the user agreement was shown and whether the user agreed; both start false.
 */
package com.huawei.allianceforum.common.domain.model;

public class SignUserAgreement {
    public boolean shown;
    public boolean agreed;

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}

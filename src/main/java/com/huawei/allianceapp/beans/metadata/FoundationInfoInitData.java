/*
 * Serializable value holding a title and three double amounts: recharge, replacement and gift
 * foundation. The constructor sets all four at once, and setters allow later changes.
 * FoundationInfoInitDatas groups a list of these.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

public class FoundationInfoInitData implements Serializable{
    private static final long serialVersionUID = 1889136300885546151L;
    private String titleName;
    /**
     * These amounts are doubles, so a value such as 0.1 is held in binary floating point and may
     * not add exactly. For example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double rechargeFoundation;
    private double replacementFoundation;
    private double giftFoundation;

    /**
     * There is no no-argument constructor, so every instance needs all four values up front.
     */
    public FoundationInfoInitData(String titleName, double rechargeFoundation
        , double replacementFoundation, double giftFoundation){
        super();
        this.titleName = titleName;
        this.rechargeFoundation = rechargeFoundation;
        this.replacementFoundation = replacementFoundation;
        this.giftFoundation = giftFoundation;
    }

    public double getGiftFoundation() {
        return giftFoundation;
    }

    public double getRechargeFoundation() {
        return rechargeFoundation;
    }

    public double getReplacementFoundation() {
        return replacementFoundation;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setGiftFoundation(double giftFoundation) {
        this.giftFoundation = giftFoundation;
    }

    public void setRechargeFoundation(double rechargeFoundation) {
        this.rechargeFoundation = rechargeFoundation;
    }

    public void setReplacementFoundation(double replacementFoundation) {
        this.replacementFoundation = replacementFoundation;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}

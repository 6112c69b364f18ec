/*
 * Holds one app entry: an id, a name, and two int codes for card status and the interactive flag,
 * each set and read through plain accessors.
 */
package com.huawei.allianceapp.beans.metadata;

public class EffectiveApp {

    private String appId;

    private String appName;

    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int cardStatus;

    private int interactiveFlag;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public int getInteractiveFlag() {
        return interactiveFlag;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setInteractiveFlag(int interactiveFlag) {
        this.interactiveFlag = interactiveFlag;
    }
}

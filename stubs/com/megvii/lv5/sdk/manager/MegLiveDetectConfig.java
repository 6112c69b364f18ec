// Stand-in for the liveness SDK's detection settings: the business token and the server host.
package com.megvii.lv5.sdk.manager;

public class MegLiveDetectConfig {
    private String bizToken;

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public String getBizToken() {
        return bizToken;
    }

    /** The liveness server; there is none to reach here. */
    public void setHost(String host) {
    }
}

package com.huawei.allianceapp.beans.http;

/**
 * Body of the app kind list query: only the language.
 */
public class VersionInfoRsp {
    private String lan;

    public void setLan(String lan) {
        this.lan = lan;
    }
}

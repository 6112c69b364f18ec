package com.huawei.allianceapp.beans.http;

/**
 * Developer agreement signing response
 */
public class DeveloperSignInfoRsp extends BaseRsp {
    /**
     * BaseRsp keeps its own code out of the JSON mapping, so the field is declared here.
     */
    private String code;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }
}

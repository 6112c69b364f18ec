package com.huawei.allianceapp.features.settings.workorder.model.response;

import com.huawei.allianceapp.beans.http.BaseRsp;

/**
 * Answer of the work order services: "00000" in code is success. BaseRsp keeps its own code out of
 * the JSON mapping, so the field is declared here.
 */
public class Resp extends BaseRsp {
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

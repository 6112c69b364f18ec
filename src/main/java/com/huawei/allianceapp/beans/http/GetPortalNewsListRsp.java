package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.NewsInfoList;

/**
 * GetPortalNewsListRsp: a portal response, with its own code, message and value.
 */
public class GetPortalNewsListRsp extends BaseRsp {
    private String code;
    private String message;
    private NewsInfoList value;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public NewsInfoList getValue() {
        return value;
    }

    public void setValue(NewsInfoList value) {
        this.value = value;
    }
}

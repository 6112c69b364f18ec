package com.huawei.allianceapp.beans.http;

import com.huawei.alliance.base.utils.entity.AppChannel;
import java.util.List;

/**
 * GetAppChannelRsp: a portal response, with its own code, message and value.
 */
public class GetAppChannelRsp extends BaseRsp {
    private String code;
    private String message;
    private List<AppChannel> value;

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

    public List<AppChannel> getValue() {
        return value;
    }

    public void setValue(List<AppChannel> value) {
        this.value = value;
    }
}

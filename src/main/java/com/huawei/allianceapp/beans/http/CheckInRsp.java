/*
 * Response of an event check-in: the inherited errorCode plus this class's own code, message and
 * CheckInInfo value.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.CheckInInfo;

/**
 * CheckInRsp: a portal response, with its own code, message and value.
 */
public class CheckInRsp extends BaseRsp {
    /**
     * These fields hide BaseRsp's transient ones. The overrides below read and write only these
     * fields, so calls made through a BaseRsp reference land here too.
     */
    private String code;
    private String message;
    private CheckInInfo value;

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

    public CheckInInfo getValue() {
        return value;
    }

    public void setValue(CheckInInfo value) {
        this.value = value;
    }
}

package com.huawei.alliance.oauth.beans;

/**
 * Result block of an AGC response: a code (0 on success) and a message.
 */
public class Ret {
    private Integer code;

    private String msg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }
}

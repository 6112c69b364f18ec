/*
 * A status with an int code and a msg; msg has no setter.
 */
package com.huawei.allianceapp.beans.metadata;

public class RetBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Generic server reply wrapper. result carries the payload of type T, while rtnCode and rtnMsg
 * carry the return code and message; all three are plain mutable fields.
 */
package com.huawei.hms.hem.scanner.data;

/**
 * 从服务器拿到的标准返回结构
 *
 */
public class ResponseEntity<T> {
    private T result;
    private int rtnCode;
    private String rtnMsg;

    public T getResult() {
        return result;
    }

    public int getRtnCode() {
        return rtnCode;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setRtnCode(int rtnCode) {
        this.rtnCode = rtnCode;
    }

    public void setRtnMsg(String rtnMsg) {
        this.rtnMsg = rtnMsg;
    }
}

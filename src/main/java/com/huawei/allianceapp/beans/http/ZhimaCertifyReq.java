/*
 * Holds one flag whose field and getter share the name isUpdateResult, which is legal because Java
 * keeps field names and method names apart.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 芝麻认证请求类
 *
 */
public class ZhimaCertifyReq {
    public boolean isUpdateResult;

    public boolean isUpdateResult() {
        return isUpdateResult;
    }

    public void setUpdateResult(boolean updateResult) {
        isUpdateResult = updateResult;
    }
}

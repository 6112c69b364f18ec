/*
 * Extends BaseRsp with a single public int, authState, which reads 0 until set, plus its plain
 * getter and setter.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 获取实名认证结果
 *
 */
public class GetAuthStateRsp extends BaseRsp {
    public int authState;

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }
}

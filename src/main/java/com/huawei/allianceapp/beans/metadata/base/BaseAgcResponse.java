/*
 * Base response holder carrying a single Ret value, null until set.
 */
package com.huawei.allianceapp.beans.metadata.base;

import com.huawei.alliance.oauth.beans.Ret;

/**
 * 返回的响应基类
 */
public class BaseAgcResponse {
    public Ret ret;

    public Ret getRet() {
        return ret;
    }

    public void setRet(Ret ret) {
        this.ret = ret;
    }
}

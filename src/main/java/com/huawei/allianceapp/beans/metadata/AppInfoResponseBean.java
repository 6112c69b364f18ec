/*
 * Pairs one AppInfo with a RetBean result; both stay null until set, so readers check getAppInfo
 * before using it.
 */
package com.huawei.allianceapp.beans.metadata;

public class AppInfoResponseBean {
    private AppInfo appInfo;
    private RetBean ret;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public RetBean getRet() {
        return ret;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }
}

/*
 * Holds a mutable integer flag, zero by default, that HeaderModificationInterceptor sends as the
 * ForumPrivacySignFlag header.
 */
package com.huawei.allianceforum.common.data.source.remote.interceptor;

/**
 * 隐私签署标志，作为请求头发送
 *
 */
public class PrivacySignFlag {
    public int flag;

    public PrivacySignFlag() {
        this.flag = 0;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int privacySignFlag) {
        this.flag = privacySignFlag;
    }
}

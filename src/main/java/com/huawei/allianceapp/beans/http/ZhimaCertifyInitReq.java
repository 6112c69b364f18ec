/*
 * Carries only the certify channel for an initialization request; it is null until set.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 芝麻认证初始化请求类
 *
 */
public class ZhimaCertifyInitReq {
    public String certifyChannel;

    public String getCertifyChannel() {
        return certifyChannel;
    }

    public void setCertifyChannel(String certifyChannel) {
        this.certifyChannel = certifyChannel;
    }
}

/*
 * Wraps a ZhimaCertify result in the field zc beside the inherited status; zc is null until set.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.ZhimaCertify;

/**
 * 芝麻认证结果查询响应类
 *
 */
public class ZhimaCertifyQueryRsp extends BaseRsp {
    public ZhimaCertify zc;

    public ZhimaCertify getZc() {
        return zc;
    }

    public void setZc(ZhimaCertify zc) {
        this.zc = zc;
    }
}

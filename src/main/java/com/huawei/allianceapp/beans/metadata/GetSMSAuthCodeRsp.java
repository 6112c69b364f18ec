package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.http.BaseRsp;

/**
 * 获取短信验证码
 */
public class GetSMSAuthCodeRsp extends BaseRsp {
}

package com.huawei.allianceapp.beans.http;

/**
 * 验证邮箱验证码响应
 *
 */
public class VerifyEmailAuthCodeRsp extends BaseRsp {
}

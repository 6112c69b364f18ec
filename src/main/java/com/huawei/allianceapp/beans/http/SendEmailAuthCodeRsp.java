package com.huawei.allianceapp.beans.http;

/**
 * 发送邮箱验证码响应
 *
 */
public class SendEmailAuthCodeRsp extends BaseRsp {
}

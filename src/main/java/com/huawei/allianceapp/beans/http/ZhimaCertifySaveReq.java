/*
 * Extends BaseZhimaCertify with an SMS code, an email code and acceptEDM, all Strings that stay
 * null until set.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.base.BaseZhimaCertify;

/**
 * 芝麻认证保存请求类
 *
 */
public class ZhimaCertifySaveReq extends BaseZhimaCertify {
    public String smsAuthCode;

    public String emailAuthCode;

    /**
     * A String rather than a boolean, so its accepted values are set by whoever fills it, not by
     * this class.
     */
    public String acceptEDM;

    public String getSmsAuthCode() {
        return smsAuthCode;
    }

    public String getEmailAuthCode() {
        return emailAuthCode;
    }

    public String getAcceptEDM() {
        return acceptEDM;
    }

    public void setSmsAuthCode(String smsAuthCode) {
        this.smsAuthCode = smsAuthCode;
    }

    public void setEmailAuthCode(String emailAuthCode) {
        this.emailAuthCode = emailAuthCode;
    }

    public void setAcceptEDM(String acceptEDM) {
        this.acceptEDM = acceptEDM;
    }
}

/*
 * Gson model for the two agreement URLs the server returns, privacy policy and user agreement,
 * each read from a JSON key of the same name; a missing key leaves its field null.
 */
package com.huawei.allianceforum.common.data.model;

import com.google.gson.annotations.SerializedName;


/**
 * 服务器返回的隐私协议、用户协议地址数据
 */
public class PrivacySignContentUrlData {
    @SerializedName("privacyUrl")
    private String privacyUrl;

    @SerializedName("userAgreementUrl")
    private String userAgreementUrl;

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
    }
}

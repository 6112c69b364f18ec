/*
 * Gson model holding an upload auth code and an upload server address, read from JSON 'authCode'
 * and 'url'; in Java the address field is named uploadServerUrl.
 */
package com.huawei.allianceforum.common.data.model;

import com.google.gson.annotations.SerializedName;


/**
 * upload file info data
 */
public class UploadFileInfoData {
    @SerializedName("authCode")
    private String authCode;

    @SerializedName("url")
    private String uploadServerUrl;

    public String getAuthCode() {
        return authCode;
    }

    public String getUploadServerUrl() {
        return uploadServerUrl;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setUploadServerUrl(String uploadServerUrl) {
        this.uploadServerUrl = uploadServerUrl;
    }
}

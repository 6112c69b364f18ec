/*
 * Holds the upload server address and auth code for an image upload, together with an uploaded
 * flag, a count-limited flag and a count limit number. Each field is stored as set, with no
 * validation.
 */
package com.huawei.allianceforum.common.domain.model;

import com.huawei.allianceforum.common.domain.model.base.Entity;

/**
 * uploaded and countLimited are separate flags, both false by default.
 */
public class PreUploadImage extends Entity {

    public String uploadServerUrl;
    public String authCode;
    public boolean uploaded;
    public boolean countLimited;
    /**
     * Unlike UploadImage, no value here is treated specially, and isCountLimited is its own flag
     * rather than derived from this number.
     */
    public int countLimit;

    public String getAuthCode() {
        return authCode;
    }

    public String getUploadServerUrl() {
        return uploadServerUrl;
    }

    /**
     * countLimit starts at 0, and setCountLimit enforces no range.
     */
    public int getCountLimit() {
        return countLimit;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isCountLimited() {
        return countLimited;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setUploadServerUrl(String uploadServerUrl) {
        this.uploadServerUrl = uploadServerUrl;
    }

    public void setCountLimit(int countLimit) {
        this.countLimit = countLimit;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setCountLimited(boolean countLimited) {
        this.countLimited = countLimited;
    }
}

/*
 * Holds one template record as plain properties on top of the shared BaseSign fields. There is no
 * validation and no derived value. Each setter replaces its field, and each getter returns that
 * field as stored.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BaseSign;

/**
 * A new instance has null strings and agrType 0 until the setters run.
 */
public class SignTemplateInfo extends BaseSign {
    private String agrName;

    private int agrType;

    private String country;

    private String releaseTime;

    private String updateReason;

    private String url;

    public String getAgrName() {
        return agrName;
    }

    public int getAgrType() {
        return agrType;
    }

    public String getCountry() {
        return country;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getUpdateReason() {
        return updateReason;
    }

    public String getUrl() {
        return url;
    }

    public void setAgrName(String agrName) {
        this.agrName = agrName;
    }

    public void setAgrType(int agrType) {
        this.agrType = agrType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setUpdateReason(String updateReason) {
        this.updateReason = updateReason;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

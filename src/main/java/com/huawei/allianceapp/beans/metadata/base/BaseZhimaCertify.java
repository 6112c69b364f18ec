/*
 * Extends BaseAttachment with free-text address, contact and remark fields, exposed through
 * getters and setters that store and return each value unchanged. No field is validated or
 * normalised, so any string, empty or null, passes through as given.
 */
package com.huawei.allianceapp.beans.metadata.base;

import com.huawei.alliance.oauth.beans.BaseAttachment;

/**
 * Fields are protected, so subclasses may read or write them directly without going through the
 * accessors.
 */
public class BaseZhimaCertify extends BaseAttachment {
    protected String address;
    protected String city;
    protected String contactEmail;
    protected String contactPhone;
    protected String contactQQ;
    protected String country;
    /**
     * learnchannels and learnchannelsOther are separate strings; nothing here ties the value of
     * one to the other.
     */
    protected String learnchannels;
    protected String learnchannelsOther;
    protected String province;
    protected String realNameEn;
    protected String remark;

    /**
     * Leaves every added field null; callers fill only what they need through the setters.
     */
    public BaseZhimaCertify() {
    }

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getContactEmail() {
        return this.contactEmail;
    }

    public String getContactPhone() {
        return this.contactPhone;
    }

    public String getContactQQ() {
        return this.contactQQ;
    }

    public String getCountry() {
        return this.country;
    }

    public String getLearnchannels() {
        return this.learnchannels;
    }

    public String getLearnchannelsOther() {
        return this.learnchannelsOther;
    }

    public String getProvince() {
        return this.province;
    }

    public String getRealNameEn() {
        return this.realNameEn;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * Setters overwrite the previous value with no checks, so passing null clears that field.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactQQ(String contactQQ) {
        this.contactQQ = contactQQ;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLearnchannels(String learnchannels) {
        this.learnchannels = learnchannels;
    }

    public void setLearnchannelsOther(String learnchannelsOther) {
        this.learnchannelsOther = learnchannelsOther;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealNameEn(String realNameEn) {
        this.realNameEn = realNameEn;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

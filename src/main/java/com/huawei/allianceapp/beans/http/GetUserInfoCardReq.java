/*
 * Holds sixteen public string fields about a user: contact details, name and certificate number,
 * and location from address up to country. The rest are two verification codes, an EDM field,
 * learning channels with a free-text other, a source type and a remark. Each field has a plain
 * getter and setter that store and return the reference unchanged, with no trimming or format
 * checks. Every field defaults to null, so any field left unset stays null.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 获取用户信息
 *
 */
public class GetUserInfoCardReq {
    // 联系QQ
    public String contactQQ;

    // 真实姓名
    public String realName;

    // 证件号码
    public String ctfCode;

    // Email地址
    public String contactEmail;

    // 联系电话
    public String contactPhone;

    // 平台客服回复消息
    public String remark4userinfo;

    // 短信验证码
    public String smsAuthCode;

    // 地址
    public String address;

    // 省份
    public String province;

    // 城市
    public String city;

    // 所在国家
    public String country;

    // 是否接收邮件
    public String acceptEDM;

    // 学习渠道
    public String learnchannels;

    // 来源
    public String sourceType;

    // 认证码
    public String verEmailCode;

    // 其他学习渠道
    public String learnchannelsOther;

    /**
     * Getters add nothing over the public fields: they supply no defaults, make no copies, and
     * link no related pairs such as learnchannels and learnchannelsOther.
     */
    public String getContactQQ() {
        return contactQQ;
    }

    public String getRealName() {
        return realName;
    }

    public String getCtfCode() {
        return ctfCode;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getRemark4userinfo() {
        return remark4userinfo;
    }

    public String getSmsAuthCode() {
        return smsAuthCode;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    /**
     * acceptEDM is a String, not a boolean, so its values are whatever the caller puts in; nothing
     * here parses or restricts it.
     */
    public String getAcceptEDM() {
        return acceptEDM;
    }

    public String getLearnchannels() {
        return learnchannels;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getVerEmailCode() {
        return verEmailCode;
    }

    public String getLearnchannelsOther() {
        return learnchannelsOther;
    }

    /**
     * Setters overwrite unconditionally. Because the fields are public, assigning them directly
     * has exactly the same effect as calling these.
     */
    public void setContactQQ(String contactQQ) {
        this.contactQQ = contactQQ;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setCtfCode(String ctfCode) {
        this.ctfCode = ctfCode;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setRemark4userinfo(String remark4userinfo) {
        this.remark4userinfo = remark4userinfo;
    }

    public void setSmsAuthCode(String smsAuthCode) {
        this.smsAuthCode = smsAuthCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setAcceptEDM(String acceptEDM) {
        this.acceptEDM = acceptEDM;
    }

    public void setLearnchannels(String learnchannels) {
        this.learnchannels = learnchannels;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setVerEmailCode(String verEmailCode) {
        this.verEmailCode = verEmailCode;
    }

    /**
     * Stored independently of learnchannels; setting one neither clears nor updates the other.
     */
    public void setLearnchannelsOther(String learnchannelsOther) {
        this.learnchannelsOther = learnchannelsOther;
    }
}

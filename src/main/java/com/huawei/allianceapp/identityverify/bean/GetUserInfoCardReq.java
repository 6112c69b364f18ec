/*
 * Collects seventeen String fields, one DeveloperAttributesAbs object and one Integer into a
 * single request object. Each field is reached through its own getter and setter, which store and
 * return the value unchanged. No field is required by this class and none is checked, so any of
 * them may still be null when the object is handed on. The location is split across country,
 * province, city, countyName and address, with no rule tying them together.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.identityverify.bean.metadata.DeveloperAttributesAbs;

public class GetUserInfoCardReq {

    private String ctfCode;

    private String realName;

    private String contactPhone;

    private String contactEmail;

    private String contactQQ;

    private String city;

    private String country;

    private String province;

    /**
     * Held apart from city and province, and the three are not cross-checked, so a caller can set
     * any mix of them, including none.
     */
    private String countyName;

    private String address;

    private String remark4userinfo;

    private String learnchannels;

    /**
     * A second string beside learnchannels; nothing here requires one to be set when the other is,
     * or keeps them consistent.
     */
    private String learnchannelsOther;

    private String verEmailCode;

    private String sourceType;

    /**
     * Stored by reference, so the getter hands back the same object that was set, and edits made
     * to it later are seen by whoever reads this request.
     */
    private DeveloperAttributesAbs developerAttributesAbs;

    /**
     * A String rather than a boolean, so any text is accepted; this class gives no meaning to
     * particular values.
     */
    private String acceptEDM;

    private  String smsAuthCode;

    /**
     * A boxed Integer and the only non-String scalar here, so it stays null when unset. The same
     * field name and type also appear in GetSubmitCardReq, VerifyCtfCodeReq and
     * VerifyFaceByImageReq.
     */
    private Integer supportBlockNewFlow;

    public String getAcceptEDM() {
        return acceptEDM;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactQQ() {
        return contactQQ;
    }

    public String getCountry() {
        return country;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getCtfCode() {
        return ctfCode;
    }

    public DeveloperAttributesAbs getDeveloperAttributesAbs() {
        return developerAttributesAbs;
    }

    public String getLearnchannels() {
        return learnchannels;
    }

    public String getLearnchannelsOther() {
        return learnchannelsOther;
    }

    public String getProvince() {
        return province;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemark4userinfo() {
        return remark4userinfo;
    }

    public String getSmsAuthCode() {
        return smsAuthCode;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Integer getSupportBlockNewFlow() {
        return supportBlockNewFlow;
    }

    public String getVerEmailCode() {
        return verEmailCode;
    }

    public void setAcceptEDM(String acceptEDM) {
        this.acceptEDM = acceptEDM;
    }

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

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCtfCode(String ctfCode) {
        this.ctfCode = ctfCode;
    }

    /**
     * Keeps the caller's object itself with no copy made, so later edits to that object carry
     * through to this request.
     */
    public void setDeveloperAttributesAbs(DeveloperAttributesAbs developerAttributesAbs) {
        this.developerAttributesAbs = developerAttributesAbs;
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

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemark4userinfo(String remark4userinfo) {
        this.remark4userinfo = remark4userinfo;
    }

    public void setSmsAuthCode(String smsAuthCode) {
        this.smsAuthCode = smsAuthCode;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSupportBlockNewFlow(Integer supportBlockNewFlow) {
        this.supportBlockNewFlow = supportBlockNewFlow;
    }

    public void setVerEmailCode(String verEmailCode) {
        this.verEmailCode = verEmailCode;
    }
}

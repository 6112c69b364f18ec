/*
 * Plain mutable bean gathering a user's contact details, location names, message language,
 * verification codes, several flags and a nested DeveloperAttributesAbs. Each field has a getter
 * and a setter that read or assign it directly, with no checks or conversion. Null and empty
 * strings therefore pass through unchanged, and nothing ties one field to another.
 */
package com.huawei.allianceapp.identityverify.bean.metadata;

public class IndivFaceVerifiedInfo {

    /**
     * A primitive int, so it reads 0 when never set and can never hold null, unlike the boxed
     * supportBlockNewFlow.
     */
    private int acceptEDM;

    private String address;

    private String cityName;

    private String contactEmail;

    private String contactPhone;

    private String contactQQ;

    private String country;

    private String countyName;

    /**
     * A boxed Integer that stays null until set, so unboxing the getter's result without a null
     * check throws NullPointerException.
     */
    private Integer supportBlockNewFlow;

    /**
     * Held by reference: the setter stores the given object and the getter returns that same
     * instance, so a change made through either is seen by both.
     */
    private DeveloperAttributesAbs developerAttributesAbs;

    private String learnchannels;

    private String learnchannelsOther;

    private String msgLang;

    private String provinceName;

    private String remark4userinfo;

    /**
     * smsAuthCode and verEmailCode are stored as strings, so any leading zeros in a code are kept.
     */
    private String smsAuthCode;

    private String sourceType;

    private String verEmailCode;

    public int getAcceptEDM() {
        return acceptEDM;
    }

    public String getAddress() {
        return address;
    }

    public String getCityName() {
        return cityName;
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

    public DeveloperAttributesAbs getDeveloperAttributesAbs() {
        return developerAttributesAbs;
    }

    public String getLearnchannels() {
        return learnchannels;
    }

    public String getLearnchannelsOther() {
        return learnchannelsOther;
    }

    public String getMsgLang() {
        return msgLang;
    }

    public String getProvinceName() {
        return provinceName;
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

    /**
     * Takes a primitive, so a caller holding an Integer is auto-unboxed on the call, and a null
     * Integer throws NullPointerException before this runs.
     */
    public void setAcceptEDM(int acceptEDM) {
        this.acceptEDM = acceptEDM;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public void setDeveloperAttributesAbs(
        DeveloperAttributesAbs developerAttributesAbs) {
        this.developerAttributesAbs = developerAttributesAbs;
    }

    public void setLearnchannels(String learnchannels) {
        this.learnchannels = learnchannels;
    }

    public void setLearnchannelsOther(String learnchannelsOther) {
        this.learnchannelsOther = learnchannelsOther;
    }

    public void setMsgLang(String msgLang) {
        this.msgLang = msgLang;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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

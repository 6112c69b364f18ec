/*
 * Serializable bean for a developer's profile: contact details, names, region, verification fields
 * and status codes, each with a getter and setter. Alongside the plain fields, updateInfo holds
 * JSON text, and the static convert reads one key from it into a typed object through JsonUtil.
 * Every failure in that lookup is turned into a null return instead of an exception.
 */
package com.huawei.alliance.oauth.beans;

import com.huawei.allianceapp.AppLog;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.allianceapp.StringUtils2;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Developer info.
 */
public class DeveloperInfo implements Serializable {
    /**
     * Fixed so that serialized profiles stay compatible as long as the field set is unchanged.
     */
    private static final long serialVersionUID = -6460589005843482307L;

    /**
     * Static, so it is not part of the serialized state.
     */
    private static final String TAG = "DeveloperInfo";
    private String acceptEDM;
    private String cityName;
    private String contactEmail;
    private String contactIdCard;
    private String contactJob;
    private String contactName;
    private String contactPhone;
    private String contactPrivatePhone;
    private String contactQQ;
    private String country;
    private String countyName;
    private String devName;
    private String devNameEn;
    /**
     * developerStatus, jobType and verifyRealType are boxed, so a missing value stays null rather
     * than becoming 0.
     */
    private Integer developerStatus;
    private String dunsNumber;
    private String emailAuthCode;
    private Integer jobType;
    private String learnchannels;
    private String learnchannelsOther;
    private String msgLang;
    private String orgName;
    private String provinceName;
    private String realName;
    private String realNameEn;
    private String remark4userinfo;
    private String smsAuthCode;
    /**
     * JSON object text whose entries convert reads by key; it is not parsed anywhere else in this
     * class.
     */
    private String updateInfo;
    private String verifyRealDesc;
    private Integer verifyRealType;
    private String verifyType;

    /**
     * Returns null when developerInfo is null, when updateInfo is blank, when the key is missing
     * or holds JSON null, or when parsing throws JSONException. Otherwise the key's value is read
     * as a string and deserialized into valType; for example, with updateInfo {"a":"{\"x\":1}"}
     * and key "a", the text {"x":1} is handed to JsonUtil.fromJson.
     */
    public static <T> T convert(DeveloperInfo developerInfo, String key, Class<T> valType) {
        if (developerInfo != null) {
            String updateInfo = developerInfo.getUpdateInfo();
            if (!StringUtils2.isBlank(updateInfo)) {
                try {
                    JSONObject jsonObject = new JSONObject(updateInfo);
                    // isNull is true both for an absent key and for an explicit JSON null, so both
                    // give null without calling getString.
                    if (!jsonObject.isNull(key)) {
                        return JsonUtil.fromJson(jsonObject.getString(key), valType);
                    }
                } catch (JSONException e) {
                    // The exception is only logged, and the method falls through to return null.
                    AppLog.logDebug(TAG, "convert JSONException");
                }
            }
        }
        return null;
    }

    public String getAcceptEDM() {
        return acceptEDM;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactIdCard() {
        return contactIdCard;
    }

    public String getContactJob() {
        return contactJob;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactPrivatePhone() {
        return contactPrivatePhone;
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

    public String getDevName() {
        return devName;
    }

    public String getDevNameEn() {
        return devNameEn;
    }

    public Integer getDeveloperStatus() {
        return developerStatus;
    }

    public String getDunsNumber() {
        return dunsNumber;
    }

    public String getEmailAuthCode() {
        return emailAuthCode;
    }

    public Integer getJobType() {
        return jobType;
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

    public String getOrgName() {
        return orgName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRealName() {
        return realName;
    }

    public String getRealNameEn() {
        return realNameEn;
    }

    public String getRemark4userinfo() {
        return remark4userinfo;
    }

    public String getSmsAuthCode() {
        return smsAuthCode;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getVerifyRealDesc() {
        return verifyRealDesc;
    }

    public Integer getVerifyRealType() {
        return verifyRealType;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setAcceptEDM(String acceptEDM) {
        this.acceptEDM = acceptEDM;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactIdCard(String contactIdCard) {
        this.contactIdCard = contactIdCard;
    }

    public void setContactJob(String contactJob) {
        this.contactJob = contactJob;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactPrivatePhone(String contactPrivatePhone) {
        this.contactPrivatePhone = contactPrivatePhone;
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

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevNameEn(String devNameEn) {
        this.devNameEn = devNameEn;
    }

    /**
     * Takes a primitive int and boxes it, so this setter cannot put the field back to null.
     */
    public void setDeveloperStatus(int developerStatus) {
        this.developerStatus = developerStatus;
    }

    public void setDunsNumber(String dunsNumber) {
        this.dunsNumber = dunsNumber;
    }

    public void setEmailAuthCode(String emailAuthCode) {
        this.emailAuthCode = emailAuthCode;
    }

    public void setJobType(Integer jobType) {
        this.jobType = jobType;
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

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealNameEn(String realNameEn) {
        this.realNameEn = realNameEn;
    }

    public void setRemark4userinfo(String remark4userinfo) {
        this.remark4userinfo = remark4userinfo;
    }

    public void setSmsAuthCode(String smsAuthCode) {
        this.smsAuthCode = smsAuthCode;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setVerifyRealDesc(String verifyRealDesc) {
        this.verifyRealDesc = verifyRealDesc;
    }

    public void setVerifyRealType(Integer verifyRealType) {
        this.verifyRealType = verifyRealType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }
}

/*
 * Serializable record of a developer account: names in Chinese and English, contact details,
 * location, verification state, authentication codes, message language, channel preferences and an
 * EDM choice, each with a plain getter and setter. The static convert method is the only logic. It
 * takes the JSON object text stored in updateInfo, picks one entry by key and turns that entry
 * into an object of the requested class through JsonUtils. A null info, an updateInfo rejected by
 * StringUtils.isEmpty, an absent or JSON-null key, and malformed JSON all leave the result null.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.StringUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeveloperInfo implements Serializable {
    /**
     * Serial Version UID
     */
    public static final long serialVersionUID = -6460589005843482307L;

    /**
     * Log tag passed to Logger.error when convert catches a JSONException.
     */
    public static final String TAG = "DeveloperInfo";

    /**
     * 开发者名称--中文
     */
    public String devName;
    /**
     * 开发者名称--英文
     */
    public String devNameEn;
    /**
     * 联系人名称--中文
     */
    public String contactName;
    /**
     * 真实姓名
     */
    public String realName;
    /**
     * 真实姓名--英文
     */
    public String realNameEn;
    /**
     * 开发者状态
     */
    public Integer developerStatus;
    /**
     * 联系人公司电话
     */
    public String contactPhone;
    /**
     * 联系人私人电话
     */
    public String contactPrivatePhone;
    /**
     * 联系人邮箱
     */
    public String contactEmail;
    /**
     * 联系人QQ
     */
    public String contactQQ;
    /**
     * 联系人职位
     */
    public String contactJob;
    /**
     * 联系人省市
     */
    public String provinceName;
    /**
     * 联系人城市
     */
    public String cityName;

    /**
     * 联系人国家
     */
    public String country;
    /**
     * 实名认证描述
     */
    public String verifyRealDesc;
    /**
     * 更新信息
     */
    public String updateInfo;
    /**
     * 实名认证证件类型
     */
    public Integer verifyRealType;
    /**
     * 邮箱验证码
     */
    public String emailAuthCode;
    /**
     * 短信验证码
     */
    public String smsAuthCode;
    public String remark4userinfo;
    /**
     * 消息语言
     */
    public String msgLang;

    /**
     * 邓白氏编码
     */
    public String dunsNumber;

    /**
     * 了解渠道信息
     */
    public String learnchannels;

    /**
     * 了解渠道其他
     */
    public String learnchannelsOther;

    /**
     * 实名认证类型
     */
    public String verifyType;

    /**
     * 是否接受EDM
     */
    public String acceptEDM;

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevNameEn() {
        return devNameEn;
    }

    public void setDevNameEn(String devNameEn) {
        this.devNameEn = devNameEn;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealNameEn() {
        return realNameEn;
    }

    public void setRealNameEn(String realNameEn) {
        this.realNameEn = realNameEn;
    }

    /**
     * The getter returns a boxed Integer that is null until it is set, but setDeveloperStatus
     * takes a primitive int, so the setter can never restore null. Callers that unbox the getter's
     * result must check for null first.
     */
    public Integer getDeveloperStatus() {
        return developerStatus;
    }

    public void setDeveloperStatus(int developerStatus) {
        this.developerStatus = developerStatus;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactPrivatePhone() {
        return contactPrivatePhone;
    }

    public void setContactPrivatePhone(String contactPrivatePhone) {
        this.contactPrivatePhone = contactPrivatePhone;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactQQ() {
        return contactQQ;
    }

    public void setContactQQ(String contactQQ) {
        this.contactQQ = contactQQ;
    }

    public String getContactJob() {
        return contactJob;
    }

    public void setContactJob(String contactJob) {
        this.contactJob = contactJob;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getVerifyRealDesc() {
        return verifyRealDesc;
    }

    public void setVerifyRealDesc(String verifyRealDesc) {
        this.verifyRealDesc = verifyRealDesc;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * verifyRealType is an Integer and its setter also takes an Integer, so unlike developerStatus
     * it can be set back to null.
     */
    public Integer getVerifyRealType() {
        return verifyRealType;
    }

    public void setVerifyRealType(Integer verifyRealType) {
        this.verifyRealType = verifyRealType;
    }

    public String getEmailAuthCode() {
        return emailAuthCode;
    }

    public void setEmailAuthCode(String emailAuthCode) {
        this.emailAuthCode = emailAuthCode;
    }

    public String getSmsAuthCode() {
        return smsAuthCode;
    }

    public void setSmsAuthCode(String smsAuthCode) {
        this.smsAuthCode = smsAuthCode;
    }

    public String getRemark4userinfo() {
        return remark4userinfo;
    }

    public void setRemark4userinfo(String remark4userinfo) {
        this.remark4userinfo = remark4userinfo;
    }

    public String getMsgLang() {
        return msgLang;
    }

    public void setMsgLang(String msgLang) {
        this.msgLang = msgLang;
    }

    public String getDunsNumber() {
        return dunsNumber;
    }

    public void setDunsNumber(String dunsNumber) {
        this.dunsNumber = dunsNumber;
    }

    public String getLearnchannels() {
        return learnchannels;
    }

    public void setLearnchannels(String learnchannels) {
        this.learnchannels = learnchannels;
    }

    public String getLearnchannelsOther() {
        return learnchannelsOther;
    }

    public void setLearnchannelsOther(String learnchannelsOther) {
        this.learnchannelsOther = learnchannelsOther;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    /**
     * acceptEDM is a string rather than a boolean, and no value set is enforced here.
     */
    public String getAcceptEDM() {
        return acceptEDM;
    }

    public void setAcceptEDM(String acceptEDM) {
        this.acceptEDM = acceptEDM;
    }

    /**
     * Reads the entry {@code name} from the JSON held in updateInfo and parses it into {@code classz}.
     */
    public static <T> T convert(DeveloperInfo info, String name, Class<T> classz) {
        // ret is assigned only as the last step, so null is the one result for a missing info, a
        // missing key and a parse failure alike.
        T ret = null;
        if (info != null) {
            String strRet = info.getUpdateInfo();
            // Only a non-empty updateInfo is parsed, and it must hold a JSON object whose entries
            // are looked up by name.
            if (!StringUtils.isEmpty(strRet)) {
                try {
                    // Throws JSONException when updateInfo is not a JSON object, for example plain
                    // text or a bare array; that case is caught below.
                    JSONObject jo = new JSONObject(strRet);
                    // isNull is true both for an absent key and for a key mapped to JSON null, so
                    // either case skips parsing and returns null.
                    if (!jo.isNull(name)) {
                        // The entry is read back as text so JsonUtils can parse it again. For
                        // example, with updateInfo {"a":{"b":1}} and name "a", Android's getString
                        // turns the nested object into {"b":1}.
                        strRet = jo.getString(name);
                        // Whatever JsonUtils produces for that text and class, including null,
                        // becomes the result.
                        ret = JsonUtils.fromJson(strRet, classz);
                    }

                } catch (JSONException jsonException) {
                    // Only a fixed message is logged, without the JSON text or the exception
                    // detail; ret is still null here because it is assigned only after every JSON
                    // call.
                    Logger.error(TAG, "convert JSONException");

                }
            }
        }
        return ret;
    }
}

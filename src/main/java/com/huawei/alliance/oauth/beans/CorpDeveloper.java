/*
 * Serializable bean for a company developer's record: attachment slots four through ten on top of
 * the three inherited from BaseAttachment, plus company name (local and English), address, region
 * names, licence ID, legal-person fields and three Integer flags. It has accessors only; nothing
 * is validated, derived or copied. It inherits Serializable from BaseAttachment and declares it
 * again as well.
 */
package com.huawei.alliance.oauth.beans;

import java.io.Serializable;

/**
 * The corp developer bean.The attachment and the other's details.
 */
public class CorpDeveloper extends BaseAttachment implements Serializable {
    /**
     * Kept fixed so that stored or transferred instances stay compatible while the fields remain
     * the same.
     */
    private static final long serialVersionUID = -5726037521952754800L;

    /**
     * Attachment slots continue from the parent's attachment1 to attachment3, so together the
     * object holds ten attachment strings.
     */
    private String attachment10;
    private String attachment4;
    private String attachment5;
    private String attachment6;
    private String attachment7;
    private String attachment8;
    private String attachment9;

    /**
     * Address is held as separate province, city and county names plus a free-form corpAddress;
     * none is checked against the others.
     */
    private String cityName;
    private String corpAddress;
    private String corpBsLicID;
    private String corpName;
    private String countyName;
    private String legalMan;
    /**
     * These four fields are boxed Integers, so null (never set) stays distinct from 0.
     */
    private Integer operateType;
    private String provinceName;
    private String legalManCtfCode;
    /**
     * The English company name is stored separately from corpName, and neither is filled in from
     * the other.
     */
    private String corpNameEn;
    /**
     * Kept as a nullable Integer rather than a boolean; the class does not restrict its values.
     */
    private Integer isThreeInOne;
    private Integer legalManVerifyType;

    public String getAttachment10() {
        return attachment10;
    }

    public String getAttachment4() {
        return attachment4;
    }

    public String getAttachment5() {
        return attachment5;
    }

    public String getAttachment6() {
        return attachment6;
    }

    public String getAttachment7() {
        return attachment7;
    }

    public String getAttachment8() {
        return attachment8;
    }

    public String getAttachment9() {
        return attachment9;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCorpAddress() {
        return corpAddress;
    }

    public String getCorpBsLicID() {
        return corpBsLicID;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getCorpNameEn() {
        return corpNameEn;
    }

    public String getCountyName() {
        return countyName;
    }

    public Integer getIsThreeInOne() {
        return isThreeInOne;
    }

    public String getLegalMan() {
        return legalMan;
    }

    public Integer getLegalManVerifyType() {
        return legalManVerifyType;
    }

    public Integer getOperateType() {
        return operateType;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * The getter and setter for this field use a lowercase l after get/set; callers must use these
     * exact names.
     */
    public String getlegalManCtfCode() {
        return legalManCtfCode;
    }

    public void setAttachment10(String attachment10) {
        this.attachment10 = attachment10;
    }

    public void setAttachment4(String attachment4) {
        this.attachment4 = attachment4;
    }

    public void setAttachment5(String attachment5) {
        this.attachment5 = attachment5;
    }

    public void setAttachment6(String attachment6) {
        this.attachment6 = attachment6;
    }

    public void setAttachment7(String attachment7) {
        this.attachment7 = attachment7;
    }

    public void setAttachment8(String attachment8) {
        this.attachment8 = attachment8;
    }

    public void setAttachment9(String attachment9) {
        this.attachment9 = attachment9;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCorpAddress(String corpAddress) {
        this.corpAddress = corpAddress;
    }

    public void setCorpBsLicID(String corpBsLicID) {
        this.corpBsLicID = corpBsLicID;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setCorpNameEn(String corpNameEn) {
        this.corpNameEn = corpNameEn;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setIsThreeInOne(Integer isThreeInOne) {
        this.isThreeInOne = isThreeInOne;
    }

    public void setLegalMan(String legalMan) {
        this.legalMan = legalMan;
    }

    public void setLegalManVerifyType(Integer legalManVerifyType) {
        this.legalManVerifyType = legalManVerifyType;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setlegalManCtfCode(String legalManCtfCode) {
        this.legalManCtfCode = legalManCtfCode;
    }
}

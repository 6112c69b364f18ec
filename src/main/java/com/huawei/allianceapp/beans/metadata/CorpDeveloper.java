/*
 * Serializable record of a corporate developer's details: Chinese and English names, province and
 * city, address, a three-in-one flag, a business license ID, and attachment slots attachment4
 * through attachment10. These are in addition to whatever BaseAttachment supplies. Each field has
 * a plain getter and setter, so any required field or format rule must be enforced by the code
 * that fills this object.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BaseAttachment;

import java.io.Serializable;

public class CorpDeveloper extends BaseAttachment  implements Serializable {
    /**
     * The fixed serial version ID must stay the same for previously serialized CorpDeveloper
     * objects to load; changing it makes them fail with an incompatible-class error.
     */
    public static final long serialVersionUID = -5726037521952754800L;
    /**
     * 法人名称（中文）
     */
    public String corpName;
    /**
     * 法人名称（英文）
     */
    public String corpNameEn;
    /**
     * 省市
     */
    public String provinceName;
    /**
     * 城市
     */
    public String cityName;
    /**
     * 法人地址
     */
    public String corpAddress;
    /**
     * 是否三证合一
     */
    public Integer isThreeInOne;
    /**
     * 营业执照编号
     */
    public String corpBsLicID;
    /**
     * attachment4 through attachment10 are independent strings; nothing here orders, counts or
     * checks them, so an unused slot is simply null.
     */
    public String attachment4;
    public String attachment5;
    public String attachment6;
    public String attachment7;
    public String attachment8;
    public String attachment9;
    public String attachment10;
    public String getCorpName() {
        return corpName;
    }
    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }
    public String getCorpNameEn() {
        return corpNameEn;
    }
    public void setCorpNameEn(String corpNameEn) {
        this.corpNameEn = corpNameEn;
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
    public String getCorpAddress() {
        return corpAddress;
    }
    public void setCorpAddress(String corpAddress) {
        this.corpAddress = corpAddress;
    }
    /**
     * isThreeInOne is a boxed Integer, so it is null until it is set; unboxing it straight into an
     * int would then throw NullPointerException.
     */
    public Integer getIsThreeInOne() {
        return isThreeInOne;
    }
    public void setIsThreeInOne(Integer isThreeInOne) {
        this.isThreeInOne = isThreeInOne;
    }
    /**
     * The license ID is kept as given, with no length or format check.
     */
    public String getCorpBsLicID() {
        return corpBsLicID;
    }
    public void setCorpBsLicID(String corpBsLicID) {
        this.corpBsLicID = corpBsLicID;
    }
    public String getAttachment4() {
        return attachment4;
    }
    public void setAttachment4(String attachment4) {
        this.attachment4 = attachment4;
    }
    public String getAttachment5() {
        return attachment5;
    }
    public void setAttachment5(String attachment5) {
        this.attachment5 = attachment5;
    }
    public String getAttachment6() {
        return attachment6;
    }
    public void setAttachment6(String attachment6) {
        this.attachment6 = attachment6;
    }
    public String getAttachment7() {
        return attachment7;
    }
    public void setAttachment7(String attachment7) {
        this.attachment7 = attachment7;
    }
    public String getAttachment8() {
        return attachment8;
    }
    public void setAttachment8(String attachment8) {
        this.attachment8 = attachment8;
    }
    public String getAttachment9() {
        return attachment9;
    }
    public void setAttachment9(String attachment9) {
        this.attachment9 = attachment9;
    }
    public String getAttachment10() {
        return attachment10;
    }
    public void setAttachment10(String attachment10) {
        this.attachment10 = attachment10;
    }
}

/*
 * Serializable record of an individual developer: Chinese and English names, province, city,
 * address and a certificate type code. These are in addition to whatever BaseAttachment supplies,
 * and each field has a plain getter and setter with no validation or defaults.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BaseAttachment;

import java.io.Serializable;

public class IndivDeveloper extends BaseAttachment implements Serializable {
    /**
     * The fixed serial version ID must match for previously serialized IndivDeveloper objects to
     * load; changing it makes them fail to deserialize.
     */
    public static final long serialVersionUID = 972672359449484168L;
    /**
     * 个人名称（中文）
     */
    public String realName;
    /**
     * 个人名称（英文）
     */
    public String realNameEn;
    /**
     * 省市
     */
    public String provinceName;
    /**
     * 城市
     */
    public String cityName;
    /**
     * 个人地址
     */
    public String indivAddress;
    /**
     * 证件种类
     */
    public String ctfCode;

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

    public String getIndivAddress() {
        return indivAddress;
    }

    public void setIndivAddress(String indivAddress) {
        this.indivAddress = indivAddress;
    }

    /**
     * ctfCode is a free-form string, and no set of allowed codes is checked here.
     */
    public String getCtfCode() {
        return ctfCode;
    }

    public void setCtfCode(String ctfCode) {
        this.ctfCode = ctfCode;
    }
}

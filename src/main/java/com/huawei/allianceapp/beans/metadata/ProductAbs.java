/*
 * Holds a product's main record: identifiers, owner, naming, type and state codes, version,
 * language, creation country and timestamps. Every getter returns its public field and every
 * setter stores the argument unchanged, with no checks or derived values. ProServiceInfo holds one
 * of these and creates an empty instance on demand, so any field may still be at its default.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 商品实体类
 */
public class ProductAbs {
    /**
     * 创建所在的国家
     */
    public String createCountry;

    /**
     * 商品创建时间
     */
    public String createTime;

    /**
     * 默认语言
     */
    public String defaultLang;

    /**
     * 来源服务
     */
    public int originService;

    /**
     * 包名
     */
    public String packageName;

    /**
     * 父商品类型
     */
    public int parentType;

    /**
     * 商品属性
     */
    public String prodAttrs;

    /**
     * 商品ID
     */
    public long prodID;

    /**
     * 商品Icon
     */
    public String prodIcon;

    /**
     * 商品名
     */
    public String prodName;

    /**
     * 商品序列号
     */
    public long prodSerialNo;

    /**
     * 商品状态
     */
    public int prodState;

    /**
     * 商品类型
     */
    public int prodType;

    /**
     * 商品更新时间
     */
    public String updateTime;

    /**
     * 用户ID
     */
    public long userID;

    /**
     * 版本号
     */
    public String versionNumber;

    public String getCreateCountry() {
        return createCountry;
    }

    /**
     * createTime and updateTime are strings; no date format is parsed or checked here, so ordering
     * by them is only textual.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getDefaultLang() {
        return defaultLang;
    }

    /**
     * originService, parentType, prodState and prodType are plain ints whose codes are not defined
     * here, and an unset one reads as 0.
     */
    public int getOriginService() {
        return originService;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getParentType() {
        return parentType;
    }

    public String getProdAttrs() {
        return prodAttrs;
    }

    /**
     * prodID, prodSerialNo and userID are primitive longs, so an unset value reads as 0 rather
     * than null, and a caller cannot tell it apart from a real 0.
     */
    public long getProdID() {
        return prodID;
    }

    public String getProdIcon() {
        return prodIcon;
    }

    public String getProdName() {
        return prodName;
    }

    public long getProdSerialNo() {
        return prodSerialNo;
    }

    public int getProdState() {
        return prodState;
    }

    public int getProdType() {
        return prodType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUserID() {
        return userID;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setCreateCountry(String createCountry) {
        this.createCountry = createCountry;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }

    public void setOriginService(int originService) {
        this.originService = originService;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setParentType(int parentType) {
        this.parentType = parentType;
    }

    /**
     * prodAttrs is kept as one opaque string; any structure inside it is left to callers.
     */
    public void setProdAttrs(String prodAttrs) {
        this.prodAttrs = prodAttrs;
    }

    public void setProdID(long prodID) {
        this.prodID = prodID;
    }

    public void setProdIcon(String prodIcon) {
        this.prodIcon = prodIcon;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProdSerialNo(long prodSerialNo) {
        this.prodSerialNo = prodSerialNo;
    }

    public void setProdState(int prodState) {
        this.prodState = prodState;
    }

    public void setProdType(int prodType) {
        this.prodType = prodType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}

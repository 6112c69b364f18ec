/*
 * Holds one banner's data as public string fields, each with a plain getter and setter that read
 * or write the field directly, with no checks or conversion. Fields and accessors reach the same
 * values, so code may use either. Nothing here validates ids, URLs or timestamps, and every field
 * stays null until set.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 用于描述banner的信息
 */
public class BannerInfo {
    /**
     * banner跳转地址
     */
    public String bannerHref;

    /**
     * banner的id
     */
    public String bannerID;

    /**
     * banner的序号
     */
    public String bannerIndex;

    /**
     * banner名称
     */
    public String bannerName;

    /**
     * banner背景图片地址
     */
    public String bgImageUrl;

    /**
     * banner创建时间
     */
    public String createTime;

    /**
     * banner跳转的类型
     */
    public String type;

    /**
     * banner修改时间
     */
    public String updateTime;

    public String getBannerHref() {
        return bannerHref;
    }

    public String getBannerID() {
        return bannerID;
    }

    /**
     * bannerIndex is text, so sorting banners by it as strings puts "10" before "2"; parse it to a
     * number before ordering by position.
     */
    public String getBannerIndex() {
        return bannerIndex;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBannerHref(String bannerHref) {
        this.bannerHref = bannerHref;
    }

    public void setBannerID(String bannerID) {
        this.bannerID = bannerID;
    }

    public void setBannerIndex(String bannerIndex) {
        this.bannerIndex = bannerIndex;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the jump type exactly as given; it is not checked against any set of known types.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

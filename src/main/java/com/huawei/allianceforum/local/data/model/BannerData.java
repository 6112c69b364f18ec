/*
 * Holds one banner as sent by the server: its id, name and picture, int status, type and weight
 * fields, a default flag, a jump URL and four time strings. Instances are built by Gson or by the
 * constructor and are read through getters only. Because the fields are private and there are no
 * setters, a banner's values do not change once it is built.
 */
package com.huawei.allianceforum.local.data.model;

import com.google.gson.annotations.SerializedName;


/**
 * banner数据实体
 */
public class BannerData {
    /**
     * Each field binds to the server key of the same name through SerializedName.
     */
    @SerializedName("bannerId")
    private String bannerId;

    @SerializedName("bannerName")
    private String bannerName;

    @SerializedName("bannerPic")
    private String bannerPic;

    /**
     * bannerStatus, bannerType and bigBannerWeight are plain ints taken as sent. No range is
     * checked here, and a missing key leaves the field at 0.
     */
    @SerializedName("bannerStatus")
    private int bannerStatus;

    @SerializedName("bannerType")
    private int bannerType;

    @SerializedName("bigBannerWeight")
    private int bigBannerWeight;

    /**
     * createTime, endTime, startTime and updateTime stay as raw strings. Nothing here parses or
     * compares them, so callers must do that themselves.
     */
    @SerializedName("createTime")
    private String createTime;

    @SerializedName("endTime")
    private String endTime;

    /**
     * isDefault is an int rather than a boolean, so callers compare it with numbers, and a JSON
     * true or false in this key would not parse into it.
     */
    @SerializedName("isDefault")
    private int isDefault;

    /**
     * jumpUrl is stored exactly as received, with no format check.
     */
    @SerializedName("jumpUrl")
    private String jumpUrl;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("updateTime")
    private String updateTime;

    /**
     * BannerData
     *
     * @param bannerId        bannerId
     * @param bannerName      bannerName
     * @param bannerPic       bannerPic
     * @param bannerStatus    bannerStatus
     * @param bannerType      bannerType
     * @param bigBannerWeight bigBannerWeight
     * @param createTime      createTime
     * @param endTime         endTime
     * @param isDefault       isDefault
     * @param jumpUrl         jumpUrl
     * @param startTime       startTime
     * @param updateTime      updateTime
     */
    public BannerData(String bannerId, String bannerName, String bannerPic, int bannerStatus, int bannerType,
        int bigBannerWeight, String createTime, String endTime, int isDefault, String jumpUrl, String startTime,
        String updateTime) {
        // Each argument is stored as given, including null. Gson can create instances without
        // running this constructor, so these assignments are not the only way fields get filled.
        this.bannerId = bannerId;
        this.bannerName = bannerName;
        this.bannerPic = bannerPic;
        this.bannerStatus = bannerStatus;
        this.bannerType = bannerType;
        this.bigBannerWeight = bigBannerWeight;
        this.createTime = createTime;
        this.endTime = endTime;
        this.isDefault = isDefault;
        this.jumpUrl = jumpUrl;
        this.startTime = startTime;
        this.updateTime = updateTime;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public int getBannerStatus() {
        return bannerStatus;
    }

    public int getBannerType() {
        return bannerType;
    }

    public int getBigBannerWeight() {
        return bigBannerWeight;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}

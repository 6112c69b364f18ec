package com.huawei.allianceforum.local.data.model;

import com.huawei.allianceapp.ServerFieldName;

/**
 * banner数据实体
 */
public class BannerData {
    /**
     * Each field binds to the server key of the same name through ServerFieldName.
     */
    @ServerFieldName("bannerId")
    private String bannerId;

    @ServerFieldName("bannerName")
    private String bannerName;

    @ServerFieldName("bannerPic")
    private String bannerPic;

    /**
     * Status, type, bigBannerWeight and isDefault are raw server ints, and this class gives them
     * no meaning.
     */
    @ServerFieldName("bannerStatus")
    private int bannerStatus;

    @ServerFieldName("bannerType")
    private int bannerType;

    @ServerFieldName("bigBannerWeight")
    private int bigBannerWeight;

    /**
     * Times are kept as the strings the server sends. This class never parses them.
     */
    @ServerFieldName("createTime")
    private String createTime;

    @ServerFieldName("endTime")
    private String endTime;

    @ServerFieldName("isDefault")
    private int isDefault;

    @ServerFieldName("jumpUrl")
    private String jumpUrl;

    @ServerFieldName("startTime")
    private String startTime;

    @ServerFieldName("updateTime")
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
        // Every argument is stored as given, with no null or range checks.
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

/*
 * Holds one activity as shown on the home screen: its identity, category, schedule, sign-up and
 * live-stream windows, images, pop-up data and a list of topics. Every field is private and is
 * reached through a plain getter and setter pair that does no checks or conversion, so whatever a
 * caller or deserializer stores comes back unchanged. The class is serializable, and toString
 * renders a subset of the fields as one line of text for logging.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;
import java.util.List;

/**
 * 活动展示详情
 */
public class HomeActivityDetail implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5748924633740159948L;

    /**
     * Every time value in this class is a plain string that nothing here parses or compares, so
     * its format and time zone are whatever the source supplies and any ordering is up to callers.
     */
    private String activityEndTime; // 活动结束时间
    private String activityID; // 活动ID
    /**
     * Stored apart from activityID; nothing in this class derives one from the other or keeps them
     * in step.
     */
    private String activityIDIndex; // 活动ID索引
    private String activityName; // 活动名称

    // 活动开始时间
    private String activityStartTime;

    /**
     * 活动的专题列表
     */
    private List<ActivityTopic> activityTopics;

    // 活动封面
    private String bannerPic;

    // 活动所属的分类ID
    private String categoryID;

    // 活动所属的分类名称
    private String categoryName;

    // 分类类型
    private int categoryType;

    // 即将开始活动图片
    private String comingPic;

    // 链接地址
    private String href;

    // 首页活动区域图标
    private String indexNavPic;

    // 左图
    private String leftPic;

    // 线上类型
    private String onlineType;

    // 线上类型描述
    private String onlineTypeDesc;

    // 弹出标志
    private int popFlag;

    // 弹出地址
    private String popUrl;

    // 报名结束时间
    private String signEndTime;

    // 报名开始时间
    private String signStartTime;

    // 状态
    private String status;

    // 状态描述
    private String statusDesc;

    // 直播结束时间
    private String streamingEndTime;

    // 直播地址
    private String streamingLink;

    // 直播开始时间
    private String streamingStartTime;

    // 主题
    private String theme;

    // 活动类型
    private String type;

    // 视频直播标志
    private int videoStreaming;

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityID() {
        return activityID;
    }

    public String getActivityIDIndex() {
        return activityIDIndex;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so edits made through the
     * returned list change this object.
     */
    public List<ActivityTopic> getActivityTopics() {
        return activityTopics;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Primitive int, so a value that was never set reads as 0 and can't be told apart from an
     * explicit 0.
     */
    public int getCategoryType() {
        return categoryType;
    }

    public String getComingPic() {
        return comingPic;
    }

    public String getHref() {
        return href;
    }

    public String getIndexNavPic() {
        return indexNavPic;
    }

    public String getLeftPic() {
        return leftPic;
    }

    public String getOnlineType() {
        return onlineType;
    }

    public String getOnlineTypeDesc() {
        return onlineTypeDesc;
    }

    /**
     * Same int rule as categoryType: 0 when unset, and the class does not restrict the value to 0
     * or 1.
     */
    public int getPopFlag() {
        return popFlag;
    }

    public String getPopUrl() {
        return popUrl;
    }

    /**
     * The sign-up window and the activity window are separate strings, and nothing here checks
     * that sign-up ends before the activity starts.
     */
    public String getSignEndTime() {
        return signEndTime;
    }

    public String getSignStartTime() {
        return signStartTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStreamingEndTime() {
        return streamingEndTime;
    }

    /**
     * The link is set independently of the videoStreaming flag, so a caller that needs both must
     * read both.
     */
    public String getStreamingLink() {
        return streamingLink;
    }

    public String getStreamingStartTime() {
        return streamingStartTime;
    }

    public String getTheme() {
        return theme;
    }

    public String getType() {
        return type;
    }

    /**
     * int flag that defaults to 0 and has no range check in this class.
     */
    public int getVideoStreaming() {
        return videoStreaming;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public void setActivityIDIndex(String activityIDIndex) {
        this.activityIDIndex = activityIDIndex;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getActivityTopics.
     */
    public void setActivityTopics(List<ActivityTopic> activityTopics) {
        this.activityTopics = activityTopics;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setComingPic(String comingPic) {
        this.comingPic = comingPic;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setIndexNavPic(String indexNavPic) {
        this.indexNavPic = indexNavPic;
    }

    public void setLeftPic(String leftPic) {
        this.leftPic = leftPic;
    }

    public void setOnlineType(String onlineType) {
        this.onlineType = onlineType;
    }

    public void setOnlineTypeDesc(String onlineTypeDesc) {
        this.onlineTypeDesc = onlineTypeDesc;
    }

    public void setPopFlag(int popFlag) {
        this.popFlag = popFlag;
    }

    public void setPopUrl(String popUrl) {
        this.popUrl = popUrl;
    }

    public void setSignEndTime(String signEndTime) {
        this.signEndTime = signEndTime;
    }

    public void setSignStartTime(String signStartTime) {
        this.signStartTime = signStartTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStreamingEndTime(String streamingEndTime) {
        this.streamingEndTime = streamingEndTime;
    }

    public void setStreamingLink(String streamingLink) {
        this.streamingLink = streamingLink;
    }

    public void setStreamingStartTime(String streamingStartTime) {
        this.streamingStartTime = streamingStartTime;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoStreaming(int videoStreaming) {
        this.videoStreaming = videoStreaming;
    }

    /**
     * Fields that are null print as the word null. The pop, sign-up and streaming fields are not
     * part of this text, so log lines built from it won't show them.
     */
    @Override
    public String toString() {
        return "HomeActivityDetail{" + "categoryID='" + categoryID + '\'' + ", categoryName='" + categoryName + '\''
                + ", categoryType=" + categoryType + ", activityID='" + activityID + '\'' + ", activityIDIndex='"
                + activityIDIndex + '\'' + ", activityName='" + activityName + '\'' + ", theme='" + theme + '\''
                + ", type='" + type + '\'' + ", onlineType='" + onlineType + '\'' + ", onlineTypeDesc='"
                + onlineTypeDesc + '\'' + ", status='" + status + '\'' + ", statusDesc='" + statusDesc + '\''
                + ", activityStartTime='" + activityStartTime + '\'' + ", activityEndTime='" + activityEndTime + '\''
                + ", indexNavPic='" + indexNavPic + '\'' + ", href='" + href + '\'' + ", activityTopics="
                + activityTopics + ", comingPic='" + comingPic + '\'' + ", bannerPic='" + bannerPic + '\'' + ", leftPic='"
                + leftPic + '\'' + '}';
    }
}

/*
 * Mutable holder for one video course entry, filled either field by field through setters or in
 * one step from a GetVideosDetailRsp.VideoDetail. The copying constructor takes the course name,
 * author, pricing and score fields from the detail. It takes the picture, play link, view count,
 * description and outside-link fields from the detail's nested base info. Fields that neither
 * source touches keep Java defaults until a setter runs.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.http.GetVideosDetailRsp;

public class VideoInfo {
    /**
     * Set to the same value as name by the copying constructor; after that the two can diverge
     * through their setters.
     */
    public String courseName;
    public String firstPicture;
    public int viewTimes;
    public String description;
    /**
     * Stored as an int, not a boolean; no value is interpreted here.
     */
    public int isOutsideUrl;
    public String outsideUrl;
    public String name;
    /**
     * Together with type2, id and link, never filled by the copying constructor, so these stay 0
     * or null unless set.
     */
    public int type1;
    public int type2;
    public int id;
    public String link;
    public String author;
    public String originalPrice;
    public String realPrice;
    public String currency;
    public String courseScore;
    public int charge;
    public int scoreNum;
    public String playUrl;
    public String videoId;

    /**
     * Leaves every field at its default: null for Strings, 0 for ints.
     */
    public VideoInfo() {

    }

    /**
     * Copies the detail's fields; a null videoDetail throws NullPointerException on the first
     * getter call.
     */
    public VideoInfo(GetVideosDetailRsp.VideoDetail videoDetail) {
        this.videoId = videoDetail.getVideoId();
        this.name = videoDetail.getCourseName();
        this.courseName = videoDetail.getCourseName();
        // The nested info is optional. When getVideoInfo() returns null, firstPicture, playUrl,
        // description and outsideUrl stay null and viewTimes and isOutsideUrl stay 0, while the
        // outer fields below are still copied.
        if (videoDetail.getVideoInfo() != null) {
            // Fetched again rather than reused from the check above, so the null test and the read
            // are two separate calls.
            GetVideosDetailRsp.VideoBaseInfo videoBaseInfo = videoDetail.getVideoInfo();
            firstPicture = videoBaseInfo.getFirstPicture();
            this.playUrl = videoBaseInfo.getPlayUrl();
            this.viewTimes = videoBaseInfo.getViewTimes();
            this.description = videoBaseInfo.getDescription();
            this.isOutsideUrl = videoBaseInfo.getIsOutsideUrl();
            this.outsideUrl = videoBaseInfo.getOutsideUrl();
        }
        // These copies run whether or not the nested info existed; each value is taken as
        // returned, with no null check.
        this.author = videoDetail.getAuthor();
        this.originalPrice = videoDetail.getOriginalPrice();
        this.realPrice = videoDetail.getRealPrice();
        this.currency = videoDetail.getCurrency();
        this.courseScore = videoDetail.getCourseScore();
        // charge and scoreNum land in int fields, while the prices and course score are kept as
        // Strings; no parsing or conversion happens here.
        this.charge = videoDetail.getCharge();
        this.scoreNum = videoDetail.getScoreNum();
    }

    public String getAuthor() {
        return this.author;
    }

    public int getCharge() {
        return this.charge;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public String getCourseScore() {
        return this.courseScore;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getDescription() {
        return this.description;
    }

    public String getFirstPicture() {
        return this.firstPicture;
    }

    public int getId() {
        return this.id;
    }

    public int getIsOutsideUrl() {
        return this.isOutsideUrl;
    }

    public String getLink() {
        return this.link;
    }

    public String getName() {
        return this.name;
    }

    public String getOriginalPrice() {
        return this.originalPrice;
    }

    public String getOutsideUrl() {
        return this.outsideUrl;
    }

    public String getPlayUrl() {
        return this.playUrl;
    }

    public String getRealPrice() {
        return this.realPrice;
    }

    public int getScoreNum() {
        return this.scoreNum;
    }

    public int getType1() {
        return this.type1;
    }

    public int getType2() {
        return this.type2;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public int getViewTimes() {
        return this.viewTimes;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseScore(String courseScore) {
        this.courseScore = courseScore;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFirstPicture(String firstPicture) {
        this.firstPicture = firstPicture;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOutsideUrl(int isOutsideUrl) {
        this.isOutsideUrl = isOutsideUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOutsideUrl(String outsideUrl) {
        this.outsideUrl = outsideUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }

    public void setType1(int type1) {
        this.type1 = type1;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setViewTimes(int viewTimes) {
        this.viewTimes = viewTimes;
    }
}

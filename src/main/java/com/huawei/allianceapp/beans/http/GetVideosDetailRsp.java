/*
 * Holds a video-detail response as a tree of plain beans. The inherited BaseRsp status sits beside
 * value, value wraps a list of VideoDetail, and each VideoDetail may hold one VideoBaseInfo. Every
 * field is public, and its getter and setter only read or write it. Nothing here creates the inner
 * objects, so a reader walks getValue, then getList, then getVideoInfo, checking each step for
 * null. Lists and nested objects are handed out by reference, not copied.
 */
package com.huawei.allianceapp.beans.http;

import java.util.List;

/**
 * GetVideosDetailRsp
 *
 */
public class GetVideosDetailRsp extends BaseRsp {
    /**
     * Null until set; while it is null there is no list to read, so callers test it before calling
     * getList.
     */
    public GetAllVideosDetails value;

    /**
     * Only wraps the list; a null list and an empty list both leave no videos to read.
     */
    public static class GetAllVideosDetails {
        public List<VideoDetail> list;

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * object.
         */
        public List<VideoDetail> getList() {
            return list;
        }

        public void setList(List<VideoDetail> list) {
            this.list = list;
        }
    }

    public GetAllVideosDetails getValue() {
        return value;
    }

    public void setValue(GetAllVideosDetails value) {
        this.value = value;
    }

    /**
     * Mixes course fields and video fields in one flat record. The int fields charge, typeId and
     * scoreNum read as 0 when never set, which cannot be told apart from a real 0.
     */
    public static class VideoDetail {
        public int charge;

        public String name;

        public String videoId;

        public String courseId;

        public String courseName;

        /**
         * Kept as a String while the related scoreNum is an int, so any numeric use of the score
         * must parse it first and handle a null or non-numeric value.
         */
        public String courseScore;

        public String author;

        /**
         * Both prices are Strings kept next to a separate currency field, so comparing or adding
         * them needs parsing; these beans do no formatting or conversion.
         */
        public String realPrice;

        public String originalPrice;

        public int typeId;

        public String currency;

        public int scoreNum;

        /**
         * Null unless set; a VideoDetail without it still carries its own name and videoId.
         */
        public VideoBaseInfo videoInfo;

        public int getCharge() {
            return charge;
        }

        public String getName() {
            return name;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseScore() {
            return courseScore;
        }

        public String getAuthor() {
            return author;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getCurrency() {
            return currency;
        }

        public int getScoreNum() {
            return scoreNum;
        }

        public VideoBaseInfo getVideoInfo() {
            return videoInfo;
        }

        public void setVideoInfo(VideoBaseInfo videoInfo) {
            this.videoInfo = videoInfo;
        }

        public void setCharge(int charge) {
            this.charge = charge;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseScore(String courseScore) {
            this.courseScore = courseScore;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setScoreNum(int scoreNum) {
            this.scoreNum = scoreNum;
        }
    }

    /**
     * Holds per-video media data. isOutsideUrl is an int, not a boolean, and nothing here ties its
     * value to which of outsideUrl, link or playUrl is filled, so a reader has to pick the URL
     * itself.
     */
    public static class VideoBaseInfo {
        public int isOutsideUrl;
        public String link;
        public String firstPicture;
        public String outsideUrl;
        public int id;
        public int type1;
        public String description;
        public String playUrl;
        public int type2;
        /**
         * Separate from VideoDetail.name; neither class keeps the two in step.
         */
        public String name;
        public int viewTimes;

        public int getIsOutsideUrl() {
            return isOutsideUrl;
        }

        public String getLink() {
            return link;
        }

        public String getFirstPicture() {
            return firstPicture;
        }

        public String getOutsideUrl() {
            return outsideUrl;
        }

        public int getId() {
            return id;
        }

        public int getType1() {
            return type1;
        }

        public String getDescription() {
            return description;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public int getType2() {
            return type2;
        }

        public String getName() {
            return name;
        }

        public int getViewTimes() {
            return viewTimes;
        }

        public void setIsOutsideUrl(int isOutsideUrl) {
            this.isOutsideUrl = isOutsideUrl;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setFirstPicture(String firstPicture) {
            this.firstPicture = firstPicture;
        }

        public void setOutsideUrl(String outsideUrl) {
            this.outsideUrl = outsideUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType1(int type1) {
            this.type1 = type1;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public void setType2(int type2) {
            this.type2 = type2;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setViewTimes(int viewTimes) {
            this.viewTimes = viewTimes;
        }
    }
}

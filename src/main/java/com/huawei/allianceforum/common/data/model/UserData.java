/*
 * Holds one forum user's profile as a mutable bean: display strings, activity counters, a follow
 * flag, a list of fids and a nested unread-message count. The Gson @SerializedName annotation
 * shows it is read from JSON, where each field name is the key except avatarUrl, which reads
 * "icon". Fields missing from the JSON keep Java defaults: ints read 0, and strings, fids and
 * userUnReadMsgInfo stay null. Getters and setters only read and write the fields, with no checks.
 */
package com.huawei.allianceforum.common.data.model;


import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserData {
    /**
     * The two follow states as ints. Nothing in this class ties them to the follow field, so
     * setFollow accepts any int.
     */
    public static final int UN_FOLLOW = 0;
    public static final int FOLLOWED = 1;

    private String nickName;
    /**
     * The JSON key is "icon", so this field can be renamed without breaking parsing. Removing the
     * annotation would leave it unfilled.
     */
    @SerializedName("icon")
    private String avatarUrl;
    private String desc;

    private int posts;

    private int drafts;
    private String uid;
    private int follow;

    private int topics;

    private int favorites;
    /**
     * Stays null when the JSON has no such object, so reading the count through
     * getUserUnReadMsgInfo().getUnReadMsgNumber() needs a null check first.
     */
    private UserUnReadMsgInfo userUnReadMsgInfo;
    private List<String> fids;
    private int comments;

    private String levelName;
    private String ipHomeArea;
    private int followers;
    private int following;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getComments() {
        return comments;
    }

    public String getDesc() {
        return desc;
    }

    public int getDrafts() {
        return drafts;
    }

    public int getFavorites() {
        return favorites;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<String> getFids() {
        return fids;
    }

    public int getFollow() {
        return follow;
    }

    public int getFollowers() {
        return followers;
    }

    public int getFollowing() {
        return following;
    }

    public String getIpHomeArea() {
        return ipHomeArea;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPosts() {
        return posts;
    }

    public int getTopics() {
        return topics;
    }

    public String getUid() {
        return uid;
    }

    public UserUnReadMsgInfo getUserUnReadMsgInfo() {
        return userUnReadMsgInfo;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDrafts(int drafts) {
        this.drafts = drafts;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    /**
     * Stores the given list reference as is; a later change to that list is seen here.
     */
    public void setFids(List<String> fids) {
        this.fids = fids;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public void setIpHomeArea(String ipHomeArea) {
        this.ipHomeArea = ipHomeArea;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPosts(int posts) {
        this.posts = posts;
    }

    public void setTopics(int topics) {
        this.topics = topics;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserUnReadMsgInfo(UserUnReadMsgInfo userUnReadMsgInfo) {
        this.userUnReadMsgInfo = userUnReadMsgInfo;
    }

    /**
     * The unread-message count sits in its own nested JSON object, read from the key
     * userUnReadMsgInfo.
     */
    public static class UserUnReadMsgInfo {
        private int unReadMsgNumber;

        public int getUnReadMsgNumber() {
            return unReadMsgNumber;
        }

        public void setUnReadMsgNumber(int unReadMsgNumber) {
            this.unReadMsgNumber = unReadMsgNumber;
        }
    }
}

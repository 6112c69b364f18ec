/*
 * Holds one user suggested for invitation: an id, nickname, icon, a goodAt text and three int
 * flags for invited, moderator and hero. Every field maps to the JSON key of the same name, is set
 * by Gson or the constructor, and is read only through getters.
 */
package com.huawei.allianceforum.local.data.model;

import com.google.gson.annotations.SerializedName;


/**
 * 推荐人员被邀请者实体数据
 */
public class RecommendInviteesData {
    @SerializedName("uid")
    private String uid;

    @SerializedName("nickName")
    private String nickName;

    /**
     * icon is kept as the raw string from the server, with no format check.
     */
    @SerializedName("icon")
    private String icon;

    @SerializedName("goodAt")
    private String goodAt;

    /**
     * invited, isModerator and isHero are ints rather than booleans, so callers compare them with
     * numbers, and a missing key leaves 0.
     */
    @SerializedName("invited")
    private int invited;

    @SerializedName("isModerator")
    private int isModerator;

    @SerializedName("isHero")
    private int isHero;

    /**
     * RecommendInviteesData 推荐人员实体数据构造器
     *
     * @param uid         用户ID
     * @param nickName    昵称
     * @param icon        头像
     * @param goodAt      擅长
     * @param invited     是否被当前话题邀请
     * @param isModerator 用户是否为当前频道下版主
     * @param isHero      用户是否是产品专家
     */
    public RecommendInviteesData(String uid, String nickName, String icon, String goodAt, int invited, int isModerator,
        int isHero) {
        this.uid = uid;
        this.nickName = nickName;
        this.icon = icon;
        this.goodAt = goodAt;
        this.invited = invited;
        this.isModerator = isModerator;
        this.isHero = isHero;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public String getIcon() {
        return icon;
    }

    public int getInvited() {
        return invited;
    }

    public int getIsHero() {
        return isHero;
    }

    public int getIsModerator() {
        return isModerator;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUid() {
        return uid;
    }
}

/*
 * Models a forum user profile: identity, display fields, activity counts, badges, and flags such
 * as verified, muted and followed. Like, follow and follower counts are read through an optional
 * UserInteraction. getLikeCount and getFollowCount give 0 when it is absent, and getFollowers
 * falls back to the user's own followers field. isSameUser compares the id from Entity with an
 * author id.
 */
package com.huawei.allianceforum.common.domain.model;

import android.text.TextUtils;

import com.huawei.allianceforum.common.domain.model.base.Entity;

import java.util.List;

public final class User extends Entity {

    public String name;
    public String nickname;
    /**
     * May be null; the interaction-based getters check for that before reading it.
     */
    public UserInteraction interaction;
    public String signature;
    public boolean verified;
    public int followers;
    public int posts;
    public int topics;
    public int replies;
    public String avatar;
    public String level;
    public boolean muted;
    public List<String> badges;
    /**
     * Starts true, while the other boolean flags start false.
     */
    public boolean active = true;

    /**
     * setBadges and setFids store the given list reference, so later changes to that list show
     * here.
     */
    public void setBadges(List<String> badge) {
        this.badges = badge;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setInteraction(UserInteraction userInteraction) {
        this.interaction = userInteraction;
    }

    /**
     * Returns this object's own posts field, not the posts value on interaction.
     */
    public int getPosts() {
        return posts;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getReplies() {
        return replies;
    }

    public int getTopics() {
        return topics;
    }

    public List<String> getBadges() {
        return badges;
    }

    public int getLikeCount() {
        // Copies the field to a local so the null check and the read use the same reference.
        UserInteraction interaction = this.interaction;
        return interaction == null ? 0 : interaction.getLikeCount();
    }

    public int getFollowCount() {
        UserInteraction interaction = this.interaction;
        return interaction == null ? 0 : interaction.getFollowCount();
    }

    public String getLevel() {
        return level;
    }

    public String getSignature() {
        return signature;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * The mappers put the follower count on the interaction, as they do the follow count.
     */
    public int getFollowers() {
        UserInteraction interaction = this.interaction;
        // Example: with interaction null and followers 5, this returns 5. Once an interaction is
        // set, its followers value is used and this field is ignored, even if the interaction's
        // value is 0.
        return interaction == null ? followers : interaction.getFollowers();
    }

    public UserInteraction getInteraction() {
        return interaction;
    }

    public boolean isSameUser(String authorUuid) {
        // TextUtils.equals handles nulls: it returns true when both ids are null and false when
        // only one is.
        return TextUtils.equals(getId(), authorUuid);
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isActive() {
        return active;
    }

    public void setPosts(int post) {
        this.posts = post;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setTopics(int topics) {
        this.topics = topics;
    }

    public int favorites;
    public int drafts;
    public String desc;
    public boolean followed;
    public boolean hasUnreadMessage;
    public String ipHomeArea;
    /**
     * Stored as given; null until setFids is called.
     */
    public List<String> fids;

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public int getDrafts() {
        return drafts;
    }

    public void setDrafts(int drafts) {
        this.drafts = drafts;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setHasUnreadMessage(boolean hasUnreadMessage) {
        this.hasUnreadMessage = hasUnreadMessage;
    }

    public String getIpHomeArea() {
        return ipHomeArea;
    }

    public void setIpHomeArea(String ipHomeArea) {
        this.ipHomeArea = ipHomeArea;
    }

    public List<String> getFids() {
        return fids;
    }

    public void setFids(List<String> fids) {
        this.fids = fids;
    }
}

/*
 * Follower figures for one uid: the count of followers and the count followed. uid has no setter.
 */
package com.huawei.allianceapp.beans.metadata;

public class FollowerInfo {
    private String uid;
    private int followers;
    private int following;

    public String getUid() {
        return uid;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }
}

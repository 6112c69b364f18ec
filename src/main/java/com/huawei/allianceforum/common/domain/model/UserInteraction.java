/*
 * Holds a user's interaction counts (likes, follows, favorites, followers and posts), all starting
 * at 0 and stored as set.
 */
package com.huawei.allianceforum.common.domain.model;

public class UserInteraction {

    public int likeCount;
    public int followCount;
    /**
     * favoriteCount has only a setter here; it is still readable as a public field.
     */
    public int favoriteCount;

    public int getLikeCount() {
        return likeCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    /**
     * User.getFollowers returns this value whenever the User has an interaction attached.
     */
    public int followers;
    public int posts;

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getPosts() {
        return posts;
    }

    public void setPosts(int posts) {
        this.posts = posts;
    }
}

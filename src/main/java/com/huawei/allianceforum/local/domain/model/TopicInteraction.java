/*
 * Carries the interaction state of one topic or post: like count and flag, collected flag, share
 * count, the user's vote, and the result of the last action (success, status code, limit and a
 * message resource id). adoptPost, recommendPost, likePost and unlikePost each pass topicId to the
 * TopicRepository set through setRepository and return its Single. Without a repository, each
 * returns a Single of this same object with nothing changed.
 */
package com.huawei.allianceforum.local.domain.model;

import com.huawei.allianceforum.local.domain.repository.TopicRepository;

import io.reactivex.rxjava3.core.Single;

/**
 * Topic interaction.
 */
public class TopicInteraction {
    /**
     * Final, so an instance keeps the id it was built with for good; the no-argument constructor
     * fixes it as null, and every action then passes null to the repository.
     */
    public final String topicId;
    public int likeCount;
    public boolean collected;
    public boolean liked;
    public int shareCount;
    public int userVote;
    public TopicRepository repository;

    public void setUserVote(int userVote) {
        this.userVote = userVote;
    }

    public int getUserVote() {
        return userVote;
    }

    public void setRepository(TopicRepository repository) {
        this.repository = repository;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public TopicInteraction() {
        this(null);
    }

    /**
     * Create topic interaction.
     * @param topicId topic id
     */
    public TopicInteraction(String topicId) {
        this.topicId = topicId;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * -1 means no vote; a new instance has userVote 0 and so reports a vote until -1 is stored.
     */
    public boolean hasUserVote() {
        return userVote != -1;
    }

    public boolean isCollected() {
        return collected;
    }

    /**
     * 采纳回答
     */
    public Single<TopicInteraction> adoptPost() {
        // The repository's Single emits its own TopicInteraction, which need not be this instance,
        // so callers should read the emitted value rather than this object's fields.
        return repository != null ? repository.adoptPost(topicId) : Single.just(this);
    }

    /**
     * 版主推荐回复
     */
    public Single<TopicInteraction> recommendPost() {
        return repository != null ? repository.recommendPost(topicId) : Single.just(this);
    }

    /**
     * 点赞
     */
    public Single<TopicInteraction> likePost() {
        return repository != null ? repository.likePost(topicId) : Single.just(this);
    }

    /**
     * 取消点赞
     */
    public Single<TopicInteraction> unlikePost() {
        return repository != null ? repository.unlikePost(topicId) : Single.just(this);
    }

    /**
     * Result fields of an action, each set on its own; limited and timesLimit are not tied
     * together by any code here.
     */
    public boolean success;
    public int statusCode;
    public boolean limited;
    public int timesLimit;
    public int messageResId;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isLimited() {
        return limited;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public int getTimesLimit() {
        return timesLimit;
    }

    public void setTimesLimit(int timesLimit) {
        this.timesLimit = timesLimit;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public void setMessageResId(int messageResId) {
        this.messageResId = messageResId;
    }
}

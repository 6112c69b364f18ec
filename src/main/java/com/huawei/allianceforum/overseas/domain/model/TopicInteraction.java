/*
 * Records a user's interaction with one topic (liked, favorited, followed, bookmarked, vote)
 * together with the outcome fields of a like request. likeTopic and unlikeTopic pass topicId to
 * the TopicRepository given through setRepository and emit whatever it produces.
 */
package com.huawei.allianceforum.overseas.domain.model;

import com.huawei.allianceforum.overseas.domain.repository.TopicRepository;

import io.reactivex.rxjava3.core.Single;

/**
 * 话题活动实体
 *
 */
public class TopicInteraction {
    /**
     * This is fixed at construction, and the no-argument constructor leaves it null, so that null
     * is what likeTopic and unlikeTopic would send to a repository.
     */
    public final String topicId;
    public boolean favorited;
    public boolean liked;
    /**
     * followed has only a setter here and is read through the public field, and the same holds for
     * reviewRejected.
     */
    public boolean followed;
    public int vote;
    public boolean bookmarked;
    public TopicRepository repository;

    public int getVote() {
        return vote;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    // -1 表示未投票
    public boolean hasVote() {
        // vote starts at 0, so a new instance reports true here until setVote(-1) is called.
        return vote != -1;
    }

    /**
     * With a null repository, unlikeTopic and likeTopic return this same instance
     * unchanged.
     */
    public Single<TopicInteraction> unlikeTopic() {
        return repository != null ? repository.unlikeTopic(topicId) : Single.just(this);
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setRepository(TopicRepository repository) {
        this.repository = repository;
    }

    public Single<TopicInteraction> likeTopic() {
        return repository != null ? repository.likeTopic(topicId) : Single.just(this);
    }

    public TopicInteraction(String topicId) {
        this.topicId = topicId;
    }

    public TopicInteraction() {
        this(null);
    }

    public boolean success;
    public boolean likeLimited;
    /**
     * likeLimited and likeLimit are set independently, and setting the flag does not fill in the
     * limit.
     */
    public int likeLimit;
    public boolean reviewRejected;
    /**
     * authorizationInvalid and reviewRejected are separate flags, and no code here ties them to
     * success.
     */
    public boolean authorizationInvalid;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isLikeLimited() {
        return likeLimited;
    }

    public void setLikeLimited(boolean likeLimited) {
        this.likeLimited = likeLimited;
    }

    public int getLikeLimit() {
        return likeLimit;
    }

    public void setLikeLimit(int likeLimit) {
        this.likeLimit = likeLimit;
    }

    public void setReviewRejected(boolean reviewRejected) {
        this.reviewRejected = reviewRejected;
    }

    public boolean isAuthorizationInvalid() {
        return authorizationInvalid;
    }

    public void setAuthorizationInvalid(boolean authorizationInvalid) {
        this.authorizationInvalid = authorizationInvalid;
    }
}

/*
 * Carries the state of a user's interaction with a comment (liked, favorited, vote) and the result
 * fields of a like request (success, like limit). likeComment and unlikeComment send commentId to
 * the CommentRepository and return what it produces.
 */
package com.huawei.allianceforum.overseas.domain.model;

import com.huawei.allianceforum.overseas.domain.repository.CommentRepository;

import io.reactivex.rxjava3.core.Single;

/**
 * Comment Interaction Entity, as value object
 *
 */
public class CommentInteraction {
    /**
     * This is fixed at construction, and the no-argument constructor leaves it null, so null is
     * what likeComment or unlikeComment would send to a repository.
     */
    public final String commentId;
    public boolean favorited;
    public boolean liked;
    public int vote;
    /**
     * With a null repository, likeComment and unlikeComment return this same instance
     * unchanged.
     */
    public CommentRepository repository;

    public int getVote() {
        return vote;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setRepository(CommentRepository repository) {
        this.repository = repository;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    // -1 表示未投票
    public boolean hasVote() {
        // vote is an int that starts at 0, so a new instance reports true here until setVote(-1)
        // is called.
        return vote != -1;
    }

    public Single<CommentInteraction> likeComment() {
        return repository != null ? repository.likeComment(commentId) : Single.just(this);
    }

    public Single<CommentInteraction> unlikeComment() {
        return repository != null ? repository.unlikeComment(commentId) : Single.just(this);
    }

    public CommentInteraction(String commentId) {
        this.commentId = commentId;
    }

    public CommentInteraction() {
        this(null);
    }

    public boolean success;
    public boolean likeLimited;
    /**
     * likeLimited and likeLimit are set separately, and neither setter updates the other.
     */
    public int likeLimit;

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
}

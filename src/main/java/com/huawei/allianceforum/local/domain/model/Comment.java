package com.huawei.allianceforum.local.domain.model;

import com.huawei.allianceforum.common.domain.model.base.Entity;
import com.huawei.allianceforum.local.domain.repository.CommentRepository;

import io.reactivex.rxjava3.core.Single;

/**
 * Entity whose edit and submit calls go through the attached repository. A comment never given
 * one through setRepository answers both with false and contacts nothing.
 */
public final class Comment extends Entity {

    /**
     * Max length of comment content.
     */
    public static final int MAX_LENGTH = 50000;


    public boolean fromMobile;


    /**
     * Sent as 1 for an anonymous reply and 0 otherwise.
     */
    public int anonymous;


    public boolean editable;

    public boolean deletable;

    public boolean reported;

    public boolean recommended;

    public boolean solved;

    public String rejectReason;

    public boolean essential;

    public boolean pinned;

    public int likeCount;

    /**
     * Both ids are kept as plain strings; this class neither parses nor compares them.
     */
    public String postId;

    public String commentId;

    public int replyCount;

    public String sectionId;

    public int score;

    public String topicId;

    public String parentPostId;

    public int floor;

    public String content;

    public boolean postedTooFrequently;

    /**
     * May be null. It is checked on every edit and submit call, not when the comment is built.
     */
    public CommentRepository repository;

    /**
     * Returns the same constant as MAX_LENGTH, so the two always agree. Nothing in this class
     * checks content against it.
     */
    public static int getMaxLength() {
        return MAX_LENGTH;
    }

    /**
     * Send the edited comment to service.
     *
     * @return whether the comment was edited successfully.
     */
    public Single<Boolean> edit() {
        // With no repository this emits false instead of an error, so a caller sees the same
        // result as a repository that returned false.
        if (repository != null) {
            return repository.editComment(this);
        }
        return Single.just(false);
    }

    /**
     * Submit the comment to service.
     *
     * @return whether the comment was submitted successfully.
     */
    public Single<Boolean> submit() {
        // Same fallback as edit: no repository means a plain false, never an error signal.
        if (repository != null) {
            return repository.submitComment(this);
        }
        return Single.just(false);
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setSolved(boolean solved) {
        this.solved = solved;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setParentPostId(String parentPostId) {
        this.parentPostId = parentPostId;
    }

    public void setRepository(CommentRepository repository) {
        this.repository = repository;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setPostedTooFrequently(boolean postedTooFrequently) {
        this.postedTooFrequently = postedTooFrequently;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setEssential(boolean essential) {
        this.essential = essential;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setFromMobile(boolean fromMobile) {
        this.fromMobile = fromMobile;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public boolean isSolved() {
        return solved;
    }

    public int getFloor() {
        return floor;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getContent() {
        return content;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getParentPostId() {
        return parentPostId;
    }

    public String getPostId() {
        return postId;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getSectionId() {
        return sectionId;
    }

    public int getScore() {
        return score;
    }

    public String getTopicId() {
        return topicId;
    }

    public boolean isPostedTooFrequently() {
        return postedTooFrequently;
    }

    public boolean isEssential() {
        return essential;
    }

    public boolean isReported() {
        return reported;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public boolean isFromMobile() {
        return fromMobile;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public boolean isPinned() {
        return pinned;
    }

    public int statusCode;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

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
     * supportCount and likeCount are separate counters; setting one leaves the other unchanged.
     */
    public int supportCount;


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
     * Both times are kept as plain strings; this class neither parses nor orders them.
     */
    public String createTime;

    public String updateTime;

    public int replyCount;

    public String content;

    public int score;

    public String authorName;

    public String location;

    public int floor;

    public String extraInfo;

    public boolean anonymous;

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

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRepository(CommentRepository repository) {
        this.repository = repository;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setEssential(boolean essential) {
        this.essential = essential;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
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

    public int getSupportCount() {
        return supportCount;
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

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getLocation() {
        return location;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getContent() {
        return content;
    }

    public int getScore() {
        return score;
    }

    public String getAuthorName() {
        return authorName;
    }

    public boolean isAnonymous() {
        return anonymous;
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

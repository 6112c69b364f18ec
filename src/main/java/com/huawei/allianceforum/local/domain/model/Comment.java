/*
 * Carries one comment's content, its ids, and a set of flags and limits. It hands itself to a
 * CommentRepository to be edited or submitted. Callers fill fields through setters or directly,
 * attach a repository with setRepository, then call edit or submit. The repository receives this
 * same object, so every field it needs must be set before the call. The flags and counters are
 * stored as given, and nothing in the class derives one from another.
 */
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


    /**
     * A plain flag stored as given; no method here reads it or relates it to intervalSeconds.
     */
    public boolean intervalLimited;


    /**
     * Sent as 1 for an anonymous reply and 0 otherwise.
     */
    public int anonymous;


    /**
     * Has a setter but no getter, so readers use the public field.
     */
    public boolean editIntervalLimited;

    public boolean topicNotExist;

    public boolean commentNotExist;

    public boolean parentDeleted;

    public boolean topicClosed;

    /**
     * Kept as raw text; nothing here parses it as a time.
     */
    public String banTime;

    public boolean timesLimited;

    public boolean replyNotAllowed;

    /**
     * A plain number next to timesLimited; the class never compares the two.
     */
    public int timesLimit;

    /**
     * Both ids are kept as plain strings; this class neither parses nor compares them.
     */
    public String postId;

    /**
     * Has a setter but no getter, so it is read through the field.
     */
    public String commentId;

    public int replyCount;

    public String sectionId;

    /**
     * A raw integer stored as given; no value of it is interpreted here.
     */
    public int reviewStatus;

    public String topicId;

    public String parentPostId;

    public int intervalSeconds;

    public String content;

    public boolean postedTooFrequently;

    /**
     * May be null. It is checked on every edit and submit call, not when the comment is built.
     */
    public CommentRepository repository;

    /**
     * Returns the constant only. setContent stores any length, and nothing in this class checks
     * content against this limit, so callers must apply it.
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
        // The repository is checked on each call. A repository attached after construction still
        // takes effect, and setting it back to null makes later calls return false again.
        if (repository != null) {
            // Passes this same object, so the repository reads the fields as they stand. The
            // returned Single comes straight from the repository, including any error it signals.
            return repository.editComment(this);
        }
        // Single.just emits false as soon as something subscribes, with no scheduling and no
        // outside call.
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
            // The repository's own Single is returned unchanged, so its value or error reaches the
            // caller as is.
            return repository.submitComment(this);
        }
        return Single.just(false);
    }

    public void setReplyNotAllowed(boolean replyNotAllowed) {
        this.replyNotAllowed = replyNotAllowed;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setTopicClosed(boolean topicClosed) {
        this.topicClosed = topicClosed;
    }

    public void setEditIntervalLimited(boolean editIntervalLimited) {
        this.editIntervalLimited = editIntervalLimited;
    }

    public void setBanTime(String banTime) {
        this.banTime = banTime;
    }

    public void setCommentNotExist(boolean commentNotExist) {
        this.commentNotExist = commentNotExist;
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

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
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

    public void setTopicNotExist(boolean topicNotExist) {
        this.topicNotExist = topicNotExist;
    }

    public void setPostedTooFrequently(boolean postedTooFrequently) {
        this.postedTooFrequently = postedTooFrequently;
    }

    public void setIntervalSeconds(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    public void setTimesLimited(boolean timesLimited) {
        this.timesLimited = timesLimited;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTimesLimit(int timesLimit) {
        this.timesLimit = timesLimit;
    }

    public void setIntervalLimited(boolean intervalLimited) {
        this.intervalLimited = intervalLimited;
    }

    public void setParentDeleted(boolean parentDeleted) {
        this.parentDeleted = parentDeleted;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public boolean isTopicClosed() {
        return topicClosed;
    }

    public int getIntervalSeconds() {
        return intervalSeconds;
    }

    public int getTimesLimit() {
        return timesLimit;
    }

    public String getContent() {
        return content;
    }

    public String getBanTime() {
        return banTime;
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

    public int getReviewStatus() {
        return reviewStatus;
    }

    public String getTopicId() {
        return topicId;
    }

    public boolean isPostedTooFrequently() {
        return postedTooFrequently;
    }

    public boolean isTimesLimited() {
        return timesLimited;
    }

    public boolean isCommentNotExist() {
        return commentNotExist;
    }

    public boolean isTopicNotExist() {
        return topicNotExist;
    }

    public boolean isIntervalLimited() {
        return intervalLimited;
    }

    public boolean isParentDeleted() {
        return parentDeleted;
    }

    public boolean isReplyNotAllowed() {
        return replyNotAllowed;
    }

    /**
     * An ordinary field like the others, although it is declared last; nothing here maps its
     * values.
     */
    public int statusCode;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

/*
 * Holds the data for sending a topic together with fields that describe how the send turned out.
 * Apart from hasClassification, every member is a plain public field or its getter or setter, with
 * no checks or links between fields. The first group describes the topic: section, title, content,
 * cover, visibility and placement flags, and sortOrder. The second group, from authExpired to
 * reviewStatus, holds result-style flags, limits and the topicId and postId strings.
 */
package com.huawei.allianceforum.overseas.domain.model;

/**
 * 模型
 *
 */
public class SendTopic {
    public int sectionId;
    /**
     * title, content and sortOrder have setters but no getters, so they can only be read through
     * their public fields.
     */
    public String title;
    public String content;
    public String coverUrl;
    public boolean notify;
    public boolean replyAllowed;
    public int priority;
    public boolean recommended;
    public boolean sticky;
    /**
     * isPrivate and isPublic are independent booleans. setPrivate and setPublic each write only
     * one field, so both can be true, or both false, at the same time.
     */
    public boolean isPrivate;
    public boolean isPublic;
    /**
     * This is an int that defaults to 0, and -1 is the value hasClassification treats as unset.
     */
    public int classification;
    public boolean edited;
    public int sortOrder;

    public int getSectionId() {
        return sectionId;
    }

    public int getPriority() {
        return priority;
    }

    public int getClassification() {
        return classification;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public boolean isNotify() {
        return notify;
    }

    // -1 表示未设置分类
    public boolean hasClassification() {
        // A fresh instance has classification 0, so this returns true until setClassification(-1)
        // is called. For example, 3 gives true and -1 gives false.
        return classification != -1;
    }

    public boolean isReplyAllowed() {
        return replyAllowed;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setReplyAllowed(boolean replyAllowed) {
        this.replyAllowed = replyAllowed;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Each limit flag has a separate number beside it: intervalLimited with intervalSeconds,
     * frequencyLimited with timesLimit, and sizeLimited with sizeLimit. Setting a flag leaves its
     * number untouched, so read each number only together with its flag.
     */
    public boolean authExpired;
    public boolean blacklisted;
    public boolean invalidParams;
    public boolean tooManyImages;
    public String detailUrl;
    public boolean intervalLimited;
    public int intervalSeconds;
    public boolean frequencyLimited;
    public int timesLimit;
    public boolean sizeLimited;
    public int sizeLimit;
    /**
     * topicId and postId are strings here, while sectionId above is an int, unlike Topic and
     * Comment, where sectionId is a String.
     */
    public String topicId;
    public String postId;
    /**
     * reviewStatus is a bare int with no constants or checks in this class, and setReviewStatus
     * accepts any value.
     */
    public int reviewStatus;

    public boolean isAuthExpired() {
        return authExpired;
    }

    public void setAuthExpired(boolean authExpired) {
        this.authExpired = authExpired;
    }

    public boolean isBlacklisted() {
        return blacklisted;
    }

    public void setBlacklisted(boolean blacklisted) {
        this.blacklisted = blacklisted;
    }

    public boolean isInvalidParams() {
        return invalidParams;
    }

    public void setInvalidParams(boolean invalidParams) {
        this.invalidParams = invalidParams;
    }

    public boolean isTooManyImages() {
        return tooManyImages;
    }

    public void setTooManyImages(boolean tooManyImages) {
        this.tooManyImages = tooManyImages;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public boolean isIntervalLimited() {
        return intervalLimited;
    }

    public void setIntervalLimited(boolean intervalLimited) {
        this.intervalLimited = intervalLimited;
    }

    public int getIntervalSeconds() {
        return intervalSeconds;
    }

    public void setIntervalSeconds(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    public boolean isFrequencyLimited() {
        return frequencyLimited;
    }

    public void setFrequencyLimited(boolean frequencyLimited) {
        this.frequencyLimited = frequencyLimited;
    }

    public int getTimesLimit() {
        return timesLimit;
    }

    public void setTimesLimit(int timesLimit) {
        this.timesLimit = timesLimit;
    }

    public boolean isSizeLimited() {
        return sizeLimited;
    }

    public void setSizeLimited(boolean sizeLimited) {
        this.sizeLimited = sizeLimited;
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    public void setSizeLimit(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }
}

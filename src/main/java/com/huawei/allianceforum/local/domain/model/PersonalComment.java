/*
 * Holds one comment entry's display data: its text, user name, topic title and link, counts and
 * positions, a creation time, and several state flags. All fields are public, and each accessor
 * only reads or writes its own field with no checks.
 */
package com.huawei.allianceforum.local.domain.model;

public class PersonalComment {
    public String userName;

    /**
     * The only field with a setter and no getter, so it is read through the field. It is a boolean
     * here, unlike the int anonymous value on Comment.
     */
    public boolean anonymous;

    /**
     * pinned and top are separate flags, and setting one never changes the other.
     */
    public boolean pinned;

    public boolean hidden;

    public String content;

    public int likeCount;

    /**
     * Kept as text; nothing here parses or formats it.
     */
    public String createTime;

    public int replyCount;

    public String location;

    /**
     * reviewed, hidden and deleted are stored independently, and no combination of them is
     * rejected.
     */
    public boolean reviewed;

    public String topicTitle;

    /**
     * rank, count and index are plain ints with no range checks, and each starts at 0 on a new
     * object.
     */
    public int rank;

    public boolean top;

    public String note;

    public int count;

    public String topicUrl;

    public int index;

    public boolean deleted;

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    public String getUserName() {
        return userName;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getTopicUrl() {
        return topicUrl;
    }

    public String getNote() {
        return note;
    }

    public int getRank() {
        return rank;
    }

    public String getLocation() {
        return location;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }
}

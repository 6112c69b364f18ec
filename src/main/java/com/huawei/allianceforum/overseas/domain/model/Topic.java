/*
 * Holds one forum topic as a mutable entity: text, author, section, tags, counters and flags,
 * mostly plain fields with getters and setters. Its one piece of logic is replaceImageSources.
 * That method uses HtmlUtils to rewrite the src of img tags in content, using a map from old to
 * new addresses that the caller supplies. Three of the counters start at -1 instead of 0.
 */
package com.huawei.allianceforum.overseas.domain.model;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.domain.model.base.Entity;
import com.huawei.allianceforum.common.domain.util.HtmlUtils;

import java.util.List;
import java.util.Map;

/**
 * 领域模型
 *
 */
public class Topic extends Entity {
    public String title;
    public int classification;
    /**
     * commentCount, likeCount and viewCount start at -1, so a topic whose count was never set
     * reports -1, which is different from a real count of 0.
     */
    public int commentCount = -1;
    public User author;
    /**
     * content is the only field replaceImageSources changes, and summary and coverUrl are left as
     * they are.
     */
    public String content;
    public String summary;
    public boolean essence;
    public int likeCount = -1;
    public int viewCount = -1;
    public boolean pinned;
    public boolean locked;
    public String topicId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setLastReplyTime(String lastReplyTime) {
        this.lastReplyTime = lastReplyTime;
    }

    public String coverUrl;
    public String createTime;
    public String sectionName;
    /**
     * setTags and getTags store and return the same List reference, so changes a caller makes to
     * that list show up in this topic.
     */
    public List<Tag> tags;
    public String lastReplyTime;

    public void setEssence(boolean essence) {
        this.essence = essence;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public User getAuthor() {
        return author;
    }

    public int getClassification() {
        return classification;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getTitle() {
        return title;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getSummary() {
        return summary;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public String getLastReplyTime() {
        return lastReplyTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isEssence() {
        return essence;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * 按映射表替换内容中img标签的src属性
     *
     * @param imageSources 原src到新src的映射
     */
    public void replaceImageSources(Map<String, String> imageSources) {
        // content is reassigned to the string HtmlUtils builds, and for each img src passed to the
        // lambda, that src is looked up in imageSources. For example, with the map holding "a.png"
        // to "b.png", an old value of "a.png" gets "b.png" back from the callback. imageSources
        // must not be null, because the lambda calls get on it.
        content = HtmlUtils.replaceTagAttribute(content, "img", "src", (oldValue, index) -> {
            return Topic.resolveImageSrc(imageSources, oldValue, index);
        });
    }

    /**
     * Returns the value mapped to oldValue, or null when the map has no entry for it. index is
     * accepted to fit the callback shape and is not read.
     */
    public static String resolveImageSrc(Map imageSources, String oldValue, int index) {
        return (String)imageSources.get(oldValue);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String postId;
    public String fid;
    public String detailUrl;
    public boolean liked;
    /**
     * sectionId here is a String, while SendTopic keeps sectionId as an int.
     */
    public String sectionId;
    public boolean deleted;
    public boolean secondChannel;
    /**
     * imageMap is only stored by setImageMap and has no getter, and replaceImageSources works from
     * its argument, not from this field.
     */
    public Map<String, String> imageMap;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isSecondChannel() {
        return secondChannel;
    }

    public void setSecondChannel(boolean secondChannel) {
        this.secondChannel = secondChannel;
    }

    public void setImageMap(Map<String, String> imageMap) {
        this.imageMap = imageMap;
    }
}

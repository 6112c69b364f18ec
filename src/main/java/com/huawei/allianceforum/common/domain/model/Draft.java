/*
 * Plain holder for a post draft: title, body, cover image, its section by id and name, the topic
 * it is tied to, a published flag and create and update times. Values are stored as given with no
 * checks.
 */
package com.huawei.allianceforum.common.domain.model;

import com.huawei.allianceforum.common.domain.model.base.Entity;

public class Draft extends Entity {

    public String title;
    public String content;
    public String coverImage;
    public String topicId;
    public String sectionId;
    public String sectionName;
    /**
     * False until setPublished(true) is called.
     */
    public boolean published;

    public String getTopicId() {
        return topicId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public boolean isPublished() {
        return published;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * Times are kept as strings exactly as set; no format, and no ordering between createTime and
     * updateTime, is enforced here.
     */
    public String createTime;
    public String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

/*
 * Plain bean for one forum draft that carries its text fields and a channel code and has no logic
 * of its own.
 */
package com.huawei.allianceforum.common.data.model;

/**
 * DraftData
 *
 */
public class DraftData {
    private int channel;

    private String title;

    /**
     * Times are kept as strings and not parsed here, so their format is whatever the source
     * supplied.
     */
    private String createTime;

    private String updateTime;

    private String sectionId;

    private String sectionName;

    private String topicId;

    public int getChannel() {
        return channel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

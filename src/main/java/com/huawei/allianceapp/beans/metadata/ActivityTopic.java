/*
 * Holds one topic entry linked to an activity by activityID, with its name, speaker title, an int
 * ordering index and create and update times kept as strings. It implements Serializable so
 * instances can be written with Java object serialization, and its accessors simply store and
 * return fields.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

public class ActivityTopic implements Serializable {
    /**
     * Fixed stream version; changing this number makes data serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 7534675579581203393L;

    private String activityID;
    /**
     * Times are stored as raw strings; no parsing or format check happens here, so any text is
     * accepted.
     */
    private String createTime;
    private String speakerTitle;
    private String topicID;
    private String updateTime;
    private int topicIndex;
    private String topicName;

    public String getActivityID() {
        return activityID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSpeakerTitle() {
        return speakerTitle;
    }

    public String getTopicID() {
        return topicID;
    }

    public int getTopicIndex() {
        return topicIndex;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSpeakerTitle(String speakerTitle) {
        this.speakerTitle = speakerTitle;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public void setTopicIndex(int topicIndex) {
        this.topicIndex = topicIndex;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

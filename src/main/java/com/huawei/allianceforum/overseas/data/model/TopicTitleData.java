package com.huawei.allianceforum.overseas.data.model;

import com.huawei.allianceapp.JsonField;

/**
 * Topic title
 */
public class TopicTitleData {
    /**
     * These JsonField keys set the JSON names, which are kept apart from the Java field names.
     */
    @JsonField("title")
    private String title;
    @JsonField("topicId")
    private String topicId;

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}

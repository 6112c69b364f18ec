package com.huawei.allianceforum.overseas.data.model;

import com.google.gson.annotations.SerializedName;


/**
 * Topic title
 */
public class TopicTitleData {
    /**
     * These SerializedName keys set the JSON names, which are kept apart from the Java field names.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("topicId")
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

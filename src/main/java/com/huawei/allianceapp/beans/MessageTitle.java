/*
 * Mutable holder pairing a message title with its topic id; setters store values without checks.
 */
package com.huawei.allianceapp.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Message title
 *
 */
public class MessageTitle {
    @SerializedName("title")
    private String title;

    /**
     * No Gson annotation here, so Gson maps it by its field name.
     */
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

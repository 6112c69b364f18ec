/*
 * Pairs a title with its id. Gson reads and writes the id under the JSON key topicId, not the
 * field name topicTitleId, so renaming the field leaves the key unchanged.
 */
package com.huawei.allianceapp.beans.http;

import com.google.gson.annotations.SerializedName;

public class TitleContent {
    /**
     * 标题名称
     */
    private String title;

    /**
     * 标题id
     */
    @SerializedName(value = "topicId")
    private String topicTitleId;

    public String getTitle() {
        return title;
    }

    public String getTopicTitleId() {
        return topicTitleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicTitleId(String topicTitleId) {
        this.topicTitleId = topicTitleId;
    }
}

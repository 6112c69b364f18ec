/*
 * Pairs a topic id with its title as a plain holder of two string fields with getters and setters.
 */
package com.huawei.allianceforum.overseas.domain.model;

/**
 * 话题标题
 *
*/
public class TopicTitle {
    public String title;
    public String topicId;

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

package com.huawei.allianceforum.overseas.domain.model;

/**
 * 领域实体
 *
*/
public class TopicDetail {
    public Topic topic;
    /**
     * bookmarked is kept apart from topic; setTopic leaves it as it was, and it defaults to false.
     */
    public boolean bookmarked;

    public Topic getTopic() {
        return topic;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }
}

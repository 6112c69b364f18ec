package com.huawei.allianceforum.overseas.domain.model;

/**
 * 领域实体
 *
*/
public class TopicDetail {
    public Topic topic;
    /**
     * notExist is kept apart from topic; setTopic leaves it as it was, and it defaults to false.
     */
    public boolean notExist;

    public Topic getTopic() {
        return topic;
    }

    public boolean isNotExist() {
        return notExist;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setNotExist(boolean notExist) {
        this.notExist = notExist;
    }
}

package com.huawei.allianceforum.overseas.presentation.model.event;

import com.huawei.allianceforum.overseas.domain.model.Topic;

/**
 * The topic is fixed at construction; position stays 0 until setPosition is called.
 */
public class TopicUpdateEvent {
    public final Topic topic;
    public int position;

    public TopicUpdateEvent(Topic topic) {
        this.topic = topic;
    }

    public Topic getTopic() {
        return topic;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

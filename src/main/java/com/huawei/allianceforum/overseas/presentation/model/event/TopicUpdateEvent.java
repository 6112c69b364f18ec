package com.huawei.allianceforum.overseas.presentation.model.event;

import com.huawei.allianceforum.overseas.domain.model.Topic;

/**
 * The topic is fixed at construction; position stays 0 until setPosition is called.
 */
public class TopicUpdateEvent {
    public final Topic topic;
    public int position;
    /**
     * 3: a like changed, 4: a favorite was removed, 5: a favorite was added; 0 for a plain update.
     */
    public int eventType;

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

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}

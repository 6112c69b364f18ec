package com.huawei.allianceforum.local.presentation.model.event;

/**
 * Event of topic deletion
 */
public class DeleteTopicEvent {
}

package com.huawei.allianceforum.local.presentation.model.event;

/**
 * Event of draft publishing
 */
public class DraftPublishEvent {
}

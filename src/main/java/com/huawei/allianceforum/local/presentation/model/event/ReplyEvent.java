package com.huawei.allianceforum.local.presentation.model.event;

/**
 * Event of reply
 */
public class ReplyEvent {
}

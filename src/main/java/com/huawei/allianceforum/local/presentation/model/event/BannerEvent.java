package com.huawei.allianceforum.local.presentation.model.event;

/**
 * Event of banner
 */
public class BannerEvent {
}

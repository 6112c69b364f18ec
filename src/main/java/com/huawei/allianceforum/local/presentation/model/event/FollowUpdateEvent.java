/*
 * Carries a follow or unfollow action and the id of its target; the constructor stores its uuid
 * argument as targetId, which stays writable afterwards.
 */
package com.huawei.allianceforum.local.presentation.model.event;

/**
 * follow update event
 */
public final class FollowUpdateEvent {
    public enum FollowType {
        FOLLOW,
        UN_FOLLOW
    }

    public final FollowType type;
    public String targetId;

    public FollowUpdateEvent(FollowType type, String uuid) {
        this.type = type;
        this.targetId = uuid;
    }

}

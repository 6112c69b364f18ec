/*
 * Pairs a follow or unfollow action, fixed at construction, with a label that can still be changed
 * later.
 */
package com.huawei.allianceapp;

public final class FollowState {
    public final FollowAction action;
    public String label;

    public enum FollowAction {
        FOLLOW,
        UN_FOLLOW;

        FollowAction() {
        }
    }

    public FollowState(FollowAction action, String label) {
        this.action = action;
        this.label = label;
    }
}

/*
 * Pairs a retry flag with an optional deleted state that has a single enum value. The no-argument
 * constructor starts with needsRetry false and state null, and markDeleted sets the enum value. No
 * method sets state back to null.
 */
package com.huawei.allianceapp;

public class TopicDeletionStatus {
    public enum DeletedState {
        TOPIC_HAS_ALREADY_BEEN_DELETED;

        /**
         * Builds a new one-element array on each call, so callers may change the array without
         * affecting later calls.
         */
        public static DeletedState[] allValues(){
            return new DeletedState[]{
                    TOPIC_HAS_ALREADY_BEEN_DELETED
            };
        }
    }
    public boolean needsRetry;
    public DeletedState state;

    public TopicDeletionStatus() {
        this(false, null);
    }

    public DeletedState getState() {
        return state;
    }

    public boolean isNeedsRetry() {
        return needsRetry;
    }

    /**
     * equals is called on the constant, so a null state yields false instead of throwing.
     */
    public boolean isTopicDeleted() {
        return DeletedState.TOPIC_HAS_ALREADY_BEEN_DELETED.equals(state);
    }

    public void setNeedsRetry(boolean needsRetry) {
        this.needsRetry = needsRetry;
    }

    public void markDeleted() {
        this.state = DeletedState.TOPIC_HAS_ALREADY_BEEN_DELETED;
    }

    public TopicDeletionStatus(boolean needsRetry, DeletedState state) {
        this.needsRetry = needsRetry;
        this.state = state;
    }
}

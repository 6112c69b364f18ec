/*
 * Reports a topic deletion result as a success flag and an optional error kind, of which only the
 * already-deleted kind exists.
 */
package com.huawei.allianceforum.common.domain.model;

public class DeleteTopic {

    public boolean success;
    public ErrorType errorType;

    public DeleteTopic() {
        this(false, null);
    }

    public DeleteTopic(boolean success, ErrorType errorType) {
        this.success = success;
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Constant-first equals, so a null errorType, as left by the no-argument constructor, gives
     * false.
     */
    public boolean hasAlreadyBeenDeleted() {
        return ErrorType.TOPIC_HAS_ALREADY_BEEN_DELETED.equals(errorType);
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorAlreadyDeleted() {
        errorType = ErrorType.TOPIC_HAS_ALREADY_BEEN_DELETED;
    }

    public enum ErrorType {
        TOPIC_HAS_ALREADY_BEEN_DELETED
    }
}

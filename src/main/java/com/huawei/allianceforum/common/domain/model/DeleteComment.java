/*
 * Carries the outcome of deleting a comment: a success flag plus at most one error kind, which the
 * predicates test and the setErrorX methods overwrite.
 */
package com.huawei.allianceforum.common.domain.model;

public class DeleteComment {
    public boolean success;
    public ErrorType errorType;

    /**
     * Starts as not successful with no error, so every error predicate returns false.
     */
    public DeleteComment() {
        this(false, null);
    }

    public DeleteComment(boolean success, ErrorType errorType) {
        this.success = success;
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    /**
     * Comparing from the constant side makes a null errorType return false instead of throwing.
     */
    public boolean hasAlreadyBeenDeleted() {
        return ErrorType.COMMENT_HAS_ALREADY_BEEN_DELETED.equals(errorType);
    }

    public boolean isOnlyOwnerCanDelete() {
        return ErrorType.COMMENT_ONLY_CAN_BE_DEL_BY_OWNER.equals(errorType);
    }

    public boolean isCommentNotExist() {
        return ErrorType.COMMENT_NOT_EXIST.equals(errorType);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorAlreadyDeleted() {
        errorType = ErrorType.COMMENT_HAS_ALREADY_BEEN_DELETED;
    }

    public void setErrorOnlyOwnerCanDelete() {
        errorType = ErrorType.COMMENT_ONLY_CAN_BE_DEL_BY_OWNER;
    }

    public void setErrorCommentNotExist() {
        errorType = ErrorType.COMMENT_NOT_EXIST;
    }

    /**
     * success and errorType are set independently; setting success does not clear errorType.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public enum ErrorType {
        COMMENT_NOT_EXIST, COMMENT_HAS_ALREADY_BEEN_DELETED, COMMENT_ONLY_CAN_BE_DEL_BY_OWNER
    }
}

/*
 * Records a comment's flagged bit and at most one CommentStatus value, which the mark methods
 * overwrite and the is methods test. The no-argument constructor leaves flagged false and status
 * null. Each is method calls equals on the enum constant with the current status, so all three
 * return false while status is null.
 */
package com.huawei.allianceapp;

public class CommentState {

    public boolean flagged;

    public CommentStatus status;

    public enum CommentStatus {
        COMMENT_NOT_EXIST,
        COMMENT_HAS_ALREADY_BEEN_DELETED,
        COMMENT_ONLY_CAN_BE_DEL_BY_OWNER,
    }

    public CommentState() {
        this(false, null);
    }

    public CommentStatus getStatus() {
        return status;
    }

    public boolean isDeleted() {
        return CommentStatus.COMMENT_HAS_ALREADY_BEEN_DELETED.equals(status);
    }

    public boolean isOwnerOnly() {
        return CommentStatus.COMMENT_ONLY_CAN_BE_DEL_BY_OWNER.equals(status);
    }

    public boolean isNotExist() {
        return CommentStatus.COMMENT_NOT_EXIST.equals(status);
    }

    public boolean getFlagged() {
        return this.flagged;
    }

    /**
     * Each mark method replaces whatever status was set before, so the states never combine.
     */
    public void markDeleted() {
        this.status = CommentStatus.COMMENT_HAS_ALREADY_BEEN_DELETED;
    }

    public void markOwnerOnly() {
        this.status = CommentStatus.COMMENT_ONLY_CAN_BE_DEL_BY_OWNER;
    }

    public void markNotExist() {
        this.status = CommentStatus.COMMENT_NOT_EXIST;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public CommentState(boolean flagged, CommentStatus status) {
        this.flagged = flagged;
        this.status = status;
    }

}

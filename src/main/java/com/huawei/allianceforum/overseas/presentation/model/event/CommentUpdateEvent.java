/*
 * Event that carries a comment plus a list position and a change type; only the comment is fixed
 * at construction.
 */
package com.huawei.allianceforum.overseas.presentation.model.event;

import com.huawei.allianceforum.overseas.domain.model.Comment;

public class CommentUpdateEvent {
    public final Comment comment;
    /**
     * Both position and type stay 0 until their setters run, and 0 matches neither documented
     * type.
     */
    public int position;
    /**
     * 1: the comment was added, edited or deleted (lists reload); 2: its like state changed.
     */
    public int type;

    public CommentUpdateEvent(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

package com.huawei.allianceforum.overseas.presentation.model.event;

import com.huawei.allianceforum.overseas.domain.model.Comment;

/**
 * The comment is fixed at construction; position stays 0 until setPosition is called.
 */
public class CommentUpdateEvent {
    public final Comment comment;
    public int position;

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
}

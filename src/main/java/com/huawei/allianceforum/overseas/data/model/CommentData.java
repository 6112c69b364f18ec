/*
 * Gson model of one comment, carrying its author, text, like and delete state, and the ids that
 * tie it to a post, section, topic and parent comment. The parent can arrive both as an id and as
 * a nested CommentData, so a reply can hold its parent's full data, and that parent may hold
 * another.
 */
package com.huawei.allianceforum.overseas.data.model;

import com.google.gson.annotations.SerializedName;
import com.huawei.allianceforum.common.data.model.UserData;

public final class CommentData  {

    /**
     * Annotated fields map JSON keys to other names: authorInfo, pid, parentPostInfo, parentPostId
     * and topicInfo. The other fields use their own names as keys.
     */
    @SerializedName("authorInfo")
    private UserData author;

    @SerializedName("pid")
    private String commentId;

    private String content;

    /**
     * deleted and liked are kept as the ints sent, not as booleans.
     */
    private int deleted;

    private int liked;

    private int likes;

    @SerializedName("parentPostInfo")
    private CommentData parentComment;

    @SerializedName("parentPostId")
    private String parentCommentId;

    private String postId;

    private String sectionId;

    /**
     * The comment's topic, parsed as a full TopicData next to the plain topicId.
     */
    @SerializedName("topicInfo")
    private TopicData topic;

    private String topicId;

    public UserData getAuthor() {
        return author;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getLikes() {
        return likes;
    }

    public CommentData getParentComment() {
        return parentComment;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public String getPostId() {
        return postId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public TopicData getTopic() {
        return topic;
    }

    public void setAuthor(UserData author) {
        this.author = author;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getTopicId() {
        return topicId;
    }

    /**
     * Returns the int stored in liked, not a boolean, despite the is prefix.
     */
    public int isLiked() {
        return liked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setParentComment(CommentData parentComment) {
        this.parentComment = parentComment;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setTopic(TopicData topic) {
        this.topic = topic;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}

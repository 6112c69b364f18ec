/*
 * Holds one forum reply: its place in a section and topic, its like flag and count, author, delete
 * and anonymous flags, review status, and the reply it answers. Instances are filled by Gson or
 * the constructor and read only through getters. The reply being answered is itself a CommentData,
 * so parents can nest as deep as the JSON goes, and any level may be null.
 */
package com.huawei.allianceforum.local.data.model;

import com.google.gson.annotations.SerializedName;
import com.huawei.allianceforum.common.data.model.UserData;

/**
 * CommentData
 */
public final class CommentData {
    /**
     * Fields without SerializedName, such as sectionId and content, use their Java names as JSON
     * keys, so renaming one changes what is parsed. Here the key pid fills commentId.
     */
    @SerializedName("pid")
    private String commentId;

    // 频道id
    private String sectionId;

    // 话题id
    private String topicId;

    // 回复贴id
    private String postId;

    // 被回复贴id
    @SerializedName("parentPostId")
    private String parentCommentId;

    // 回复内容
    private String content;

    // 是否有点赞
    private int liked;

    // 点赞数
    private int likes;

    // 话题
    @SerializedName("topicInfo")
    private TopicData topic;

    // 评论人
    @SerializedName("authorInfo")
    private UserData author;

    // 被回复贴内容
    @SerializedName("parentPostInfo")
    private CommentData parentComment;

    // 回复删除状态
    private int deleted;

    // 是否回复匿名
    private int anonymous;

    // audit状态
    @SerializedName("reviewInfo")
    private ReviewInfo reviewInfo;

    /**
     * CommentData 构造CommentData
     *
     * @param commentId       回复Id
     * @param sectionId       频道Id
     * @param topicId         话题id
     * @param postId          回复贴id
     * @param parentCommentId 被回复贴id
     * @param content         回复内容
     * @param liked           是否有点赞
     * @param likes           点赞数
     * @param topic           话题信息
     * @param author          评论人信息
     * @param parentComment   被回复贴信息
     * @param deleted         回复删除状态
     * @param anonymous       是否回复匿名
     * @param reviewInfo      评论的review状态信息
     */
    public CommentData(String commentId, String sectionId, String topicId, String postId, String parentCommentId,
        String content, int liked, int likes, TopicData topic, UserData author, CommentData parentComment, int deleted,
        int anonymous, ReviewInfo reviewInfo) {
        // The constructor takes fourteen arguments, many of the same type, so swapping two Strings
        // or two ints still compiles. Check the order against the signature.
        this.commentId = commentId;
        this.sectionId = sectionId;
        this.topicId = topicId;
        this.postId = postId;
        this.parentCommentId = parentCommentId;
        this.content = content;
        this.liked = liked;
        this.likes = likes;
        this.topic = topic;
        this.author = author;
        this.parentComment = parentComment;
        this.deleted = deleted;
        this.anonymous = anonymous;
        this.reviewInfo = reviewInfo;
    }

    public int getAnonymous() {
        return anonymous;
    }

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

    public int getLiked() {
        return liked;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Returns null when the JSON has no parentPostInfo object. Since the result is itself a
     * CommentData, its own getParentComment may lead further up the chain.
     */
    public CommentData getParentComment() {
        return parentComment;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public String getPostId() {
        return postId;
    }

    public ReviewInfo getReviewInfo() {
        return reviewInfo;
    }

    public String getSectionId() {
        return sectionId;
    }

    public TopicData getTopic() {
        return topic;
    }

    public String getTopicId() {
        return topicId;
    }

    /**
     * ReviewInfo
     */
    public static class ReviewInfo {
        /**
         * Only the status key inside reviewInfo is read. If reviewInfo is absent, getReviewInfo
         * returns null; if only status is absent, it stays 0.
         */
        @SerializedName("status")
        private int status;

        public int getStatus() {
            return status;
        }
    }
}

/*
 * Holds one entry in a personal comment list: the comment's own text, creation time and three int
 * status fields, plus the topic it belongs to and the comment it answers, which reuses CommentData
 * from the parentPostInfo key. Instances are filled by Gson or the constructor and read only
 * through getters.
 */
package com.huawei.allianceforum.local.data.model;

import com.google.gson.annotations.SerializedName;


/**
 * 个人中心列表的对评论的评论数据
 */
public class PersonalCommentData {
    @SerializedName("topicInfo")
    private TopicData topicData;

    /**
     * parentPostInfo is parsed as a full CommentData, so that comment's own topic, author and
     * parent nest inside it as well. An absent key leaves this field null.
     */
    @SerializedName("parentPostInfo")
    private CommentData referenceCommentData;

    @SerializedName("deleted")
    private int deleted;

    /**
     * status and reviewStatus come from separate keys and are kept apart; nothing in this class
     * combines them.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("reviewStatus")
    private int reviewStatus;

    @SerializedName("content")
    private String content;

    /**
     * createTime stays a raw string and is not parsed here.
     */
    @SerializedName("createTime")
    private String createTime;

    /**
     * PersonalCommentData
     *
     * @param createTime           创建时间
     * @param deleted              评论删除状态
     * @param content              评论内容
     * @param referenceCommentData 参考评论数据实体
     * @param status               评论状态
     * @param reviewStatus         审核状态
     * @param topicData            主题数据实体
     */
    public PersonalCommentData(String createTime, int deleted, String content, CommentData referenceCommentData,
        int status, int reviewStatus, TopicData topicData) {
        this.createTime = createTime;
        this.deleted = deleted;
        this.content = content;
        this.referenceCommentData = referenceCommentData;
        this.status = status;
        this.reviewStatus = reviewStatus;
        this.topicData = topicData;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public CommentData getReferenceCommentData() {
        return referenceCommentData;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public int getStatus() {
        return status;
    }

    public TopicData getTopicData() {
        return topicData;
    }
}

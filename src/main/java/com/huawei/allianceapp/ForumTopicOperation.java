/*
 * Response entity for an operation applied to a forum topic. It carries the topic id, a
 * description, free-form JSON extras and an Operation record whose fields Gson fills from keys
 * such as operId, tid and topicUrl. Values come from the setters or from deserialization and are
 * read back through getters, and getExtras substitutes an empty object when none is stored.
 */
package com.huawei.allianceapp;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.huawei.allianceforum.overseas.data.model.base.BaseEntity;

/**
 * 话题操作响应类
 */
public class ForumTopicOperation extends BaseEntity {

    /**
     * 操作信息
     */
    public Operation operation;

    /**
     * Topic id of the response itself, held apart from Operation.threadId, which is read from the
     * tid key.
     */
    public String topicId;

    public String description;

    /**
     * May be null; getExtras never returns null.
     */
    public JsonObject extras;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Changes made to the returned value reach the stored extras only when extras is not null.
     */
    public JsonObject getExtras() {
        return this.extras == null ? new JsonObject() : this.extras;
    }

    public void setExtras(JsonObject extras) {
        this.extras = (extras);
    }

    /**
     * 话题操作消息响应类
     */
    public static class Operation {

        /**
         * 操作者id
         */
        @SerializedName("operId")
        private String operatorId;

        /**
         * 操作者名称
         */
        @SerializedName("operName")
        private String operatorName;

        /**
         * 原因
         */
        @SerializedName("reason")
        private String reason;

        /**
         * 话题Id
         */
        @SerializedName("tid")
        private String threadId;

        /**
         * 话题标题
         */
        @SerializedName("topicTitle")
        private String topicTitle;

        /**
         * 线上地址
         */
        @SerializedName("topicUrl")
        private String topicUrl;

        /**
         * 源论坛ID
         */
        @SerializedName("sourceForum")
        private String sourceForum;

        /**
         * 目标论坛ID
         */
        @SerializedName("targetForum")
        private String targetForum;

        public String getOperatorId() {
            return this.operatorId;
        }

        public String getReason() {
            return this.reason;
        }

        /**
         * Returns the value read from the tid JSON key.
         */
        public String getThreadId() {
            return this.threadId;
        }

        /**
         * Returns the value read from the topicUrl JSON key.
         */
        public String getTopicUrl() {
            return this.topicUrl;
        }
    }

    /**
     * Null when the response carried no operation object.
     */
    public Operation getOperation() {
        return this.operation;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = (topicId);
    }

    public void setOperation(Operation operation) {
        this.operation = (operation);
    }
}

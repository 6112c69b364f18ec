/*
 * Holds one notification: its id, category, subject, a structured content block and a free-form
 * Gson JsonObject of extras. ModelContent is the part filled from JSON through Gson's
 * SerializedName keys.
 */
package com.huawei.allianceforum.overseas.domain.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.huawei.allianceforum.common.domain.model.base.Entity;

/**
 * 通知实体
 *
 */
public class Notification extends Entity {
    public String messageId;
    public ModelContent content;
    public JsonObject extra;
    public String category;

    public String getCategory() {
        return category;
    }

    public JsonObject getExtra() {
        // This never returns null. A missing extra yields a new empty JsonObject on each call, and
        // changes to that object are not stored back on the notification.
        return extra == null ? new JsonObject() : extra;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setExtra(JsonObject extra) {
        this.extra = extra;
    }

    public String getMessageId() {
        return messageId;
    }

    public ModelContent getContent() {
        return content;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setContent(ModelContent content) {
        this.content = content;
    }

    public static class ModelContent {
        /**
         * Gson maps the JSON keys operId, tid, reason and topicUrl onto these fields. A field can
         * therefore be renamed without changing parsing, while editing a key string changes which
         * JSON value lands here.
         */
        @SerializedName("operId")
        public String operatorId;
        @SerializedName("tid")
        public String topicId;
        @SerializedName("reason")
        public String reason;
        @SerializedName("topicUrl")
        public String topicUrl;

        public String getOperatorId() {
            return operatorId;
        }

        public String getReason() {
            return reason;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getTopicUrl() {
            return topicUrl;
        }
    }

    public String subject;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}

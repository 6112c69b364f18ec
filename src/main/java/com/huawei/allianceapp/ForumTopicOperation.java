package com.huawei.allianceapp;

/**
 * 话题操作响应类
 */
public class ForumTopicOperation extends ForumTopicBase {

    /**
     * 操作信息
     */
    public Operation operation;

    /**
     * Set separately from Operation.threadId. Nothing here keeps the two equal.
     */
    public String topicId;

    public String description;

    public cu1 extras;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Changes made to the returned value reach the stored extras only when f() is false.
     */
    public cu1 getExtras() {
        return this.extras.f() ? new cu1() : this.extras;
    }

    public void setExtras(cu1 extras) {
        this.extras = (extras);
    }

    /**
     * 话题操作消息响应类
     */
    public static class Operation {

        /**
         * 操作者id
         */
        @br3("operId")
        private String operatorId;

        /**
         * 操作者名称
         */
        @br3("operName")
        private String operatorName;

        /**
         * 原因
         */
        @br3("reason")
        private String reason;

        /**
         * 话题Id
         */
        @br3("tid")
        private String threadId;

        /**
         * 话题标题
         */
        @br3("topicTitle")
        private String topicTitle;

        /**
         * 线上地址
         */
        @br3("topicUrl")
        private String topicUrl;

        /**
         * 源论坛ID
         */
        @br3("sourceForum")
        private String sourceForum;

        /**
         * 目标论坛ID
         */
        @br3("targetForum")
        private String targetForum;

        /**
         * Only operatorId, reason, threadId and topicUrl are exposed. The other four fields have
         * no getter.
         */
        public String getOperatorId() {
            return this.operatorId;
        }

        public String getReason() {
            return this.reason;
        }

        public String getThreadId() {
            return this.threadId;
        }

        public String getTopicUrl() {
            return this.topicUrl;
        }
    }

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

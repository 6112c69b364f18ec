/*
 * Holds one message item and the helper types that a message list response is read into. Gson
 * fills MessageData from JSON, and @SerializedName renames several keys: msgID to notificationId,
 * bodyMobile to templateData, and eventMsgID to templateType. TemplateData carries the string
 * values of a message, BodyData carries only an operId, and Extra wraps UnReadNumbers, a set of
 * unread counts keyed by string names. MessageListResponse uses MessageData as its list element
 * and MessageData.Extra for its extraAttr field.
 */
package com.huawei.allianceapp.beans.http;

import com.google.gson.annotations.SerializedName;

public class MessageData {
    /**
     * body, bodyContent and plainContent are three separate strings; no method here derives one
     * from another.
     */
    private String body;
    private String bodyContent;

    /**
     * Nested object read from the bodyData key; it stays null when that key is absent.
     */
    private BodyData bodyData;

    /**
     * Kept as the raw string received; nothing here parses or checks its format.
     */
    private String createTime;

    /**
     * Starts at -1, so a message whose JSON lacks forumType, or one built with new, reports -1
     * rather than 0 until setForumType is called.
     */
    private int forumType = -1;

    /**
     * Filled from the msgID key; the Java field can be renamed safely as long as the annotation
     * stays.
     */
    @SerializedName("msgID")
    private String notificationId;

    private String plainContent;

    /**
     * A plain int, so a missing value reads as 0.
     */
    private int readStatus;

    /**
     * The bodyMobile key is decoded into a TemplateData object and stays null when absent.
     */
    @SerializedName("bodyMobile")
    private TemplateData templateData;

    /**
     * Filled from eventMsgID and held as a string.
     */
    @SerializedName("eventMsgID")
    private String templateType;

    private boolean isShowDeleteBackground;

    public String getBody() {
        return body;
    }

    public String getBodyContent() {
        return bodyContent;
    }

    public BodyData getBodyData() {
        return bodyData;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getForumType() {
        return forumType;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getPlainContent() {
        return plainContent;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public TemplateData getTemplateData() {
        return templateData;
    }

    public String getTemplateType() {
        return templateType;
    }

    public boolean isShowDeleteBackground() {
        return isShowDeleteBackground;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodyContent(String bodyContent) {
        this.bodyContent = bodyContent;
    }

    public void setBodyData(BodyData bodyData) {
        this.bodyData = bodyData;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setForumType(int forumType) {
        this.forumType = forumType;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setPlainContent(String plainContent) {
        this.plainContent = plainContent;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * The setter name drops the is prefix to match the bean convention for the boolean getter.
     */
    public void setShowDeleteBackground(boolean showDeleteBackground) {
        isShowDeleteBackground = showDeleteBackground;
    }

    public void setTemplateData(TemplateData templateData) {
        this.templateData = templateData;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    /**
     * Holds a single operId read from the bodyData object. TemplateData keeps its own value under
     * the same key, mapped to operatorId, so the two values can differ.
     */
    public static class BodyData {
        private String operId;

        public String getOperId() {
            return operId;
        }

        public void setOperId(String operId) {
            this.operId = operId;
        }
    }

    /**
     * Flat set of string values for the bodyMobile object. Every field is a String, including ones
     * that look numeric such as credit, num, forbiddenDays and remindHours, so any arithmetic
     * requires the caller to parse them first.
     */
    public static class TemplateData {
        private String additional;

        private String badgeName;

        private String content;

        private String courseName;

        private String credit;

        private String date;

        private String extPidReplyContent;

        private String forbiddenDays;

        private String forumName;

        private String levelName;

        private String limitDate;

        private String link;

        private String name;

        private String nickName;

        private String num;

        /**
         * Read from the operName key, not operateName.
         */
        @SerializedName("operName")
        private String operateName;

        /**
         * Read from operId. BodyData.operId is a separate field, filled from the message's
         * bodyData object.
         */
        @SerializedName("operId")
        private String operatorId;

        /**
         * parentExt, parentExtPid and parentExtTime are independent strings; nothing here links
         * them to pid or to extPidReplyContent.
         */
        private String parentExt;

        private String parentExtPid;

        private String parentExtTime;

        private String pid;

        private String productName;

        private String reason;

        /**
         * 预约通知里面的提前提醒时间
         */
        private String remindHours;

        private String replyContent;

        /**
         * Read from the sourceForum key.
         */
        @SerializedName("sourceForum")
        private String sourceSection;

        /**
         * Read from the targetForum key.
         */
        @SerializedName("targetForum")
        private String targetSection;

        private String tid;

        private String time;

        private String title;

        private String topic;

        private String topicTitle;

        private String topicUrl;

        private String updateTime;

        private String url;

        private String user;

        private String userName;

        public String getAdditional() {
            return additional;
        }

        public String getBadgeName() {
            return badgeName;
        }

        public String getContent() {
            return content;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCredit() {
            return credit;
        }

        public String getDate() {
            return date;
        }

        public String getExtPidReplyContent() {
            return extPidReplyContent;
        }

        public String getForbiddenDays() {
            return forbiddenDays;
        }

        public String getForumName() {
            return forumName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getLimitDate() {
            return limitDate;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getNum() {
            return num;
        }

        public String getOperateName() {
            return operateName;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getParentExt() {
            return parentExt;
        }

        public String getParentExtPid() {
            return parentExtPid;
        }

        public String getParentExtTime() {
            return parentExtTime;
        }

        public String getPid() {
            return pid;
        }

        public String getProductName() {
            return productName;
        }

        public String getReason() {
            return reason;
        }

        public String getRemindHours() {
            return remindHours;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getSourceSection() {
            return sourceSection;
        }

        public String getTargetSection() {
            return targetSection;
        }

        public String getTid() {
            return tid;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getTopic() {
            return topic;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public String getTopicUrl() {
            return topicUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUrl() {
            return url;
        }

        public String getUser() {
            return user;
        }

        public String getUserName() {
            return userName;
        }

        public void setAdditional(String additional) {
            this.additional = additional;
        }

        public void setBadgeName(String badgeName) {
            this.badgeName = badgeName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setExtPidReplyContent(String extPidReplyContent) {
            this.extPidReplyContent = extPidReplyContent;
        }

        public void setForbiddenDays(String forbiddenDays) {
            this.forbiddenDays = forbiddenDays;
        }

        public void setForumName(String forumName) {
            this.forumName = forumName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLimitDate(String limitDate) {
            this.limitDate = limitDate;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setOperateName(String operateName) {
            this.operateName = operateName;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setParentExt(String parentExt) {
            this.parentExt = parentExt;
        }

        public void setParentExtPid(String parentExtPid) {
            this.parentExtPid = parentExtPid;
        }

        public void setParentExtTime(String parentExtTime) {
            this.parentExtTime = parentExtTime;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemindHours(String remindHours) {
            this.remindHours = remindHours;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public void setSourceSection(String sourceSection) {
            this.sourceSection = sourceSection;
        }

        public void setTargetSection(String targetSection) {
            this.targetSection = targetSection;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public void setTopicUrl(String topicUrl) {
            this.topicUrl = topicUrl;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Unread counts keyed by the JSON names "4", "POST", "ANNOUNCEMENT" and "TOPIC". Each count is
     * an int, so a key missing from the JSON reads as 0.
     */
    public static class UnReadNumbers {
        /**
         * The key is the literal string "4", which Gson matches exactly, like the other keys in
         * this class.
         */
        @SerializedName("4")
        private int developerSchool;

        @SerializedName("POST")
        private int postUnReadNum;

        @SerializedName("ANNOUNCEMENT")
        private int publicUnReadNum;

        @SerializedName("TOPIC")
        private int topicUnReadNum;

        public int getDeveloperSchool() {
            return developerSchool;
        }

        public int getPostUnReadNum() {
            return postUnReadNum;
        }

        public int getPublicUnReadNum() {
            return publicUnReadNum;
        }

        public int getTopicUnReadNum() {
            return topicUnReadNum;
        }

        public void setDeveloperSchool(int developerSchool) {
            this.developerSchool = developerSchool;
        }

        public void setPostUnReadNum(int postUnReadNum) {
            this.postUnReadNum = postUnReadNum;
        }

        public void setPublicUnReadNum(int publicUnReadNum) {
            this.publicUnReadNum = publicUnReadNum;
        }

        public void setTopicUnReadNum(int topicUnReadNum) {
            this.topicUnReadNum = topicUnReadNum;
        }
    }

    /**
     * Wrapper around UnReadNumbers, read from the unreadNumbers key; MessageListResponse reaches
     * it through its extraAttr field.
     */
    public static class Extra {
        /**
         * The JSON key has a lower-case r while the field has an upper-case R, so only this
         * annotation makes the two match.
         */
        @SerializedName("unreadNumbers")
        private UnReadNumbers unReadNumbers;

        public UnReadNumbers getUnReadNumbers() {
            return unReadNumbers;
        }

        public void setUnReadNumbers(UnReadNumbers unReadNumbers) {
            this.unReadNumbers = unReadNumbers;
        }
    }
}

/*
 * Models one notification from the server and the objects it carries. The outer object keeps an
 * id, a type, a creation time, text, an int read flag and two nested bodies. TemplateData is a
 * flat set of optional strings read from bodyMobile, and BodyData holds a single operator id.
 * Extra and UnReadNumbers hold unread counts per category, which NotificationResponse reads from
 * extraAttr. The outer class is filled by Gson or its constructor and exposes getters only, while
 * the nested classes have no-argument constructors and setters.
 */
package com.huawei.allianceforum.local.data.model;

import com.google.gson.annotations.SerializedName;


/**
 * NotificationData
 */
public class NotificationData {
    /**
     * The key eventMsgID fills templateType. The Java name differs from the wire key, so this
     * annotation must stay when the field is renamed.
     */
    @SerializedName("eventMsgID")
    private String templateType;

    /**
     * bodyMobile is parsed as a nested TemplateData object. If the key is absent or null, this
     * field stays null and getTemplateData returns null.
     */
    @SerializedName("bodyMobile")
    private TemplateData templateData;

    /**
     * body, createTime, plainContent, readStatus and bodyData have no SerializedName annotation,
     * unlike the fields above.
     */
    private String body;

    /**
     * The key msgID, not notificationId, fills this field.
     */
    @SerializedName("msgID")
    private String notificationId;

    /**
     * createTime is kept as a string and is not parsed into a date here.
     */
    private String createTime;

    /**
     * plainContent, like body, is stored exactly as received.
     */
    private String plainContent;

    /**
     * readStatus is an int flag taken as sent, and a missing key leaves it at 0.
     */
    private int readStatus;

    /**
     * Parsed as a nested object holding only operId. Any other keys inside it are ignored.
     */
    private BodyData bodyData;

    /**
     * NotificationData 构造
     *
     * @param createTime    创建时间
     * @param plainContent  文本内容
     * @param body          body
     * @param readStatus    readStatus
     * @param bodyData      bodyData
     * @param templateData  templateData
     * @param templateType  templateType
     * @param notificationId notificationId
     */
    public NotificationData(String createTime, String plainContent, String body, int readStatus, BodyData bodyData,
        TemplateData templateData, String templateType, String notificationId) {
        // Parameter order differs from field order: createTime comes first and notificationId
        // last, and several adjacent parameters are Strings, so a swapped argument still compiles.
        this.createTime = createTime;
        this.plainContent = plainContent;
        this.body = body;
        this.readStatus = readStatus;
        this.bodyData = bodyData;
        this.templateData = templateData;
        this.templateType = templateType;
        this.notificationId = notificationId;
    }

    /**
     * Returns the raw body string; this class does not parse it any further.
     */
    public String getBody() {
        return body;
    }

    public BodyData getBodyData() {
        return bodyData;
    }

    public String getCreateTime() {
        return createTime;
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

    /**
     * 对应通知字段extraAttr
     */
    public static class Extra {
        /**
         * Filled from the unreadNumbers key inside extraAttr, and null when that key is absent.
         */
        @SerializedName("unreadNumbers")
        private UnReadNumbers unReadNumbers;

        /**
         * The empty constructor lets Gson or callers build an Extra and set its counts afterwards.
         */
        public Extra() {
        }

        public UnReadNumbers getUnReadNumbers() {
            return unReadNumbers;
        }

        public void setUnReadNumbers(UnReadNumbers unReadNumbers) {
            this.unReadNumbers = unReadNumbers;
        }
    }

    /**
     * 对应通知字段extraAttr->unreadNumbers
     */
    public static class UnReadNumbers {
        /**
         * The three counts come from the upper-case keys TOPIC, POST and ANNOUNCEMENT, and a
         * missing key leaves its count at 0.
         */
        @SerializedName("TOPIC")
        private int topicUnReadNum;

        @SerializedName("POST")
        private int postUnReadNum;

        /**
         * ANNOUNCEMENT maps to publicUnReadNum, and its getter and setter use the public name, not
         * the JSON one.
         */
        @SerializedName("ANNOUNCEMENT")
        private int publicUnReadNum;

        public UnReadNumbers() {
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
     * 对应通知字段bodyMobile
     */
    public static class TemplateData {
        @SerializedName("operId")
        private String operatorId;

        /**
         * name and user are separate keys from userName and nickName further down, and each fills
         * only its own field.
         */
        @SerializedName("name")
        private String name;

        @SerializedName("user")
        private String user;

        /**
         * operId and operName are renamed to operatorId and operateName in Java, so the
         * annotations must be kept when renaming.
         */
        @SerializedName("operName")
        private String operateName;

        @SerializedName("productName")
        private String productName;

        @SerializedName("topicUrl")
        private String topicUrl;

        /**
         * Every value here is a String, including num, credit, forbiddenDays and remindHours. Gson
         * reads a JSON number into a String field as its text, so 7 becomes "7" and callers must
         * parse it themselves.
         */
        @SerializedName("num")
        private String num;

        /**
         * limitDate, reason, topicTitle and content have no SerializedName annotation, unlike
         * their neighbours.
         */
        private String limitDate;

        @SerializedName("levelName")
        private String levelName;

        /**
         * Because reason has no annotation, the JSON key must be exactly reason, and renaming this
         * field changes what is read. The same holds for limitDate, topicTitle and content.
         */
        private String reason;

        @SerializedName("title")
        private String title;

        @SerializedName("link")
        private String link;

        @SerializedName("forumName")
        private String forumName;

        /**
         * tid is stored as topicId, while topic below is a separate string read from its own key.
         */
        @SerializedName("tid")
        private String topicId;

        @SerializedName("topic")
        private String topic;

        /**
         * topicTitle comes from the key topicTitle and is distinct from title above.
         */
        private String topicTitle;

        @SerializedName("date")
        private String date;

        /**
         * sourceForum and targetForum are renamed to sourceSection and targetSection in Java.
         */
        @SerializedName("sourceForum")
        private String sourceSection;

        @SerializedName("targetForum")
        private String targetSection;

        @SerializedName("userName")
        private String userName;

        @SerializedName("nickName")
        private String nickName;

        private String content;

        @SerializedName("time")
        private String time;

        @SerializedName("credit")
        private String credit;

        @SerializedName("forbiddenDays")
        private String forbiddenDays;

        @SerializedName("remindHours")
        private String remindHours;

        @SerializedName("badgeName")
        private String badgeName;

        @SerializedName("updateTime")
        private String updateTime;

        @SerializedName("additional")
        private String additional;

        /**
         * All fields start null until Gson or the setters fill them.
         */
        public TemplateData() {
        }

        public String getAdditional() {
            return additional;
        }

        public String getBadgeName() {
            return badgeName;
        }

        public String getContent() {
            return content;
        }

        public String getCredit() {
            return credit;
        }

        public String getDate() {
            return date;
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

        public String getProductName() {
            return productName;
        }

        public String getReason() {
            return reason;
        }

        public String getRemindHours() {
            return remindHours;
        }

        public String getSourceSection() {
            return sourceSection;
        }

        public String getTargetSection() {
            return targetSection;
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

        public String getTopicId() {
            return topicId;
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

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public void setDate(String date) {
            this.date = date;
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

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemindHours(String remindHours) {
            this.remindHours = remindHours;
        }

        public void setSourceSection(String sourceSection) {
            this.sourceSection = sourceSection;
        }

        public void setTargetSection(String targetSection) {
            this.targetSection = targetSection;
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

        public void setTopicId(String topicId) {
            this.topicId = topicId;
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

        public void setUser(String user) {
            this.user = user;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * 对应通知字段bodyData
     */
    public static class BodyData {
        /**
         * The key inside bodyData must be operId. It is not linked to TemplateData's operatorId,
         * which comes from bodyMobile.
         */
        private String operId;

        public BodyData() {
        }

        public String getOperId() {
            return operId;
        }

        public void setOperId(String operId) {
            this.operId = operId;
        }
    }

}

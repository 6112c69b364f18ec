/*
 * A notification record: id, creation time, operator id, plain-text content, a forum event type
 * from MessageModel, and flags for public type, read state and template availability. The boolean
 * fields carry an "is" prefix and are exposed as isX() and setX(). JavaBeans introspection
 * therefore sees properties such as "read" and "publicType", not "isRead".
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.MessageModel;

/**
 * 消息通知类
 */
public class MessageNotification {
    private String createTime;
    /**
     * The three boolean flags default to false until their setters run.
     */
    private boolean isPublicType; // 私有/公共标志
    private boolean isRead; // 是否阅读标记
    private boolean isTemplateAvailable; // 消息模版是否可用
    /**
     * Holds a MessageModel.ForumEventType value and is null until set.
     */
    private MessageModel.ForumEventType messageType; // 消息类型
    /**
     * This class does not check the id for uniqueness or null.
     */
    private String notificationId; // 通知消息唯一标识

    private String operatorId; // 操作者ID
    private String plainContent; // 纯文本内容
    private MessageModel template; // 模板内容

    public String getCreateTime() {
        return createTime;
    }

    public MessageModel.ForumEventType getMessageType() {
        return messageType;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getPlainContent() {
        return plainContent;
    }

    public MessageModel getTemplate() {
        return null;
    }

    /**
     * Boolean getter paired with setPublicType, following the is/set naming rule rather than the
     * field name.
     */
    public boolean isPublicType() {
        return isPublicType;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isTemplateAvailable() {
        return isTemplateAvailable;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Accepts null, which puts the type back to unset.
     */
    public void setMessageType(MessageModel.ForumEventType messageType) {
        this.messageType = messageType;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPlainContent(String plainContent) {
        this.plainContent = plainContent;
    }

    public void setPublicType(boolean publicType) {
        isPublicType = publicType;
    }

    /**
     * Writes the isRead field; the matching getter is isRead().
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public void setTemplate(MessageModel template) {
    }

    public void setTemplateAvailable(boolean templateAvailable) {
        isTemplateAvailable = templateAvailable;
    }
}

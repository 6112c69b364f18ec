/*
 * Holds one entry of a station message list: a message id, send time, int source flag, read status
 * string and subject, plus a boolean flag for showing the delete background. Every value is a
 * plain field set and read through accessors, with no checks on it.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 获取应用发送的站内消息列表
 */

public class DeveloperStationMsgList {
    /**
     * 消息id
     */
    private String msgID;

    /**
     * 消息发送时间
     */
    private String sendTime;

    /**
     * 默认0，开发者撰写，直接编辑跳转，0：否，1：是
     */
    private int  source;

    /**
     * 已读状态，0：未读，1，已读
     */
    private String  readStatus;
    private String subject;

    /**
     * Defaults to false until setShowDeleteBackground is called. The setter drops the is prefix
     * that the field and getter keep.
     */
    private boolean isShowDeleteBackground;

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean isShowDeleteBackground() {
        return isShowDeleteBackground;
    }

    public void setShowDeleteBackground(boolean showDeleteBackground) {
        isShowDeleteBackground = showDeleteBackground;
    }
}

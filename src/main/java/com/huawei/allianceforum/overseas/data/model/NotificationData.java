/*
 * Gson model of one notification message: subject, read status, send mode, message type, creation
 * time and id, plus a body left as raw JSON. Every field has an explicit SerializedName, so the
 * JSON keys stay fixed even if the fields are renamed.
 */
package com.huawei.allianceforum.overseas.data.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;


public class NotificationData {
    @SerializedName("subject")
    private String subject;

    @SerializedName("readStatus")
    private int readStatus;

    @SerializedName("sendMode")
    private int sendMode;

    /**
     * The JSON key is msgID with a capital ID, matching the getter and setter names.
     */
    @SerializedName("msgID")
    private String msgID;

    @SerializedName("msgType")
    private int msgType;

    /**
     * The creation time is kept as the text sent, with no parsing.
     */
    @SerializedName("createTime")
    private String createTime;

    /**
     * The body is read from bodyData and left as a Gson JsonObject, so callers pull the fields
     * they need from it; its shape is not checked at parse time.
     */
    @SerializedName("bodyData")
    private JsonObject content;

    public String getSubject() {
        return subject;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getSendMode() {
        return sendMode;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public JsonObject getContent() {
        return content;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setSendMode(int sendMode) {
        this.sendMode = sendMode;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setContent(JsonObject content) {
        this.content = content;
    }
}

/*
 * Models one message as mutable properties: an ID, int codes for type, status, site type and
 * source, subject and body text, two recipient strings, send and create times, read and total
 * counts, and picture and attachment strings. Each getter returns its field as stored and each
 * setter overwrites it. There are no checks, no parsing and no derived values, so the meaning of
 * the codes is left to the calling code.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 消息实体类
 *
 */
public class StationMessage {

    // 消息ID
    private String msgID;

    // 消息类型
    private int msgType;

    // 消息状态
    private int status;

    /**
     * Like the other int codes, it reads 0 until set and accepts any value.
     */
    private int siteType;

    // 消息来源
    private int source;

    // 操作者
    private String operator;

    // 消息主题
    private String subject;

    // 消息正文
    private String body;

    /**
     * Both recipient fields are kept as single raw strings; nothing here splits or parses them.
     */
    private String selectedRecv;

    private String importedRecv;

    // 发送时间
    private String sendTime;

    // 创建时间
    private String createTime;

    // 消息已读数量
    private int readedNum;

    // 消息总数量
    private int sum;

    // 消息正文中的图片
    private String pics;

    // 消息正文中的附件
    private String attachs;

    /**
     * Times, pictures and attachments come back as raw strings; no date or list parsing happens in
     * this class.
     */
    public String getAttachs() {
        return attachs;
    }

    public String getBody() {
        return body;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImportedRecv() {
        return importedRecv;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getOperator() {
        return operator;
    }

    public String getPics() {
        return pics;
    }

    public int getReadedNum() {
        return readedNum;
    }

    public String getSelectedRecv() {
        return selectedRecv;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getSiteType() {
        return siteType;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public int getSum() {
        return sum;
    }

    public void setAttachs(String attachs) {
        this.attachs = attachs;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setImportedRecv(String importedRecv) {
        this.importedRecv = importedRecv;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    /**
     * Set independently of setSum; nothing checks that the read count stays within the total.
     */
    public void setReadedNum(int readedNum) {
        this.readedNum = readedNum;
    }

    public void setSelectedRecv(String selectedRecv) {
        this.selectedRecv = selectedRecv;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Accepts any int with no range check.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}

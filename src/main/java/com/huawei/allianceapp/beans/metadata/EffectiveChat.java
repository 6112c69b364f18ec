/*
 * Holds one chat record between two sides, each named by an app field and a user field (appA/userA
 * and appB/userB). It also holds status and type codes, a params string, and create and update
 * times. Every field has a getter and setter that store and return the value unchanged, with no
 * validation or derived state.
 */
package com.huawei.allianceapp.beans.metadata;

public class EffectiveChat {

    private String chatId;

    private String appA;

    private String appB;

    private String userA;

    private String userB;

    /**
     * This and the other int codes (card status, chat type, reply input and choice types,
     * interactive flag) default to 0 when not set. A value of 0 therefore cannot be told apart
     * from a missing one.
     */
    private int chatStatus;

    private int cardStatus;

    /**
     * Params are kept as one opaque string. Any structure inside it must be parsed by the caller.
     */
    private String params;

    /**
     * Create and update times are longs whose unit is not fixed here. Both default to 0 when never
     * set.
     */
    private long createTime;

    private long updateTime;

    private int chatType;

    private int replyInputType;

    private int replyChoiceType;

    private int interactiveFlag;

    public String getAppA() {
        return appA;
    }

    public String getAppB() {
        return appB;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public String getChatId() {
        return chatId;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public int getChatType() {
        return chatType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getInteractiveFlag() {
        return interactiveFlag;
    }

    public String getParams() {
        return params;
    }

    public int getReplyChoiceType() {
        return replyChoiceType;
    }

    public int getReplyInputType() {
        return replyInputType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserA() {
        return userA;
    }

    public String getUserB() {
        return userB;
    }

    public void setAppA(String appA) {
        this.appA = appA;
    }

    public void setAppB(String appB) {
        this.appB = appB;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setInteractiveFlag(int interactiveFlag) {
        this.interactiveFlag = interactiveFlag;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setReplyChoiceType(int replyChoiceType) {
        this.replyChoiceType = replyChoiceType;
    }

    public void setReplyInputType(int replyInputType) {
        this.replyInputType = replyInputType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserA(String userA) {
        this.userA = userA;
    }

    public void setUserB(String userB) {
        this.userB = userB;
    }
}

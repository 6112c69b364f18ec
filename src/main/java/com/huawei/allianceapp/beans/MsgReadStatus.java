/*
 * Immutable pair of a message type and a count, fixed by the constructor.
 */
package com.huawei.allianceapp.beans;

/**
 * Message read status
 *
 */
public class MsgReadStatus {
    private final String msgType;

    private final int msgNum; //Number of messages

    /**
     * Stores both values as given, without null or range checks.
     */
    public MsgReadStatus(String msgType, int msgNum) {
        this.msgType = msgType;
        this.msgNum = msgNum;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public String getMsgType() {
        return msgType;
    }
}

/*
 * Holds the int code, the message and the FollowerInfo result of the reply.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * The forum's reply to a follower-count query. Code 0 is success.
 */
public class FollowerInfoInfoRsp {
    private int code;

    private String message;

    private FollowerInfo result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public FollowerInfo getResult() {
        return result;
    }

    public void setResult(FollowerInfo result) {
        this.result = result;
    }

    /**
     * Any non-zero code counts as failure; because code defaults to 0, a reply with no code field
     * also counts as success.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}

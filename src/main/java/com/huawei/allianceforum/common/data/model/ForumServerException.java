package com.huawei.allianceforum.common.data.model;

/**
 * A failure the forum server reported, with its result code and message.
 */
public class ForumServerException extends Exception {
    public final int code;

    public ForumServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

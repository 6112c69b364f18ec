/*
 * Generic Gson envelope for forum server replies: a status code, message, error message, total
 * count and a typed payload. getData returns the payload only when the code is 0. Otherwise it
 * throws ForumServerException with the code and message, so callers handle server errors through
 * that exception.
 */
package com.huawei.allianceforum.common.data.model;

import com.google.gson.annotations.SerializedName;


/**
 * response result
 *
 * @param <T> entity
 */
public class ResponseResult<T> {
    public static final int RESPONSE_CODE_SUCCESS = 0;

    @SerializedName("code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("totalCount")
    private int totalCount;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    /**
     * The payload may arrive under 'result' or 'resultList', and Gson fills data from whichever is
     * present.
     */
    @SerializedName(value = "result", alternate = "resultList")
    private T data;

    /**
     * isSuccess
     *
     * @return true if isSuccess
     */
    public boolean isSuccess() {
        // Only code 0 counts as success; a reply with no 'code' key also parses to 0 and so
        // passes.
        return statusCode == RESPONSE_CODE_SUCCESS;
    }

    public T getData() throws ForumServerException {
        if (!isSuccess()) {
            // For example, code 5 throws ForumServerException(5, message), and data is not
            // returned.
            throw new ForumServerException(statusCode, message);
        }
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}

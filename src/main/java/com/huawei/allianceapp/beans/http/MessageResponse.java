/*
 * Generic envelope for message calls. data is filled from either the result or the resultList key,
 * the code key becomes statusCode, and isSuccess compares statusCode with RESPONSE_CODE_SUCCESS.
 */
package com.huawei.allianceapp.beans.http;

import com.google.gson.annotations.SerializedName;

public class MessageResponse<DATA> {
    public static final int RESPONSE_CODE_SUCCESS = 0;

    /**
     * The alternate name lets the same field be filled when the server sends resultList instead of
     * result.
     */
    @SerializedName(value = "result", alternate = "resultList")
    private DATA data;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("message")
    private String message;

    /**
     * A plain int, so a response without a code key reads as 0 and isSuccess then returns true.
     */
    @SerializedName("code")
    private int statusCode;

    @SerializedName("totalCount")
    private int totalCount;

    public DATA getData() {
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

    public boolean isSuccess() {
        return statusCode == RESPONSE_CODE_SUCCESS;
    }

    public void setData(DATA data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}

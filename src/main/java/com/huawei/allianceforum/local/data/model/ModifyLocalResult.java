/*
 * Wraps a server reply whose returnCode string decides success. Only the exact string "0" counts
 * as success; otherwise getData refuses the payload and throws ForumServerException with code -1
 * and the server description. The payload is read from the key result, or from resJson when that
 * key is used instead.
 */
package com.huawei.allianceforum.local.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.huawei.allianceforum.common.data.model.ForumServerException;

/**
 * ModifyLocalResult
 *
 * @param <T> T
 */
public class ModifyLocalResult<T> {
    public static final String RESPONSE_CODE_SUCCESS = "0";

    @SerializedName(value = "returnCode")
    private String statusCode;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "result", alternate = "resJson")
    private T data;

    public ModifyLocalResult(String statusCode, String description, T data) {
        this.statusCode = statusCode;
        this.description = description;
        this.data = data;
    }

    public T getData() throws ForumServerException {
        if (!isSuccess()) {
            // The string returnCode is not passed on. The exception carries -1 and the
            // description, which may be null.
            throw new ForumServerException(-1, description);
        }
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * isSuccess
     *
     * @return isSuccess
     */
    public boolean isSuccess() {
        // Null and empty codes fail here, and equals rejects every other string but "0", so "00"
        // or "200" also fail.
        if (TextUtils.isEmpty(statusCode)) {
            return false;
        } else {
            return RESPONSE_CODE_SUCCESS.equals(statusCode);
        }
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}

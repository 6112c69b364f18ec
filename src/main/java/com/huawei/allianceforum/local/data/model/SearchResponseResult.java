/*
 * Wraps a search reply from the server: Gson fills the status strings and the typed payload.
 * Callers read the payload through getData, which returns it only when retCode equals the success
 * code and otherwise throws.
 */
package com.huawei.allianceforum.local.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.huawei.allianceforum.common.data.model.ForumServerException;

/**
 * 帖子搜索 Response类
 */

public class SearchResponseResult<T> {
    public static final String RESPONSE_CODE_SUCCESS = "00000";

    @SerializedName("code")
    private String code;

    @SerializedName("retCode")
    private String retCode;

    @SerializedName("rtnDesc")
    private String rtnDesc;

    @SerializedName("ErrorMessage")
    private String message;

    /**
     * The payload may arrive under either key "result" or "searchResult", and Gson maps both into
     * data.
     */
    @SerializedName(value = "result", alternate = "searchResult")
    private T data;

    public SearchResponseResult(String code, String retCode, String rtnDesc, String message, T data) {
        this.code = code;
        this.retCode = retCode;
        this.rtnDesc = rtnDesc;
        this.message = message;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public T getData() throws ForumServerException {
        if (isSuccess()) {
            return data;
        } else {
            // The error code is fixed at -1, and the text comes from the ErrorMessage key rather
            // than rtnDesc.
            throw new ForumServerException(-1, message);
        }
    }

    /**
     * Returns rtnDesc, not the ErrorMessage text in message; setMessage likewise writes rtnDesc.
     */
    public String getMessage() {
        return rtnDesc;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRtnDesc() {
        return rtnDesc;
    }

    public String getStatusCode() {
        return retCode;
    }

    /**
     * A null or empty retCode counts as failure, and the code field is never consulted.
     */
    public boolean isSuccess() {
        if (TextUtils.isEmpty(retCode)) {
            return false;
        }
        return retCode.equals(RESPONSE_CODE_SUCCESS);
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String rtnDesc) {
        this.rtnDesc = rtnDesc;
    }

    public void setStatusCode(String replyCode) {
        this.retCode = replyCode;
    }
}

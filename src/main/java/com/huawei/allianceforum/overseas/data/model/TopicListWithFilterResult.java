/*
 * Gson model for a topic list response holding the status code, the message and the payload, which
 * Gson reads from result or, failing that, from resJson. Only a status of exactly "0" counts as
 * success, and getData throws otherwise.
 */
package com.huawei.allianceforum.overseas.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.huawei.allianceforum.common.data.model.ForumServerException;

/**
 * 带过滤的话题列表返回结果
 *
 */
public class TopicListWithFilterResult<T> {
    public static final String RESPONSE_CODE_SUCCESS = "0";

    /**
     * 错误码
     */
    @SerializedName("returnCode")
    public String statusCode;

    /**
     * 错误描述
     */
    @SerializedName("description")
    public String message;

    /**
     * 数据
     */
    @SerializedName(value = "result", alternate = "resJson")
    public T data;

    /**
     * 获取响应数据
     * @return 响应数据
     * @throws ForumServerException 失败时抛出异常
     */
    public T getData() throws ForumServerException {
        // For example, returnCode "0" returns data, while "1" or a missing code throws a
        // ForumServerException with code -1 and the server's description.
        if (!isSuccess()) {
            throw new ForumServerException(-1,
                    message);
        }
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        // Null or empty codes count as failure, which also keeps equals from being called on null.
        if (TextUtils.isEmpty(statusCode)) {
            return false;
        }
        return statusCode.equals(RESPONSE_CODE_SUCCESS);
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}

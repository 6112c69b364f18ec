/*
 * Wraps a partner community service reply in which success depends only on retCode equalling the
 * five-character string "00000". getData returns the payload from result, or from value when that
 * key is used, and otherwise throws ForumServerException with code -1 and errDesc. The code field
 * is stored and returned but plays no part in success.
 */
package com.huawei.allianceforum.local.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.huawei.allianceforum.common.data.model.ForumServerException;

/**
 * PartnerCommunityServiceResponseResult
 *
 * @param <T> T
 */
public class PartnerCommunityServiceResponseResult<T> {
    public static final String RESPONSE_CODE_SUCCESS = "00000";

    @SerializedName(value = "code")
    private String code;

    @SerializedName(value = "retCode")
    private String retCode;

    @SerializedName(value = "rtnDesc")
    private String rtnDesc;

    @SerializedName(value = "errDesc")
    private String errDesc;

    @SerializedName(value = "result", alternate = "value")
    private T data;

    /**
     * PartnerCommunityServiceResponseResult
     *
     * @param code    code
     * @param retCode retCode
     * @param rtnDesc rtnDesc
     * @param errDesc errDesc
     * @param data    data
     */
    public PartnerCommunityServiceResponseResult(String code, String retCode, String rtnDesc, String errDesc, T data) {
        this.code = code;
        this.retCode = retCode;
        this.rtnDesc = rtnDesc;
        this.errDesc = errDesc;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public T getData() throws ForumServerException {
        if (!isSuccess()) {
            // errDesc, not rtnDesc, becomes the exception text, so a reply that fills only rtnDesc
            // throws without that message.
            throw new ForumServerException(-1, errDesc);
        }
        return data;
    }

    public String getErrDesc() {
        return errDesc;
    }

    /**
     * getMessage and getRtnDesc both return rtnDesc, and setMessage writes it. getStatusCode and
     * getRetCode likewise both return retCode.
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
     * isSuccess 判断是否响应返回码为成功
     *
     * @return isSuccess
     */
    public boolean isSuccess() {
        // Null or empty returns false before equals is reached. Only "00000" exactly succeeds, so
        // "0" or "0000" fail.
        if (TextUtils.isEmpty(retCode)) {
            return false;
        } else {
            return retCode.equals(RESPONSE_CODE_SUCCESS);
        }
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String rtnDesc) {
        this.rtnDesc = rtnDesc;
    }

    public void setStatusCode(String retCode) {
        this.retCode = retCode;
    }
}

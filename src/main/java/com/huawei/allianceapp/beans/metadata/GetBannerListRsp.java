/*
 * Banner list reply with a string code, a message and a BannerInfo list. It does not extend
 * BaseRsp, so it has no errorCode.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class GetBannerListRsp {
    private String code;
    private String message;
    private List<BannerInfo> value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BannerInfo> getValue() {
        return value;
    }

    public void setValue(List<BannerInfo> value) {
        this.value = value;
    }
}

/*
 * Response holder for the setting that opens invite-to-answer: a return code, a description and a
 * resJson string, all stored as plain text. resJson is kept unparsed, so any decoding is up to
 * callers.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 设置开放邀请回答的功能返回参数
 */
public class InvitationToAnswerSettingRsp {

    private String description;
    private String resJson;
    private String returnCode;

    public String getDescription() {
        return description;
    }

    public String getResJson() {
        return resJson;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResJson(String resJson) {
        this.resJson = resJson;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}

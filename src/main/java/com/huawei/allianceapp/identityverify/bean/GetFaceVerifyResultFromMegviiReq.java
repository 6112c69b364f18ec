/*
 * Request body that sends a biz token together with the user ID, real name, ctfCode, face-verify
 * type and a supportBlockNewFlow flag. The String fields stay null until set.
 */
package com.huawei.allianceapp.identityverify.bean;

public class GetFaceVerifyResultFromMegviiReq {

    /**
     * Unlike the other fields it is package-private, so classes in this package can set it
     * directly without the setter.
     */
    int faceVerifyType;
    private String userID;
    private String bizToken;
    private String realName;
    private String ctfCode;
    /**
     * A boxed Integer, so it can stay null; RealNameBaseInfoFragment sets a field of the same name
     * to 1 on its own request.
     */
    private Integer supportBlockNewFlow;

    public String getBizToken() {
        return bizToken;
    }

    public String getCtfCode() {
        return ctfCode;
    }

    public int getFaceVerifyType() {
        return faceVerifyType;
    }

    public String getRealName() {
        return realName;
    }

    public Integer getSupportBlockNewFlow() {
        return supportBlockNewFlow;
    }

    public String getUserID() {
        return userID;
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public void setCtfCode(String ctfCode) {
        this.ctfCode = ctfCode;
    }

    public void setFaceVerifyType(int faceVerifyType) {
        this.faceVerifyType = faceVerifyType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSupportBlockNewFlow(Integer supportBlockNewFlow) {
        this.supportBlockNewFlow = supportBlockNewFlow;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}

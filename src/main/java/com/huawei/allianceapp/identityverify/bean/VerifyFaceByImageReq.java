/*
 * Gathers nine values for one request: the strings ak, sign, timestamp, userID, realName,
 * faceImage and ctfCode, an int face verification type and an Integer flow flag. Each value is
 * stored exactly as passed and returned as stored, with no validation or transformation.
 */
package com.huawei.allianceapp.identityverify.bean;

public class VerifyFaceByImageReq {
    private String ak;

    private String sign;

    /**
     * Kept as a String, not a number, so no parsing or range check happens here.
     */
    private String timestamp;

    private String userID;

    private String realName;

    /**
     * Held as one String; this class does not encode, decode or check the size of its content.
     */
    private String faceImage;

    /**
     * A primitive, so it is 0 when unset, unlike supportBlockNewFlow below, which is null when
     * unset.
     */
    private int faceVerifyType;

    private String ctfCode;

    private Integer supportBlockNewFlow;

    public String getAk() {
        return ak;
    }

    public String getCtfCode() {
        return ctfCode;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public int getFaceVerifyType() {
        return faceVerifyType;
    }

    public String getRealName() {
        return realName;
    }

    public String getSign() {
        return sign;
    }

    public Integer getSupportBlockNewFlow() {
        return supportBlockNewFlow;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUserID() {
        return userID;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public void setCtfCode(String ctfCode) {
        this.ctfCode = ctfCode;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public void setFaceVerifyType(int faceVerifyType) {
        this.faceVerifyType = faceVerifyType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSupportBlockNewFlow(Integer supportBlockNewFlow) {
        this.supportBlockNewFlow = supportBlockNewFlow;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}

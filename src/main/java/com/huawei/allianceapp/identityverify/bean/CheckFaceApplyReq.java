package com.huawei.allianceapp.identityverify.bean;

/**
 * CheckFaceApply
 *
 */

public class CheckFaceApplyReq {
    /**
     * code
     */
    private String code;
    /**
     * userId
     */
    private String userID;
    /**
     * key
     */
    private String key;
    /**
     * faceVerifyType
     */
    private int faceVerifyType;

    /**
     * getCode
     *
     * @return string
     */

    public String getCode() {
        return code;
    }

    /**
     * getFaceVerifyType
     *
     * @return faceVerifyType
     */
    public int getFaceVerifyType() {
        // An int, so it reads 0 when never set; code, key and userID read null instead.
        return faceVerifyType;
    }

    /**
     * getKey
     *
     * @return key
     */
    public String getKey() {
        return key;
    }

    /**
     * getUserID
     *
     * @return string
     */
    public String getUserID() {
        return userID;
    }

    /**
     * setCode
     *
     * @param code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * setFaceVerifyType
     *
     * @param faceVerifyType
     */
    public void setFaceVerifyType(int faceVerifyType) {
        this.faceVerifyType = faceVerifyType;
    }

    /**
     * setKey
     *
     * @param key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * setUserID
     *
     * @param userID
     */
    public void setUserID(String userID) {
        // The field and accessors spell userID with a capital ID; keep that spelling when
        // renaming.
        this.userID = userID;
    }
}

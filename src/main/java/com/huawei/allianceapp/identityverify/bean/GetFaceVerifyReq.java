/*
 * Request body with a user ID and an int face-verify type; the type reads 0 until
 * setFaceVerifyType is called.
 */
package com.huawei.allianceapp.identityverify.bean;

public class GetFaceVerifyReq {

    private String userID;
    private int faceVerifyType;

    public int getFaceVerifyType() {
        return faceVerifyType;
    }

    public String getUserID() {
        return userID;
    }

    public void setFaceVerifyType(int faceVerifyType) {
        this.faceVerifyType = faceVerifyType;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}

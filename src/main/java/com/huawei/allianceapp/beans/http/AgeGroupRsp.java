/*
 * Holds a response with a user ID, a result code and an age group flag, in addition to the fields
 * BaseRsp supplies. Each field has a plain getter and setter, and both int fields read 0 until
 * they are set.
 */
package com.huawei.allianceapp.beans.http;

public class AgeGroupRsp extends BaseRsp {

    /**
     * userId
     */
    public String userID;

    /**
     * 结果码
     */
    public int resultCode;

    /**
     * 年龄段
     */
    public int ageGroupFlag;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getAgeGroupFlag() {
        return ageGroupFlag;
    }

    public void setAgeGroupFlag(int ageGroupFlag) {
        this.ageGroupFlag = ageGroupFlag;
    }
}

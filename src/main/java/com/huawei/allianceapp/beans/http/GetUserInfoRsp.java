/*
 * Holds a user's profile from a response: an open ID, a display name, a picture address, a
 * national code, a mobile number and a second national code, plus whatever BaseRsp carries. Each
 * field has a plain accessor pair.
 */
package com.huawei.allianceapp.beans.http;

public class GetUserInfoRsp extends BaseRsp {

    public String openID;
    public String displayName;
    public String headPictureURL;
    /**
     * nationalCode and srvNationalCode are separate fields, and nothing here links them or checks
     * one against the other.
     */
    public String nationalCode;
    /**
     * The mobile number is stored as a plain string, with no formatting or masking applied here.
     */
    public String mobileNumber;
    public String srvNationalCode;

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getHeadPictureURL() {
        return headPictureURL;
    }

    public void setHeadPictureURL(String headPictureURL) {
        this.headPictureURL = headPictureURL;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getSrvNationalCode() {
        return srvNationalCode;
    }

    public void setSrvNationalCode(String srvNationalCode) {
        this.srvNationalCode = srvNationalCode;
    }
}

/*
 * Response body with a face-verify URL, an int result code and a long activeTime. The numbers
 * default to 0 when absent, and because activeTime is a long, values beyond the int range fit.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class GetFaceValidUrlRsp extends BaseRsp {

    private String faceVerifyUrl;
    private int resultCode;
    private long activeTime;

    public long getActiveTime() {
        return activeTime;
    }

    public String getFaceVerifyUrl() {
        return faceVerifyUrl;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public void setFaceVerifyUrl(String faceVerifyUrl) {
        this.faceVerifyUrl = faceVerifyUrl;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}

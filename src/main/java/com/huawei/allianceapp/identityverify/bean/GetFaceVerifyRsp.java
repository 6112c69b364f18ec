/*
 * Extends BaseRsp with three int fields: a result code, a limit indicator and a face verification
 * result. Each has a getter and setter that do no checks.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class GetFaceVerifyRsp extends BaseRsp {
    private int resultCode;
    /**
     * An int, so an unset value reads as 0 and cannot be told from an explicit 0.
     */
    private int reachLimit;
    private int faceVerifyResult;

    public int getFaceVerifyResult() {
        return faceVerifyResult;
    }

    public int getReachLimit() {
        return reachLimit;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setFaceVerifyResult(int faceVerifyResult) {
        this.faceVerifyResult = faceVerifyResult;
    }

    public void setReachLimit(int reachLimit) {
        this.reachLimit = reachLimit;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}

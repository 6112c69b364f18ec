package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

/**
 * CheckFaceApplyRsp
 *
 */

public class CheckFaceApplyRsp extends BaseRsp {

    /**
     * resultCode
     */
    private int resultCode;
    /**
     *faceVerifyResult
     */
    private int faceVerifyResult;
    /**
     * HwAccount
     */
    private String hwAccount;
    /**
     * reachLimit
     */
    private int reachLimit;

    /**
     * getFaceVerifyResult
     *
     * @return int
     */

    public int getFaceVerifyResult() {
        // All int fields here read 0 when unset, so an absent value cannot be told from a sent 0.
        return faceVerifyResult;
    }

    /**
     * getHwAccount
     *
     * @return HwAccount
     */
    public String getHwAccount() {
        // Null when the response carries no account.
        return hwAccount;
    }

    /**
     * getReachLimit
     *
     * @return int
     */
    public int getReachLimit() {
        return reachLimit;
    }

    /**
     * getResultCode
     *
     * @return int
     */
    public int getResultCode() {
        return resultCode;
    }

    /**
     * setFaceVerifyResult
     *
     * @param faceVerifyResult faceVerifyResult
     */
    public void setFaceVerifyResult(int faceVerifyResult) {
        this.faceVerifyResult = faceVerifyResult;
    }

    /**
     * setHwAccount
     *
     * @param hwAccount HwAccount
     */
    public void setHwAccount(String hwAccount) {
        this.hwAccount = hwAccount;
    }

    /**
     * setReachLimit
     *
     * @param reachLimit reachLimit
     */
    public void setReachLimit(int reachLimit) {
        this.reachLimit = reachLimit;
    }

    /**
     * setResultCode
     *
     * @param resultCode resultCode
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}

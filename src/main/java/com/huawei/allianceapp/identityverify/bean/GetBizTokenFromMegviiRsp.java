/*
 * Response body holding a biz token string plus three ints: action, leftQuantity and resultCode.
 * The ints default to 0 when absent, so a 0 in leftQuantity or resultCode cannot be told apart
 * from a missing field.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class GetBizTokenFromMegviiRsp extends BaseRsp {

    private String bizToken;

    private int action;

    private int leftQuantity;

    private int resultCode;

    public int getAction() {
        return action;
    }

    public String getBizToken() {
        return bizToken;
    }

    public int getLeftQuantity() {
        return leftQuantity;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public void setLeftQuantity(int leftQuantity) {
        this.leftQuantity = leftQuantity;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}

/*
 * Extends BaseRsp with one public int, verifyType, which reads 0 until set, plus its getter and
 * setter.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 政策校验结果
 *
 */
public class GetVerifyTypeRsp extends BaseRsp {
    public int verifyType;

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }
}

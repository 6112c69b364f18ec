/*
 * Extends BaseRsp with one public int field, isRepeat, exposed through a plain getter and setter.
 */
package com.huawei.allianceapp.beans.http;

/**
 * Check user
 *
 */
public class CheckUserRsp extends BaseRsp {
    public int isRepeat;

    public int getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(int isRepeat) {
        this.isRepeat = isRepeat;
    }
}

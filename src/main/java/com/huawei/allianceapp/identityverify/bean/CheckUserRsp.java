/*
 * Response body with a single int flag, isRepeat, which reads 0 when never set.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class CheckUserRsp extends BaseRsp {

    private int isRepeat;

    public int getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(int isRepeat) {
        this.isRepeat = isRepeat;
    }
}

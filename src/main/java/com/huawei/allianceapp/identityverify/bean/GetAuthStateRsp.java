/*
 * Response body with a single int, authState, which is 0 when the field was never set.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class GetAuthStateRsp extends BaseRsp {

    private int authState;

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

}

/*
 * Wraps a single UserInfo4Card value on top of BaseRsp, and the getter returns null until the
 * setter has stored one.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.UserInfo4Card;

public class GetUserInfoCardListRsp extends BaseRsp {
    private UserInfo4Card userInfo4Card;

    public UserInfo4Card getUserInfo4Card() {
        return userInfo4Card;
    }

    public void setUserInfo4Card(UserInfo4Card userInfo4Card) {
        this.userInfo4Card = userInfo4Card;
    }
}

/*
 * Extends BaseRsp with one UserInfo4Card object from the identity-verify package, exposed publicly
 * and through a getter and setter.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.identityverify.bean.metadata.UserInfo4Card;

/**
 * 获取用户信息
 *
 */
public class GetUserInfoCardListRsp extends BaseRsp {
    public UserInfo4Card userInfo4Card;

    public UserInfo4Card getUserInfo4Card() {
        return userInfo4Card;
    }

    public void setUserInfo4Card(UserInfo4Card userInfo4Card) {
        this.userInfo4Card = userInfo4Card;
    }
}

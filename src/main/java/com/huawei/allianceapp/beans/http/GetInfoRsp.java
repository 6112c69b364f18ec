/*
 * Groups a user ID string with a UserInfo and a DeveloperInfo object from the oauth beans package.
 * All three are public and have plain getters and setters.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;

/**
 * Get user info response
 *
 */
public class GetInfoRsp {
    /**
     * Unlike most response beans here, this class extends nothing, so it declares only these three
     * fields. Each one is null until set.
     */
    public String userID;
    public UserInfo userInfo;
    public DeveloperInfo developerInfo;

    public DeveloperInfo getDeveloperInfo() {
        return developerInfo;
    }

    public String getUserID() {
        return userID;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setDeveloperInfo(DeveloperInfo developerInfo) {
        this.developerInfo = developerInfo;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

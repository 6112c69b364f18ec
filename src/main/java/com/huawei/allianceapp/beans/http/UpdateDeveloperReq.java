/*
 * Gathers the data for a developer-info update: a corporate bean, an individual bean, a shared
 * DeveloperInfo, two user ids and a user type. CorpDeveloper and IndivDeveloper can both be set at
 * once. The class does not pick one by userType or clear the other, so the sender decides which to
 * fill.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;

/**
 * 更新开发者信息请求
 *
 */
public class UpdateDeveloperReq {
    public CorpDeveloper corpDeveloper;

    public DeveloperInfo developerInfo;

    public IndivDeveloper indivDeveloper;

    public String memberUserID;

    public String userID;

    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    public int userType;

    public CorpDeveloper getCorpDeveloper() {
        return corpDeveloper;
    }

    public DeveloperInfo getDeveloperInfo() {
        return developerInfo;
    }

    public IndivDeveloper getIndivDeveloper() {
        return indivDeveloper;
    }

    public String getMemberUserID() {
        return memberUserID;
    }

    public String getUserID() {
        return userID;
    }

    public int getUserType() {
        return userType;
    }

    public void setCorpDeveloper(CorpDeveloper corpDeveloper) {
        this.corpDeveloper = corpDeveloper;
    }

    public void setDeveloperInfo(DeveloperInfo developerInfo) {
        this.developerInfo = developerInfo;
    }

    public void setIndivDeveloper(IndivDeveloper indivDeveloper) {
        this.indivDeveloper = indivDeveloper;
    }

    public void setMemberUserID(String memberUserID) {
        this.memberUserID = memberUserID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}

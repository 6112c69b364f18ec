/*
 * Response body describing a developer: user type, user ID, general developer info, and personal
 * and corporate details held side by side. All fields have plain getters and setters except
 * verifyRealState, which is final and set to 0 in the constructor, so getVerifyRealState returns 0
 * for every instance.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.allianceapp.beans.http.BaseRsp;

public class DeveloperBaseInfoRsp extends BaseRsp {

    private int userType;

    private final int verifyRealState;

    private String userID;

    private DeveloperInfo developerInfo;

    private IndivDeveloper indivDeveloper;

    /**
     * The individual and corporate objects are separate fields; nothing in this class ties either
     * one to userType.
     */
    private CorpDeveloper corpDeveloper;

    public DeveloperBaseInfoRsp() {
        this.verifyRealState = 0;
    }

    public CorpDeveloper getCorpDeveloper() {
        return corpDeveloper;
    }

    public DeveloperInfo getDeveloperInfo() {
        return developerInfo;
    }

    public IndivDeveloper getIndivDeveloper() {
        return indivDeveloper;
    }

    public String getUserID() {
        return userID;
    }

    public int getUserType() {
        return userType;
    }

    public int getVerifyRealState() {
        return verifyRealState;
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

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}

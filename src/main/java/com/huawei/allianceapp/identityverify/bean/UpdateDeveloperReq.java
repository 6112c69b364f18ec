/*
 * Carries an int user type, two ID strings and three developer objects (CorpDeveloper,
 * IndivDeveloper and DeveloperInfo), all with plain accessors. Nothing here ties userType to which
 * developer object is filled, so any combination is accepted, including all three left null.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;

public class UpdateDeveloperReq {
    /**
     * A primitive int, so an unset type reads as 0 and cannot be told apart from a deliberate 0.
     */
    private int userType;
    private String userID;
    /**
     * A second ID string kept beside userID; the two are independent here and may differ or both
     * be null.
     */
    private String memberUserID;
    private CorpDeveloper corpDeveloper;
    private IndivDeveloper indivDeveloper;
    private DeveloperInfo developerInfo;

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

package com.huawei.allianceapp.identityverify.bean;

/**
 * CdhOrgInfoListReq
 *
 */

public class CdhOrgInfoListReq {

    /**
     * userID
     */
    private String userID;

    /**
     * corpName
     */
    private String corpName;

    /**
     * getCorpName
     *
     * @return String string
     */
    public String getCorpName() {
        return corpName;
    }

    /**
     * getUserID
     *
     * @return String string
     */
    public String getUserID() {
        return userID;
    }

    /**
     * setCorpName
     *
     * @param corpName corpName
     */
    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    /**
     * setUserID
     *
     * @param userID userID
     */
    public void setUserID(String userID) {
        // No check is made here; a null or empty userID or corpName is stored as given.
        this.userID = userID;
    }
}

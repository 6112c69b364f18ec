/*
 * Response bean for an age-group query that adds an age-group flag, a result code and the user ID
 * to the fields of BaseRsp.
 */
package com.huawei.alliance.oauth.beans.http;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class AgeGroupRsp extends BaseRsp
{
    private int ageGroupFlag;
    
    /**
     * Declared here as an int, so it reads 0 when never set.
     */
    private int resultCode;
    
    private String userID;
    
    public int getAgeGroupFlag()
    {
        return ageGroupFlag;
    }
    
    public int getResultCode()
    {
        return resultCode;
    }
    
    public String getUserID()
    {
        return userID;
    }
    
    public void setAgeGroupFlag(int ageGroupFlag)
    {
        this.ageGroupFlag = ageGroupFlag;
    }
    
    public void setResultCode(int resultCode)
    {
        this.resultCode = resultCode;
    }

    public void setUserID(String userID)
    {
        this.userID = userID;
    }
}

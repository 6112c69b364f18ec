/*
 * Records one user account's type, state, validity status, account value and update time, all as
 * strings, in a serializable bean with plain getters and setters; UserInfo holds a list of these.
 */
package com.huawei.alliance.oauth.beans;

import java.io.Serializable;

public class UserAcctInfo implements Serializable
{
    private static final long serialVersionUID = 3030151507743068290L;
    
    private String accountState;
    
    private String accountType;
    
    /**
     * accountState and accountValidStatus are independent strings, and nothing here keeps them
     * consistent with each other.
     */
    private String accountValidStatus;

    
    /**
     * Stored as the string exactly as set, and nothing here parses it as a time.
     */
    private String updateTime;
    
    private String userAccount;
    
    public String getAccountState()
    {
        return accountState;
    }
    
    public String getAccountType()
    {
        return accountType;
    }
    
    public String getAccountValidStatus()
    {
        return accountValidStatus;
    }
    
    public String getUpdateTime()
    {
        return updateTime;
    }
    
    public String getUserAccount()
    {
        return userAccount;
    }
    
    public void setAccountState(String accountState)
    {
        this.accountState = accountState;
    }
    
    public void setAccountType(String accountType)
    {
        this.accountType = accountType;
    }
    
    public void setAccountValidStatus(String accountValidStatus)
    {
        this.accountValidStatus = accountValidStatus;
    }
    
    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }
    
    public void setUserAccount(String userAccount)
    {
        this.userAccount = userAccount;
    }

}

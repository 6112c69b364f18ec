/*
 * Response bean for an access-token request. It holds the token and its expiry time, a CSRF token,
 * the user and site IDs, a timestamp, and a return code with a description. Every field is stored
 * and returned as given, with no parsing or validation.
 */
package com.huawei.alliance.oauth.beans.http;

public class GetAccessTokenRsp
{
    private String accessToken;
    
    private String csrfToken;
    
    private String description;
    
    /**
     * Kept as the raw string. If the value is copied into a Token, Token.isExpired parses it as
     * yyyyMMdd'T'HHmmss'Z' and treats any other form as expired.
     */
    private String expireTime;
    
    /**
     * A String here, unlike the int resultCode in AgeGroupRsp, so compare it as text.
     */
    private String returnCode;
    
    private String siteID;
    
    /**
     * A boxed Long, so it stays null when absent instead of reading 0.
     */
    private Long timestamp;
    
    private String userID;
    
    public String getAccessToken()
    {
        return accessToken;
    }
    
    public String getCsrfToken()
    {
        return csrfToken;
    }
    
    public String getDescription()
    {
        return description;
    }
    
    public String getExpireTime()
    {
        return expireTime;
    }
    
    public String getReturnCode()
    {
        return returnCode;
    }
    
    public String getSiteID()
    {
        return siteID;
    }
    
    public Long getTimestamp()
    {
        return timestamp;
    }
    
    public String getUserID()
    {
        return userID;
    }
    
    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }
    
    public void setCsrfToken(String csrfToken)
    {
        this.csrfToken = csrfToken;
    }
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    public void setExpireTime(String expireTime)
    {
        this.expireTime = expireTime;
    }
    
    public void setReturnCode(String returnCode)
    {
        this.returnCode = returnCode;
    }
    
    public void setSiteID(String siteID)
    {
        this.siteID = siteID;
    }

    public void setTimestamp(Long timestamp)
    {
        this.timestamp = timestamp;
    }
    
    public void setUserID(String userID)
    {
        this.userID = userID;
    }
}

/*
 * Request bean for refreshing an access token, carrying an int expire flag and a login string.
 */
package com.huawei.alliance.oauth.beans.http;

/**
 * 刷新accesstoken
 * 
 */
public class RefreshAccessTokenReq
{
    /**
     * Package-private, unlike ucsLoginStr, and 0 until setExpireFlag is called.
     */
    int expireFlag;

    private String ucsLoginStr;
    
    public int getExpireFlag()
    {
        return expireFlag;
    }
    
    public void setExpireFlag(int expireFlag)
    {
        this.expireFlag = expireFlag;
    }
    
    public void setUcsLoginStr(String ucsLoginStr)
    {
        this.ucsLoginStr = ucsLoginStr;
    }
}

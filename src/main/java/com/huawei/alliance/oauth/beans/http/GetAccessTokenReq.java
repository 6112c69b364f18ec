/*
 * Request bean for exchanging an authorization code for an access token, holding the app ID, the
 * code, the redirect URL and a public key, each stored as given.
 */
package com.huawei.alliance.oauth.beans.http;

public class GetAccessTokenReq
{
    private String appID;
    
    private String authorizeCode;
    
    private String publicKey;
    
    /**
     * Kept exactly as set; no URL parsing or encoding happens here.
     */
    private String redirectUrl;
    
    public String getAppID()
    {
        return appID;
    }
    
    public String getAuthorizeCode()
    {
        return authorizeCode;
    }
    
    public String getRedirectUrl()
    {
        return redirectUrl;
    }
    
    public void setAppID(String appID)
    {
        this.appID = appID;
    }
    
    public void setAuthorizeCode(String authorizeCode)
    {
        this.authorizeCode = authorizeCode;
    }
    
    public void setPublicKey(String publicKey)
    {
        this.publicKey = publicKey;
    }
    
    public void setRedirectUrl(String redirectUrl)
    {
        this.redirectUrl = redirectUrl;
    }
}

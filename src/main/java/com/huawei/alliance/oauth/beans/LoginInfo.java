/*
 * Carries the state of one login session, namely the cookie, CSRF value, user, site, country,
 * serial number and date, as plain mutable fields with no validation.
 */
package com.huawei.alliance.oauth.beans;

public class LoginInfo
{
    /**
     * Starts as a CookieInfo built from three empty strings, so getCookie on a fresh instance
     * returns an object rather than null; only setCookie can replace it, and it accepts null too.
     */
    private CookieInfo cookie = new CookieInfo("", "", "");
    
    private String siteId;
    
    private String country;
    
    private String serialNo;
    
    private String date;
    
    private String csrf;
    
    private String userId;
    
    public CookieInfo getCookie()
    {
        return cookie;
    }
    
    public String getCountry()
    {
        return country;
    }
    
    public String getCsrf()
    {
        return csrf;
    }
    
    public String getDate()
    {
        return date;
    }
    
    public String getSerialNo()
    {
        return serialNo;
    }
    
    /**
     * Reads the siteId field that setSiteId writes, so callers must use this exact method name to
     * read the value back.
     */
    public String getSiteiId()
    {
        return siteId;
    }
    
    public String getUserId()
    {
        return userId;
    }
    
    public void setCookie(CookieInfo cookie)
    {
        this.cookie = cookie;
    }
    
    public void setCountry(String country)
    {
        this.country = country;
    }
    
    public void setCsrf(String csrf)
    {
        this.csrf = csrf;
    }
    
    public void setDate(String date)
    {
        this.date = date;
    }
    
    public void setSerialNo(String serialNo)
    {
        this.serialNo = serialNo;
    }
    
    public void setSiteId(String siteId)
    {
        this.siteId = siteId;
    }
    
    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}

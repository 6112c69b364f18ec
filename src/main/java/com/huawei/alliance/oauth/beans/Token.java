/*
 * Keeps an access token with its site ID and an expiry time string, and decides whether the token
 * should be treated as expired early enough to refresh it before it actually lapses.
 */
package com.huawei.alliance.oauth.beans;

import com.huawei.alliance.base.utils.TimeUtil;

import java.text.ParseException;
import java.util.Date;

public class Token
{
    /**
     * Ten minutes in milliseconds: 10 × 60 × 1000 = 600,000.
     */
    private static final int REFRESH_TIME_AHEAD = 10 * 60 * 1000;

    private String accessToken, siteId;
    
    private String expireTime;
    
    public String getAccessToken()
    {
        return accessToken;
    }
    
    public String getExpireTime()
    {
        return expireTime;
    }
    
    public String getSiteId()
    {
        return siteId;
    }

    /**
     * Parses expireTime as a UTC timestamp in the pattern yyyyMMdd'T'HHmmss'Z' and reports expired
     * once the clock passes the expiry minus REFRESH_TIME_AHEAD. For example, it returns true nine
     * minutes before expiry and false eleven minutes before. Exactly ten minutes before, it still
     * returns false, because the comparison is strict.
     */
    public boolean isExpired()
    {
        try
        {
            Date expireDate = TimeUtil.parseUtcDate(expireTime,
                    "yyyyMMdd'T'HHmmss'Z'");
            if(System.currentTimeMillis() > expireDate.getTime()
                    - REFRESH_TIME_AHEAD)
                return true;
        }
        catch(ParseException e)
        {
            // an unparseable expiry time counts as expired
            return true;
        }
        return false;
    }
    
    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }
    
    public void setExpireTime(String expireTime)
    {
        this.expireTime = expireTime;
    }
    
    public void setSiteId(String siteId)
    {
        this.siteId = siteId;
    }

}

/*
 * Holds an access token with its site id and an expiry string, and decides expiry by parsing that
 * string as a UTC timestamp and subtracting a ten-minute margin.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.alliance.base.utils.TimeUtil;

import java.text.ParseException;
import java.util.Date;

public class Token
{
    /**
     * Ten minutes in milliseconds (10 × 60 × 1000 = 600000), used as the margin before the expiry
     * time.
     */
    public static final int TEN_MINUTES = 600000;
    public String accessToken;

    public String expireTime;

    public String siteId;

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

    public boolean isExpired()
    {
        try
        {
            Date date = TimeUtil.parseUtcDate(expireTime, "yyyyMMdd'T'HHmmss'Z'");
            // The token counts as expired from ten minutes before its stated expiry onward.
            return System.currentTimeMillis() > date.getTime() - TEN_MINUTES;
        }
        catch (ParseException e)
        {
            // An expiry string that cannot be parsed counts as expired.
            return true;
        }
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

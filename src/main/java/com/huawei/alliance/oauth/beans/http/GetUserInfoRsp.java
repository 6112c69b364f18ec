/*
 * Response bean for a user-info query that adds display name, head picture URL, mobile number,
 * open ID and two national codes to the fields of BaseRsp, all strings stored as given.
 */
package com.huawei.alliance.oauth.beans.http;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class GetUserInfoRsp extends BaseRsp
{
    private String displayName;
    
    private String headPictureURL;
    
    private String mobileNumber;
    
    /**
     * nationalCode and srvNationalCode are separate fields set independently, and nothing here
     * derives one from the other.
     */
    private String nationalCode;
    
    private String openID;
    
    private String srvNationalCode;
    
    public String getDisplayName()
    {
        return displayName;
    }
    
    /**
     * Returns the URL string exactly as stored; it is neither fetched nor checked here.
     */
    public String getHeadPictureURL()
    {
        return headPictureURL;
    }
    
    public String getMobileNumber()
    {
        return mobileNumber;
    }
    
    public String getNationalCode()
    {
        return nationalCode;
    }
    
    public String getOpenID()
    {
        return openID;
    }
    
    public String getSrvNationalCode()
    {
        return srvNationalCode;
    }
    
    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }
    
    public void setHeadPictureURL(String headPictureURL)
    {
        this.headPictureURL = headPictureURL;
    }
    
    public void setMobileNumber(String mobileNumber)
    {
        this.mobileNumber = mobileNumber;
    }
    
    public void setNationalCode(String nationalCode)
    {
        this.nationalCode = nationalCode;
    }
    
    public void setOpenID(String openID)
    {
        this.openID = openID;
    }

    public void setSrvNationalCode(String srvNationalCode)
    {
        this.srvNationalCode = srvNationalCode;
    }
}

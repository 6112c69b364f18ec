/*
 * Describes one team a developer can act in. It holds the team's ID, name, colour, roles and
 * permissions as strings, numeric site and upper-site IDs, a user type, the last login time, a
 * mirror-site flag and a selected flag. It is serializable and does no checks. The selected flag
 * starts false, and the int fields start at 0 until set.
 */
package com.huawei.alliance.oauth.beans;

import java.io.Serializable;

public class TeamBean implements Serializable
{
    private static final long serialVersionUID = 5724540565708277643L;
    
    private String countryCode;
    
    /**
     * The team ID is a String, while siteId and upSiteId are ints, and nothing here converts
     * between the two kinds.
     */
    private String id;
    
    /**
     * whether developer using mirror site service
     */
    private boolean isMirror;
    
    private String lastLoginTime;
    
    private String name;

   /* 
    * selected status
    */
    private boolean isSelect = false;
    
    /**
     * Holds 0 until setSiteId is called, so 0 can mean either unset or a real site ID of zero.
     */
    private int siteId;
    
    private String teamColor;
    
    private String teamPermissions;
    
    private String teamRoles;
    
    /**
     * Like siteId, reads 0 until setUpSiteId is called.
     */
    private int upSiteId;
    
    private int userType;
    
    public String getCountryCode()
    {
        return countryCode;
    }
    
    public String getId()
    {
        return id;
    }
    
    public String getLastLoginTime()
    {
        return lastLoginTime;
    }
    
    public String getName()
    {
        return name;
    }
    
    public int getSiteId()
    {
        return siteId;
    }
    
    public String getTeamColor()
    {
        return teamColor;
    }
    
    public String getTeamPermissions()
    {
        return teamPermissions;
    }
    
    public String getTeamRoles()
    {
        return teamRoles;
    }
    
    public int getUpSiteId()
    {
        return upSiteId;
    }
    
    public int getUserType()
    {
        return userType;
    }
    
    /**
     * Returns the flag written by setIsMirror, which is false until that setter is called.
     */
    public boolean isMirror()
    {
        return isMirror;
    }
    
    /**
     * Returns the flag written by setSelect, which starts false.
     */
    public boolean isSelect()
    {
        return isSelect;
    }
    
    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public void setIsMirror(boolean isMirror)
    {
        this.isMirror = isMirror;
    }
    
    public void setLastLoginTime(String lastLoginTime)
    {
        this.lastLoginTime = lastLoginTime;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public void setSelect(boolean isSelect)
    {
        this.isSelect = isSelect;
    }
    
    public void setSiteId(int siteId)
    {
        this.siteId = siteId;
    }
    
    public void setTeamColor(String teamColor)
    {
        this.teamColor = teamColor;
    }
    
    public void setTeamPermissions(String teamPermissions)
    {
        this.teamPermissions = teamPermissions;
    }
    
    public void setTeamRoles(String teamRoles)
    {
        this.teamRoles = teamRoles;
    }
    
    public void setUpSiteId(int upSiteId)
    {
        this.upSiteId = upSiteId;
    }
    
    public void setUserType(int userType)
    {
        this.userType = userType;
    }
}

/*
 * Gathers a developer's profile into one serializable bean. It covers login and nick names, user
 * ID and type, mobile number, registration country, head picture path, age flag, and real-name
 * verification states and remaining counts. It also holds the nested company, individual and
 * general developer records plus a list of account records. Nested objects are held by reference,
 * so Java serialization of a UserInfo also writes them and needs their classes to be serializable.
 * Fields have no checks, and two counters start at -1 until set.
 */
package com.huawei.alliance.oauth.beans;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable
{

    private static final long serialVersionUID = -870216901154743299L;
    
    /**
     * Starts at 0, the same as the int default, so an unset flag and a flag set to 0 read the
     * same.
     */
    private int ageFlag = 0;
    
    /**
     * Null until set. The developer getters return whatever reference was stored, with no copy.
     */
    private CorpDeveloper corpDeveloper;
    
    private DeveloperInfo developerInfo;
    
    /**
     * The path of dev headPicture
     */
    private String headPicturePath;
    
    private IndivDeveloper indivDeveloper;
    
    /**
     * Starts at -1 rather than the int default 0, so a count that was never set can be told apart
     * from a count of zero, as long as no caller stores -1 itself.
     */
    private int leftAmtVerifyQuantity = -1;
    
    /**
     * Uses the same -1 starting value as leftAmtVerifyQuantity, for the same reason.
     */
    private int leftPayVerifyQuantity = -1;
    
    /**
     * Login user name
     */
    private String loginUserName;
    
    private String mobileNumber;
    
    /**
     * Developer dev alias
     */
    private String nickName;
    
    private String registerCountryCode;
    
    /**
     * updateRealState and verifyRealState both start at 0 and are independent ints. Nothing here
     * ties one to the other or to verifyType.
     */
    private int updateRealState = 0;

    /**
     * Null until setUserAcctInfoList is called, so callers iterating it must handle null.
     */
    private List<UserAcctInfo> userAcctInfoList;
    
    /**
     * UserID
     */
    private String userID;
    
    /**
     * A plain int that defaults to 0. TeamBean keeps its own userType per team, and nothing here
     * syncs the two.
     */
    private int userType;
    
    private int verifyRealState = 0;
    
    private String verifyType;
    
    public int getAgeFlag()
    {
        return ageFlag;
    }
    
    public CorpDeveloper getCorpDeveloper()
    {
        return corpDeveloper;
    }
    
    public DeveloperInfo getDeveloperInfo()
    {
        return developerInfo;
    }
    
    public String getHeadPicturePath()
    {
        return headPicturePath;
    }
    
    public IndivDeveloper getIndivDeveloper()
    {
        return indivDeveloper;
    }
    
    public int getLeftAmtVerifyQuantity()
    {
        return leftAmtVerifyQuantity;
    }
    
    public int getLeftPayVerifyQuantity()
    {
        return leftPayVerifyQuantity;
    }

    public String getLoginUserName()
    {
        return loginUserName;
    }
    
    public String getMobileNumber()
    {
        return mobileNumber;
    }
    
    public String getNickName()
    {
        return nickName;
    }
    
    public String getRegisterCountryCode()
    {
        return registerCountryCode;
    }
    
    public int getUpdateRealState()
    {
        return updateRealState;
    }
    
    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this UserInfo's list too.
     */
    public List<UserAcctInfo> getUserAcctInfoList()
    {
        return userAcctInfoList;
    }
    
    public String getUserID()
    {
        return userID;
    }
    
    public int getUserType()
    {
        return userType;
    }
    
    public int getVerifyRealState()
    {
        return verifyRealState;
    }

    public String getVerifyType()
    {
        return verifyType;
    }
    
    public void setAgeFlag(int ageFlag)
    {
        this.ageFlag = ageFlag;
    }
    
    public void setCorpDeveloper(CorpDeveloper corpDeveloper)
    {
        this.corpDeveloper = corpDeveloper;
    }
    
    public void setDeveloperInfo(DeveloperInfo developerInfo)
    {
        this.developerInfo = developerInfo;
    }
    
    public void setHeadPicturePath(String headPicturePath)
    {
        this.headPicturePath = headPicturePath;
    }
    
    public void setIndivDeveloper(IndivDeveloper indivDeveloper)
    {
        this.indivDeveloper = indivDeveloper;
    }
    
    public void setLeftAmtVerifyQuantity(int leftAmtVerifyQuantity)
    {
        this.leftAmtVerifyQuantity = leftAmtVerifyQuantity;
    }
    
    public void setLeftPayVerifyQuantity(int leftPayVerifyQuantity)
    {
        this.leftPayVerifyQuantity = leftPayVerifyQuantity;
    }
    
    public void setLoginUserName(String loginUserName)
    {
        this.loginUserName = loginUserName;
    }
    
    public void setMobileNumber(String mobileNumber)
    {
        this.mobileNumber = mobileNumber;
    }
    
    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }
    
    public void setRegisterCountryCode(String registerCountryCode)
    {
        this.registerCountryCode = registerCountryCode;
    }
    
    public void setUpdateRealState(int updateRealState)
    {
        this.updateRealState = updateRealState;
    }
    
    /**
     * Keeps the caller's list object, so later changes the caller makes to that list show up
     * through getUserAcctInfoList.
     */
    public void setUserAcctInfoList(List<UserAcctInfo> userAcctInfoList)
    {
        this.userAcctInfoList = userAcctInfoList;
    }
    
    public void setUserID(String userID)
    {
        this.userID = userID;
    }
    
    public void setUserType(int userType)
    {
        this.userType = userType;
    }
    
    public void setVerifyRealState(int verifyRealState)
    {
        this.verifyRealState = verifyRealState;
    }
    
    public void setVerifyType(String verifyType)
    {
        this.verifyType = verifyType;
    }
}

package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息类
 */
public class UserInfo implements Serializable
{
    /**
     * 序列化
     */
    public static final long serialVersionUID = -870216901154743299L;

    /**
     * 年龄标识
     */
    public int ageFlag = 0;

    /**
     * 企业信息
     */
    public CorpDeveloper corpDeveloper;

    /**
     * 开发者状态
     */
    public DeveloperInfo developerInfo;

    /**
     * 头像URL
     */
    public String headPicturePath;

    /**
     * 认证金额
     */
    public int leftAmtVerifyQuantity = -1;

    /**
     * 认证次数
     */
    public int leftPayVerifyQuantity = -1;

    /**
     * 登录用户名
     */
    public String loginUserName;

    /**
     * 手机号
     */
    public String mobileNumber;

    /**
     * 昵称
     */
    public String nickName;

    /**
     * 注册国家码
     */
    public String registerCountryCode;

    /**
     * 修改实名认证状态
     */
    public int updateRealState = 0;

    /**
     * 用户账号信息
     */
    public List<UserAcctInfo> userAcctInfoList;

    /**
     * 用户ID
     */
    public String userID;

    /**
     * No initializer, so this is 0 until set.
     */
    public int userType;

    /**
     * 校验实名认证状态
     */
    public int verifyRealState = 0;

    /**
     * 认证类型
     */
    public String verifyType;

    /**
     * 个人信息
     */
    public IndivDeveloper indivDeveloper;

    /**
     * 0 until set. The login flow lets only 0 and -1 log in directly. Any other value ends login
     * with result code 2.
     */
    public int getAgeFlag()
    {
        return ageFlag;
    }

    /**
     * 获取企业开发者信息
     *
     * @return CorpDeveloper 企业开发者信息
     */
    public CorpDeveloper getCorpDeveloper()
    {
        // Null until set. The corporate and individual developer parts are independent fields, and
        // either may be null.
        return corpDeveloper;
    }

    /**
     * 获取开发者状态
     *
     * @return DeveloperInfo 开发者状态
     */
    public DeveloperInfo getDeveloperInfo()
    {
        return developerInfo;
    }

    /**
     * 获取头像URL
     *
     * @return String 头像URL
     */
    public String getHeadPicturePath()
    {
        return headPicturePath;
    }

    /**
     * 获取个人开发者信息
     *
     * @return IndivDeveloper 个人开发者信息
     */
    public IndivDeveloper getIndivDeveloper()
    {
        // Null until set, like the corporate developer part.
        return indivDeveloper;
    }

    /**
     * 获取认证金额
     *
     * @return int 认证金额
     */
    public int getLeftAmtVerifyQuantity()
    {
        // Starts at -1, not 0, until a value is set.
        return leftAmtVerifyQuantity;
    }

    /**
     * 获取认证次数
     *
     * @return int 认证次数
     */
    public int getLeftPayVerifyQuantity()
    {
        // Starts at -1, not 0, until a value is set.
        return leftPayVerifyQuantity;
    }

    /**
     * 获取登录用户名
     *
     * @return String 登录用户名
     */
    public String getLoginUserName()
    {
        return loginUserName;
    }

    /**
     * 获取手机号
     *
     * @return String 手机号
     */
    public String getMobileNumber()
    {
        return mobileNumber;
    }

    /**
     * 获取昵称
     *
     * @return String 昵称
     */
    public String getNickName()
    {
        return nickName;
    }

    /**
     * 获取注册国家码
     *
     * @return String 注册国家码
     */
    public String getRegisterCountryCode()
    {
        return registerCountryCode;
    }

    public int getUpdateRealState()
    {
        // 0 until set.
        return updateRealState;
    }

    /**
     * 获取用户账号信息
     *
     * @return List<UserAcctInfo> 用户账号信息
     */
    public List<UserAcctInfo> getUserAcctInfoList()
    {
        // Returns the stored list itself, not a copy, so changes made by a caller show in this
        // object. Null until set.
        return userAcctInfoList;
    }

    /**
     * 获取用户ID
     *
     * @return String 用户ID
     */
    public String getUserID()
    {
        return userID;
    }

    public int getUserType()
    {
        // 0 until set, since the field has no initializer.
        return userType;
    }

    /**
     * 获取校验实名认证状态
     *
     * @return int 校验实名认证状态
     */
    public int getVerifyRealState()
    {
        // 0 until set.
        return verifyRealState;
    }

    /**
     * 获取认证类型
     *
     * @return String 认证类型
     */
    public String getVerifyType()
    {
        return verifyType;
    }

    /**
     * 设置年龄标识
     *
     * @param ageFlag 年龄标识
     */
    public void setAgeFlag(int ageFlag)
    {
        this.ageFlag = ageFlag;
    }

    /**
     * 设置企业开发者信息
     *
     * @param corpDeveloper 企业开发者信息
     */
    public void setCorpDeveloper(CorpDeveloper corpDeveloper)
    {
        this.corpDeveloper = corpDeveloper;
    }

    /**
     * 设置开发者状态
     *
     * @param developerInfo 开发者状态
     */
    public void setDeveloperInfo(DeveloperInfo developerInfo)
    {
        this.developerInfo = developerInfo;
    }

    /**
     * 设置头像URL
     *
     * @param headPicturePath 头像URL
     */
    public void setHeadPicturePath(String headPicturePath)
    {
        this.headPicturePath = headPicturePath;
    }

    /**
     * 设置个人开发者信息
     *
     * @param indivDeveloper 个人开发者信息
     */
    public void setIndivDeveloper(IndivDeveloper indivDeveloper)
    {
        this.indivDeveloper = indivDeveloper;
    }

    /**
     * 设置认证金额
     *
     * @param leftAmtVerifyQuantity 认证金额
     */
    public void setLeftAmtVerifyQuantity(int leftAmtVerifyQuantity)
    {
        this.leftAmtVerifyQuantity = leftAmtVerifyQuantity;
    }

    /**
     * 设置认证次数
     *
     * @param leftPayVerifyQuantity 认证次数
     */
    public void setLeftPayVerifyQuantity(int leftPayVerifyQuantity)
    {
        this.leftPayVerifyQuantity = leftPayVerifyQuantity;
    }

    /**
     * 设置登录用户名
     *
     * @param loginUserName 登录用户名
     */
    public void setLoginUserName(String loginUserName)
    {
        this.loginUserName = loginUserName;
    }

    /**
     * 设置手机号
     *
     * @param mobileNumber 手机号
     */
    public void setMobileNumber(String mobileNumber)
    {
        this.mobileNumber = mobileNumber;
    }

    /**
     * 设置昵称
     *
     * @param nickName 昵称
     */
    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    /**
     * 设置注册国家码
     *
     * @param registerCountryCode 注册国家码
     */
    public void setRegisterCountryCode(String registerCountryCode)
    {
        this.registerCountryCode = registerCountryCode;
    }

    /**
     * 设置修改实名认证状态
     *
     * @param updateRealState 修改实名认证状态
     */
    public void setUpdateRealState(int updateRealState)
    {
        this.updateRealState = updateRealState;
    }

    /**
     * 设置用户账号信息
     *
     * @param userAcctInfoList 用户账号信息
     */
    public void setUserAcctInfoList(List<UserAcctInfo> userAcctInfoList)
    {
        // Stores the given list itself, so later changes to that list show through this object.
        this.userAcctInfoList = userAcctInfoList;
    }

    /**
     * 设置用户ID
     *
     * @param userID 用户ID
     */
    public void setUserID(String userID)
    {
        this.userID = userID;
    }

    public void setUserType(int userType)
    {
        this.userType = userType;
    }

    /**
     * 设置校验实名认证状态
     *
     * @param verifyRealState 校验实名认证状态
     */
    public void setVerifyRealState(int verifyRealState)
    {
        this.verifyRealState = verifyRealState;
    }

    /**
     * 设置认证类型
     *
     * @param verifyType 认证类型
     */
    public void setVerifyType(String verifyType)
    {
        this.verifyType = verifyType;
    }
}

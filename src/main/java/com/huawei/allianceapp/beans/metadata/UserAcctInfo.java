package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

/**
 * One account entry of UserInfo's account list. It is serializable because UserInfo is
 * serializable and holds these in a list. Keep serialVersionUID fixed so data serialized earlier
 * still deserializes. States and update time stay raw strings here, never parsed.
 */
public class UserAcctInfo implements Serializable
{
    /**
     * 序列化
     */
    public static final long serialVersionUID = 3030151507743068290L;

    /**
     * 账号状态
     */
    public String accountState;

    /**
     * 账号类型
     */
    public String accountType;

    /**
     * 账号当前状态
     */
    public String accountValidStatus;

    /**
     * 更新时间
     */
    public String updateTime;

    /**
     * 账号
     */
    public String userAccount;

    /**
     * 获取账号状态
     *
     * @return String 账号状态
     */
    public String getAccountState()
    {
        return accountState;
    }

    /**
     * 获取账号类型
     *
     * @return String 账号类型
     */
    public String getAccountType()
    {
        return accountType;
    }

    /**
     * 获取账号当前状态
     *
     * @return String 账号当前状态
     */
    public String getAccountValidStatus()
    {
        return accountValidStatus;
    }

    /**
     * 获取更新时间
     *
     * @return String 更新时间
     */
    public String getUpdateTime()
    {
        return updateTime;
    }

    /**
     * 获取账号
     *
     * @return String 账号
     */
    public String getUserAccount()
    {
        return userAccount;
    }

    /**
     * 设置账号状态
     *
     * @param accountState 账号状态
     */
    public void setAccountState(String accountState)
    {
        this.accountState = accountState;
    }

    /**
     * 设置账号类型
     *
     * @param accountType 账号类型
     */
    public void setAccountType(String accountType)
    {
        this.accountType = accountType;
    }

    /**
     * 设置账号当前状态
     *
     * @param accountValidStatus 账号当前状态
     */
    public void setAccountValidStatus(String accountValidStatus)
    {
        this.accountValidStatus = accountValidStatus;
    }

    /**
     * 设置更新时间
     *
     * @param updateTime 更新时间
     */
    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }

    /**
     * 设置账号
     *
     * @param userAccount 账号
     */
    public void setUserAccount(String userAccount)
    {
        this.userAccount = userAccount;
    }
}

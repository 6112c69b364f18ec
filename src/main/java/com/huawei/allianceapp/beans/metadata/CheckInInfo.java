/*
 * Holds who checked in, to which activity, the sign time as a string and a forum address. Only
 * userName has a setter.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * The check-in record returned by a successful event check-in.
 */
public class CheckInInfo {
    private String userName;
    private String activityName;
    private String signTime;
    private String forumAddress;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getForumAddress() {
        return forumAddress;
    }
}

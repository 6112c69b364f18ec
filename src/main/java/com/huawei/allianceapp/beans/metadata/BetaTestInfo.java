/*
 * Holds one beta-test configuration as plain fields, with times, groups, feedback address and user
 * count kept as text, plus three integer codes. Each getter and setter reads or writes one field
 * without checks.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

public class BetaTestInfo implements Serializable {
    /**
     * Fixed at 1 so that Java serialization still accepts previously serialized instances after
     * compatible changes; changing it, or changing field types, can make deserializing older data
     * fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String endTime;
    /**
     * Plain int that reads 0 when never set; no unit or range is enforced here.
     */
    private int expireTimeLength;
    private String feedbackAddr;
    private String groups;
    private int sendMode;
    private String startTime;
    private int testType;
    private String userNum;

    // Getter Methods

    public String getEndTime() {
        return endTime;
    }

    public int getExpireTimeLength() {
        return expireTimeLength;
    }

    public String getFeedbackAddr() {
        return feedbackAddr;
    }

    public String getGroups() {
        return groups;
    }

    public int getSendMode() {
        return sendMode;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTestType() {
        return testType;
    }

    public String getUserNum() {
        return userNum;
    }

    // Setter Methods

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpireTimeLength(int expireTimeLength) {
        this.expireTimeLength = expireTimeLength;
    }

    public void setFeedbackAddr(String feedbackAddr) {
        this.feedbackAddr = feedbackAddr;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public void setSendMode(int sendMode) {
        this.sendMode = sendMode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}

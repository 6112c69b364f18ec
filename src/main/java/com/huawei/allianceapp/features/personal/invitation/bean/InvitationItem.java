/*
 * A plain data holder for one invitation record. It carries an address object plus task, prize,
 * page, count and log fields. Each field is set and read only through its own setter and getter,
 * with no validation and no derived values.
 */
package com.huawei.allianceapp.features.personal.invitation.bean;

public class InvitationItem {
    private AddressInfo addressInfo;
    /**
     * Kept as an int rather than a boolean. Nothing in this class limits its values, so what
     * particular numbers mean depends on whatever fills or reads the object.
     */
    private int addressLocked;
    /**
     * No relation between invitationCount and reachValue is enforced or computed here; any
     * comparison between them is left to callers.
     */
    private int invitationCount;
    private String invitationPageUrl;
    private String invitationTaskId;
    private String invitationTaskName;
    /**
     * Like addressLocked and isGetPrize, this is an int flag with no range check in this class.
     */
    private int isEnd;
    private int isGetPrize;
    private String logId;
    private String pageUrl;
    private String prizeName;
    private int reachValue;

    /**
     * Stores the reference as given, so later changes to the passed AddressInfo object are visible
     * through getAddressInfo.
     */
    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setAddressLocked(int addressLocked) {
        this.addressLocked = addressLocked;
    }

    public void setInvitationCount(int invitationCount) {
        this.invitationCount = invitationCount;
    }

    public void setInvitationPageUrl(String invitationPageUrl) {
        this.invitationPageUrl = invitationPageUrl;
    }

    public void setInvitationTaskId(String invitationTaskId) {
        this.invitationTaskId = invitationTaskId;
    }

    public void setInvitationTaskName(String invitationTaskName) {
        this.invitationTaskName = invitationTaskName;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public void setIsGetPrize(int isGetPrize) {
        this.isGetPrize = isGetPrize;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setReachValue(int reachValue) {
        this.reachValue = reachValue;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public int getAddressLocked() {
        return addressLocked;
    }

    public int getInvitationCount() {
        return invitationCount;
    }

    public String getInvitationPageUrl() {
        return invitationPageUrl;
    }

    public String getInvitationTaskId() {
        return invitationTaskId;
    }

    public String getInvitationTaskName() {
        return invitationTaskName;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public int getIsGetPrize() {
        return isGetPrize;
    }

    public String getLogId() {
        return logId;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getReachValue() {
        return reachValue;
    }
}

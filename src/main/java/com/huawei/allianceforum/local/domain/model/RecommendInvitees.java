/*
 * Holds one invitee's profile and invitation counters, and turns two raw status codes into yes/no
 * checks.
 */
package com.huawei.allianceforum.local.domain.model;

public class RecommendInvitees {
    public String icon;

    public int acceptStatus;

    public String goodAt;

    public String uid;

    public String nickName;

    public int status;

    public int invitedCount;

    /**
     * Has a setter only, unlike invitedCount, which has both accessors; the two counts are not
     * compared here.
     */
    public int inviteCount;

    public String getGoodAt() {
        return goodAt;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Only status 0 counts as available, and any other value, such as 1 or -1, gives false. A new
     * object has status 0, so it reads as available until setStatus changes that.
     */
    public boolean isAvailable() {
        return status == 0;
    }

    public int getInvitedCount() {
        return invitedCount;
    }

    /**
     * Follows the same rule on acceptStatus: 0 means accepted, so a freshly built object also
     * reports accepted.
     */
    public boolean isAccepted() {
        return acceptStatus == 0;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUid() {
        return uid;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public void setAcceptStatus(int acceptStatus) {
        this.acceptStatus = acceptStatus;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

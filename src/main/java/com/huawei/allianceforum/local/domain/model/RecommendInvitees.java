package com.huawei.allianceforum.local.domain.model;

public class RecommendInvitees {
    public String department;

    public int acceptStatus;

    public String role;

    public String uid;

    public String avatarUrl;

    public int status;

    public int rank;

    public int inviteCount;

    public String getRole() {
        return role;
    }

    public String getDepartment() {
        return department;
    }

    /**
     * Only status 0 counts as available, and every other value means unavailable. A new instance,
     * whose status defaults to 0, reports available.
     */
    public boolean isAvailable() {
        return status == 0;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Likewise only acceptStatus 0 means accepted, so a new instance reports accepted. inviteCount
     * has no getter.
     */
    public boolean isAccepted() {
        return acceptStatus == 0;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setAcceptStatus(int acceptStatus) {
        this.acceptStatus = acceptStatus;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

/*
 * Holds the invitee list and the invited count that Gson reads from the "result" and
 * "invitedCount" keys of a server reply; the constructor sets both and the getters only return
 * them.
 */
package com.huawei.allianceforum.local.data.model;


import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 邀请人信息（邀请数量、邀请列表） Data类
 */

public class RecommendInviteesInfoData {
    @SerializedName("result")
    private List<RecommendInviteesData> result;

    @SerializedName("invitedCount")
    private int invitedCount;

    public RecommendInviteesInfoData(List<RecommendInviteesData> result, int invitedCount) {
        this.result = result;
        this.invitedCount = invitedCount;
    }

    public int getInvitedCount() {
        return invitedCount;
    }

    public List<RecommendInviteesData> getResult() {
        return result;
    }
}

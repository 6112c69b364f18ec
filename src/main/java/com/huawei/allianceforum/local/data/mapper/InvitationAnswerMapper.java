/*
 * Parses a JSON response of recommended invitees into domain objects. toRecommendInviteesList
 * reads the nested result object and its invitedCount. It then hands each object in the inner
 * result array to toRecommendInvitee together with that count.
 */
package com.huawei.allianceforum.local.data.mapper;

import android.text.TextUtils;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.local.domain.model.RecommendInvitees;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * InvitationAnswerMapper
 * <p>
 * 数据映射类
 */
public class InvitationAnswerMapper {
    /**
     * toRecommendInvitee
     *
     * @param singleResultJsonObject JSONObject
     * @param invitedCount           已邀请数量
     * @return RecommendInvitees
     */
    public RecommendInvitees toRecommendInvitee(JSONObject singleResultJsonObject, int invitedCount) {
        // optString and optInt do not throw here; a missing key gives an empty string or 0.
        RecommendInvitees recommendInvitee = new RecommendInvitees();
        recommendInvitee.setUid(singleResultJsonObject.optString("uid"));
        recommendInvitee.setNickName(singleResultJsonObject.optString("nickName"));
        recommendInvitee.setIcon(singleResultJsonObject.optString("icon"));
        recommendInvitee.setStatus(singleResultJsonObject.optInt("invited"));
        recommendInvitee.setInviteCount(singleResultJsonObject.optInt("isModerator"));
        recommendInvitee.setAcceptStatus(singleResultJsonObject.optInt("isHero"));
        recommendInvitee.setGoodAt(singleResultJsonObject.optString("goodAt"));
        // Every invitee from one response carries the same response-level count.
        recommendInvitee.setInvitedCount(invitedCount);
        return recommendInvitee;
    }

    /**
     * toRecommendInviteesList
     * jsonArray result.result
     *
     * @param singleResultJsonObject JSON字符串
     * @return 推荐受邀者列表
     */
    public List<RecommendInvitees> toRecommendInviteesList(String singleResultJsonObject) {
        // Null or empty input returns an empty list without parsing.
        if (TextUtils.isEmpty(singleResultJsonObject)) {
            return new ArrayList<>();
        }
        List<RecommendInvitees> recommendInviteesList = new ArrayList<>();
        try {
            // Example: {"result":{"invitedCount":2,"result":[{...},{...}]}} yields two invitees,
            // each with invitedCount 2.
            JSONObject singleResultObject = new JSONObject(singleResultJsonObject).optJSONObject("result");

            // If the outer result key is missing, the null object throws here and the generic
            // catch leads to an empty list.
            int invitedCount = singleResultObject.optInt("invitedCount", 0);
            JSONArray singleResultJsonArray = singleResultObject.getJSONArray("result");
            for (int i = 0; i < singleResultJsonArray.length(); i++) {
                // Non-object entries, such as numbers or nulls in the array, are skipped.
                JSONObject singleItem = singleResultJsonArray.optJSONObject(i);
                if (singleItem != null) {
                    recommendInviteesList.add(toRecommendInvitee(singleItem, invitedCount));
                }
            }
        } catch (JSONException e) {
            // Every point that can throw comes before the loop, so a logged failure returns an
            // empty list rather than a partial one.
            AllianceAppForumLog.logDebug("toRecommendInviteesList exception: JSONException");
        } catch (Exception e) {
            AllianceAppForumLog.logDebug("toRecommendInviteesList exception: Exception");
        }
        return recommendInviteesList;
    }
}

/*
 * Turns a JSON response into a list of invitee records. The top-level result object holds an
 * invited count and an array, also named result, and each object in that array is mapped field by
 * field. Every parsed entry gets the same invited count. When parsing fails, the error is logged
 * and the entries added so far are returned.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendInviteesParser {
    /**
     * Missing keys fall back to an empty string for the string fields and to 0 for the int fields.
     */
    public ItemInfo2 parseInvitee(JSONObject jsonObject, int i) {
        ItemInfo2 invitee = new ItemInfo2();
        invitee.setCode(jsonObject.optString("uid"));
        invitee.setMessage(jsonObject.optString("nickName"));
        invitee.setDetailUrl(jsonObject.optString("icon"));
        invitee.setResultCode(jsonObject.optInt("invited"));
        invitee.setOffset(jsonObject.optInt("isModerator"));
        invitee.setStatus(jsonObject.optInt("isHero"));
        invitee.setLinkUrl(jsonObject.optString("goodAt"));
        invitee.setCount(i);
        return invitee;
    }

    public List<ItemInfo2> parseInviteesList(String json) {
        // Null or empty input returns an empty list without any parsing.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList();
        }
        List<ItemInfo2> result = new ArrayList();
        try {
            // optJSONObject gives null when the key is missing, and the next line then throws
            // NullPointerException, which the general catch below handles.
            JSONObject resultObj = new JSONObject(json).optJSONObject("result");
            int invitedCount = resultObj.optInt("invitedCount", 0);
            // getJSONArray throws JSONException when the inner result array is missing or not an
            // array.
            JSONArray inviteesArray = resultObj.getJSONArray("result");

            for (int i = 0; i < inviteesArray.length(); i++) {
                JSONObject inviteeObj = inviteesArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped.
                if (inviteeObj != null) {
                    result.add(parseInvitee(inviteeObj, invitedCount));
                }
            }
        } catch (JSONException e) {
            ForumLogger2.debug("toRecommendInviteesList exception: JSONException");
        } catch (Exception e) {
            ForumLogger2.debug("toRecommendInviteesList exception: Exception");
        }
        // Returned even after an exception, holding whatever entries were added before it.
        return result;
    }
}

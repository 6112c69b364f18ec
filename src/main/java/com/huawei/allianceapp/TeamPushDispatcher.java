/*
 * Base for push-message dispatchers that carry a team: parseParams copies the teamId, url and
 * teamName query parameters of a page URI into a map, and isTeamMsg checks that map's teamId
 * against the currently selected team. Absent parameters are stored as null; a non-hierarchical
 * URI makes getQueryParameter throw, which is logged and leaves the map empty.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.huawei.alliance.oauth.beans.TeamBean;

public abstract class TeamPushDispatcher implements MessageDispatcher {
    public boolean isTeamMsg(Context context, ArrayMap<String, String> params) {
        String teamId = params.get("teamId");
        if (TextUtils.isEmpty(teamId)) {
            return false;
        }
        TeamBean currentTeam = AccountUtils.getCurSelectTeam(context);
        // True only when the teamId is non-empty and equals the id of the team currently selected
        // for the account.
        return (currentTeam != null && teamId.equals(currentTeam.getId()));
    }

    public ArrayMap<String, String> parseParams(Uri pageUri) {
        ArrayMap<String, String> params = new ArrayMap<>();
        try {
            String teamId = pageUri.getQueryParameter("teamId");
            String url = pageUri.getQueryParameter("url");
            String teamName = pageUri.getQueryParameter("teamName");
            params.put("teamId", teamId);
            params.put("url", url);
            params.put("teamName", teamName);
        } catch (UnsupportedOperationException e) {
            AppLog.logInfo("TeamPushDispatcher", "getQueryParameter UnsupportedOperationException");
        }
        return params;
    }
}

/*
 * Shared base for handlers whose push messages belong to a team. It pulls teamId, url and teamName
 * from the Uri query into a map, then checks that teamId against the currently selected team so
 * that subclasses act only on messages for that team.
 */
package com.huawei.allianceapp.push.dispatcher;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.handlers.TeamInfoHandler;

public abstract class TeamPushDispatcher implements IPushDispatcher {
    public boolean isCurrentTeam(Context context, ArrayMap<String, String> teamParams) {
        String teamId = teamParams.get("teamId");
        if (TextUtils.isEmpty(teamId)) {
            return false;
        }
        TeamBean teamBean = TeamInfoHandler.getCurrentTeam(context);
        // A missing current team or a differing id gives false, for example teamId "12" against
        // current team "13".
        return teamBean != null && teamId.equals(teamBean.getId());
    }

    public ArrayMap<String, String> parseTeamParams(Uri uri) {
        try {
            String teamId = uri.getQueryParameter("teamId");
            String url = uri.getQueryParameter("url");
            String teamName = uri.getQueryParameter("teamName");
            ArrayMap<String, String> teamParams = new ArrayMap<>();
            teamParams.put("teamId", teamId);
            teamParams.put("url", url);
            teamParams.put("teamName", teamName);
            return teamParams;
        } catch (UnsupportedOperationException e) {
            AlianceAppLog.logError("TeamPushDispatcher", "getQueryParameter UnsupportedOperationException");
            // An opaque Uri has no query, so an empty map is returned; isCurrentTeam then sees no
            // teamId and answers false.
            return new ArrayMap<>();
        }
    }
}

/*
 * Opens the app comment analysis list for a comment push, but only when the message names the
 * current team and carries a url. In every case it then closes the dispatch activity.
 */
package com.huawei.allianceapp.push.dispatcher.imp;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.huawei.allianceapp.DispatchMessageActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.activities.AppAnalyseListActivity;
import com.huawei.allianceapp.push.dispatcher.TeamPushDispatcher;

public class AppCommentDispatcher extends TeamPushDispatcher {
    @Override
    public void dispatch(Activity activity, Uri uri) {
        ArrayMap<String, String> teamParams = parseTeamParams(uri);
        if (isCurrentTeam(activity, teamParams) && !TextUtils.isEmpty(teamParams.get("url"))) {
            String url = teamParams.get("url");
            AppAnalyseListActivity.startWithPush(activity,
                    activity.getResources().getString(R.string.version_user_comment_text), url, false, true);
        }
        // Finishing happens even when nothing was opened, so a push for another team just closes
        // the dispatch screen.
        finishIfInstance(activity, DispatchMessageActivity.class);
    }

    @Override
    public boolean isDisplayOnly() {
        return true;
    }
}

/*
 * Opens the interactive center at the push's url when the message is for the current team and has
 * a url, then always closes the dispatch activity. isDisplayOnly is true, so
 * handleUriUnlessDisplayOnly never runs this handler.
 */
package com.huawei.allianceapp.push.dispatcher.imp;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.huawei.allianceapp.DispatchMessageActivity;
import com.huawei.allianceapp.messagecenter.activity.InteractiveCenterActivity;
import com.huawei.allianceapp.push.dispatcher.TeamPushDispatcher;

public class InteractiveCenterDispatcher extends TeamPushDispatcher {
    @Override
    public void dispatch(Activity activity, Uri uri) {
        ArrayMap<String, String> teamParams = parseTeamParams(uri);
        if (isCurrentTeam(activity, teamParams) && !TextUtils.isEmpty(teamParams.get("url"))) {
            InteractiveCenterActivity.start(activity, teamParams.get("url"), true);
        }
        finishIfInstance(activity, DispatchMessageActivity.class);
    }

    @Override
    public boolean isDisplayOnly() {
        return true;
    }
}

/*
 * Handles a dispatched message link by opening the attended-activity list screen, recording a
 * click event and closing the dispatch activity; the uri is not read.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.huawei.allianceapp.features.activities.personal.AttendActivityListActivity;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

/**
 * disptacher of HiService message
 *
 */

public class HmServiceFADispatcher implements MessageDispatcher {
    @Override
    public void dispatch(Activity activity, Uri uri) {
        // With a null activity nothing is started or reported, but finishActivity still runs
        // afterwards.
        if (activity != null) {
            Intent intent = new Intent(activity, AttendActivityListActivity.class);
            IntentUtils.safeStartActivity(activity, new SafeIntent(intent));
            ReportHelper.getInstance().onEvent("allianceapp.hmservice.click", AppPageType.OTHER);
            AppLog.logInfo("HmServiceFADispatcher", "jump to AttendActivityListActivity!");
        }

        finishActivity(activity, DispatchMessageActivity.class);
    }

    @Override
    public boolean isInterceptDisabled() {
        // Returns false, so interception is not disabled for this dispatcher.
        return false;
    }
}

/*
 * Sends a my-activity push straight to the attended-activity list, reports a click event and logs
 * the jump; it reads nothing from the Uri.
 */
package com.huawei.allianceapp.push.dispatcher.imp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.DispatchMessageActivity;
import com.huawei.allianceapp.features.activities.personal.AttendActivityListActivity;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceapp.push.dispatcher.IPushDispatcher;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

public class HmServiceFADispatcher implements IPushDispatcher {
    @Override
    public void dispatch(Activity activity, Uri uri) {
        if (activity != null) {
            Intent myActivityIntent = new Intent(activity, AttendActivityListActivity.class);
            IntentUtils.safeStartActivity(activity, new SafeIntent(myActivityIntent));
            // The event is reported only when an activity was given, right after the start call,
            // with tag type OTHER.
            ReportHelper.getInstance().onEventData("allianceapp.hmservice.click", TagType.OTHER);
            AlianceAppLog.logError("HmServiceFADispatcher", "jump to AttendActivityListActivity!");
        }
        // The finish call still runs with a null activity, where finishIfInstance does nothing.
        finishIfInstance(activity, DispatchMessageActivity.class);
    }

    @Override
    public boolean isDisplayOnly() {
        return false;
    }
}

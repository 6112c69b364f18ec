/*
 * Shows a user's followers in the fragment built by createFragment, inside the inherited
 * follow-list screen. Pause and resume report the same page name to the event reporter.
 * startFollowerList opens the screen with the user id under the "userId" extra.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.huawei.allianceforum.overseas.presentation.ui.fragment.FollowerListFragment;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

public class FollowerListActivity extends BaseFollowListActivity<FollowerListFragment> {

    @Override
    public void onPause() {
        super.onPause();
        // Pause reports a visit, while resume reports a page visit under the same name.
        eventReporter.reportVisit("forum.my followers");
    }

    @Override
    public void onResume() {
        super.onResume();
        eventReporter.reportPageVisit("forum.my followers");
    }

    @Override
    public FollowerListFragment createFragment() {
        return new FollowerListFragment();
    }

    public static void startFollowerList(Context context, String uid) {
        Intent intent = new SafeIntent(new Intent(context, FollowerListActivity.class));
        intent.putExtra("userId", uid);
        IntentUtils.safeStartActivity(context, intent);
    }
}

/*
 * Shows the users a user follows in the fragment built by createFragment, inside the inherited
 * follow-list screen. Pause and resume report the same page name to the event reporter.
 * startFollowingList opens the screen with the user id under the "userId" extra.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.huawei.allianceforum.overseas.presentation.ui.fragment.FollowingListFragment;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

public class FollowingListActivity extends BaseFollowListActivity<FollowingListFragment> {

    @Override
    public void onPause() {
        super.onPause();
        // Pause reports a visit, while resume reports a page visit under the same name.
        eventReporter.reportVisit("forum.my folloing");
    }

    @Override
    public void onResume() {
        super.onResume();
        eventReporter.reportPageVisit("forum.my folloing");
    }

    @Override
    public FollowingListFragment createFragment() {
        return new FollowingListFragment();
    }

    public static void startFollowingList(Context context, String uid) {
        Intent intent = new SafeIntent(new Intent(context, FollowingListActivity.class));
        intent.putExtra("userId", uid);
        IntentUtils.safeStartActivity(context, intent);
    }
}

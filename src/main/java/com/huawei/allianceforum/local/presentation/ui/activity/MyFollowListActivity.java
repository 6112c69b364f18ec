/*
 * Opens the follow-list screen with the My pager adapter. start serialises the user with Gson into
 * the "user" extra and adds a "tabKey" extra. createPagerAdapter builds
 * MyFollowListFragmentPagerAdapter from the support fragment manager, this activity and the
 * inherited user field.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.local.presentation.ui.adapter.BaseFollowListFragmentPagerAdapter;
import com.huawei.allianceforum.local.presentation.ui.adapter.MyFollowListFragmentPagerAdapter;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

public final class MyFollowListActivity extends BaseFollowListActivity {

    public static void start(Context context, User user, String tabKey) {
        // The user travels as a JSON string, so the reading side has to parse it back into a User.
        String content = new Gson().toJson(user);
        SafeIntent intent = new SafeIntent(new Intent(context, MyFollowListActivity.class));
        intent.putExtra("user", content);
        intent.putExtra("tabKey", tabKey);
        IntentUtils.safeStartActivity(context, intent);
    }

    @Override
    public BaseFollowListFragmentPagerAdapter createPagerAdapter() {
        // Tabs and fragments come from this adapter; the rest of the screen comes from
        // BaseFollowListActivity.
        return new MyFollowListFragmentPagerAdapter(getSupportFragmentManager(), this, user);
    }
}

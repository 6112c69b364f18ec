/*
 * Follow-list pager for another user. It passes the manager, context and user to the base class
 * together with false, and supplies the follower and following title ids through getTitleResIds.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.domain.model.User;

public class OtherFollowListFragmentPagerAdapter extends BaseFollowListFragmentPagerAdapter {
    @StringRes
    public static final int[] followTabTitles = new int[]{StringResources.forum_local_its_follower, StringResources.forum_local_its_following};

    public OtherFollowListFragmentPagerAdapter(@NonNull FragmentManager fm, @NonNull Context context, @NonNull User user) {
        super(fm, context, user, false);
    }

    @Override
    public int[] getTitleResIds() {
        // The same static array is returned to every caller, so writing into it changes the titles
        // for all instances.
        return followTabTitles;
    }
}

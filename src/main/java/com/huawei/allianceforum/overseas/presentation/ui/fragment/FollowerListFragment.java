/*
 * Follower tab of the follow list: it supplies its layout, an adapter whose end-of-list text says
 * there are no more followers, and the followers pager for the given user id.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.R;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.FollowListAdapter;

/**
 * User interface displayed on the follower tab
 */

public class FollowerListFragment extends BaseFollowListFragment {
    @Override
    public int getLayoutId() {
        return R.layout.forum_fragment_follower_layout;
    }

    @Override
    public FollowListAdapter createAdapter() {
        // The adapter gets getUserId as a supplier of the logged-in account id, which is not the
        // userId passed to createPageLoader.
        return new FollowListAdapter(this, this::getUserId) {
            @Override
            public int getAllLoadedText() {
                return R.string.forum_no_more_follower;
            }
        };
    }

    @Override
    public PageLoader<User> createPageLoader(@NonNull String userId) {
        return viewModel.createFollowersPager(userId);
    }

    public final String getUserId() {
        return loginManager.getAccountId();
    }
}

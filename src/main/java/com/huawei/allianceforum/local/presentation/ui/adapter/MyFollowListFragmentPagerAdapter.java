/*
 * Fixes the follower/following pager to the current user by passing true for self and supplying
 * the two "my" title strings.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.domain.model.User;

/**
 * 当前用户关于Follower列表和Following列表的 FragmentPagerAdapter 类。
 *
 */
public class MyFollowListFragmentPagerAdapter extends BaseFollowListFragmentPagerAdapter {

/**
 * The order matches getItem in the base class: index 0 titles the follower page and index 1 the
 * following page. Its length of two sets the page count.
 */
@StringRes
public static final int[] TITLE_RES_IDS = new int[] {
StringResources.forum_local_my_follower,
StringResources.forum_local_my_following
};

public MyFollowListFragmentPagerAdapter(@NonNull FragmentManager fm, @NonNull Context context, @NonNull User user) {
    // true marks both lists as the current user's own.
    super(fm, context, user, true);
}

@Override
public int[] getTitleResIds() {
    return TITLE_RES_IDS;
}
}

/*
 * Builds a two-page pager of follow lists. Each subclass supplies the title resource array, which
 * sets both the page count and the page titles. getItem builds a FollowListFragment for position 0
 * ("follower") or position 1 ("following"), passing the user and the self flag given to the
 * constructor. Only the visible page is resumed, because the adapter is created with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.local.presentation.ui.fragment.FollowListFragment;

/**
 * Pager adapter with a follower page and a following page
 *
 */
public abstract class BaseFollowListFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Passed into every FollowListFragment that getItem creates.
     */
    public boolean self;

    /**
     * Used only by getPageTitle to resolve the title string ids.
     */
    public Context context;

    public User user;

    /**
     * BaseFollowListFragmentPagerAdapter
     *
     * @param fm fragment manager
     * @param context context
     * @param self self
     * @param user user
     */
    public BaseFollowListFragmentPagerAdapter(@NonNull FragmentManager fm, @NonNull Context context, @NonNull User user, @NonNull boolean self) {
        // With this behavior flag, only the page on screen reaches the resumed state; pages off
        // screen stop at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.user = user;
        this.self = self;
    }

    public boolean isSelf() {
        return this.self;
    }

    @Override
    public int getCount() {
        // The page count follows the subclass title array, so an array of two ids yields two
        // pages.
        return getTitleResIds().length;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Position 0 maps to the "follower" list and position 1 to the "following" list; any other
        // position throws IllegalArgumentException.
        if (position == 0) {
            return FollowListFragment.newInstance(user, "follower", this.self);
        } else if (position == 1) {
            return FollowListFragment.newInstance(user, "following", this.self);
        } else {
            throw new IllegalArgumentException("Unknown index: " + position);
        }
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // A position past the title array returns null instead of throwing; with two titles,
        // position 2 gives null.
        if (position >= getTitleResIds().length) {
            return null;
        }
        return context.getString(getTitleResIds()[position]);
    }

    /**
     * Entry i is the title of page i, and the array length is returned by getCount.
     */
    public abstract int[] getTitleResIds();

}

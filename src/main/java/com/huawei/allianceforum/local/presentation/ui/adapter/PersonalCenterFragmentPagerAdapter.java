/*
 * Supplies the four pages of the current user's own center: topics (flag true), comments,
 * favourites and drafts. Titles are resolved from the static id array with the stored context, and
 * getCount returns the array's length. The order of that array must match the position mapping in
 * getItem.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.local.presentation.ui.fragment.MyDraftFragment;
import com.huawei.allianceforum.local.presentation.ui.fragment.MyFavouriteFragment;
import com.huawei.allianceforum.local.presentation.ui.fragment.PersonalCommentFragment;
import com.huawei.allianceforum.local.presentation.ui.fragment.PersonalTopicFragment;

public class PersonalCenterFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index order is topic, comment, favourite, draft, and getItem maps positions 0 to 3 in the
     * same order.
     */
    @StringRes
    public static final int[] tabTitles = new int[]{StringResources.forum_local_user_center_my_topic, StringResources.forum_local_user_center_my_comment,
            StringResources.forum_local_user_center_my_fav, StringResources.forum_local_user_center_my_draft};

    public final Context context;

    public final User user;

    public PersonalCenterFragmentPagerAdapter(@NonNull FragmentManager fm, @NonNull Context context, @NonNull User user) {
        // Only the visible page is resumed; pages off screen stay at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.user = user;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The branches are not in numeric order, but the mapping is 0 topics, 1 comments, 2
        // favourites and 3 drafts.
        if (position == 0) {
            // Passes true here, where the other user's center passes false for the same fragment.
            return PersonalTopicFragment.newInstance(this.user, true);
        } else if (position == 2) {
            return MyFavouriteFragment.newInstance();
        } else if (position == 1) {
            return PersonalCommentFragment.newInstance(this.user);
        } else if (position == 3) {
            return MyDraftFragment.newInstance();
        } else {
            // getCount is 4, so the pager never requests a higher index.
            throw new IllegalArgumentException("Unknown index: " + position);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position 4 or above gives null instead of indexing past the array.
        if (position >= tabTitles.length) {
            return null;
        }
        return context.getString(tabTitles[position]);
    }
}

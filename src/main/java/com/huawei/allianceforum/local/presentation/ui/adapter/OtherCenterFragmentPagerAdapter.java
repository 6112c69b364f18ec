/*
 * Supplies the two pages of another user's center to a ViewPager. Position 0 builds a topic list
 * fragment for the stored user with the flag false, and position 1 builds a comment list fragment
 * for the same user. Page titles are string resource ids resolved with the stored context, and the
 * page count is the length of that id array, so the array and the branches in getItem must change
 * together.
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
import com.huawei.allianceforum.local.presentation.ui.fragment.PersonalCommentFragment;
import com.huawei.allianceforum.local.presentation.ui.fragment.PersonalTopicFragment;

public class OtherCenterFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Title order matches getItem: index 0 is the topic tab and index 1 is the comment tab.
     */
    @StringRes
    public static final int[] tabTitles = new int[]{StringResources.forum_local_user_center_its_topic, StringResources.forum_local_user_center_its_comment};

    public final Context context;

    public final User user;

    public OtherCenterFragmentPagerAdapter(@NonNull FragmentManager fm, @NonNull Context context, @NonNull User user) {
        // With this behavior only the page on screen is moved to the resumed state, and the other
        // pages stop at started.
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
        if (position == 0) {
            return PersonalTopicFragment.newInstance(this.user, false);
        } else if (position == 1) {
            return PersonalCommentFragment.newInstance(this.user);
        } else {
            // getCount returns 2, so the pager asks only for positions 0 and 1, and any other
            // index fails at once.
            throw new IllegalArgumentException("Unknown index: " + position);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end gives no title instead of an ArrayIndexOutOfBoundsException; for
        // example, position 2 returns null.
        if (position >= tabTitles.length) {
            return null;
        }
        return context.getString(tabTitles[position]);
    }
}

/*
 * Supplies the four tabs of a personal center pager: questions, replies, favorites and drafts.
 * Each tab title is built from a singular/plural label plus a count. Counts start at -1 and show a
 * placeholder until a value arrives. All four counts can be set together through updateCounts,
 * which refreshes the pager. Draft and favorite counts also arrive one at a time as EventBus
 * events, which rewrite only that tab's text on the tab layout. The constructor registers with the
 * default EventBus, so the owner must call unregisterFromEvents when the adapter is discarded, or
 * it stays subscribed.
 */
package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.huawei.allianceforum.overseas.presentation.model.event.DraftCountUpdateEvent;
import com.huawei.allianceforum.overseas.presentation.model.event.FavoriteCountUpdateEvent;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.DraftsFragment;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.PersonalCenterAnswersFragment;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.PersonalCenterFavouriteFragment;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.PersonalCenterQuestionsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This Adapter is to handle Personal Center page data. It contains topic/reply/fav/draft fragments.
 *
 */
public class PersonalCenterFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Plural title resources, indexed by tab position. Their length sets getCount, so this array
     * must stay the same length as tabTitleSingulars and match the four branches in getItem and
     * getPageTitle.
     */
    @StringRes
    public static final int[] tabTitles = new int[]{
            StringResourceIds3.forum_user_center_tab_title_questions,
            StringResourceIds3.forum_user_center_tab_title_replies,
            StringResourceIds3.forum_user_center_tab_title_favorites,
            StringResourceIds3.forum_user_center_tab_title_drafts};
    /**
     * Singular title resources in the same order as tabTitles. Position i always pairs entry i of
     * both arrays.
     */
    @StringRes
    public static final int[] tabTitleSingulars = new int[]{
            StringResourceIds3.forum_user_center_tab_title_question,
            StringResourceIds3.forum_user_center_tab_title_reply,
            StringResourceIds3.forum_user_center_tab_title_favorite,
            StringResourceIds3.forum_user_center_tab_title_draft};

    public User user;
    /**
     * Each count stays -1 until updateCounts or an event sets it. getPageTitle treats -1 as
     * unknown and shows the placeholder instead of a number.
     */
    public int questionCount = -1;
    public int replyCount = -1;
    public int favoriteCount = -1;
    public int draftCount = -1;

    public Context context;
    /**
     * Kept so single-count updates can rewrite one tab's text directly, without a full
     * notifyDataSetChanged.
     */
    public ForumTabLayout tabLayout;

    public PersonalCenterFragmentPagerAdapter(@NonNull ForumTabLayout tabLayout,
                                              @NonNull FragmentManager manager,
                                              @NonNull Context context, @NonNull User user) {
        // With this behavior only the visible tab's fragment is resumed; fragments of off-screen
        // tabs are held at the started state.
        super(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabLayout = tabLayout;
        this.context = context;
        this.user = user;
        // Registration happens as soon as the adapter is built, and the subscriber methods below
        // can then fire at any time.
        EventBus.getDefault().register(this);
    }

    public void unregisterFromEvents() {
        EventBus.getDefault().unregister(this);
    }

    public void updateCounts(int questionNum, int replyNum, int favNum, int draftNum) {
        this.questionCount = questionNum;
        this.replyCount = replyNum;
        this.favoriteCount = favNum;
        this.draftCount = draftNum;
        // Signals the pager that the data changed, so anything bound to it can read the four
        // titles again from getPageTitle.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to questions, answers, favorites and drafts. Only the drafts
        // fragment is created without the user.
        if (position == 0) {
            return PersonalCenterQuestionsFragment.newInstance(user);
        } else if (position == 1) {
            return PersonalCenterAnswersFragment.newInstance(user);
        } else if (position == 2) {
            return PersonalCenterFavouriteFragment.newInstance(user);
        } else if (position == 3) {
            return DraftsFragment.newInstance();
        } else {
            throw new IllegalArgumentException("Unknown index: " + position);
        }
    }

    @Override
    public @Nullable
    CharSequence getPageTitle(int position) {
        // The placeholder is read on every call, even when the count is known and it goes unused.
        String placeholder = context.getString(StringResourceIds3.forum_text_view_empty_place_holder);
        if (position == 0) {
            // For example, questionCount 3 selects the plural form from 3 and shows
            // FormatUtils.formatNumberWithComma(3). A value of -1 shows the placeholder.
            return PluralFormatter.format(context,
                    tabTitleSingulars[0], tabTitles[0], questionCount,
                    questionCount != -1 ? FormatUtils.formatNumberWithComma(questionCount) : placeholder);
        } else if (position == 1) {
            return PluralFormatter.format(context,
                    tabTitleSingulars[1], tabTitles[1], replyCount,
                    replyCount != -1 ? FormatUtils.formatNumberWithComma(replyCount) : placeholder);
        } else if (position == 2) {
            return PluralFormatter.format(context,
                    tabTitleSingulars[2], tabTitles[2], favoriteCount,
                    favoriteCount != -1 ? FormatUtils.formatNumberWithComma(favoriteCount) : placeholder);
        } else if (position == 3) {
            return PluralFormatter.format(context,
                    tabTitleSingulars[3], tabTitles[3], draftCount,
                    draftCount != -1 ? FormatUtils.formatNumberWithComma(draftCount) : placeholder);
        } else {
            throw new IllegalArgumentException("Unknown index: " + position);
        }
    }

    /**
     * Updates the stored count and rewrites only tab 3's text from getPageTitle(3). This assumes
     * the tab layout already holds a tab at index 3.
     */
    public final void updateDraftCount(int count) {
        draftCount = count;
        tabLayout.getTabAt(3).setText(getPageTitle(3));
    }

    /**
     * Same as updateDraftCount, but for the favorites tab at index 2.
     */
    public final void updateFavoriteCount(int count) {
        favoriteCount = count;
        tabLayout.getTabAt(2).setText(getPageTitle(2));
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the tab text can be set here even
     * when the event was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraftCountUpdateEvent(DraftCountUpdateEvent event) {
        // A null event is ignored, and the stored count is left unchanged.
        if (null == event) return;
        updateDraftCount(event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteCountUpdateEvent(FavoriteCountUpdateEvent event) {
        if (null == event) return;
        updateFavoriteCount(event.getCount());
    }

}

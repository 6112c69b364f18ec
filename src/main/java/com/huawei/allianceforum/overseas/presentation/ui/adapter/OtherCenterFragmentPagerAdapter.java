/*
 * Supplies the two tabs of another user's centre page, replies at position 0 and questions at
 * position 1, each backed by a fragment created for the same user. Tab titles carry counts that
 * start as unknown (-1). setCounts stores both counts and notifies the pager so it reads the
 * titles again; each title is built by PluralFormatter from a singular and a plural resource, the
 * raw count and its display text.
 */
package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.PluralFormatter;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.OtherCenterAnswersFragment;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.OtherCenterQuestionsFragment;

public class OtherCenterFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by tab position in the same order as getItem: index 0 replies, index 1 questions.
     * The plural array's length sets the tab count.
     */
    @StringRes
    public static final int[] tabTitlesSingular = new int[]{
        StringResourceIds3.forum_user_center_tab_title_reply,
        StringResourceIds3.forum_user_center_tab_title_question,
    };

    @StringRes
    public static final int[] tabTitlesPlural = new int[] {
        StringResourceIds3.forum_user_center_tab_title_replies,
        StringResourceIds3.forum_user_center_tab_title_questions,
    };

    /**
     * -1 marks an unknown count until setCounts is called; the title then shows the placeholder
     * string instead of a number.
     */
    public int questionCount = -1;

    public int answerCount = -1;

    @NonNull
    public Context context;

    @NonNull
    public User user;

    public OtherCenterFragmentPagerAdapter(@NonNull FragmentManager fm, @NonNull Context context,
                                           @NonNull User user) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.user = user;
    }

    /**
     * Argument order is questions first, answers second, although the answers tab comes first.
     */
    public void setCounts(int questionCount, int answerCount) {
        this.questionCount = questionCount;
        this.answerCount = answerCount;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabTitlesPlural.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 throws, matching getCount of 2.
        switch (position) {
            case 0:
                return OtherCenterAnswersFragment.newInstance(this.user);
            case 1:
                return OtherCenterQuestionsFragment.newInstance(this.user);
            default:
                throw new IllegalArgumentException("Unknown index: " + position);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // 数量未知（-1）时显示占位文字
        String noValue = this.context.getString(StringResourceIds3.forum_text_view_empty_place_holder);
        switch (position) {
            case 0:
                // The raw count goes to PluralFormatter with its display text: a known count such
                // as 1200 is passed with its comma-formatted text, while -1 is passed with the
                // placeholder text.
                return PluralFormatter.format(this.context,
                    tabTitlesSingular[0],
                    tabTitlesPlural[0],
                    this.answerCount,
                    this.answerCount != -1 ? FormatUtils.formatNumberWithComma(this.answerCount) : noValue);
            case 1:
                return PluralFormatter.format(this.context,
                    tabTitlesSingular[1],
                    tabTitlesPlural[1],
                    this.questionCount,
                    this.questionCount != -1 ? FormatUtils.formatNumberWithComma(this.questionCount) : noValue);
            default:
                throw new IllegalArgumentException("Unknown index: " + position);
        }
    }
}

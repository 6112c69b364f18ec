/*
 * Backs the forum main screen's tabs with one fragment per page: an all-questions page, one page
 * per section, then a tags page and a users page. setSections rebuilds the section list and the
 * parallel title list, and the title list's size is the page count, so titles[i] names page i and
 * sections[i - 1] feeds section page i. Because getItemPosition always returns POSITION_NONE, each
 * setSections makes the pager rebuild its fragments.
 */
package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.ForumMainTopicFragment;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.TagListFragment;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.UserListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子页中区域标签的适配器。
 *
 */
public class MainSectionPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Section pages sit at positions 1 to sections.size(); setSections copies the caller's list so
     * later changes to it do not shift pages.
     */
    @NonNull
    public List<Section> sections = new ArrayList<>();

    /**
     * Holds sections.size() + 3 entries after setSections and is empty before it, which gives zero
     * pages.
     */
    @NonNull
    public List<String> titles = new ArrayList<>();

    @NonNull
    public final Context context;

    public MainSectionPagerAdapter(@NonNull Context context, @NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // 页面顺序：全部问题、各区域、标签、用户
        if (position == 0) {
            return ForumMainTopicFragment.newInstance(null, titles.get(position));
        } else if (position == getCount() - 1) {
            return UserListFragment.newInstance(titles.get(position));
        } else if (position == getCount() - 2) {
            return TagListFragment.newInstance(titles.get(position));
        } else {
            // Offset by one because position 0 is the all-questions page.
            Section summary = this.sections.get(position - 1);
            return ForumMainTopicFragment.newInstance(summary.getId(), summary.getName());
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every fragment as gone makes the pager recreate all pages on
        // notifyDataSetChanged, since section pages may have moved or changed.
        return POSITION_NONE;
    }

    @Nullable
    public String getSectionTitle(int position) {
        int count = getCount();
        // Fewer than three titles means setSections has not run, because it always adds three
        // fixed pages.
        if (count < 3) {
            return null;
        } else if (position == 0 || position == count - 1 || position == count - 2) {
            return titles.get(position);
        } else {
            Section summary = this.sections.get(position - 1);
            return summary != null ? summary.getName() : null;
        }
    }

    public void setSections(@NonNull List<Section> sections) {
        this.sections = new ArrayList<>(sections);
        this.titles.clear();
        // Titles are filled in page order, mirroring getItem: all questions first, then section
        // names, then tags and users last.
        this.titles.add(this.context.getString(StringResourceIds3.forum_main_tab_title_all_questions));
        for (Section summary : this.sections) {
            this.titles.add(summary.getName());
        }
        this.titles.add(this.context.getString(StringResourceIds3.forum_main_tab_title_tags));
        this.titles.add(this.context.getString(StringResourceIds3.forum_main_tab_title_users));
        notifyDataSetChanged();
    }

}

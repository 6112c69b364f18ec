/*
 * Pages through forum sections in a ViewPager. setSections copies the given list, rebuilds the
 * parallel list of titles from each section's name, and notifies the pager. Position 0 always gets
 * a ForumMainTopicFragment created with a null argument, and every later position gets a
 * TopicFragment for that section's id. Because getItemPosition returns POSITION_NONE, each
 * notification drops and recreates all page fragments.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.local.presentation.model.LocalSection;
import com.huawei.allianceforum.local.presentation.ui.fragment.ForumMainTopicFragment;
import com.huawei.allianceforum.local.presentation.ui.fragment.TopicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页版块的适配器
 *
 */
public class MainSectionPagerAdapter extends FragmentStatePagerAdapter {
/**
 * Replaced by a copy in setSections, so later changes to the caller's list do not reach the pager.
 */
public List<LocalSection> sections = new ArrayList<>();  // 存储版块信息的列表
/**
 * Kept in step with sections by setSections; its size is the page count.
 */
public List<String> titles = new ArrayList<>();  // 存储每个版块的标题的列表

/**
 * 构造函数
 * @param context 上下文
 * @param fragmentManager FragmentManager
 */
public MainSectionPagerAdapter(@NonNull Context context,
                            @NonNull FragmentManager fragmentManager) {
    // Only the page on screen is resumed; the context argument is not stored.
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
}

public List<LocalSection> getSections() {
    return sections;
}

/**
 * 设置要在ViewPager中显示的分类
 * @param sections 不同的版块列表
 */
public void setSections(@NonNull List<LocalSection> sections) {
    // Copies the list before rebuilding the titles, so titles.get(i) is the name of
    // sections.get(i).
    this.sections = new ArrayList<>(sections);
    titles.clear();
    for (Section section : this.sections) {
        titles.add(section.getName());
    }
    notifyDataSetChanged();
}

@Override
public int getCount() {
    return titles.size();  // 返回标题列表的长度
}

@NonNull
@Override
public Fragment getItem(int position) {
    // Runs before the position check, so an out-of-range index throws here. At position 0 the
    // section's id is never used.
    Section section = sections.get(position);
    if (position == 0) {
        return ForumMainTopicFragment.newInstance2(null);  // 第一个版块使用ForumMainTopicFragment
    }
    return TopicFragment.newInstance(section.getId());
}


@Nullable
@Override
public CharSequence getPageTitle(int position) {
    return titles.get(position); // 返回对应位置的标题
}

// 数据变化后重建所有页面
@Override
public int getItemPosition(@NonNull Object object) {
    // Makes the pager treat every existing fragment as removed, so getItem runs again and no page
    // keeps an id from an earlier section list.
    return PagerAdapter.POSITION_NONE;
}
}

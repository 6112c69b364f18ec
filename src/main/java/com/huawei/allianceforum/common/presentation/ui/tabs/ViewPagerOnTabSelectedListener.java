/*
 * Links a forum tab strip to a ViewPager, so that selecting a tab moves the pager to the page at
 * the same index. Unselect and reselect events change nothing.
 */
package com.huawei.allianceforum.common.presentation.ui.tabs;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * tab选择监听器适配器
 */
public  class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
    public final ViewPager viewPager;

    /**
     * 构造函数
     * @param viewPager viewPager
     */
    public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabUnselected(ForumTabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(@NonNull ForumTabLayout.Tab tab) {
        // Tab position and page index are assumed to match one to one.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(ForumTabLayout.Tab tab) {

    }
}

/*
 * Bridges tab selection to a ViewPager: selecting a tab moves the pager to the page at that tab's
 * position, while reselecting or unselecting a tab does nothing.
 */
package com.huawei.allianceforum.common.presentation.ui.tabs;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPagerTabListener
 */
public class ViewPagerTabListener implements TabSelectedListener {
    public final ViewPager viewPager;

    /**
     * ViewPagerTabListener
     *
     * @param viewPager viewpager
     */
    public ViewPagerTabListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabReselected(ForumTabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(@NonNull ForumTabLayout.Tab tab) {
        // The tab position is used directly as the page index, so tabs and pages must be in the
        // same order.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ForumTabLayout.Tab tab) {
    }
}

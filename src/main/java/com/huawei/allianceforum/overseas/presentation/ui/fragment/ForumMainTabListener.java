/*
 * Reports an analytics click with the section title whenever a main forum tab is selected;
 * unselecting and reselecting a tab do nothing.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;
import com.huawei.allianceforum.common.presentation.ui.tabs.TabSelectedListener;

import java.util.Optional;

/**
 * The listening function for top tag switching.
 */
public class ForumMainTabListener implements TabSelectedListener {
    public final ForumMainFragment fragment;

    public ForumMainTabListener(ForumMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabUnselected(ForumTabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(ForumTabLayout.Tab tab) {
        // The title comes from the pager adapter at the tab's position, and a null title reports
        // nothing.
        Optional.ofNullable(ForumMainFragment.getPagerAdapter(fragment).getSectionTitle(tab.getPosition()))
                .ifPresent(sectionName -> this.trackTabClick(sectionName));
    }

    @Override
    public void onTabReselected(ForumTabLayout.Tab tab) {
    }

    /**
     * TabClickParams puts the section name under "tabName" for this event.
     */
    public final void trackTabClick(String sectionName) {
        // The eventReporter field is injected into the fragment in onAttach.
        fragment.eventReporter.reportTagEventMap("forum.tab.click", new TabClickParams(this, sectionName));
    }
}

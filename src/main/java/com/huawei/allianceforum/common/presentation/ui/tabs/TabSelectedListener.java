package com.huawei.allianceforum.common.presentation.ui.tabs;

/**
 * TabSelectedListener
 */
public interface TabSelectedListener {
    /**
     * onTabReselected
     *
     * @param tab tab
     */
    void onTabReselected(ForumTabLayout.Tab tab);

    /**
     * onTabSelected
     *
     * @param tab tab
     */
    void onTabSelected(ForumTabLayout.Tab tab);

    /**
     * onTabUnselected
     *
     * @param tab tab
     */
    void onTabUnselected(ForumTabLayout.Tab tab);
}

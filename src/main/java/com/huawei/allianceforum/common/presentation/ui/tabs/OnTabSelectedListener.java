package com.huawei.allianceforum.common.presentation.ui.tabs;

/**
 * tab selecte listener
 */
public interface OnTabSelectedListener {
    /**
     * 不选择标签
     * @param tab tab
     */
    void onTabUnselected(ForumTabLayout.Tab tab);

    /**
     * 标签选择
     * @param tab tab
     */
    void onTabSelected(ForumTabLayout.Tab tab);

    /**
     * 再次选择标签
     * @param tab tab
     */
    void onTabReselected(ForumTabLayout.Tab tab);
}

package com.huawei.uikit.hwsubtab.widget;

import androidx.fragment.app.FragmentTransaction;

/**
 * 子页签监听器接口类
 *
 */
public interface HwSubTabListener {
    /**
     * 当tab从选中变为未选中时，回调该函数
     *
     * @param tab 被点击的tab
     * @param ft FragmentTransaction实例
     */
    void onTabUnselected(HwSubTab tab, FragmentTransaction ft);

    /**
     * 当tab再次被点击时，回调该函数
     *
     * @param tab 被点击的tab
     * @param ft FragmentTransaction实例
     */
    void onTabReselected(HwSubTab tab, FragmentTransaction ft);

    /**
     * 当tab由未选中变为选中时，回调该函数
     *
     * @param tab 被点击的tab
     * @param ft FragmentTransaction实例
     */
    void onTabSelected(HwSubTab tab, FragmentTransaction ft);
}

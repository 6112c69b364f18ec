/*
 * Pages the fragments in fragmentItems through a ViewPager and keeps a sub tab widget in step both
 * ways: selecting a tab moves the pager to that tab's fragment, selecting a page selects the
 * matching tab, and scroll offsets move the tab indicator. fragmentItems, subTabWidget and
 * viewPager are dereferenced without null checks, so they must be assigned before any callback
 * arrives. pendingPosition and isSelectionPending let a tab-click jump finish before scroll
 * offsets drive the indicator again.
 */
package com.huawei.uikit.hwsubtab.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * The FragmentPagerAdapter associated with Subtabs.
 *
 */
public class HwSubTabFragmentPagerAdapter extends FragmentPagerAdapter
        implements HwSubTabListener, ViewPager.OnPageChangeListener {

    /**
     * List order is the page order used by getCount, getItem and showFragmentForTab.
     */
    public ArrayList<FragmentItem> fragmentItems;

    public HwSubTabWidget subTabWidget;

    /**
     * Fragment information
     *
     */
    public static final class FragmentItem {
        /**
         * Fragment shown for the sub tab.
         */
        public Fragment fragment;

        /**
         * Returns the fragment of the item
         *
         * @param item FragmentItem
         * @return Fragment
         */
        public static Fragment getFragment(FragmentItem item) {
            return item.fragment;
        }
    }

    /**
     * Page a tab click is heading to; it starts at 0, so following begins once the pager first
     * rests on page 0.
     */
    public int pendingPosition;

    /**
     * True while scroll offsets should move the tab indicator.
     */
    public boolean isSelectionPending;

    public ViewPager viewPager;

    /**
     * HwSubTabFragmentPagerAdapter constructor.
     *
     * @param fragmentManager manager that adds and commits the page fragments
     */
    protected HwSubTabFragmentPagerAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void onTabUnselected(HwSubTab subTab, FragmentTransaction ft) {
    }

    @Override
    public void onTabSelected(@NonNull HwSubTab subTab, FragmentTransaction fragmentTransaction) {
        // Only appearance 1 pauses indicator following during the jump; other appearances leave
        // the flags as they are.
        if (subTabWidget.getSubTabAppearance() == 1) {
            isSelectionPending = false;
            pendingPosition = subTab.getPosition();
        }
        showFragmentForTab(subTab);
    }

    @Override
    public void onTabReselected(HwSubTab subTab, FragmentTransaction ft) {
    }

    public final void showFragmentForTab(HwSubTab subTab) {
        Object object = subTab.getTag();
        // A tag that is not a FragmentItem, or an item not in the list, changes nothing.
        if (!(object instanceof FragmentItem)) {
            return;
        }
        FragmentItem fragmentItemInner = (FragmentItem) object;

        int size = fragmentItems.size();
        for (int i = 0; i < size; i++) {
            // Items are matched by reference, not equals.
            if (fragmentItems.get(i) != fragmentItemInner) {
                continue;
            }
            // refresh the adapter, then show the page of the matching fragment.
            notifyDataSetChanged();
            viewPager.setCurrentItem(i);
            break;
        }
    }

    @Override
    public int getCount() {
        return fragmentItems.size();
    }

    @Override
    public @Nullable Fragment getItem(int position) {
        // Out-of-range positions yield null instead of throwing.
        if (position < 0 || position >= fragmentItems.size()) {
            return null;
        }
        return FragmentItem.getFragment(fragmentItems.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            subTabWidget.setIsViewPagerScroll(false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (isSelectionPending) {
            subTabWidget.setIsViewPagerScroll(true);
            subTabWidget.setScrollPosition(position, positionOffset);
        }
        // Clicking tab 3 from page 0 sets pendingPosition to 3; intermediate offsets leave the
        // indicator alone until the pager rests on page 3 with offset 0, which turns following
        // back on.
        if (Float.compare(positionOffset, 0.0f) == 0 && pendingPosition == viewPager.getCurrentItem()) {
            isSelectionPending = true;
            subTabWidget.setIsViewPagerScroll(false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The ViewPager scrolls to the corresponding position, and the TabWidget selects corresponding subtabs
        subTabWidget.setSubTabSelected(position);
    }

}

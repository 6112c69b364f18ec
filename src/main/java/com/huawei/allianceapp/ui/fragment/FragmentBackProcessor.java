/*
 * Walks the fragments of a FragmentManager in list order and reports whether one of them consumed
 * the back event. A fragment is asked only when it is non-null, visible, has its user-visible hint
 * set, is resumed and implements FragmentBackListener. The walk stops at the first handleBack that
 * returns true, so later fragments are not asked.
 */
package com.huawei.allianceapp.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huawei.alliance.base.utils.CollectionUtils;

import java.util.List;

/**
 * 协助父fragment下的子fragment进行可见性的判断，终止返回事件
 */
public class FragmentBackProcessor {
    /**
     * dispatchBackPressed
     *
     * @param fragmentManager fragmentManager
     * @return boolean
     */
    public static boolean dispatchBackPressed(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();

        if (CollectionUtils.isEmpty(fragments)) {
            return false;
        }
        int size = fragments.size();
        boolean canHandleBackPressed = false;
        for (int i = 0; i < size; i++) {
            Fragment child = fragments.get(i);
            canHandleBackPressed = canHandleBack(child);
            if (canHandleBackPressed) {
                return true;
            }
        }
        // Reaching this line means no fragment consumed the event, so the value is false.
        return canHandleBackPressed;
    }

    /**
     * canHandleBackPressed
     *
     * @param fragment fragment
     * @return boolean
     */
    public static boolean canHandleBack(Fragment fragment) {
        return fragment != null && fragment.isVisible() && fragment.getUserVisibleHint() && fragment.isResumed()
                && fragment instanceof FragmentBackListener && ((FragmentBackListener) fragment).handleBack();
    }
}

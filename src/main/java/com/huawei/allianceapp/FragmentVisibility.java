/*
 * Reports whether a fragment manager holds a fragment that is visible, user-visible, resumed and
 * also valid through Validatable.
 */
package com.huawei.allianceapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentVisibility {
    public static boolean hasVisibleFragment(FragmentManager fragmentManager) {
        List<Fragment> fragmentList = fragmentManager.getFragments();
        boolean hasVisible = false;
        // An empty list means no fragment can be visible.
        if (CollectionUtils.isEmpty(fragmentList)) {
            return false;
        }
        for (Fragment fragment : fragmentList) {
            hasVisible = isFragmentVisible(fragment);
            if (hasVisible) {
                return true;
            }
        }
        return hasVisible;
    }

    public static boolean isFragmentVisible(Fragment fragment) {
        // A fragment that does not implement Validatable never counts as visible, even if it is
        // shown and resumed.
        return (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint() && fragment.isResumed()) && ((fragment instanceof Validatable) && ((Validatable) fragment).isValid());
    }
}

/*
 * Tells whether the host app's personal center page is on screen, by finding that fragment in the
 * current activity under a fixed tag and checking its visibility.
 */
package com.huawei.allianceforum.common.presentation.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;

/**
 * 工具
 *
 */
public class ForumAllianceUtils {
    /**
     * 个人中心是否显示
     *
     * @param fragment 用于获取所在活动的碎片
     * @return boolean
     */
    public static boolean isPersonalCenterVisible(Fragment fragment) {
        final FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            // A fragment not attached to an activity counts as not visible.
            return false;
        }
        // The tag must match the one the personal center fragment is added under; any mismatch
        // makes this always return false.
        String fragmentTag = "com.huawei.allianceapp.ui.fragment.PersonalCenterFragment";
        Fragment currentPageFragment = activity.getSupportFragmentManager()
                .findFragmentByTag(fragmentTag);
        if (currentPageFragment == null) {
            AllianceAppForumLog.logInfo("ForumAllianceUtils", "PersonalCenterFragment  null!");
            return false;
        }
        AllianceAppForumLog.logInfo("ForumAllianceUtils",
                "PersonalCenterFragment  visible " + currentPageFragment.isVisible());
        // isVisible is true only when the fragment is added, not hidden, and its view is attached
        // and shown.
        return currentPageFragment.isVisible();
    }
}

/*
 * Reports whether the personal center fragment, found by its tag in the host activity's support
 * fragment manager, is currently visible, and logs the outcome of the lookup.
 */
package com.huawei.allianceapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ForumAllianceUtils {
    public static boolean isPersonalCenterVisible(Fragment fragment) {

        String FTAG = "ForumAllianceUtils";
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is not attached has no activity and so no fragment manager to search, so
        // it counts as not visible.
        if (activity == null) {
            return false;
        }
        // The tag must equal the one the fragment was added with; any mismatch makes the lookup
        // null and the result false.
        Fragment personalCenterFragment =
            activity.getSupportFragmentManager().findFragmentByTag("com.huawei.allianceapp.ui.fragment.PersonalCenterFragment");
        if (personalCenterFragment == null) {
            ForumLogger2.infoFormatted(FTAG, "PersonalCenterFragment  null!");
            return false;
        }
        ForumLogger2.infoFormatted(FTAG, "PersonalCenterFragment  visible " + personalCenterFragment.isVisible());
        return personalCenterFragment.isVisible();
    }
}

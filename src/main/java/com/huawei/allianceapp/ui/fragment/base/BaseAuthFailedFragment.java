/*
 * Base for authentication-failure screens, giving subclasses two click handlers: one closes the
 * host activity, and one opens EnterpriseManualAuthenticationActivity and then closes the host.
 */
package com.huawei.allianceapp.ui.fragment.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseManualAuthenticationActivity;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

/**
 * 实名认证基类
 */
public abstract class BaseAuthFailedFragment extends BaseFragment {
    /**
     * setFinishOnClick
     * @param button the button that finishes the activity
     */
    public void setFinishOnClick(View button) {
        button.setOnClickListener(view -> {
            // The activity is looked up at click time, so a click after the fragment is detached
            // does nothing instead of throwing.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
    }

    /**
     * setManualAuthOnClick
     * @param button The Button for Manual Authentication
     */
    public void setManualAuthOnClick(View button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    ActivityNavigator.start(activity,
                        new Intent(activity, EnterpriseManualAuthenticationActivity.class));
                    // Finishing after starting the manual flow takes this screen out of the back
                    // stack, so pressing back does not return to the failure page.
                    activity.finish();
                }
            }
        });
    }
}

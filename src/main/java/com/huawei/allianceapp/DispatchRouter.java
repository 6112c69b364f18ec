/*
 * Message dispatcher that starts a login with the flag false and then opens
 * DispatchMessageActivity whether the login succeeds or fails. canDispatch always returns false.
 * The activity given to dispatch is also kept in the context field.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

/**
 * dispatchrouter
 *
 */
public class DispatchRouter implements MessageDispatcher {
    public Context context;

    @Override
    public void dispatch(final Activity activity, final Uri data) {
        context = activity;
        // Both callbacks launch the same activity, so a login error never stops the navigation.
        AccountManager.getInstance().login(activity, false, new ResultCallback4() {
            @Override
            public void onSuccess() {
                launchActivity(activity, DispatchMessageActivity.class);
            }

            @Override
            public void onError(int errorCode) {
                launchActivity(activity, DispatchMessageActivity.class);
            }
        });
    }

    @Override
    public boolean canDispatch() {
        return false;
    }
}

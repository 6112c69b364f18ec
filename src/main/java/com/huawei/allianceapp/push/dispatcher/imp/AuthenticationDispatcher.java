/*
 * Handles an identity-verification push by running the login-and-verify flow on the given
 * activity. It closes the dispatch activity once that flow reports either success or failure.
 */
package com.huawei.allianceapp.push.dispatcher.imp;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.huawei.allianceapp.DispatchMessageActivity;
import com.huawei.allianceapp.identityverify.entry.RealNameAuthenEntry;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.push.dispatcher.IPushDispatcher;

public class AuthenticationDispatcher implements IPushDispatcher {
    public Context context;
    @Override
    public void dispatch(Activity activity, Uri uri) {
        context = activity;
        // Finishing waits for the callback rather than following right after this call, so the
        // host stays alive while the flow runs; the outcome itself is not acted on.
        RealNameAuthenEntry.getInstance().loginAndVerify(activity, false, new Callback() {
            @Override
            public void onFailure(int i) {
                AuthenticationDispatcher.this.finishIfInstance(activity, DispatchMessageActivity.class);
            }

            @Override
            public void onSuccess() {
                AuthenticationDispatcher.this.finishIfInstance(activity, DispatchMessageActivity.class);
            }
        });
    }

    @Override
    public boolean isDisplayOnly() {
        return false;
    }
}

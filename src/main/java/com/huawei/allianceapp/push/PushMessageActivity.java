/*
 * Handles launches from a push notification. It initialises the screen, registers with the push
 * client, records a push-click event and then routes the notification's URI. When an action is
 * present and the app is logged in, it logs in again and hands the URI to PushDispatcher on
 * success. When not logged in, it stores the URI under "pushSaveInfo" and calls
 * PushNotificationHelper. When there is no action, it simply closes.
 */
package com.huawei.allianceapp.push;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.allianceapp.ActivityInitializer;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AnalyticsTracker;
import com.huawei.allianceapp.LoginCallback;
import com.huawei.allianceapp.LoginManager;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.PreferenceUtils;
import com.huawei.allianceapp.PushClient;
import com.huawei.allianceapp.PushDispatcher;
import com.huawei.allianceapp.PushNotificationHelper;
import com.huawei.allianceapp.TrackSource;
import com.huawei.secure.android.common.intent.SafeIntent;

public class PushMessageActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.init(this);
        PushClient.getInstance().register(this, 0);
        AnalyticsTracker.getInstance().trackEvent("push.click", TrackSource.PUSH);
        handleIntent();
    }

    /**
     * Every branch ends in finish() except a successful login, where the activity stays open and
     * is passed to the dispatcher.
     */
    public final void handleIntent() {
        boolean isLoggedIn = AllianceApplication.getInstance().isLoggedIn();
        final SafeIntent pushIntent = new SafeIntent(getIntent());
        if (pushIntent.getAction() != null) {
            if (isLoggedIn) {
                // Login mode 2 is passed as given; on failure the activity closes and nothing is
                // dispatched.
                LoginManager.getInstance().login(this, 2, new LoginCallback() {
                    @Override
                    public void onFailure(int code) {
                        finish();
                        Logger.i("PushMessageActivity", "login failed");
                    }

                    @Override
                    public void onSuccess() {
                        PushDispatcher.getInstance().dispatch(pushIntent.getData(), PushMessageActivity.this);
                    }
                });
            } else {
                Uri uri = pushIntent.getData();
                if (uri != null) {
                    // The URI is stored as a string so it is kept for later handling; the helper
                    // then runs before the activity finishes.
                    PreferenceUtils.save(this, "pushSaveInfo", uri.toString());
                    PushNotificationHelper.handle(this);
                } else {
                    Logger.d("PushMessageActivity", "intent data is null");
                }
                finish();
            }
        } else {
            Logger.e("PushMessageActivity", "getIntent is null");
            finish();
        }
    }
}

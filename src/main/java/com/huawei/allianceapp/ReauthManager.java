package com.huawei.allianceapp;

import android.app.Activity;

import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;

/**
 * Signs the user in again when the saved session no longer passes its check. The app's login
 * (UserAuthManager.loginWithApp) runs, and its sign-in page runs the login chain; after a success
 * the callback gets 0. A failed login reports Callback.ERROR_LOGIN_FAIL (-6).
 */
public final class ReauthManager {
    private static final String TAG = "ReauthManager";

    private static final int REQUEST_CODE_LOGIN = 1;

    private static final ReauthManager INSTANCE = new ReauthManager();

    private ReauthManager() {
    }

    public static ReauthManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param activity screen that starts the login
     * @param isSameRegion whether the region stays the same (the sign-in page's chain tells its own)
     * @param callback gets onResult(0) after a login, onResult(-6) when it failed; may be null
     */
    public void reauthenticate(Activity activity, boolean isSameRegion, ResultCallback4 callback) {
        UserAuthManager.getInstance().loginWithApp(activity, REQUEST_CODE_LOGIN, new Callback() {
            @Override
            public void onSuccess() {
                AppLog.logInfo(TAG, "reauthenticate success");
                if (callback != null) {
                    callback.onResult(0);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                AppLog.logInfo(TAG, "reauthenticate failed: " + errorCode);
                if (callback != null) {
                    callback.onResult(ERROR_LOGIN_FAIL);
                }
            }
        });
    }
}

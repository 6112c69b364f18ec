// Stand-in for the HUAWEI ID sign-in service (a sign-in service is not rebuilt): sign-in checks its
// parameters, then it and the password check answer with the status SERVICE_MISSING, as there is no
// sign-in service on this device. openAccountCenter starts an intent of its own action,
// ACTION_ACCOUNT_CENTER, and keeps the callback; no activity of the app answers it: the host answers
// it as the user would, through accountCenterClosed, and the callback then gets SUCCESS when the user
// signed out there, else CANCELED (SERVICE_MISSING when nothing on the device takes the intent).
// Nothing is signed in or checked by this stand-in.
package com.huawei.hwidauth.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

public final class HuaweiIdOAuthService {
    public static final String ACTION_ACCOUNT_CENTER = "com.huawei.hwidauth.api.ACCOUNT_CENTER";

    private static ResultCallBack<SignOutResult> accountCenterCallback;

    private HuaweiIdOAuthService() {
    }

    public static void signOAuth(Activity activity, String clientId, String[] scopes, String state, String uuid,
        String loginChannel, String extra, boolean silent, int mode, ResultCallBack<SignInResult> callback)
        throws ParmaInvalidException {
        if (activity == null || TextUtils.isEmpty(clientId) || callback == null) {
            throw new ParmaInvalidException("activity, client id and callback are required");
        }
        callback.onResult(new SignInResult(new Status(Status.SERVICE_MISSING), null));
    }

    public static void chkUserPassword(Activity activity, String appName, String accessToken, String type,
        String deviceInfo, ResultCallBack<ChkUserPasswordResult> callback) {
        callback.onResult(new ChkUserPasswordResult(new Status(Status.SERVICE_MISSING)));
    }

    public static void openAccountCenter(Activity activity, String appName, String accessToken, String deviceInfo,
        String page, ResultCallBack<SignOutResult> callback) {
        accountCenterCallback = callback;
        try {
            activity.startActivity(new Intent(ACTION_ACCOUNT_CENTER).putExtra("page", page));
        } catch (ActivityNotFoundException e) {
            accountCenterCallback = null;
            callback.onResult(new SignOutResult(new Status(Status.SERVICE_MISSING)));
        }
    }

    /** The account centre opened last has closed: the user signed out there, or not. */
    public static void accountCenterClosed(boolean signedOut) {
        ResultCallBack<SignOutResult> callback = accountCenterCallback;
        accountCenterCallback = null;
        if (callback != null) {
            callback.onResult(new SignOutResult(new Status(signedOut ? Status.SUCCESS : Status.CANCELED)));
        }
    }
}

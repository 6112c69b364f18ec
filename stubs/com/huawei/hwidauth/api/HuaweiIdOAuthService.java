// Stand-in for the HUAWEI ID sign-in service (a sign-in service is not rebuilt): sign-in checks its
// parameters, then answers with the status SERVICE_MISSING, as there is no sign-in service on this
// device. The password check and the account centre each start an intent of their own action
// (ACTION_CHECK_PASSWORD, ACTION_ACCOUNT_CENTER) and keep the callback; no activity of the app answers
// it: the host answers it as the user would, through pageClosed, and the callback then gets SUCCESS
// when the user entered the password or signed out there, else CANCELED (SERVICE_MISSING when nothing
// on the device takes the intent). Nothing is signed in or checked by this stand-in.
package com.huawei.hwidauth.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import java.util.function.IntConsumer;

public final class HuaweiIdOAuthService {
    public static final String ACTION_ACCOUNT_CENTER = "com.huawei.hwidauth.api.ACCOUNT_CENTER";

    public static final String ACTION_CHECK_PASSWORD = "com.huawei.hwidauth.api.CHECK_PASSWORD";

    /** Hands the status of the page opened last to its callback. */
    private static IntConsumer openPage;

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
        open(activity, new Intent(ACTION_CHECK_PASSWORD),
            status -> callback.onResult(new ChkUserPasswordResult(new Status(status))));
    }

    public static void openAccountCenter(Activity activity, String appName, String accessToken, String deviceInfo,
        String page, ResultCallBack<SignOutResult> callback) {
        open(activity, new Intent(ACTION_ACCOUNT_CENTER).putExtra("page", page),
            status -> callback.onResult(new SignOutResult(new Status(status))));
    }

    private static void open(Activity activity, Intent intent, IntConsumer answer) {
        openPage = answer;
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openPage = null;
            answer.accept(Status.SERVICE_MISSING);
        }
    }

    /** The page opened last has closed: the user did what it is for (entered the password, signed out), or not. */
    public static void pageClosed(boolean done) {
        IntConsumer answer = openPage;
        openPage = null;
        if (answer != null) {
            answer.accept(done ? Status.SUCCESS : Status.CANCELED);
        }
    }
}

// Stand-in for the HUAWEI ID sign-in service (a sign-in service is not rebuilt): it checks the
// parameters, then answers every call with the status SERVICE_MISSING, as there is no sign-in
// service on this device. Nothing is signed in, checked or opened by this stand-in.
package com.huawei.hwidauth.api;

import android.app.Activity;
import android.text.TextUtils;

public final class HuaweiIdOAuthService {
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
        callback.onResult(new SignOutResult(new Status(Status.SERVICE_MISSING)));
    }
}

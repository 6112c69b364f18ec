package com.huawei.alliance.oauth.interfaces;

import android.app.Activity;

import com.huawei.alliance.oauth.Callback;

import java.util.Map;

/**
 * Login entry points. loginWithParams also passes string parameters along with the request code
 * and callback.
 */
public interface AppLoginInterface {
    /**
     * login account
     *
     * @param activity activity
     * @param requestCode requestCode
     * @param callback callback
     */
    void login(Activity activity, int requestCode, Callback callback);

    /**
     * loginWithParams
     * @param activity activity
     * @param requestCode requestCode
     * @param callback callback
     * @param params params
     */
    void loginWithParams(Activity activity, int requestCode, Map<String, String> params, Callback callback);
}

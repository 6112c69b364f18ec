/*
 * Wraps UserAuthManager to log in through the app, read and refresh the locally stored token, and
 * clear it. Every token call uses ContextHolder's application context, so ContextHolder.initial
 * must run first or a ContextNullException is thrown. getAccessToken and isLogin both refresh the
 * token before answering. startLogin reports its outcome through a Boolean consumer instead of a
 * return value.
 */
package com.huawei.hms.hem.scanner.data;

import android.app.Activity;

import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.allianceapp.Logger;

import java.util.function.Consumer;

/**
 * Login manager, Refresh is required before access token is used, otherwise token may expire
 *
 */
public class AllianceAppLoginManager {
    private static final String TAG = "LoginManager";

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private volatile static AllianceAppLoginManager allianceAppLoginManager;

    private AllianceAppLoginManager() {

    }

    public static AllianceAppLoginManager getInstance() {
        if (allianceAppLoginManager == null) {
            allianceAppLoginManager = new AllianceAppLoginManager();
        }
        return allianceAppLoginManager;
    }

    private boolean hasLocalToken() {
        return UserAuthManager.getToken(ContextHolder.getApplicationContext()) != null;
    }

    /**
     * Refreshes only when a token is stored. A refresh failure is logged and swallowed, so the
     * caller goes on with whatever token remains.
     */
    public void flush() {
        if (!hasLocalToken()) {
            Logger.d(TAG, "Not logged, token is null");
            return;
        }

        try {
            UserAuthManager.refreshOrCheckToken(ContextHolder.getApplicationContext(), false, null);
        } catch (Exception e) {
            Logger.e(TAG, "Refresh token error");
        }
    }

    /**
     * {@link Token#getAccessToken()}
     *
     * @return access token
     */
    public String getAccessToken() {
        // Refreshes first so the token read below is current. A missing token yields an empty
        // string, not null.
        flush();
        Token token = UserAuthManager.getToken(ContextHolder.getApplicationContext());
        if (token == null) {
            return "";
        }

        return token.getAccessToken();
    }

    /**
     * Refreshes the local token to check the login state
     *
     * @return is login
     */
    public boolean isLogin() {
        // True only when a token exists and the refresh call returns without throwing; any
        // exception from the refresh makes the result false.
        if (hasLocalToken()) {
            try {
                UserAuthManager.refreshOrCheckToken(ContextHolder.getApplicationContext(), false, null);
                return true;
            } catch (Exception e) {
                Logger.e(TAG, "Refresh token error");
            }
        }
        return false;
    }

    /**
     * {@link UserAuthManager#clearUserInfo}
     */
    public void removeLoginCredentials() {
        UserAuthManager.clearUserInfo(ContextHolder.getApplicationContext());
    }

    /**
     * {@link UserAuthManager#loginWithApp}
     *
     * @param activity activity
     * @param callback callback
     */
    public void startLogin(Activity activity, Consumer<Boolean> callback) {
        // Both success overloads pass true and the failure path passes false. The callback is
        // invoked on every path without a null check, so it must not be null.
        UserAuthManager.getInstance().loginWithApp(activity, 4, new Callback<Object>() {
            @Override
            public void onFailure(int errorCode) {
                super.onFailure(errorCode);
                Logger.e(TAG, "Login error, code");
                callback.accept(false);
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                Logger.d(TAG, "Login success");
                callback.accept(true);
            }

            @Override
            public void onSuccess(Object model) {
                super.onSuccess(model);
                Logger.d(TAG, "Login success with model");
                callback.accept(true);
            }
        });
    }
}

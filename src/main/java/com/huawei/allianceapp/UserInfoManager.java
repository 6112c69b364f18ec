package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;

import com.huawei.alliance.base.storage.GetSetFromSP;
import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.UserInfo;

/**
 * The developer's session and user info as the screens ask for them; the work is UserAuthManager's.
 */
public final class UserInfoManager {
    private UserInfoManager() {
    }

    /**
     * The user info cached at the last sign-in, or null when nobody is signed in.
     */
    public static UserInfo getUserInfo(Context context) {
        return UserAuthManager.getDevInfo(context);
    }

    /**
     * Loads the user info, from the server when refresh is true, else from the cache when it holds one.
     */
    public static void getUserInfo(Context context, boolean refresh, Callback<UserInfo> callback) {
        UserAuthManager.getUserInfo(context, refresh, callback);
    }

    public static void fetchUserInfo(Context context, boolean refresh, Callback<UserInfo> callback) {
        getUserInfo(context, refresh, callback);
    }

    public static void queryUserInfo(Context context, boolean refresh, Callback<UserInfo> callback) {
        getUserInfo(context, refresh, callback);
    }

    public static void requestUserInfo(Context context, boolean refresh, Callback<UserInfo> callback) {
        getUserInfo(context, refresh, callback);
    }

    public static boolean saveUserInfo(Context context, UserInfo userInfo) {
        return UserAuthManager.saveUserInfo(context, userInfo);
    }

    public static void checkUserAgeGroup(Context context, UserInfo userInfo, Callback<UserInfo> callback) {
        UserAuthManager.queryAgeGroup(context, userInfo, callback);
    }

    public static boolean isLoggedIn(Context context) {
        return UserAuthManager.isSessionLoggedIn(context);
    }

    /**
     * onSuccess when a session stands or could be restored, onFailure(code) when the user must sign in.
     */
    public static void ensureLogin(Context context, Callback callback) {
        UserAuthManager.signIn(context, callback);
    }

    public static void login(Activity activity, int requestCode, Callback callback) {
        UserAuthManager.getInstance().loginWithApp(activity, requestCode, callback);
    }

    /**
     * Checks the access token; refresh true renews it even while it is valid.
     */
    public static void refreshToken(Context context, boolean refresh, Callback callback) {
        UserAuthManager.refreshOrCheckToken(context, refresh, callback);
    }

    /**
     * A value of the signed-in session, such as "uid".
     */
    public static String getValue(Context context, String key) {
        return UserAuthManager.getCodeServerCookie(context, key);
    }

    /**
     * Whether the privacy terms were agreed on this device (the welcome sign state).
     */
    public static boolean isPrivacyAgreed(Context context) {
        return GetSetFromSP.getTermsAgreeWelcomeState(context);
    }

    public static void setPrivacyAgreed(Context context, boolean agreed) {
        GetSetFromSP.setTermsAgreeWelcomeState(context, agreed);
    }
}

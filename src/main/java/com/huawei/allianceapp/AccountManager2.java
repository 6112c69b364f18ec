/*
 * Gives the app's screens their own names for the inherited UserAuthManager statics, most of them
 * one-line forwards, with several names often reaching the same call. The instance login methods
 * reach UserAuthManager.getInstance() rather than this class's INSTANCE. Two calls are adapted
 * rather than forwarded: the token refresh, whose expiry exception is replaced by the nested
 * RefreshTokenException, and the logout hook, where a LogoutListener is wrapped in the inherited
 * LogoutCallback.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;

import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.LoginInfo;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.terms.TermsSpUtil;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

/**
 * The app's account manager: the session, token and login calls of alliance.oauth.UserAuthManager,
 * whose statics it inherits. Login runs through UserAuthManager's single instance, which holds the
 * injected login implementation.
 */
public class AccountManager2 extends UserAuthManager {
    private static final AccountManager2 INSTANCE = new AccountManager2();

    /**
     * This static hides UserAuthManager.getInstance(), so the login methods below name the parent
     * class explicitly to reach the instance that holds the login implementation.
     */
    public static AccountManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Rebuilds the login info from the stored cookies.
     */
    public static void init(Context context) {
        restoreLoginInfo(context);
    }

    /**
     * The outcome arrives only through callback; requestCode is handed on for the activity result
     * of the login page.
     */
    public void login(Activity activity, int requestCode, Callback callback) {
        UserAuthManager.getInstance().loginWithApp(activity, requestCode, callback);
    }

    /**
     * With scopes the request goes to appLoginWithScopes instead of loginWithApp; the other
     * arguments are passed on unchanged.
     */
    public void login(Activity activity, int requestCode, Map<String, String> scopes, Callback callback) {
        UserAuthManager.getInstance().appLoginWithScopes(activity, requestCode, scopes, callback);
    }

    /**
     * checkLogin, ensureLogin and signIn with an Activity all call the three-argument login, so a
     * change there changes all of them.
     */
    public void checkLogin(Activity activity, int requestCode, Callback callback) {
        login(activity, requestCode, callback);
    }

    public void ensureLogin(Activity activity, int requestCode, Callback callback) {
        login(activity, requestCode, callback);
    }

    public void signIn(Activity activity, int requestCode, Callback callback) {
        login(activity, requestCode, callback);
    }

    /**
     * Uses the application context, so it needs no screen, but AllianceApplication must already be
     * created.
     */
    public boolean isActive() {
        return isLoggedIn(AllianceApplication.getInstance().getApplicationContext());
    }

    public static boolean isLoggedIn(Context context) {
        return isSessionLoggedIn(context);
    }

    public static boolean isLogin(Context context) {
        return isSessionLoggedIn(context);
    }

    /**
     * Only a logout (false) changes anything: the local session ends and the logout listener runs.
     */
    public static void setLoggedIn(Context context, boolean isLoggedIn) {
        // A true value is ignored rather than logging anyone in. A false value is the same as
        // clearAccount(context, false).
        if (!isLoggedIn) {
            logout(context, false);
        }
    }

    public static void setLoginState(Context context, boolean isLoggedIn) {
        setLoggedIn(context, isLoggedIn);
    }

    public static void clearAccount(Context context, boolean deleteFinger) {
        logout(context, deleteFinger);
    }

    public static void setAgreementFlag(Context context, boolean isSigned) {
        // The context is not used; the flag goes straight to TermsSpUtil.
        TermsSpUtil.setTermsSigned(isSigned);
    }

    /**
     * Succeeds with a valid token, refreshes an expired one, fails (-1) without one.
     */
    public static void checkLogin(Context context, Callback callback) {
        // By its parameter types this calls the inherited static signIn(Context, Callback), not
        // the instance signIn(Activity, int, Callback) of this class. The same holds for the three
        // methods below.
        signIn(context, callback);
    }

    public static void ensureLogin(Context context, Callback callback) {
        signIn(context, callback);
    }

    public static void checkLoginStatus(Context context, Callback callback) {
        signIn(context, callback);
    }

    public static void checkTokenForPushUpload(Context context, Callback callback) {
        signIn(context, callback);
    }

    /**
     * Checks the token, or refreshes it at once when refreshAt is true.
     */
    public static void checkLogin(Context context, boolean refreshAt, Callback callback) {
        // refreshAt is passed through: false checks first, true forces the refresh.
        refreshOrCheckToken(context, refreshAt, callback);
    }

    public static void checkLoginState(Context context, boolean refreshAt, Callback callback) {
        refreshOrCheckToken(context, refreshAt, callback);
    }

    public static void refreshToken(Context context, boolean refreshAt, Callback callback) {
        refreshOrCheckToken(context, refreshAt, callback);
    }

    public static Token refreshToken(Context context) throws JSONException, IOException, RefreshTokenException {
        try {
            // JSONException and IOException pass through unchanged; only the expiry case is
            // converted.
            return UserAuthManager.refreshToken(context);
        } catch (RefreshTokenExpiredException e) {
            // The new exception carries neither the cause nor a message. Since it extends
            // RefreshTokenExpiredException, callers that catch the parent type still catch it.
            throw new RefreshTokenException();
        }
    }

    /**
     * Fails with the real-name state (0 not verified, 3 not approved) unless the account is
     * verified.
     */
    public static void checkAccountState(Context context, Callback callback) {
        checkRealNameVerified(context, callback);
    }

    public static void verifyPassword(Activity activity, Callback callback) {
        checkUserPassword(activity, callback);
    }

    /**
     * Opens the HUAWEI ID account center; signing out there logs out here.
     */
    public static void openAccountCenter(Activity activity, Callback callback) {
        // openAccountCenter and openAccountPage both reach signOut, so either can end the local
        // session.
        signOut(activity, callback);
    }

    public static void openAccountPage(Activity activity, Callback callback) {
        signOut(activity, callback);
    }

    public static void checkUserAgeGroup(Context context, UserInfo userInfo, Callback<UserInfo> callback) {
        queryAgeGroup(context, userInfo, callback);
    }

    /**
     * The refresh flag and callback go to the inherited getUserInfo unchanged.
     */
    public static void queryUserInfo(Context context, boolean refresh, Callback<UserInfo> callback) {
        getUserInfo(context, refresh, callback);
    }

    public static void fetchUserInfo(Context context, boolean refresh, Callback<UserInfo> callback) {
        getUserInfo(context, refresh, callback);
    }

    public static void requestUserInfo(Context context, boolean refresh, Callback<UserInfo> callback) {
        getUserInfo(context, refresh, callback);
    }

    /**
     * The cached developer info, null before it is loaded.
     */
    public static UserInfo getUserInfo(Context context) {
        // Unlike the three-argument getUserInfo, this overload takes no callback and returns the
        // cached value directly.
        return getDevInfo(context);
    }

    public static UserInfo getLoginUser(Context context) {
        return getDevInfo(context);
    }

    public static Token getCurrentAccount(Context context) {
        return getToken(context);
    }

    public static LoginInfo getAccountInfo(Context context) {
        // Returns null whenever getToken gives null, even if login info is held. Otherwise it
        // matches getAccountInfo().
        return getToken(context) == null ? null : getLoginInfo();
    }

    public static LoginInfo getAccountInfo() {
        return getLoginInfo();
    }

    public static LoginInfo getSession() {
        return getLoginInfo();
    }

    public static LoginInfo getUserSession() {
        return getLoginInfo();
    }

    public static LoginInfo getCurrentSite() {
        return getLoginInfo();
    }

    public static String getUserId() {
        // No token or null check comes first here, so this needs getLoginInfo() to return an
        // object.
        return getLoginInfo().getUserId();
    }

    /**
     * A field of the stored login cookies, e.g. "uid".
     */
    public static String getString(Context context, String key) {
        return getCodeServerCookie(context, key);
    }

    public static String getStringValue(Context context, String key) {
        return getCodeServerCookie(context, key);
    }

    public static String getAccountValue(Context context, String key) {
        return getCodeServerCookie(context, key);
    }

    public static void setPushToken(Context context, String pushToken) {
        savePushToken(context, pushToken);
    }

    public static void clearToken(Context context) {
        clearUserInfo(context);
    }

    public static void clearStoredPushToken(Context context) {
        clearPushToken(context);
    }

    public static void clearCookies(Context context) {
        clearCookieManager(context);
    }

    public static void clearDeveloperInfo(Context context) {
        clearDevInfo(context);
    }

    public static void clearRefreshTokenCipher(Context context) {
        clearRtCipherText(context);
    }

    public static void setLogoutListener(LogoutListener listener) {
        // Arguments map by position: deleteSession becomes isDoLogout and deleteFinger becomes
        // isRefreshFail. The listener is captured and called on each logout.
        setLogoutCallback(new LogoutCallback() {
            @Override
            public void onLogout(Context context, boolean deleteSession, boolean deleteFinger) {
                listener.onLogout(context, deleteSession, deleteFinger);
            }
        });
    }

    /**
     * Runs on every logout: isDoLogout is true for a logout the user asked for.
     */
    public interface LogoutListener {
        void onLogout(Context context, boolean isDoLogout, boolean isRefreshFail);
    }

    /**
     * The refresh token can't be used; the local session is already cleared.
     */
    public static class RefreshTokenException extends RefreshTokenExpiredException {
    }
}

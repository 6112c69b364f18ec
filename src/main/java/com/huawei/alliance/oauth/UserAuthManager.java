package com.huawei.alliance.oauth;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.oauth.beans.LoginInfo;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.alliance.oauth.interfaces.AppLoginInterface;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;

/**
 * 授权管理类，外部调用token等授权信息时使用
 */
public class UserAuthManager {
    /**
     * Stays empty until setAppId is called. setAppId always returns true.
     */
    public static String appId = "";

    /**
     * A single, eagerly created instance. It carries the injected login implementation, which is
     * null until injection runs.
     */
    public static UserAuthManager instance = new UserAuthManager();

    public AppLoginInterface appLoginInterface;

    public static boolean setAppId(String appId) {
        UserAuthManager.appId = appId;
        return true;
    }

    public static UserAuthManager getInstance() {
        return instance;
    }

    /**
     * 获取pushToken
     *
     * @param context 上下文
     * @return pushToken
     */
    public static String getPushToken(Context context) {
        return TokenHandler.getPushToken(context);
    }

    /**
     * 判断是否已经登录
     *
     * @param context 上下文
     * @return 是否已经登录
     */
    public static boolean isSessionLoggedIn(Context context) {
        return SessionHandler.isLoggedIn(context);
    }

    /**
     * 是否连续五次以上无网络请求接口
     *
     * @param context 上下文
     */
    public static void signIn(Context context, final Callback callback) {
        SessionHandler.checkLogin(context, callback);
    }

    /**
     * 检查国家地区限制
     *
     * @param activity Activity
     */
    public static void checkUserPassword(Activity activity, final Callback callback) {
        SessionHandler.checkUserPassword(activity, callback);
    }

    /**
     * 检查开发者基本信息认证状体信息
     *
     * @param context 上下文
     * @param callback 回调
     */
    public static void queryAgeGroup(final Context context, final UserInfo userInfo,
        final Callback<UserInfo> callback) {
        SessionHandler.queryAgeGroup(context, userInfo, callback);
    }

    /**
     * 检查开发者地址信息认证状体信息
     *
     * @param context 上下文
     * @param callback 回调
     */
    public static void checkRealNameVerified(final Context context, final Callback callback) {
        SessionHandler.checkRealNameVerified(context, callback);
    }

    /**
     * 清空CookieManager中数据
     */
    public static void clearCookieManager(Context context) {
        TokenHandler.clearCookieManager(context);
    }

    /**
     * 清除加密sharePreference数据
     *
     * @param context 上下文
     */
    public static void clearSafetySpData(Context context) {
        TokenHandler.clearSafetySpData(context);
    }

    /**
     * 清除推送token
     *
     * @param context 上下文
     */
    public static void clearPushToken(Context context) {
        TokenHandler.clearPushToken(context);
    }

    /**
     * 清除rtCipherText
     *
     * @param context 上下文
     */
    public static void clearRtCipherText(Context context) {
        TokenHandler.clearRtCipherText(context);
    }

    /**
     * 清除用户信息
     *
     * @param context 上下文
     */
    public static void clearUserInfo(Context context) {
        TokenHandler.clearUserInfo(context);
    }


    /**
     * 清除开发者信息
     *
     * @param context 上下文
     */
    public static void clearDevInfo(Context context) {
       DevInfoHandler.clear(context);
    }



    /**
     * Returns false when the server sends no cookies. Throws IOException on a non-200 response or
     * a transport error.
     */
    public static boolean requestAccessToken(Context context, String code) throws JSONException, IOException {
        return TokenHandler.requestAccessToken(context, code);
    }

    /**
     * 当前应用 appId
     *
     * @return AppId
     */
    public static String getAppId() {
        return appId;
    }

    /**
     * 读取加密保存的cookie字段
     *
     * @param context 上下文
     * @param key 键
     * @return 值
     */
    @SuppressWarnings("squid:S1319")
    public static String getCodeServerCookie(Context context, String key) {
        return TokenHandler.getCookieValue(context, key);
    }

    /**
     * 获取LoginInfo实例
     *
     * @return LoginInfo实例
     */
    @NonNull
    public static LoginInfo getLoginInfo() {
        // The @NonNull promise holds because TokenHandler builds a placeholder when nothing is
        // cached.
        return TokenHandler.getLoginInfo();
    }

    /**
     * 判断开发者是否存在
     *
     * @param context 上下文
     * @return 开发者是否存在
     */
    public static boolean hasLoginFromHwId(Context context) {
        return SessionHandler.hasLoginFromHwId(context);
    }

    /**
     * @param context 上下文
     * @return 会话是否可用
     */
    public static boolean hasAuth2Token(Context context) {
       return SessionHandler.hasAuth2Token(context);
    }

    /**
     * 获取缓存的Token
     *
     * @param context 上下文
     * @return Token
     */
    public static Token getToken(Context context) {
        // May be null or expired. Use checkAuth to get a usable token.
        return TokenHandler.getCachedToken(context);
    }

    /**
     * 获取软件的开发者userInfo
     *
     * @param context 上下文
     * @return userInfo 开发者信息
     */
    public static UserInfo getDevInfo(Context context) {
        return DevInfoHandler.getDevInfo(context);
    }

    /**
     * @param context 上下文
     * @return 会话是否有效
     */
    public static boolean hasToken(Context context) {
        return SessionHandler.hasToken(context);
    }


    /**
     * 设置登出回调
     *
     * @param logoutCallback 登出回调
     */
    public static void setLogoutCallback(LogoutCallback logoutCallback) {
        LogoutProcessor.setCallback(logoutCallback);
    }

    /**
     * 由本地保存的cookie信息构建登录信息
     *
     * @param context 上下文
     */
    public static void restoreLoginInfo(Context context) {
        TokenHandler.restoreLoginInfo(context);
    }

    /**
     * 安全区域保存push_token
     *
     * @param context 上下文
     * @param pushToken push_token
     */
    public static void savePushToken(Context context, String pushToken) {
        TokenHandler.savePushToken(context, pushToken);
    }

    /**
     * 保存用户信息
     *
     * @param context 上下文
     * @param developerUserInfo 用户信息
     * @return 是否保存成功
     */
    public static boolean saveUserInfo(Context context, UserInfo developerUserInfo) {
        return DevInfoHandler.saveDevInfo(context, developerUserInfo);
    }

    /**
     * WEB版本登录后，获取保存身份信息
     *
     * @param context 上下文
     * @param ucsLoginStr web登录保存字符串
     */
    public static void saveLoginInfo(Context context, String ucsLoginStr) {
        // The whole string is parsed as one cookie header, and a blank string is ignored. The
        // updateToken result is not checked, so a parse failure only logs and leaves both caches
        // null.
        if (!StringUtils.isBlank(ucsLoginStr)) {
            Map<String, String> ucsLoginMap = TokenHandler.parseCookies(Arrays.asList(ucsLoginStr));
            AlianceAppLog.info("UserAuthManager", "save info");
            TokenHandler.updateToken(context, ucsLoginMap);
        }
    }

    /**
     * 刷新access token
     *
     * @param context 上下文
     * @throws IOException IO异常
     * @throws JSONException 解析失败
     * @throws RefreshTokenExpiredException 刷新失败
     */
    public static Token refreshToken(Context context)
        throws JSONException, IOException, RefreshTokenExpiredException {
        return TokenHandler.refreshAccessToken(context);
    }

    /**
     *
     * 校验AT，或强制用RT刷新AT
     *
     * @param context    上下文
     * @param refreshAt  是否强制刷新AT，false时仅在AT不存在或过期时刷新
     * @param callback   回调
     */
    public static void refreshOrCheckToken(Context context, boolean refreshAt, final Callback callback) {
        // true always makes a network refresh, even when the cached token is still valid.
        if (refreshAt) {
            TokenHandler.refreshAccessTokenAsync(context, callback);
        } else {
            TokenHandler.checkAccessToken(context, callback);
        }
    }
    /**
     * 获取开发者基本信息
     *
     * @param context  上下文
     * @param refreshUserInfo  是否刷新基本信息
     * @param callback 回调
     */
    public static void getUserInfo(final Context context, boolean refreshUserInfo, final Callback<UserInfo> callback) {
        UserInfoProcessor.loadUserInfo(context, callback, refreshUserInfo);
    }

    /**
     * 执行应用授权，内部实现类被注入
     *
     * @param activity Activity
     * @param requestCode 请求码
     * @param userLoginCallback 授权回调callback
     */
    public void loginWithApp(Activity activity, int requestCode, final Callback userLoginCallback) {
        // Without an injected implementation the callback gets -1. A null callback is allowed.
        if (appLoginInterface != null) {
            appLoginInterface.login(activity, requestCode, userLoginCallback);
        } else {
            AlianceAppLog.warn("UserAuthManager", "appLogin Inject failed");
            if (userLoginCallback != null) {
                userLoginCallback.onFailure(-1);
            }
        }
    }


    /**
     * 执行应用授权，内部实现类被注入,华为授权适配
     *
     * @param activity Activity
     * @param requestCode 请求码
     * @param scopes 权限列表
     * @param userLoginCallback 授权回调callback
     */
    public void appLoginWithScopes(Activity activity, int requestCode, Map<String, String> scopes,
        final Callback userLoginCallback) {
        if (appLoginInterface != null) {
            appLoginInterface.loginWithParams(activity, requestCode, scopes, userLoginCallback);
        } else {
            AlianceAppLog.warn("UserAuthManager", "appLogin Inject failed");
            if (userLoginCallback != null) {
                userLoginCallback.onFailure(-1);
            }
        }
    }

    public static void logout(Context context, boolean deleteFinger) {
        LogoutProcessor.logout(context, deleteFinger);
    }

    public static void signOut(Activity activity, Callback callback) {
        SessionHandler.signOut2(activity, callback);
    }

     /**
      * Receives the logout context and whether the session and fingerprint data are to be deleted.
      */
     public static abstract class LogoutCallback {
         public abstract void onLogout(Context context, boolean deleteSession, boolean deleteFinger);
     }

    /**
     * Thrown when the RT cannot be used. TokenHandler clears the local session before throwing it.
     */
    public static class RefreshTokenExpiredException extends Exception {
    }
}

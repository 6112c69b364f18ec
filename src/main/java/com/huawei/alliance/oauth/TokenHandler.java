/*
 * Holds the signed-in session as two shared static fields, the cached Token and the LoginInfo, and
 * keeps them in step with cookie fields saved in the "code_server_cookies" file.
 * requestAccessToken exchanges an authorize code and refreshAccessTokenWithServerTime renews the
 * token from the in-memory authInfo. Both parse the response's set-cookie headers with
 * parseCookies, rewrite the siteID inside authInfo with convertAuthInfoSiteId, and pass the map to
 * updateToken, which saves the fields and rebuilds both statics. restoreLoginInfo rebuilds only
 * LoginInfo from saved fields. clearUserInfo nulls both statics. checkAccessToken and
 * refreshAccessTokenAsync report each outcome through a Callback.
 */
package com.huawei.alliance.oauth;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.network.entity.Response;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.storage.SafetySPUtil;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.base.utils.SecureRandomUtil;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.beans.CookieInfo;
import com.huawei.alliance.oauth.beans.DeveloperInfoCookie;
import com.huawei.alliance.oauth.beans.LoginInfo;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.alliance.oauth.beans.http.GetAccessTokenReq;
import com.huawei.alliance.oauth.beans.http.GetAccessTokenRsp;
import com.huawei.alliance.oauth.beans.http.RefreshAccessTokenReq;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.grs.util.SiteIdUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the two volatile fields are process-wide session state. They are
 * replaced both on the caller's thread and on the network executor thread used by
 * refreshAccessTokenAsync.
 */
class TokenHandler {
    /**
     * AT 缓存
     */
    public static volatile Token token;

    /**
     * 组装好LoginInfo实例
     */
    public static volatile LoginInfo loginInfo;

    /**
     * 将authInfo中的siteID转换后写回映射表
     *
     * @param map Cookie映射表
     * @throws JSONException 解析异常
     */
    public static void convertAuthInfoSiteId(Map<String, String> map) throws JSONException {
        // A null or empty map, or a missing or empty authInfo entry, leaves the map unchanged.
        if (map != null && !map.isEmpty()) {
            String authInfo = map.get("authInfo");
            if (TextUtils.isEmpty(authInfo)) {
                return;
            }
            // authInfo arrives wrapped in quotes with escaped inner quotes, such as
            // "{\"siteID\":\"a\"}" including the outer quotes. Unescaping and then dropping the
            // first and last character gives plain JSON {"siteID":"a"}. The code assumes the
            // wrapping quotes are present.
            authInfo = authInfo.replace("\\\"", "\"");
            if (authInfo.length() > 0) {
                authInfo = authInfo.substring(1, authInfo.length() - 1);
            }
            // A value that is not valid JSON throws JSONException to the caller, and the map is
            // left unchanged.
            JSONObject infoJson = new JSONObject(authInfo);
            // Without a siteID key, the original authInfo string stays in the map.
            if (!infoJson.has("siteID")) {
                return;
            }
            String siteIDDefault = infoJson.getString("siteID");
            infoJson.put("siteID", SiteIdUtil.mapSiteId(siteIDDefault));
            // Reverses the unwrapping by escaping the quotes again and re-adding the outer quotes.
            // The stored form then matches what updateToken, restoreLoginInfo and
            // removeAccessTokenInAuthInfo expect to unwrap.
            StringBuilder json = new StringBuilder(infoJson.toString().replace("\"", "\\\""));
            json.insert(0, "\"");
            json.append("\"");
            map.put("authInfo", json.toString());
        }
    }

    /**
     * 组装当前应用需要的参数，构建LoginInfo
     *
     * @param userId 用户ID
     * @param country 国家
     * @param csrfToken csrfToken
     * @param sitId 站点ID
     * @param cookie Cookie信息
     */
    public static void buildLoginInfo(String userId, String country, String csrfToken, String sitId,
        CookieInfo cookie) {
        // The object is filled completely before it is assigned to the volatile field, so readers
        // never get a half-built LoginInfo from this method.
        LoginInfo info = new LoginInfo();
        info.setCookie(cookie);
        info.setCsrf(csrfToken);
        // The pattern yields eight date digits, a literal T, six time digits and a literal Z, all
        // in UTC.
        info.setDate(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"));
        // Each build gets a new 16-character random serial number, so even a rebuild from the same
        // cookies produces a different LoginInfo.
        info.setSerialNo(SecureRandomUtil.generateRandomString(16));
        info.setUserId(userId);
        info.setCountry(country);
        info.setSiteId(sitId);
        loginInfo = info;
    }

    /**
     * AuthInfo转换Token
     *
     * @param json AuthInfo
     * @param sitId 站点ID
     * @throws JSONException 解析异常
     */
    public static void buildToken(JSONObject json, String sitId) throws JSONException {
        // A missing accesstoken or expiretime key throws JSONException after the field has been
        // replaced. updateToken then catches the exception and resets the field to null.
        token = new Token();
        token.setSiteId(sitId);
        token.setAccessToken(json.getString("accesstoken"));
        token.setExpireTime(json.getString("expiretime"));
    }

    /**
     * 清除cookie信息
     *
     * @param context 上下文
     */
    public static void clearCookies(Context context) {
        // Clears the entire cookie file, whereas clearUserInfo removes only named keys from it.
        SPUtil.clear(context, "code_server_cookies");
    }

    /**
     * 清空CookieManager中数据
     *
     * @param context 上下文
     */
    public static void clearCookieManager(Context context) {
        // The removal calls pass null callbacks, so they run without notification. flush then
        // writes the emptied cookie store to persistent storage.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * 清除推送token
     *
     * @param context 上下文
     */
    public static void clearPushToken(Context context) {
        // Removes both push-related keys, so getPushToken returns null afterwards.
        SPUtil.remove(context, "push_token");
        SPUtil.remove(context, "pushSaveInfo");
    }

    /**
     * 清除rtCipherText
     *
     * @param context 上下文
     */
    public static void clearRtCipherText(Context context) {
        SPUtil.remove(context, "rt_cipher_text");
    }

    /**
     * 清除加密sharePreference数据
     *
     * @param context 上下文
     */
    public static void clearSafetySpData(Context context) {
        // Clears the user data at most once per true flag: it runs only when "safety_identify"
        // exists and is true, then sets it to false. Any exception is logged and swallowed, so
        // callers never see a failure.
        try {
            AlianceAppLog.info("TokenHandler", "clearSafetySPData");
            if (!SPUtil.contains(context, "safety_identify")) {
                return;
            }
            // The cast expects a stored Boolean. Any other stored type throws ClassCastException,
            // which the catch blocks below log.
            boolean isSafetySetSuccess = (Boolean)SPUtil.get(context, "safety_identify", true);
            if (isSafetySetSuccess) {
                //清除用户信息
                clearUserInfo(context);
                //清除推送token
                clearPushToken(context);
                //清除cookie信息
                clearCookies(context);
                // Because this flag is reset only after all three clears succeed, a failure
                // partway leaves it true and the next call retries.
                SPUtil.put(context, "safety_identify", false);
            }
        } catch (RuntimeException e) {
            AlianceAppLog.info("TokenHandler", "clearSafetySPData error");
        } catch (Exception e) {
            AlianceAppLog.info("TokenHandler", "clearSafetySPData error");
        }
    }

    /**
     * 清除用户信息
     *
     * @param context 上下文
     */
    public static void clearUserInfo(Context context) {
        // Removes the auth token keys and the named cookie fields but leaves rt_cipher_text and
        // the push token in place. An expired or missing cached token can therefore still be
        // refreshed afterwards.
        SPUtil.remove(context, "auth_token");
        SPUtil.remove(context, "auth2_token");
        SPUtil.remove(context, "has_migrate_data");
        SPUtil.removeFromFile(context, "code_server_cookies", "developer_userinfo");
        SPUtil.removeFromFile(context, "code_server_cookies", "authInfo");
        SPUtil.removeFromFile(context, "code_server_cookies", "country");
        SPUtil.removeFromFile(context, "code_server_cookies", "uuid");
        SPUtil.removeFromFile(context, "code_server_cookies", "uid");
        SPUtil.removeFromFile(context, "code_server_cookies", "userType");
        SPUtil.removeFromFile(context, "code_server_cookies", "csrfToken");
        SPUtil.removeFromFile(context, "code_server_cookies", "siteID");
        // Once both fields are null, getCachedToken returns null and getLoginInfo returns an empty
        // placeholder.
        token = null;
        loginInfo = null;
        DevInfoHandler.clear(context);
    }

    /**
     * 获取令牌，获取用户信息
     *
     * @param context 上下文
     * @param code Authorize Code
     * @return 获取结果，true-成功，false-失败
     * @throws IOException IO异常
     * @throws JSONException 解析异常
     */
    public static boolean requestAccessToken(Context context, String code) throws IOException, JSONException {
        // The request carries the authorize code, the public key, the login redirect URL and the
        // AGConnect client app id.
        GetAccessTokenReq req = new GetAccessTokenReq();
        req.setAuthorizeCode(code);
        req.setPublicKey(SmsUtil.getPublicKey(context));
        req.setRedirectUrl(AppConstant.getLoginRedirectUrl());
        req.setAppID(
            AGConnectInstance.getInstance().getOptions().getString("client/app_id"));
        Response resp = AuthServerHandler.getAccessToken(req);
        // Success requires both HTTP 200 and a blank exception text. Any other combination throws
        // IOException.
        if (resp.getHttpCode() == HttpsURLConnection.HTTP_OK && StringUtils.isBlank(resp.getException())) {
            // The data is cast to GetAccessTokenRsp. The mapped siteID is saved before the cookies
            // are checked, so it stays saved even when the method returns false.
            String siteIdDefault = ((GetAccessTokenRsp)resp.getData()).getSiteID();
            String siteId = SiteIdUtil.mapSiteId(siteIdDefault);
            saveCookieValue(context, "siteID", siteId);
            List<String> cookies = resp.getHeaderFields("set-cookie");
            // A response without set-cookie headers returns false and leaves the cached token and
            // LoginInfo unchanged.
            if (cookies == null) {
                AlianceAppLog.error("TokenHandler", "cookies is null");
                return false;
            }
            Map<String, String> ucsLoginMap = parseCookies(cookies);
            convertAuthInfoSiteId(ucsLoginMap);
            // Adds the user id and csrf token from the response body under the keys saveCookies
            // reads. They override any same-named cookie entries.
            ucsLoginMap.put("x-uid", ((GetAccessTokenRsp)resp.getData()).getUserID());
            ucsLoginMap.put("csrfToken", ((GetAccessTokenRsp)resp.getData()).getCsrfToken());
            // The Token returned by updateToken is ignored, so true is returned even when
            // updateToken could not build a token.
            updateToken(context, ucsLoginMap);
            return true;
        } else {
            // Builds the error message without a separator. For example, HTTP 500 with exception
            // text "timeout" gives "http response code 500timeout", and HTTP 200 with that text
            // gives just "timeout".
            String errMsg = "";
            if (resp.getHttpCode() != HttpsURLConnection.HTTP_OK) {
                errMsg = "http response code " + resp.getHttpCode();
            }
            if (!StringUtils.isBlank(resp.getException())) {
                errMsg += resp.getException();
            }
            throw new IOException(errMsg);
        }
    }

    /**
     * 读取加密保存的cookie字段
     *
     * @param context 上下文
     * @param key 键
     * @return 值
     */
    public static String getCookieValue(Context context, String key) {
        // Reads from the same file and key space that saveCookieValue writes.
        return SafetySPUtil.getStringFromFile(context, "code_server_cookies", key);
    }

    /**
     * 获取LoginInfo实例
     *
     * @return LoginInfo实例
     */
    public static LoginInfo getLoginInfo() {
        // Never returns null. When no session exists, it installs an empty LoginInfo whose cookie
        // holds three empty strings. refreshAccessTokenWithServerTime relies on this to see a
        // blank authInfo instead of failing on null.
        if (loginInfo == null) {
            loginInfo = new LoginInfo();
            CookieInfo cookie =  new CookieInfo("", "", "");
            loginInfo.setCookie(cookie);
        }
        return loginInfo;
    }

    /**
     * 获取pushToken
     *
     * @return pushToken
     */
    public static String getPushToken(Context context) {
        String pushToken = null;
        // Returns null whenever the push_token key is absent.
        boolean isUserPushToken = SPUtil.contains(context, "push_token");
        if (isUserPushToken) {
            pushToken = SafetySPUtil.getString(context, "push_token");
        }
        return pushToken;
    }

    /**
     * 获取rtCipherText
     *
     * @param context 上下文
     * @return rtCipherText
     */
    public static String getRtCipherText(Context context) {
        return SafetySPUtil.getString(context, "rt_cipher_text");
    }

    /**
     * 缓存获取，不发起请求
     *
     * @param context 上下文
     * @return 缓存使用
     */
    public static Token getCachedToken(Context context) {
        // The context is unused. This returns only the in-memory field, which is null after
        // clearUserInfo, after restoreLoginInfo, or after a failed updateToken.
        return token;
    }

    /**
     * 由本地保存的cookie信息构建LoginInfo
     */
    public static void restoreLoginInfo(Context context) {
        // Only LoginInfo is rebuilt here, because the saved authInfo has its access token removed.
        // After a restore, checkAccessToken therefore takes the refresh path if rt_cipher_text is
        // stored.
        token = null;
        String country = getCookieValue(context, "country");
        String uId = getCookieValue(context, "uid");
        String csrfToken = getCookieValue(context, "csrfToken");
        String authInfo = getCookieValue(context, "authInfo");
        // A blank saved authInfo means there is no session to restore, so LoginInfo is dropped.
        if (StringUtils.isBlank(authInfo)) {
            AlianceAppLog.error("TokenHandler", "authInfo is blank");
            loginInfo = null;
        } else {
            try {
                // Uses the same unwrapping as convertAuthInfoSiteId. Only siteID and expiretime
                // are needed, and both must exist or LoginInfo is dropped in the catch block.
                String infoStr = authInfo.replace("\\\"", "\"");
                if (infoStr.length() > 0) {
                    infoStr = infoStr.substring(1, infoStr.length() - 1);
                }
                final JSONObject infoJson = new JSONObject(infoStr);
                String siteId = infoJson.getString("siteID");
                String expireTime = infoJson.getString("expiretime");
                String cookie = JsonUtil.toJson(
                    new DeveloperInfoCookie(siteId, expireTime, csrfToken));
                // CookieInfo keeps the still-wrapped authInfo, the csrf token, and the URL-encoded
                // JSON of DeveloperInfoCookie.
                final CookieInfo cookieInfo = new CookieInfo(authInfo, csrfToken, URLEncoder.encode(cookie, "UTF-8"));
                buildLoginInfo(uId, country, csrfToken, siteId, cookieInfo);
            } catch (UnsupportedEncodingException | JSONException e) {
                AlianceAppLog.error("TokenHandler", "buildToken error");
                loginInfo = null;
            }
        }
    }

    /**
     * 请求服务器返回的Cookie的映射表
     *
     * @param cookieList Cookie集合
     */
    public static Map<String, String> parseCookies(final List<String> cookieList) {
        // Each header is split on ';', and each part whose '=' sits after position 0 gives a
        // trimmed key and an untrimmed value. For example, "authInfo=\"x\"; Path=/" yields
        // authInfo mapped to "\"x\"" and Path mapped to "/". Only the first '=' splits a part, and
        // a later header overwrites an earlier key with the same name.
        Map<String, String> retMap = new HashMap<>(2);
        if (cookieList != null) {
            for (String cookie : cookieList) {
                if (StringUtils.isBlank(cookie)) {
                    continue;
                }
                // 以;切割出来的每个字符串，取=前后作为键值
                for (String item : cookie.split(";")) {
                    int index = item.indexOf("=");
                    if (index > 0) {
                        String key = item.substring(0, index).trim();
                        String value = item.substring(index + 1);
                        retMap.put(key, value);
                    }
                }
            }
        }
        return retMap;
    }

    /**
     * 加密存储cookie字段
     *
     * @param context 上下文
     * @param key 键
     * @param value 值
     */
    public static void saveCookieValue(Context context, String key, String value) {
        // Writes to the same file that getCookieValue reads.
        SafetySPUtil.putStringToFile(context, "code_server_cookies", key, value);
    }

    /**
     * 刷新AT
     *
     * @param context 上下文
     * @throws JSONException 解析异常
     * @throws IOException IO异常
     */
    @NonNull
    public static Token refreshAccessToken(final Context context)
        throws JSONException, IOException, UserAuthManager.RefreshTokenExpiredException {
        // A server time of 0 tells the next method that no server timestamp is available yet.
        return refreshAccessTokenWithServerTime(context, 0L);
    }

    /**
     * 刷新AT
     *
     * @param context 上下文
     * @param serverTime 服务时间
     * @throws JSONException 解析异常
     * @throws IOException IO异常
     */
    public static Token refreshAccessTokenWithServerTime(final Context context, Long serverTime)
        throws JSONException, IOException, UserAuthManager.RefreshTokenExpiredException {
        // Reads the authInfo held in memory. A blank value, meaning no session was built or
        // restored, logs the user out and throws RefreshTokenExpiredException.
        String authInfo = getLoginInfo().getCookie().getAuthInfo();
        if (StringUtils.isBlank(authInfo)) {
            LogoutProcessor.doLogout(context, false, true);
            throw new UserAuthManager.RefreshTokenExpiredException();
        }
        RefreshAccessTokenReq req = new RefreshAccessTokenReq();
        // The refresh request always uses expire flag 1.
        req.setExpireFlag(typeRefreshAccess);
        String ucsLoginStr;
        // Without a server time, the login string comes from generateLoginRequest. Otherwise,
        // generateLoginRequestWithTimestamp builds it from the given time.
        if (serverTime == 0L) {
            ucsLoginStr = SmsUtil.generateLoginRequest(context);
        } else {
            ucsLoginStr = SmsUtil.generateLoginRequestWithTimestamp(context, serverTime);
        }
        req.setUcsLoginStr(ucsLoginStr);
        Response resp = AuthServerHandler.refreshAccessToken(context, req, authInfo);
        if (resp.getHttpCode() == HttpsURLConnection.HTTP_OK && StringUtils.isBlank(resp.getException())) {
            // On return code 97030002 during a call made without a server time, the method calls
            // itself once with the timestamp from the response. The retry passes a non-zero
            // timestamp, so this condition cannot trigger another retry.
            if ((resp.getData() != null) && "97030002"
                .equals(((GetAccessTokenRsp)resp.getData()).getReturnCode()) && 0L == serverTime) {
                AlianceAppLog.info("TokenHandler", "refresh access token rt timeout");
                return refreshAccessTokenWithServerTime(context, ((GetAccessTokenRsp)resp.getData()).getTimestamp());
            }
            // Unlike requestAccessToken, a missing header is not checked here. parseCookies then
            // returns an empty map, updateToken returns null, and the logout path below runs.
            List<String> cookies = resp.getHeaderFields("set-cookie");
            Map<String, String> ucsLoginMap = parseCookies(cookies);
            convertAuthInfoSiteId(ucsLoginMap);
            // This local variable shadows the static field. The success branch returns the field
            // that updateToken has just set.
            Token token = updateToken(context, ucsLoginMap);
            if (token == null) {
                LogoutProcessor.doLogout(context, false, true);
                AlianceAppLog.error("TokenHandler", "refresh access token failed, clear local token");
                throw new UserAuthManager.RefreshTokenExpiredException();
            } else {
                AlianceAppLog.info("TokenHandler", "refresh access token success");
                return TokenHandler.token;
            }
        } else {
            // Any non-200 status or exception text logs the user out before IOException is thrown.
            AlianceAppLog.error("TokenHandler", "refresh access token failed");
            String errMsg = "";
            if (resp.getHttpCode() != HttpsURLConnection.HTTP_OK) {
                // For example, 401 with no exception text gives "http response code = 401", and
                // 401 with text "e" gives "http response code = 401,e".
                errMsg = "http response code = " + resp.getHttpCode();
            }
            if (!StringUtils.isBlank(resp.getException())) {
                errMsg += "," + resp.getException();
            }
            LogoutProcessor.doLogout(context, false, true);
            throw new IOException(errMsg);
        }
    }

    /**
     * 异步用RT刷新AT
     *
     * @param context 上下文
     * @param callback 回调
     */
    public static void refreshAccessTokenAsync(final Context context, final Callback callback) {
        // The background step maps the outcome to 0 for success, 1 for a JSON or IO failure, and 2
        // for an expired refresh token. onPostExecute then turns these into onSuccess,
        // onFailure(-1) and onFailure(-5).
        AsyncTask<Void, Void, Integer> task = new AsyncTask<Void, Void, Integer>() {
            @Override
            public Integer doInBackground(Void... voids) {
                try {
                    refreshAccessToken(context);
                    return 0;
                } catch (JSONException | IOException exp) {
                    return 1;
                } catch (UserAuthManager.RefreshTokenExpiredException exp) {
                    return 2;
                }
            }

            @Override
            public void onPostExecute(Integer state) {
                // With a null callback, the refresh still runs and updates the statics, but the
                // result is discarded.
                if (callback == null) {
                    return;
                }
                if (state == 0) {
                    callback.onSuccess();
                } else if (state == 2) {
                    callback.onFailure(-5);
                } else {
                    callback.onFailure(-1);
                }
            }
        };
        // Runs on the app's network executor rather than AsyncTask's default executor.
        task.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }

    /**
     * 校验AT是否存在且未过期，否则用RT刷新
     *
     * @param context 上下文
     * @param callback 回调
     */
    public static void checkAccessToken(Context context, Callback callback) {
        // Decision order: with no cached token and no stored rt cipher text, onFailure(-1) is
        // called immediately. A missing token with the rt present, or an expired token, triggers
        // an async refresh. A valid token calls onSuccess synchronously on the caller's thread.
        Token oAuthToken = getCachedToken(context);
        if (oAuthToken == null) {
            if (StringUtils.isBlank(getRtCipherText(context))) {
                if (callback != null) {
                    callback.onFailure(-1);
                }
            } else {
                refreshAccessTokenAsync(context, callback);
            }
        } else if (oAuthToken.isExpired()) {
            AlianceAppLog.info("TokenHandler", "AT is expired, refresh AT with RT");
            refreshAccessTokenAsync(context, callback);
        } else {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * AuthInfo 去除accessToken
     *
     * @param authInfo AuthInfo字符串
     * @return result 去除accessToken后的AuthInfo
     */
    public static String removeAccessTokenInAuthInfo(String authInfo) {
        // Returns the input unchanged when it is blank, not parseable JSON, or has no accesstoken
        // key. Otherwise the result is re-escaped and re-wrapped like convertAuthInfoSiteId's
        // output.
        if (!StringUtils.isBlank(authInfo)) {
            String infoStr = authInfo.replace("\\\"", "\"");
            if (infoStr.length() > 0) {
                infoStr = infoStr.substring(1, infoStr.length() - 1);
            }
            try {
                JSONObject json = new JSONObject(infoStr);
                if (json.has("accesstoken")) {
                    json.remove("accesstoken");
                    StringBuilder jsonBuilder = new StringBuilder(json.toString().replace("\"", "\\\""));
                    jsonBuilder.insert(0, "\"");
                    jsonBuilder.append("\"");
                    return jsonBuilder.toString();
                }
            } catch (JSONException e) {
                AlianceAppLog.error("TokenHandler", "removeATinAuthInfo failed");
            }
        }
        return authInfo;
    }

    /**
     * Cookie存入SharedPreferences
     *
     * @param context 上下文
     * @param ucsLoginMap 返回结果的Cookie集合
     */
    public static void saveCookies(Context context, Map<String, String> ucsLoginMap) {
        // Only non-blank values are written, so a response that omits a field keeps the previously
        // saved value.
        String authInfo = ucsLoginMap.get("authInfo");
        String uid = ucsLoginMap.get("x-uid");
        String country = ucsLoginMap.get("x-country");
        String userType = ucsLoginMap.get("x-userType");
        String csrfToken = ucsLoginMap.get("csrfToken");
        if (!StringUtils.isBlank(authInfo)) {
            // The saved authInfo never contains the access token, so only the in-memory Token
            // holds it.
            saveCookieValue(context, "authInfo", removeAccessTokenInAuthInfo(authInfo));
        }
        if (!StringUtils.isBlank(country)) {
            saveCookieValue(context, "country", country);
        }
        if (!StringUtils.isBlank(uid)) {
            saveCookieValue(context, "uid", uid);
        }
        if (!StringUtils.isBlank(userType)) {
            saveCookieValue(context, "userType", userType);
        }
        if (!StringUtils.isBlank(csrfToken)) {
            saveCookieValue(context, "csrfToken", csrfToken);
        }
    }

    /**
     * 安全区域保存push_token
     *
     * @param context 上下文
     * @param pushToken push_token
     */
    public static void savePushToken(Context context, String pushToken) {
        // A null or empty push token is ignored, and the previously saved one is kept.
        if (TextUtils.isEmpty(pushToken)) {
            return;
        }
        SafetySPUtil.putString(context, "push_token", pushToken);
    }

    /**
     * 安全区域保存rtCipherText
     *
     * @param context 上下文
     * @param rtCipherText rtCipherText
     */
    public static void saveRtCipherText(Context context, String rtCipherText) {
        // A blank value is ignored. A non-blank value is saved and then passed to
        // SmsUtil.bindUser.
        if (!StringUtils.isBlank(rtCipherText)) {
            SafetySPUtil.putString(context, "rt_cipher_text", rtCipherText);
            SmsUtil.bindUser(context, rtCipherText);
        }
    }

    /**
     * 令牌刷新回调信息存入sp
     *
     * @param context 上下文
     * @param ucsLoginMap 返回结果的Cookie集合
     * @return 构建的Token，失败时为null
     */
    public static Token updateToken(Context context, Map<String, String> ucsLoginMap) {
        // saveCookies runs first, so the csrf token, uid and country read back below are this
        // map's values or the earlier saved ones. authInfo, however, is taken from the map so that
        // it still contains the access token.
        saveCookies(context, ucsLoginMap);
        String authInfo = ucsLoginMap.get("authInfo");
        String csrfToken = getCookieValue(context, "csrfToken");
        String uId = getCookieValue(context, "uid");
        String country = getCookieValue(context, "country");
        // A blank authInfo nulls both statics and returns null, which
        // refreshAccessTokenWithServerTime treats as an expired session.
        if (StringUtils.isBlank(authInfo)) {
            AlianceAppLog.error("TokenHandler", "authInfo is blank");
            token = null;
            loginInfo = null;
        } else {
            try {
                String infoStr = authInfo.replace("\\\"", "\"");
                if (infoStr.length() > 0) {
                    infoStr = infoStr.substring(1, infoStr.length() - 1);
                }
                final JSONObject infoJson = new JSONObject(infoStr);
                // The JSON must contain rtCiphertext, siteID, accesstoken and expiretime. A
                // missing key jumps to the catch block, but the rt cipher text and siteID saved
                // before that point stay saved.
                String rtCipherText = infoJson.getString("rtCiphertext");
                saveRtCipherText(context, rtCipherText);
                String siteId = infoJson.getString("siteID");
                saveCookieValue(context, "siteID", siteId);
                buildToken(infoJson, siteId);
                String expireTime = infoJson.getString("expiretime");
                String cookie = JsonUtil.toJson(new DeveloperInfoCookie(siteId, expireTime, csrfToken));
                final CookieInfo cookieInfo = new CookieInfo(authInfo, csrfToken, URLEncoder.encode(cookie,
                    "UTF-8"));
                buildLoginInfo(uId, country, csrfToken, siteId, cookieInfo);
            } catch (UnsupportedEncodingException | JSONException e) {
                AlianceAppLog.error("TokenHandler", "buildToken error");
                token = null;
                loginInfo = null;
            }
        }
        // Returns the static field, which is the new Token on success and null on any failure
        // above.
        return token;
    }

    /**
     * 刷新方式
     */
    private static final int typeRefreshAccess = 1;
}

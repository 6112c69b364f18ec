/*
 * Manages the developer login session. exchangeAuthCode and refreshTokenWithTimestamp call
 * AuthServerHandler, parse the set-cookie headers of the reply into a name-to-value map and
 * persist the auth cookies encrypted in the code_server_cookies preferences.
 * buildTokenFromResponse and restoreTokenFromStorage turn those cookies into the shared static
 * currentToken and loginInfo, and the clear methods wipe both the fields and the stored data. The
 * authInfo cookie is a JSON object wrapped in quotes with its inner quotes backslash-escaped, so
 * every reader unescapes it and drops the outer quotes before parsing, and every writer reverses
 * that.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.alliance.base.network.entity.Response;
import com.huawei.alliance.oauth.beans.CookieInfo;
import com.huawei.alliance.oauth.beans.DeveloperInfoCookie;
import com.huawei.alliance.oauth.beans.LoginInfo;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.alliance.oauth.beans.http.GetAccessTokenReq;
import com.huawei.alliance.oauth.beans.http.GetAccessTokenRsp;
import com.huawei.alliance.oauth.beans.http.RefreshAccessTokenReq;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.alliance.base.utils.TimeUtil;

/**
 * token处理类
 */
public class TokenHandler {
    private static final String TAG = "TokenHandler";

    /**
     * Preference file for the encrypted cookie values written by saveCookieValue and read by
     * getCookieValue.
     */
    private static final String COOKIE_SHARE_PREFERENCE = "code_server_cookies";

    private static final String KEY_LOGIN_USER_INFO = "developer_userinfo";
    private static final String KEY_SITE_ID = "siteID";
    private static final String KEY_UID = "uid";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_USER_TYPE = "userType";
    private static final String KEY_RT_CIPHER_TEXT = "rtCiphertext";
    private static final String KEY_UUID = "uuid";
    private static final String PUSH_TOKEN_VALUE_NAME = "push_token";

    /**
     * App-data key of the stored refresh ciphertext; inside the authInfo JSON the same value sits
     * under rtCiphertext.
     */
    private static final String KEY_RT_CIPHER_TEXT_WORK = "rt_cipher_text";
    private static final String KEY_ACCESS_TOKEN = "accesstoken";
    private static final String KEY_PUSH_SAVE_INFO = "pushSaveInfo";

    private static final String KEY_SAFETY_IDENTIFY = "safety_identify";
    private static final String TOKEN_FILE_KEY_VALUE_NAME = "auth_token";
    private static final String TOKEN_FILE_KEY_VALUE_NAME_2 = "auth2_token";

    private static final String KEY_AUTH_INFO = "authInfo";
    private static final String KEY_CSRF_TOKEN = "csrfToken";

    /**
     * Access token of the session; null until buildTokenFromResponse succeeds, and reset by
     * restoreTokenFromStorage, clearAllTokenData and failed builds.
     */
    public static volatile Token currentToken = null;
    /**
     * Session cookie and user data; null when there is no session, in which case
     * getOrCreateLoginInfo substitutes an empty one.
     */
    public static volatile LoginInfo loginInfo = null;

    /**
     * 加密authInfo中siteID
     *
     * @param headers
     * @throws JSONException
     */
    public static void encodeSiteIdInAuthInfo(Map<String, String> headers) throws JSONException {
        // Without a map or a non-empty authInfo entry, the headers stay as they are.
        if (headers == null || headers.isEmpty() || TextUtils.isEmpty(headers.get(KEY_AUTH_INFO))) {
            return;
        }
        // For a value such as "{\"siteID\":\"1\"}" including its outer quotes, replacing each \"
        // by " and cutting the first and last character leaves {"siteID":"1"}, which JSONObject
        // can parse; invalid JSON throws JSONException to the caller.
        String authInfoTmp = headers.get(KEY_AUTH_INFO).replace("\\\"", "\"");
        if (authInfoTmp.length() > 0) {
            authInfoTmp = authInfoTmp.substring(1, authInfoTmp.length() - 1);
        }

        JSONObject authInfo = new JSONObject(authInfoTmp);

        // Only a present siteID triggers a rewrite: the encoded id replaces it, then every quote
        // is escaped again and the text is re-wrapped in quotes, so the header keeps the form the
        // server sent.
        if (authInfo.has(KEY_SITE_ID)) {
            authInfo.put(KEY_SITE_ID, SiteIdUtils.encodeSiteId(authInfo.getString(KEY_SITE_ID)));
            StringBuilder sb = new StringBuilder(authInfo.toString().replace("\"", "\\\""));
            sb.insert(0, "\"");
            headers.put(KEY_AUTH_INFO, sb.append("\"").toString());
        }
    }

    /**
     * 保存登录状态到内存
     *
     * @param uid
     * @param country
     * @param csrfToken
     * @param siteId
     * @param cookie
     */
    public static void saveLoginInfo(String uid, String country, String csrfToken, String siteId,
                                     CookieInfo cookie) {
        // Every field is set on a local object and loginInfo is assigned last, so readers of the
        // volatile field see either the old object or the fully filled one.
        LoginInfo info = new LoginInfo();
        info.setCookie(cookie);
        info.setCsrf(csrfToken);
        String date = TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'");
        info.setDate(date);
        info.setSerialNo(RandomUtils.nextSerialNo());
        info.setUserId(uid);
        info.setCountry(country);
        info.setSiteId(siteId);
        loginInfo = info;
    }

    /**
     * 从jsonobject中构建token，并将token保存在内存
     * 包含siteId AT
     *
     * @param authInfo
     * @param siteId
     * @throws JSONException
     */
    public static void saveToken(JSONObject authInfo, String siteId)
            throws JSONException {
        // If accesstoken or expiretime is missing, getString throws after currentToken already
        // holds a Token with only siteId set; buildTokenFromResponse then resets it to null in its
        // catch.
        currentToken = new Token();
        currentToken.setSiteId(siteId);
        currentToken.setAccessToken(authInfo.getString(KEY_ACCESS_TOKEN));
        currentToken.setExpireTime(authInfo.getString("expiretime"));
    }

    public static void clearCodeServerCookies(Context context) {
        // Empties the whole cookie file, unlike clearAllTokenData, which removes only the listed
        // login keys.
        SharedPrefsUtil
                .clearPreferences(context, COOKIE_SHARE_PREFERENCE);
    }

    /**
     * 清除webkit cookie
     *
     * @param context
     */
    public static void clearWebCookies(Context context) {
        // createInstance runs before CookieManager is used; session and persistent cookies are
        // removed without completion callbacks, and flush writes the cleared store.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    public static void clearPushData(Context context) {
        // Removes both the stored push token and the saved push info.
        SharedPrefsUtil.removeAppData(context, PUSH_TOKEN_VALUE_NAME);
        SharedPrefsUtil.removeAppData(context, KEY_PUSH_SAVE_INFO);
    }

    /**
     * 清除rtCipherText
     *
     * @param context
     */
    public static void clearRtCipherText(Context context) {
        SharedPrefsUtil.removeAppData(context, KEY_RT_CIPHER_TEXT_WORK);
    }

    /**
     * 获取开发者中心client安全存储sharedPreference标识，如果标识为true，清除token、push和cookie数据，并将标识置为false。
     * 标识不存在时不清除。
     */
    public static void clearSafetySpData(Context context) {
        try {
            AppLog.logInfo(TAG, "clearSafetySPData");
            // A missing flag means there is nothing to clear, so the true default passed below is
            // never used for an absent key.
            if (!SharedPrefsUtil.containsAppKey(context, KEY_SAFETY_IDENTIFY)) {
                return;
            }
            boolean clearIdentify = (boolean) SharedPrefsUtil
                    .getAppData(context, KEY_SAFETY_IDENTIFY, true);
            // After a wipe the flag is stored as false, so later calls skip clearing until
            // something sets it to true again; any exception is only logged, which can leave a
            // partial wipe.
            if (clearIdentify) {
                clearAllTokenData(context);
                clearPushData(context);
                clearCodeServerCookies(context);
                SharedPrefsUtil.putAppData(context, KEY_SAFETY_IDENTIFY, false);
            }
        } catch (RuntimeException e) {
            AppLog.logInfo(TAG, "clearSafetySPData error");
        } catch (Exception e) {
            AppLog.logInfo(TAG, "clearSafetySPData error");
        }
    }

    /**
     * 全局清除token和用户设置
     *
     * @param context
     */
    public static void clearAllTokenData(Context context) {
        //同步清除sharePreference中token值
        SharedPrefsUtil.removeAppData(context, TOKEN_FILE_KEY_VALUE_NAME);
        // App-data token entries go first, then each login key of the cookie file, then the
        // in-memory fields and DevInfoHandler state; the refresh ciphertext under rt_cipher_text
        // is left for clearRtCipherText.
        SharedPrefsUtil.removeAppData(context, TOKEN_FILE_KEY_VALUE_NAME_2);
        SharedPrefsUtil.removeAppData(context, "has_migrate_data");
        SharedPrefsUtil.removePreference(context, COOKIE_SHARE_PREFERENCE,
                KEY_LOGIN_USER_INFO);
        SharedPrefsUtil.removePreference(context, COOKIE_SHARE_PREFERENCE,
                KEY_AUTH_INFO);
        SharedPrefsUtil.removePreference(context, COOKIE_SHARE_PREFERENCE,
                KEY_COUNTRY);
        SharedPrefsUtil.removePreference(context, COOKIE_SHARE_PREFERENCE,
                KEY_UUID);
        SharedPrefsUtil.removePreference(context, COOKIE_SHARE_PREFERENCE, KEY_UID);
        SharedPrefsUtil.removePreference(context, COOKIE_SHARE_PREFERENCE,
                KEY_USER_TYPE);
        SharedPrefsUtil.removePreference(context, COOKIE_SHARE_PREFERENCE,
                KEY_CSRF_TOKEN);
        SharedPrefsUtil.removePreference(context, COOKIE_SHARE_PREFERENCE,
                KEY_SITE_ID);
        currentToken = null;
        loginInfo = null;
        DevInfoHandler.clear(context);
    }

    /**
     * 获取authorizecode，尝试形成token和loginInfo，并持久化.
     *
     * @param context       context
     * @param authorizeCode authorizeCode
     * @return 是否成功
     */
    public static boolean exchangeAuthCode(Context context, String authorizeCode)
            throws IOException, JSONException {
        // The request carries the code, the UCS public key, the login redirect URL and the
        // AGConnect app id read from client/app_id.
        GetAccessTokenReq req = new GetAccessTokenReq();
        req.setAuthorizeCode(authorizeCode);
        req.setPublicKey(UcsHelper.getPublicKey(context));
        req.setRedirectUrl(UrlConfig.getLoginRedirectUrl());
        req.setAppID(AGConnectInstance.getInstance().getOptions().getString("client/app_id"));

        Response<GetAccessTokenRsp> resp = AuthServerHandler.getAccessToken(req);
        // Any non-200 status or non-blank exception text fails the call: status 500 with exception
        // text timeout gives the message "http response code 500,timeout", and an exception alone
        // gives a message starting with a comma.
        if (resp.getHttpCode() != 200 || !StringUtils2.isBlank(resp.getException())) {
            String errorMessage = "";
            if (resp.getHttpCode() != 200) {
                errorMessage += "http response code " + resp.getHttpCode();
            }
            if (!StringUtils2.isBlank(resp.getException())) {
                errorMessage += "," + resp.getException();
            }
            throw new IOException(errorMessage);
        }
        // The encoded site id is stored before the cookies are checked, so it is kept even when
        // the method returns false below.
        saveCookieValue(context, KEY_SITE_ID,
                SiteIdUtils.encodeSiteId(resp.getData().getSiteID()));

        List<String> cookies = resp.getHeaderFields("set-cookie");
        // No set-cookie header means there are no auth cookies to save, which is reported as false
        // rather than as an exception.
        if (cookies == null) {
            AppLog.logDebug(TAG, "cookies is null");
            return false;
        }
        Map<String, String> map = parseSetCookieHeaders(cookies);
        // siteID inside authInfo is encoded, then the body's user id and csrf token overwrite any
        // same-named cookie before saveAuthCookies stores them; no in-memory token is built on
        // this path.
        encodeSiteIdInAuthInfo(map);
        map.put("x-uid", resp.getData().getUserID());
        map.put(KEY_CSRF_TOKEN, resp.getData().getCsrfToken());
        saveAuthCookies(context, map);

        return true;
    }

    public static String getCookieValue(Context context, String key) {
        // Values come back decrypted from the file that saveCookieValue writes.
        return EncryptedPrefs.getEncryptedStringWithDefault(context,
                COOKIE_SHARE_PREFERENCE, key);
    }

    /**
     * 获取内存loginInfo，如果没有，构建空的loginInfo
     */
    public static LoginInfo getOrCreateLoginInfo() {
        // Creates and keeps a LoginInfo with empty cookie strings, so callers such as
        // refreshTokenWithTimestamp read a blank authInfo instead of hitting null.
        if (loginInfo == null) {
            loginInfo = new LoginInfo();
            loginInfo.setCookie(new CookieInfo("", "", ""));
        }
        return loginInfo;
    }

    public static String getPushToken(Context context) {
        // An absent key yields null without any attempt to decrypt.
        return SharedPrefsUtil.containsAppKey(context, PUSH_TOKEN_VALUE_NAME)
                ? EncryptedPrefs.getEncryptedString(context, PUSH_TOKEN_VALUE_NAME)
                : null;
    }

    /**
     * 获取rtCipherText
     *
     * @param context context
     * @return
     */
    public static String getRtCipherText(Context context) {
        return EncryptedPrefs.getEncryptedString(context, KEY_RT_CIPHER_TEXT_WORK);
    }

    public static Token getToken(Context context) {
        // Only the in-memory token is returned and nothing is loaded from storage, so after
        // restoreTokenFromStorage this is null until a refresh succeeds.
        return currentToken;
    }

    /**
     * app重启后清空内存token，并从本地存储的cookie中恢复loginInfo
     *
     * @param context
     */
    public static void restoreTokenFromStorage(Context context) {
        // The stored authInfo never holds the access token, because saveAuthCookies strips it, so
        // the token is always cleared here and only loginInfo is rebuilt; a refresh must supply
        // the token.
        currentToken = null;
        String country = getCookieValue(context, KEY_COUNTRY);
        String uid = getCookieValue(context, KEY_UID);
        String csrfToken = getCookieValue(context, KEY_CSRF_TOKEN);
        String authInfo = getCookieValue(context, KEY_AUTH_INFO);

        if (StringUtils2.isBlank(authInfo)) {
            // 应用重启前的登录状态无效了，清除loginInfo
            AppLog.logDebug(TAG, "authInfo is blank");
            loginInfo = null;
            return;
        }

        try {
            String authInfoTmp = authInfo.replace("\\\"", "\"");
            if (authInfoTmp.length() > 0) {
                authInfoTmp = authInfoTmp.substring(1, authInfoTmp.length() - 1);
            }
            JSONObject authInfoJson = new JSONObject(authInfoTmp);
            // siteID and expiretime must be in the stored JSON; a missing key throws JSONException
            // and leaves loginInfo null.
            String siteId = authInfoJson.getString(KEY_SITE_ID);

            // The cookie keeps the escaped authInfo exactly as stored, the csrf token, and a
            // URL-encoded UTF-8 JSON of site id, expiry and csrf token.
            CookieInfo cookieInfo = new CookieInfo(authInfo, csrfToken, URLEncoder.encode(
                    JsonUtils.toJson(
                            new DeveloperInfoCookie(siteId, authInfoJson.getString("expiretime"),
                                    csrfToken)), "UTF-8"));
            saveLoginInfo(uid, country, csrfToken, siteId, cookieInfo);

        } catch (UnsupportedEncodingException | JSONException e) {
            AppLog.logDebug(TAG, "buildToken error");
            loginInfo = null;
        }
    }

    /**
     * 解析响应头中的cookies，返回表示set-cookie响应头的Map
     *
     * @param cookies 响应头set-cookie的集合
     * @return
     */
    public static Map<String, String> parseSetCookieHeaders(List<String> cookies) {
        // Each header is split on semicolons, and every part with a name before its first equals
        // sign becomes an entry, with the name trimmed and the value kept verbatim. "uid=42;
        // Path=/" gives uid mapped to 42 and Path mapped to /, while a bare HttpOnly or a part
        // starting with = is dropped. A later header with the same name overwrites the earlier
        // value, and a null list gives an empty map.
        Map<String, String> map = new HashMap<>(2);
        if (cookies != null) {
            for (String s : cookies) {
                if (StringUtils2.isBlank(s)) {
                    continue;
                }
                String[] keyValues = s.split(";");
                for (String keyValue : keyValues) {
                    int index = keyValue.indexOf("=");
                    if (index > 0) {
                        map.put(keyValue.substring(0, index).trim(), keyValue.substring(index + 1));
                    }
                }
            }
        }
        return map;
    }

    public static void saveCookieValue(Context context, String key, String cookieValue) {
        // Encrypts the value under the key in the cookie file that getCookieValue reads.
        EncryptedPrefs
                .putEncryptedValue(context, COOKIE_SHARE_PREFERENCE, key,
                        cookieValue);
    }

    /**
     * 使用RT刷新AT
     */
    @NonNull
    public static Token refreshToken(Context context) throws JSONException, IOException, AccountManager2.RefreshTokenException {
        // A timestamp of 0 marks the first attempt and selects the plain UCS login string.
        return refreshTokenWithTimestamp(context, 0L);
    }

    public static Token refreshTokenWithTimestamp(Context context, Long timestamp)
            throws JSONException, IOException, AccountManager2.RefreshTokenException {
        // The credential sent is the authInfo cookie of the in-memory login info, not the stored
        // rt_cipher_text; when it is blank, as in the empty login info getOrCreateLoginInfo
        // creates, the session is cleared and RefreshTokenException is thrown.
        String cipherText = TokenHandler.getOrCreateLoginInfo().getCookie().getAuthInfo();
        if (StringUtils2.isBlank(cipherText)) {
            SessionCleaner.clearSession(context, false, true);
            throw new AccountManager2.RefreshTokenException();
        }
        RefreshAccessTokenReq req = new RefreshAccessTokenReq();
        req.setExpireFlag(1);
        // A retry passes the server's timestamp, so the UCS login string is built with that time.
        if (timestamp == 0L) {
            req.setUcsLoginStr(UcsHelper.getUcsLoginString(context));
        } else {
            req.setUcsLoginStr(UcsHelper.getUcsLoginStringWithTimestamp(context, timestamp));
        }
        Response<GetAccessTokenRsp> resp = AuthServerHandler.refreshAccessToken(context, req,
                cipherText);
        // An HTTP or transport failure clears the session before the IOException is thrown, with
        // the message built the same way as in exchangeAuthCode, so the user must log in again.
        if (resp.getHttpCode() != 200 || !StringUtils2.isBlank(resp.getException())) {
            AppLog.logDebug(TAG, "refresh access token failed");
            String errorMessage = "";
            if (resp.getHttpCode() != 200) {
                errorMessage += "http response code = " + resp.getHttpCode();
            }
            if (!StringUtils2.isBlank(resp.getException())) {
                errorMessage += "," + resp.getException();
            }
            SessionCleaner.clearSession(context, false, true);

            throw new IOException(errorMessage);
        } else if (resp.getData() != null && "97030002"
                .equals(resp.getData().getReturnCode()) && timestamp == 0L) {
            // This branch runs only when timestamp is 0, so the call is repeated with the server
            // timestamp from the first attempt only; a retry that gets the same code falls through
            // to the final branch.
            AppLog.logInfo(TAG, "refresh access token rt timeout");
            return refreshTokenWithTimestamp(context, resp.getData().getTimestamp());
        } else {
            // parseSetCookieHeaders accepts a null header list. buildTokenFromResponse persists
            // the cookies and refresh ciphertext and sets currentToken; a null result, meaning
            // authInfo was missing or unparsable, clears the session.
            Map<String, String> headers = parseSetCookieHeaders(resp.getHeaderFields("set-cookie"));
            encodeSiteIdInAuthInfo(headers);
            Token newToken = buildTokenFromResponse(context, headers);
            if (newToken == null) {
                SessionCleaner.clearSession(context, false, true);
                AppLog.logDebug(TAG, "refresh access token failed, clear local token");
                throw new AccountManager2.RefreshTokenException();
            }
            AppLog.logInfo(TAG, "refresh access token success");
            return currentToken;
        }
    }

    public static void refreshTokenAsync(final Context context, final ApiCallback callback) {
        // Runs the refresh on the network executor, while onPostExecute runs on the main thread,
        // as AsyncTask provides.
        new AsyncTask<Void, Void, Integer>() {

            @Override
            public Integer doInBackground(Void... params) {
                // Status codes: 0 for success, 1 for a JSON or IO failure, 2 for a rejected
                // refresh.
                try {
                    refreshToken(context);
                    return 0;
                } catch (JSONException | IOException e) {
                    return 1;
                } catch (AccountManager2.RefreshTokenException e) {
                    return 2;
                }
            }

            @Override
            public void onPostExecute(Integer status) {
                if (callback == null) {
                    return;
                }
                // 0 becomes onSuccess, 2 becomes onFailure(-5) and 1 becomes onFailure(-1); a null
                // callback still lets the refresh run.
                if (status == 0) {
                    callback.onSuccess();
                } else if (status == 2) {
                    callback.onFailure(-5);
                } else {
                    callback.onFailure(-1);
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK));
    }

    /**
     * 确保触发回调时，token是可用的
     */
    public static void ensureValidToken(final Context context, final ApiCallback callback) {
        // With no in-memory token, the stored refresh ciphertext only decides between refreshing
        // and failing at once with -1, since the refresh itself sends the loginInfo authInfo. A
        // valid token calls onSuccess synchronously on the caller's thread, while refreshed
        // results arrive later.
        Token currentToken = TokenHandler.getToken(context);
        if (currentToken == null) {
            if (StringUtils2.isBlank(TokenHandler.getRtCipherText(context))) {
                if (callback != null) {
                    callback.onFailure(-1);
                }
            } else {
                TokenHandler.refreshTokenAsync(context, callback);
            }
        } else {
            boolean isTokenExpired = currentToken.isExpired();
            if (isTokenExpired) {
                AppLog.logInfo(TAG, "AT is expired, refresh AT with RT");
                TokenHandler.refreshTokenAsync(context, callback);
            } else if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * 删除AccessToken
     *
     * @param cipherText 密文
     * @return
     */
    public static String removeAccessTokenFromAuthInfo(String cipherText) {
        // Uses the same unescape, strip and parse as encodeSiteIdInAuthInfo; when accesstoken
        // exists, it is removed and the JSON is re-escaped and re-quoted. Blank input, JSON
        // without accesstoken, or unparsable text is returned unchanged.
        if (!StringUtils2.isBlank(cipherText)) {
            String texts = cipherText.replace("\\\"", "\"");
            if (texts.length() > 0) {
                texts = texts.substring(1, texts.length() - 1);
            }
            try {
                JSONObject authInfo = new JSONObject(texts);
                if (authInfo.has(KEY_ACCESS_TOKEN)) {
                    authInfo.remove(KEY_ACCESS_TOKEN);
                    StringBuilder sb = new StringBuilder(authInfo.toString().replace("\"", "\\\""));
                    sb.insert(0, "\"");
                    cipherText = sb.append("\"").toString();
                }
            } catch (JSONException e) {
                AppLog.logDebug(TAG, "removeATinAuthInfo failed");
            }
        }
        return cipherText;
    }

    public static void saveAuthCookies(Context context, Map<String, String> cookies) {
        // Reads authInfo, x-uid, x-country, x-userType and csrfToken from the cookie map.
        String authInfo = cookies.get(KEY_AUTH_INFO);
        String uid = cookies.get("x-uid");
        String country = cookies.get("x-country");
        String userType = cookies.get("x-userType");
        String csrfToken = cookies.get(KEY_CSRF_TOKEN);
        // Each value is stored only when non-blank, so a cookie absent from this response keeps
        // the value saved earlier instead of erasing it; authInfo is saved without its access
        // token.
        if (!StringUtils2.isBlank(authInfo)) {
            saveCookieValue(context, KEY_AUTH_INFO, removeAccessTokenFromAuthInfo(authInfo));
        }
        if (!StringUtils2.isBlank(country)) {
            saveCookieValue(context, KEY_COUNTRY, country);
        }
        if (!StringUtils2.isBlank(uid)) {
            saveCookieValue(context, KEY_UID, uid);
        }
        if (!StringUtils2.isBlank(userType)) {
            saveCookieValue(context, KEY_USER_TYPE, userType);
        }
        if (!StringUtils2.isBlank(csrfToken)) {
            saveCookieValue(context, KEY_CSRF_TOKEN, csrfToken);
        }
    }

    public static void savePushToken(Context context, String token) {
        // Empty or null tokens are ignored, which keeps any earlier stored token.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        EncryptedPrefs.putEncryptedString(context, PUSH_TOKEN_VALUE_NAME, token);
    }

    /**
     * 保存rtCipherText
     *
     * @param context      context
     * @param cipherText   rtCipherText
     */
    public static void saveRtCipherText(Context context, String cipherText) {
        // Blank ciphertext is ignored; otherwise it goes both to the encrypted app data read by
        // getRtCipherText and to UcsHelper.
        if (!StringUtils2.isBlank(cipherText)) {
            EncryptedPrefs.putEncryptedString(context, KEY_RT_CIPHER_TEXT_WORK, cipherText);
            UcsHelper.storeRtCipher(context, cipherText);
        }
    }

    /**
     * 从响应set-cookie集合中构建token。
     *
     * @param context                     context
     * @param setCookieHeadersAsMultimaps 响应
     * @return Token
     */
    public static Token buildTokenFromResponse(Context context,
                                               Map<String, String> setCookieHeadersAsMultimaps) {
        // 首先保存响应头中的cookieInfo
        saveAuthCookies(context, setCookieHeadersAsMultimaps);

        // authInfo comes from this response, but the csrf token, uid and country are read back
        // from storage after saveAuthCookies, so values absent from the response fall back to
        // those of an earlier login.
        String authInfo = setCookieHeadersAsMultimaps.get(KEY_AUTH_INFO);
        String csrfToken = getCookieValue(context, KEY_CSRF_TOKEN);
        String uid = getCookieValue(context, KEY_UID);
        String country = getCookieValue(context, KEY_COUNTRY);

        // No authInfo clears both in-memory fields and returns null.
        if (StringUtils2.isBlank(authInfo)) {
            AppLog.logDebug(TAG, "authInfo is blank");
            currentToken = null;
            loginInfo = null;
        } else {
            try {

                String authInfoTmp = authInfo.replace("\\\"", "\"");
                if (authInfoTmp.length() > 0) {
                    authInfoTmp = authInfoTmp.substring(1, authInfoTmp.length() - 1);
                }

                JSONObject authInfoJson = new JSONObject(authInfoTmp);

                // Storage writes happen before loginInfo is built; a JSONException midway, for
                // example on a missing expiretime, keeps whatever was already written to storage
                // while the catch nulls both in-memory fields.
                saveRtCipherText(context, authInfoJson.getString(KEY_RT_CIPHER_TEXT));
                String siteId = authInfoJson.getString(KEY_SITE_ID);
                // When called from refreshTokenWithTimestamp, the siteID in the map was already
                // encoded, so the encoded id is what gets stored, as in exchangeAuthCode.
                saveCookieValue(context, KEY_SITE_ID, siteId);
                saveToken(authInfoJson, siteId);
                CookieInfo cookieInfo = new CookieInfo(authInfo, csrfToken, URLEncoder.encode(
                        JsonUtils.toJson(
                                new DeveloperInfoCookie(siteId, authInfoJson.getString("expiretime"),
                                        csrfToken)), "UTF-8"));

                saveLoginInfo(uid, country, csrfToken, siteId, cookieInfo);
            } catch (UnsupportedEncodingException | JSONException e) {
                AppLog.logDebug(TAG, "buildToken error");
                currentToken = null;
                loginInfo = null;
            }
        }
        // Returns the token set by saveToken, or null after any failure.
        return currentToken;
    }
}

/*
 * Builds a UserInfo for the signed-in user from two AuthServerHandler calls and applies it to
 * shared app state. loadUserInfo is the entry point: it serves the DevInfoHandler cache when
 * allowed, otherwise runs queryUserInfo on the network executor, then saves or clears the cache on
 * the main thread and hands the result to handleUserInfo. handleUserInfo records the user type in
 * LoginConstant and a country in CountryConfig before calling onSuccess, and failures reach a
 * non-null callback as onFailure(-1).
 */
package com.huawei.alliance.oauth;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.base.utils.thread.UiExec;
import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.alliance.oauth.beans.http.GetUserInfoRsp;
import com.huawei.alliance.oauth.constant.LoginConstant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息处理
 *
 */
class UserInfoProcessor {

    /**
     * 获取用户信息
     *
     * @param context Application上下文
     * @return 用户信息
     */
    public static UserInfo getUserInfo(Context context) {
        // Returns only after both server queries in queryUserInfo finish; loadUserInfo calls it
        // from doInBackground, off the main thread.
        return queryUserInfo(context);
    }

    public static void dispatchUserInfo(UserInfo userInfo, Callback callback) {
        // Used by the background task's onPostExecute to report the fetched result through the
        // same path as the cached one.
        handleUserInfo(userInfo, callback);
    }

    /**
     * 从后台获取或者从缓存中取登录用户信息
     *
     * @param context 上下文
     * @param callback 回调接口
     */
    public static void loadUserInfo(Context context, final Callback<UserInfo> callback, boolean forced) {
        // A null context can reach neither the cache nor the server, so the call fails at once
        // with -1 when a callback was given.
        if (context == null) {
            if (callback != null) {
                callback.onFailure(-1);
            }
            return;
        }

        // Only the application context is captured by the task below, so a pending fetch holds no
        // reference to the passed context.
        final Context appContext = context.getApplicationContext();
        UserInfo cachedUserInfo = DevInfoHandler.getDevInfo(appContext);
        long last = DevInfoHandler.getFreshTime(appContext);

        // Cached info is used only when not forced, a cache exists, and less than 2000 ms have
        // passed since the stored fresh time. Otherwise the server is queried.
        if (!forced && cachedUserInfo != null && (System.currentTimeMillis() - last) < 2 * 1000) {
            AlianceAppLog
                .logError("UserInfoProcessor", "Use cached user info.");
            // Worked example: a fresh time of 10 000 and a now of 11 500 give 1 500 < 2 000, so
            // the cache is used; at 12 000 the gap is 2 000 and the server is queried. This path
            // makes no save call and runs the callback synchronously on the caller's thread.
            handleUserInfo(cachedUserInfo, callback);
            return;
        }

        // Runs on AsyncExec's NETWORK pool instead of AsyncTask's default serial executor;
        // onPostExecute then runs on the main thread.
        new AsyncTask<Void, Integer, UserInfo>() {
            @Override
            public UserInfo doInBackground(Void... voids) {
                return getUserInfo(appContext);
            }

            @Override
            public void onPostExecute(UserInfo userInfo) {
                if (userInfo != null) {
                    DevInfoHandler.saveDevInfo(appContext, userInfo);
                } else {
                    // A failed fetch clears the cache, so a later unforced call cannot serve old
                    // data and goes back to the server.
                    DevInfoHandler.clear(appContext);
                }
                dispatchUserInfo(userInfo, callback);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }

    public static UserInfo queryUserInfo(Context context) {
        AlianceAppLog.logError("UserInfoProcessor", "Try to get user info.");
        UserInfo userInfo = null;

        try {
            Map<String, Object> rangeParams = new HashMap<>(1);
            rangeParams.put("queryRangeFlag", "00011");
            JSONObject userInfoResult = AuthServerHandler.getDevInfo(context, rangeParams);

            // Only an NSP_STATUS of 70002001 ends the query here; a missing status or any other
            // value (optInt defaults to 0) continues to the second call.
            if (!userInfoResult.isNull("NSP_STATUS")) {
                if (70002001 == userInfoResult
                    .optInt("NSP_STATUS", 0)) {
                    // Logout and the toast are posted to the UI thread because this method runs on
                    // a background thread when reached via loadUserInfo.
                    UiExec.post(new Runnable() {
                        @Override
                        public void run() {
                            LogoutProcessor.logout(context, false);
                            ToastUtil.getInstance().showLongStringRes(context, R.string.get_user_info_failed);
                        }
                    });
                    return null;
                }
            }

            Map<String, Object> obj = new HashMap<>(1);
            obj.put("getNickName", "1");
            GetUserInfoRsp hwAccountPara = AuthServerHandler.getUserInfo(context, obj);
            // A non-empty error code from the second call discards the first response as well, so
            // the whole query returns null.
            if (!TextUtils.isEmpty(hwAccountPara.getErrorCode())) {
                AlianceAppLog
                    .logError("UserInfoProcessor", "getHwAccountInfo errorCode:" + hwAccountPara.getErrorCode());
                return null;
            }

            // The first response's JSON fills UserInfo, then the account fields from the second
            // call overwrite it; login name and nickname both take the display name.
            userInfo = JsonUtil.fromJson(userInfoResult.toString(), UserInfo.class);
            userInfo.setHeadPicturePath(hwAccountPara.getHeadPictureURL());
            userInfo.setLoginUserName(hwAccountPara.getDisplayName());
            userInfo.setNickName(hwAccountPara.getDisplayName());
            userInfo.setRegisterCountryCode(hwAccountPara.getNationalCode());
            userInfo.setMobileNumber(hwAccountPara.getMobileNumber());
            // A missing userID becomes an empty string rather than null.
            userInfo.setUserID(userInfoResult.optString("userID", ""));

            if (!userInfoResult.isNull("developerInfo")) {
                // getInt and getString throw JSONException on any missing or mistyped key; the
                // catch below then turns the whole result into null, not a partial UserInfo.
                JSONObject developer = userInfoResult.getJSONObject("developerInfo");
                userInfo.setUserType(developer.getInt("userType"));
                userInfo.setVerifyRealState(developer.getInt("verifyRealState"));
                userInfo.setUpdateRealState(developer.getInt("updateRealState"));
                userInfo.setVerifyType(developer.getString("verifyType"));
                userInfo.setLeftAmtVerifyQuantity(developer.getInt("leftAmtVerifyQuantity"));
                userInfo.setLeftPayVerifyQuantity(developer.getInt("leftPayVerifyQuantity"));
                userInfo.setDeveloperInfo(JsonUtil
                    .fromJson(userInfoResult.getString("developerInfo"), DeveloperInfo.class));
            }

            // This and the corpDeveloper check below leave the field unset when the key is absent
            // or holds JSON null.
            if (!userInfoResult.isNull("indivDeveloper")) {
                userInfo.setIndivDeveloper(
                    JsonUtil.fromJson(userInfoResult.getString("indivDeveloper"), IndivDeveloper.class));
            }

            if (!userInfoResult.isNull("corpDeveloper")) {
                userInfo.setCorpDeveloper(
                    JsonUtil.fromJson(userInfoResult.getString("corpDeveloper"), CorpDeveloper.class));
            }
        } catch (JSONException | AllianceAppException e) {
            // Parse failures and AllianceAppException both yield null; loadUserInfo then clears
            // the cache and the callback gets -1.
            AlianceAppLog.logDebug("UserInfoProcessor", "get user info exception:Exception");
            return null;
        }

        return userInfo;
    }

    public static void handleUserInfo(UserInfo userInfo, final Callback<UserInfo> callback) {
        if (userInfo != null) {
            // The numeric user type is stored as its decimal string in the static LoginConstant
            // field.
            LoginConstant.setUserType(String.valueOf(userInfo.getUserType()));
            // Site falls back in order: developer country, then registration country code, then
            // the CountryConfig default; an empty developer country with registration code "FR"
            // gives "FR".
            String site = "";
            DeveloperInfo developerInfo = userInfo.getDeveloperInfo();
            if (developerInfo != null) {
                site = developerInfo.getCountry();
            }

            if (TextUtils.isEmpty(site)) {
                site = userInfo.getRegisterCountryCode();
            }

            if (TextUtils.isEmpty(site)) {
                site = CountryConfig.getInstance().getDefaultCountry();
            }

            // The country is set before onSuccess, so the callback already sees the new
            // CountryConfig value.
            CountryConfig.getInstance().setCountry(site);

            if (callback != null) {
                callback.onSuccess(userInfo);
            }
        } else {
            if (callback != null) {
                // A null user gives the same -1 code as a null context, so the callback cannot
                // tell the two causes apart.
                callback.onFailure(-1);
            }
        }
    }
}

/*
 * Answers login and session questions from the cached token kept by TokenHandler, the HUAWEI ID
 * content provider and shared preferences, and runs the HUAWEI ID OAuth flows for password checks
 * and sign-out. The simple checks return booleans at once. The flows report through a Callback:
 * checkLogin, queryAgeGroup, checkRealNameVerified, checkUserPassword and signOut2. queryAgeGroup
 * runs its server call on the network executor and applies the result in onPostExecute. signOut2
 * chains calls: the account center result comes first, then a local logout, then the account
 * picker sign-out, and only then the callback. Failures usually reach the callback as code -1;
 * checkRealNameVerified instead passes on the verify state or the upstream error code.
 */
package com.huawei.alliance.oauth;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.utils.SystemUtil;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.alliance.oauth.beans.http.AgeGroupRsp;
import com.huawei.alliance.oauth.beans.http.GetAgeFlagReq;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.picker.AccountPickerManager;
import com.huawei.hms.support.picker.request.AccountPickerParams;
import com.huawei.hms.support.picker.request.AccountPickerParamsHelper;
import com.huawei.hwidauth.api.ChkUserPasswordResult;
import com.huawei.hwidauth.api.DeviceUtil;
import com.huawei.hwidauth.api.HuaweiIdOAuthService;
import com.huawei.hwidauth.api.ResultCallBack;
import com.huawei.hwidauth.api.SignOutResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Session and login state helpers
 *
 */
class SessionHandler {

    /**
     * hasLoginFromHwId queries this provider URI and reads the COL_HAS_LOGIN column of its first
     * row.
     */
    private static final String HAS_LOGIN_URI = "content://com.huawei.hwid.api.provider/has_login";

    private static final String COL_HAS_LOGIN = "hasLogin";

    private static final String TAG = "SessionHandler";

    /**
     * isLoggedIn
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isLoggedIn(Context context) {
        // A token counts as logged in only if it is cached and not expired; unlike checkLogin, no
        // refresh is tried here.
        Token token = TokenHandler.getCachedToken(context);
        return token != null && !token.isExpired();
    }

    /**
     * check login
     *
     * @param context  Context
     * @param callback Callback
     */
    public static void checkLogin(Context context, Callback callback) {
        // There are three outcomes: with no token the callback gets -1, an expired token hands the
        // callback to an async refresh that reports the result, and a valid token gives immediate
        // success.
        Token token = TokenHandler.getCachedToken(context);
        if (token == null) {
            AlianceAppLog.logError(TAG, "checkLogin token is null");
            if (callback != null) {
                callback.onFailure(-1);
            }
        } else if (token.isExpired()) {
            AlianceAppLog.logError(TAG, "checkLogin token is expired");
            TokenHandler.refreshAccessTokenAsync(context, callback);
        } else if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * checkUserPassword
     *
     * @param activity Activity
     * @param callback Callback
     */
    public static void checkUserPassword(Activity activity, Callback callback) {
        // getToken is called twice, once for the null test and once for the value. With no token
        // or an empty access token nothing is called and the callback is never invoked.
        String accessToken = UserAuthManager.getToken(activity) == null ? null :
            UserAuthManager.getToken(activity).getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            // The service result is passed to handleCheckResult, which maps the status onto the
            // callback.
            HuaweiIdOAuthService.chkUserPassword(activity, "allianceapp", accessToken, "0",
                DeviceUtil.getDeviceInfo("", "",
                    SystemUtil.getOrCreateUuid(activity, "uuid_name"), ""),
                result -> handleCheckResult(callback, result));
        }
    }

    /**
     * queryAgeGroup
     *
     * @param userInfo userInfo
     * @param context  Context
     * @param callback Callback
     */
    public static void queryAgeGroup(Context context, UserInfo userInfo, Callback<UserInfo> callback) {
        // The callback is used here without a null check, so callers must supply one.
        if (userInfo == null) {
            AlianceAppLog.logWarning(TAG, "userInfo is null");
            callback.onFailure(-1);
            return;
        }

        GetAgeFlagReq ageFlagReq = new GetAgeFlagReq();
        ageFlagReq.setUserID(userInfo.getUserID());
        // The request body is nested as {"reqParams": {"baseReq": ageFlagReq}}, and each map is
        // sized for its single entry.
        Map<String, Object> baseReq = new HashMap<>(1);
        baseReq.put("baseReq", ageFlagReq);

        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("reqParams", baseReq);
        new AsyncTask<Map<String, Object>, Void, AgeGroupRsp>() {
            @Override
            public AgeGroupRsp doInBackground(Map<String, Object>... params) {
                // The varargs params are ignored; the captured reqParams map is used directly.
                return AuthServerHandler.getAgeGroup(context, reqParams);
            }

            @Override
            public void onPostExecute(AgeGroupRsp result) {
                // This runs on the main thread after the background call. A null response becomes
                // failure -1.
                if (null != result) {
                    // The caller's UserInfo is changed in place and the same object is returned
                    // through onSuccess.
                    userInfo.setAgeFlag(result.getAgeGroupFlag());
                    callback.onSuccess(userInfo);
                } else {
                    AlianceAppLog.logWarning(TAG, "age group response is null");
                    callback.onFailure(-1);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), reqParams);
    }

    /**
     * checkRealNameVerified
     *
     * @param context  Context
     * @param callback Callback
     */
    public static void checkRealNameVerified(Context context, Callback callback) {
        UserAuthManager.getUserInfo(context, true, new Callback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                // Developer info and the country code are saved before the verify state is
                // checked, so they are stored even when the result is a failure.
                DevInfoHandler.saveDevInfo(context, result);
                if ((result.getDeveloperInfo()) != null) {
                    String countryCode = result.getDeveloperInfo().getCountry();
                    SPUtil.putAlianceValue(context, "country_code", countryCode);
                }
                // Verify states 0 and 3 are failures and are passed on as the error code; for
                // example, state 3 gives onFailure(3). Any other state counts as success.
                if (result.getVerifyRealState() == 0 || result.getVerifyRealState() == 3) {
                    callback.onFailure(result.getVerifyRealState());
                } else {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                callback.onFailure(errorCode);
            }
        });
    }

    /**
     * if hw id has login
     *
     * @param context Context
     * @return login or not
     */
    public static boolean hasLoginFromHwId(Context context) {
        boolean hasLogin = false;
        // A null context returns false without touching the provider.
        if (context == null) {
            AlianceAppLog.logDebug(TAG, "hasLoginFromHwId context is null");
            return false;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Uri hasLoginUri = Uri.parse(HAS_LOGIN_URI);
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(hasLoginUri, null, null, null, null);
            // Only the first row is read. A null cursor, an empty result, a missing column (index
            // -1) or any value other than 1 leaves the result false.
            if (null != cursor && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(COL_HAS_LOGIN);
                if (index >= 0 && cursor.getInt(index) == 1) {
                    hasLogin = true;
                }
            }
        } finally {
            // The cursor is closed in finally even if the query or getInt throws; such exceptions
            // still reach the caller.
            if (null != cursor) {
                cursor.close();
            }
        }
        return hasLogin;
    }

    /**
     * if has auth2 token
     *
     * @param context Context
     * @return auth2
     */
    public static boolean hasAuth2Token(Context context) {
        // This checks only that the key exists, not its value.
        return SPUtil.hasAlianceKey(context, "auth2_token");
    }

    /**
     * if has token
     *
     * @param context Context
     * @return hasToken
     */
    public static boolean hasToken(Context context) {
        // This checks presence only, so an expired token still returns true, unlike isLoggedIn.
        return TokenHandler.getCachedToken(context) != null;
    }

    public static void handleCheckResult(Callback callback, ChkUserPasswordResult chkUserPasswordResult) {
        // A successful status maps to onSuccess and any other status to -1. With a null callback
        // the result is dropped.
        if (chkUserPasswordResult.getStatus().isSuccess()) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onFailure(-1);
        }
    }

    /**
     * signOut2
     *
     * @param activity Activity
     * @param callback Callback
     */
    public static void signOut2(final Activity activity, final Callback callback) {
        // The guard matches checkUserPassword: without an access token nothing runs and the
        // callback is not invoked.
        String accessToken = UserAuthManager.getToken(activity) == null ? null :
            UserAuthManager.getToken(activity).getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            final String deviceInfo = DeviceUtil.getDeviceInfo("", "",
                SystemUtil.getOrCreateUuid(activity, "uuid_name"), "");
            // The account center outcome decides everything after it; only a successful status
            // leads to the local logout and picker sign-out.
            HuaweiIdOAuthService.openAccountCenter(activity, "allianceapp", accessToken, deviceInfo, "7",
                new ResultCallBack<SignOutResult>() {
                    @Override
                    public void onResult(SignOutResult signOutResult) {
                        if (signOutResult.getStatus().isSuccess()) {
                            try {
                                // On success the event is reported first, then the local session
                                // is cleared, and then the account picker sign-out is built and
                                // started.
                                ReportHelper.getInstance().onEventData("login.signOut.click", TagType.LOGIN);
                                UserAuthManager.logout(activity, false);
                                AccountPickerParams para = new AccountPickerParamsHelper(
                                    AccountPickerParams.DEFAULT_AUTH_REQUEST_PARAM).setRedirecturl(
                                    AppConstant.getLoginRedirectUrl())
                                    .setDeviceInfo(deviceInfo).setAccessToken().setIdToken().setAuthorizationCode()
                                    .createParams();
                                // onComplete fires whatever the task's outcome, and the task
                                // result is not checked, so the toast and onSuccess follow any
                                // completion.
                                AccountPickerManager.getService(activity, para).signOut().addOnCompleteListener(
                                    new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        ToastUtil.getInstance().showShortStringRes(activity, R.string.toast_exit_success);
                                        if (callback != null) {
                                            callback.onSuccess();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // If building the params or starting the sign-out throws, a log is
                                // written and the callback gets a failure.
                                AlianceAppLog.logDebug(TAG, "ParmaInvalidException is Exception");
                                if (callback != null) {
                                    callback.onFailure(-1);
                                }
                            }
                        } else if (callback != null) {
                            // A non-successful account center status skips the local logout and
                            // gives -1.
                            callback.onFailure(-1);
                        }
                    }
                });
        }
    }
}

/*
 * Decides and changes sign-in state. It reads the stored token to tell whether a user is signed in
 * and refreshes the token when it has expired. It checks the password or signs out through the ID
 * account service, using the access token of the signed-in account. Results go back through
 * ApiCallback as onSuccess, or as onFailure with -1 or a real-name verification state.
 * fetchAgeGroup runs its request on the NETWORK executor and reports in AsyncTask.onPostExecute.
 * loadUserInfo saves developer data before it judges the verification state.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.alliance.oauth.beans.Token;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.alliance.oauth.beans.http.AgeGroupRsp;
import com.huawei.alliance.oauth.beans.http.GetAgeFlagReq;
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

public class SessionHandler {
    private static final String TAG = "SessionHandler";

    /**
     * check login
     *
     * @return true or false
     */
    public static boolean isLoggedIn(Context context) {
        Token token = TokenHandler.getToken(context);
        // A missing token and an expired token both count as signed out; unlike checkLogin, this
        // method tries no refresh.
        return token != null && !token.isExpired();
    }

    /**
     * check login
     *
     * @param context  context
     * @param callback call back
     */
    public static void checkLogin(Context context, ApiCallback callback) {
        Token token = TokenHandler.getToken(context);
        if (token == null) {
            AppLog.logInfo(TAG, "checkLogin token is null");
            // callback may be null here and in the valid-token branch; the expired branch passes
            // it to the refresher unchanged.
            if (callback != null) {
                callback.onFailure(-1);
            }
        } else if (token.isExpired()) {
            AppLog.logInfo(TAG, "checkLogin token is expired");
            // The outcome of the refresh is reported by TokenHandler, so this method returns
            // before that outcome is known.
            TokenHandler.refreshTokenAsync(context, callback);
        } else {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * check password
     *
     * @param activity  activity
     * @param publicApi callback
     */
    public static void checkPassword(Activity activity, ApiCallback publicApi) {
        // getSignedInAccount is called twice, once for the null test and once to read the token. A
        // null account or an empty token ends the method silently, and publicApi is then never
        // called.
        String accessToken = AccountManager2.getSignedInAccount(activity) == null
                ? null : AccountManager2.getSignedInAccount(activity).getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            // Device info carries only the UUID stored under the key uuid_name; the other three
            // fields are passed as empty strings.
            String deviceInfo = DeviceUtil.getDeviceInfo("", "",
                    SystemUtil.getOrCreateUuid(activity, "uuid_name"), "");
            // The lambda hands the service result to onPasswordChecked, which turns it into
            // onSuccess or onFailure(-1).
            HuaweiIdOAuthService.chkUserPassword(activity, "allianceapp", accessToken,
                    "0", deviceInfo, result -> onPasswordChecked(publicApi, result));
        }
    }

    /**
     * get age flag
     *
     * @param context  context
     * @param userInfo userInfo
     * @param callback call back
     */
    public static void fetchAgeGroup(Context context, UserInfo userInfo,
                                     ApiCallback<UserInfo> callback) {
        // Unlike the methods above, callback is used here without a null check, so it must not be
        // null.
        if (null == userInfo) {
            AppLog.logWarning(TAG, "userInfo is null");
            callback.onFailure(-1);
            return;
        }
        GetAgeFlagReq baseRequest = new GetAgeFlagReq();
        baseRequest.setUserID(userInfo.getUserID());
        // The request is nested twice: params maps reqParams to a map that maps baseReq to a
        // request carrying only the user ID. Capacity 1 fits the single entry of each map.
        Map<String, Object> request = new HashMap<>(1);
        request.put("baseReq", baseRequest);
        final Map<String, Object> params = new HashMap<>(1);
        params.put("reqParams", request);
        new AsyncTask<Map<String, Object>, Void, AgeGroupRsp>() {
            @Override
            public AgeGroupRsp doInBackground(Map<String, Object>... maps) {
                // doInBackground ignores its maps argument and uses the captured params, so the
                // array given to executeOnExecutor only fills the signature.
                return AuthServerHandler.getAgeGroup(context, params);
            }

            @Override
            public void onPostExecute(AgeGroupRsp ageGroupRsp) {
                // A null response counts as failure. Otherwise the age flag is written into the
                // same userInfo object that was passed in, and that object goes to onSuccess.
                if (ageGroupRsp != null) {
                    userInfo.setAgeFlag(ageGroupRsp.getAgeGroupFlag());
                    callback.onSuccess(userInfo);
                } else {
                    AppLog.logWarning(TAG, "age group response is null");
                    callback.onFailure(-1);
                }
            }

        }.executeOnExecutor(ExecutorPool.getExecutor(ExecutorPool.Type.NETWORK), new Map[]{params});
    }

    /**
     * load user info
     *
     * @param context  context
     * @param callback call back
     */
    public static void loadUserInfo(final Context context, final ApiCallback callback) {
        AccountManager2.requestUserInfo(context, true, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Developer data is saved before the verification check, so it is stored even when
                // the callback then gets a failure.
                DevInfoHandler.saveDevInfo(context, userInfo);
                // The country code is written only when developer info is present; otherwise the
                // earlier stored value is left as it is.
                if (null != userInfo.getDeveloperInfo()) {
                    String countryCode = userInfo.getDeveloperInfo().getCountry();
                    SharedPrefsUtil.putAppData(context, "country_code", countryCode);
                }
                // States 0 and 3 count as failure and are passed on as the error code. For
                // example, state 3 gives onFailure(3), while state 1 gives onSuccess().
                if (0 != userInfo.getVerifyRealState()
                        && 3 != userInfo.getVerifyRealState()) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(userInfo.getVerifyRealState());
                }
            }

            @Override
            public void onFailure(int errCode) {
                // The request's error code is forwarded unchanged; callback is not null-checked in
                // either branch.
                callback.onFailure(errCode);
            }
        });
    }

    /**
     * check hwid login
     *
     * @param context context
     * @return login status
     */
    public static boolean hasLoginFromHwId(Context context) {
        // A null context gives false without a query.
        if (null == context) {
            AppLog.logDebug(TAG, "hasLoginFromHwId context is null");
            return false;
        }
        // isLogin stays false unless the provider returns a first row whose hasLogin column exists
        // and holds 1. A null cursor, an empty result or a missing column (index -1) all give
        // false.
        boolean isLogin = false;
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Uri.parse("content://com.huawei.hwid.api.provider/has_login");
            cursor = resolver.query(uri, null, null, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("hasLogin");
                if (0 <= index && 1 == cursor.getInt(index)) {
                    isLogin = true;
                }
            }
        } finally {
            // The finally block closes the cursor even when the query or a read throws; the
            // exception still reaches the caller.
            if (null != cursor) {
                cursor.close();
            }
        }
        return isLogin;
    }

    /**
     * check auth2 token
     *
     * @param context context
     * @return token status
     */
    public static boolean hasAuth2Token(Context context) {
        // Only the presence of the auth2_token key is checked, not its value.
        return SharedPrefsUtil.containsAppKey(context, "auth2_token");
    }

    /**
     * check token
     *
     * @param context context
     * @return token status
     */
    public static boolean hasToken(Context context) {
        // Unlike isLoggedIn, an expired token still counts here.
        return TokenHandler.getToken(context) != null;
    }

    /**
     * password checked
     *
     * @param publicApi callback
     * @param result    result
     */
    public static void onPasswordChecked(ApiCallback publicApi, ChkUserPasswordResult result) {
        // result is read without a null check, and any status that is not success maps to the
        // fixed code -1.
        if (result.getStatus().isSuccess()) {
            if (publicApi != null) {
                publicApi.onSuccess();
            }
        } else {
            if (publicApi != null) {
                publicApi.onFailure(-1);
            }
        }
    }

    /**
     * exit hwid api
     */
    public static void signOut2(final Activity activity, final ApiCallback callback) {
        String accessToken = AccountManager2.getSignedInAccount(activity) == null
                ? null : AccountManager2.getSignedInAccount(activity).getAccessToken();
        // As in checkPassword, a missing account or an empty access token ends the method without
        // calling callback.
        if (!TextUtils.isEmpty(accessToken)) {
            final String deviceInfo = DeviceUtil.getDeviceInfo("", "",
                    SystemUtil.getOrCreateUuid(activity, "uuid_name"), "");
            HuaweiIdOAuthService.openAccountCenter(activity, "allianceapp",
                    accessToken, deviceInfo, "7", new ResultCallBack<SignOutResult>() {
                @Override
                public void onResult(SignOutResult signOutResult) {
                    // On success, the sign-out event is recorded and the local login status is
                    // cleared before the picker sign-out starts. So the app counts as signed out
                    // even if a later step fails.
                    if (signOutResult.getStatus().isSuccess()) {
                        try {
                            ReportHelper.getInstance().onEvent("login.signOut.click", AppPageType.LOGIN);
                            AccountManager2.setLoginStatus(activity, false);
                            // The picker params reuse the deviceInfo built above and request the
                            // access token, the ID token and the authorization code with the login
                            // redirect URL.
                            AccountPickerParams params =
                                    new AccountPickerParamsHelper(AccountPickerParams.DEFAULT_AUTH_REQUEST_PARAM)
                                            .setRedirecturl(AppConfig.getLoginRedirectUrl())
                                            .setDeviceInfo(deviceInfo).setAccessToken().setIdToken()
                                            .setAuthorizationCode().createParams();
                            AccountPickerManager.getService(activity, params)
                                    .signOut()
                                    .addOnCompleteListener(new SuccessListener<Void>() {
                                        @Override
                                        public void onComplete(AuthResult<Void> authResult) {
                                            ToastManager.getInstance().showToast(activity, StringResourceIds.toast_exit_success);
                                            if (callback != null) {
                                                callback.onSuccess();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            // Any exception here is logged and callback receives a failure.
                            AppLog.logDebug(TAG, "ParmaInvalidException is Exception");
                            if (callback != null) {
                                callback.onFailure(-1);
                            }
                        }
                    } else {
                        // A status that is not success gives onFailure(-1) and leaves the local
                        // login status unchanged.
                        if (callback != null) {
                            callback.onFailure(-1);
                        }
                    }
                }
            });
        }
    }
}

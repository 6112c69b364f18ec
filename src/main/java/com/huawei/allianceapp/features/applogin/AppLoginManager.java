/*
 * Implements the app-side login entry points by deciding from the stored token whether any UI is
 * needed. With no token it launches `AppLoginProcedureActivity` through `AvoidOnResult`. With an
 * expired token it refreshes in the background and falls back to that activity if the refresh
 * fails. With a valid token it reports success at once. Activity results flow into
 * `handleLoginResult`, which reports analytics events, logs out and toasts on most failures, and
 * turns result 2 into a dialog plus failure code -3. The callback may be null on every path.
 */
package com.huawei.allianceapp.features.applogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.avoidactivityonresult.AvoidOnResult;
import com.huawei.alliance.oauth.avoidactivityonresult.CommonTipDialog;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.alliance.oauth.interfaces.AppLoginInterface;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

/**
 * separated module login management, auth success/fail feedback to appModule
 */
public class AppLoginManager implements AppLoginInterface {
    /**
     * start login activity for app
     *
     * @param activity     current activity
     * @param reqCode      flag of the request
     * @param loginCb      callback of the login result if required
     */
    @Override
    public void login(final Activity activity, final int reqCode, final Callback loginCb) {
        // Plain login is the parameterized variant with no extra request parameters.
        loginWithParams(activity, reqCode, null, loginCb);
    }

    /**
     * start login activity for app using assigned params
     *
     * @param activity   current activity
     * @param reqCode    flag of the request
     * @param extraParam extra login request params
     * @param loginCb    callback of the login result if required
     */
    @Override
    public void loginWithParams(final Activity activity, final int reqCode, final Map<String, String> extraParam,
        final Callback loginCb) {
        Context applicationContext = AllianceApplication.getInstance().getApplicationContext();
        // The stored token selects one of three paths: none, expired, or still valid.
        Token token = UserAuthManager.getToken(applicationContext);
        if (token == null) {
            startLoginProcedure(activity, reqCode, loginCb, extraParam);
        } else if (token.isExpired()) {
            AlianceAppLog.logError("AppLoginManager", "AT is expired, refresh AT with RT");
            // The background step maps its outcome to an int. 0 means refreshed, 1 means a JSON or
            // I/O failure, and 2 means the refresh token itself expired. `onPostExecute` handles 1
            // and 2 the same way, by starting the interactive login.
            AsyncTask<Void, Void, Integer> task = new AsyncTask<Void, Void, Integer>() {
                @Override
                public Integer doInBackground(Void... voids) {
                    try {
                        UserAuthManager.refreshToken(applicationContext);
                        return 0;
                    } catch (JSONException | IOException e1) {
                        return 1;
                    } catch (UserAuthManager.RefreshTokenExpiredException e2) {
                        return 2;
                    }
                }

                @Override
                public void onPostExecute(Integer state) {
                    // `onPostExecute` runs on the main thread, which is why it can launch the
                    // login activity directly when the refresh fails.
                    if (state == 0) {
                        // refresh the AT successfully, the login procedure is completed
                        if (loginCb != null) {
                            loginCb.onSuccess();
                        }
                    } else {
                        // refresh the AT failed
                        startLoginProcedure(activity, reqCode, loginCb, extraParam);
                    }
                }
            };
            // Runs on the shared network executor rather than AsyncTask's default serial executor.
            task.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
        } else if (loginCb != null) {
            loginCb.onSuccess();
        }
    }

    /**
     * `AvoidOnResult` delivers the launched activity's result to the lambda rather than to the
     * caller's `onActivityResult`. `reqCode` and `extraParam` are passed on with the launch.
     */
    public final void startLoginProcedure(final Activity activity, final int reqCode, final Callback loginCb,
        Map<String, String> extraParam) {
        AvoidOnResult aor = new AvoidOnResult(activity);
        aor.launchActivity(AppLoginProcedureActivity.class, (resultCode, data) -> {
            handleLoginResult(loginCb, activity, resultCode, data);
        }, reqCode, extraParam);
    }

    public static void handleLoginResult(Callback loginCb, Activity activity, int resultCode, Intent data) {
        // Result 0xc8 (200) is the only success branch: it reports success and returns before any
        // of the failure handling.
        if (resultCode == 0xc8) {
            ReportHelper.getInstance().onEventData("login.loginAppOK", TagType.LOGIN);
            if (loginCb != null) {
                loginCb.onSuccess();
            }
            return;
        }
        // result code 2012 skips the failure report, logout and toast
        if (resultCode != 2012) {
            ReportHelper.getInstance().onEventData("login.loginAppFail", TagType.LOGIN);
            UserAuthManager.logout(AllianceApplication.getInstance().getApplicationContext(), false);
            ToastUtil.getInstance().showShortStringRes(
                AllianceApplication.getInstance().getApplicationContext(), R.string.toast_login_failed);
        }

        // Result 2 first passes through the failure handling above, since 2 != 2012, so it
        // reports, logs out and toasts. It then also reports a child-login event and shows a
        // dialog, and the callback receives -3 instead of 2.
        if (resultCode == 0x2) {
            ReportHelper.getInstance().onEventData("login.childLoginApp", TagType.LOGIN);
            // The dialog is shown only while the activity is alive, because a dialog needs a
            // window that has not been torn down. The callback still runs either way.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                CommonTipDialog confirmDialog = new CommonTipDialog(activity);
                confirmDialog.setMessageRes(com.huawei.alliance.oauth.R.string.child_not_allow_use);
                confirmDialog.show();
            }
            if (loginCb != null) {
                loginCb.onFailure(-3);
            }
        } else {
            // Every other failure code, 2012 included, is passed to the callback unchanged.
            if (loginCb != null) {
                loginCb.onFailure(resultCode);
            }
        }
    }
}

/*
 * Runs the app login check. A stored token that has not expired succeeds at once, and an expired
 * one is refreshed on a network thread. A missing token, or a refresh that fails, opens the login
 * activity. The result code of that activity comes back through handleLoginResult, which reports
 * an event, reacts to failure codes and calls the optional ApiCallback.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.huawei.alliance.oauth.avoidactivityonresult.AvoidOnResultHelper;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.allianceapp.features.applogin.AppLoginProcedureActivity;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

public class DefaultRequestHandler implements RequestHandler {
    /**
     * Maps an activity result code to reports and callbacks. 200 reports success and calls
     * onSuccess. Any other code except 2012 reports failure, clears the account and shows a toast.
     * Code 2 also shows a dialog and is passed on as -3, while other codes pass through unchanged.
     * For example, resultCode 5 gives the failure event, clearing, the toast and onFailure(5).
     */
    public static void handleLoginResult(ApiCallback callback, Activity activity, int resultCode, Intent data) {
        if (resultCode == 200) {
            ReportHelper.getInstance().onEvent("login.loginAppOK", AppPageType.LOGIN);
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // Code 2012 skips the failure event, account clearing and toast, but still falls through
        // to onFailure(2012) below.
        if (resultCode != 2012) {
            ReportHelper.getInstance().onEvent("login.loginAppFail", AppPageType.LOGIN);
            AccountManager2.clearAccount(AllianceApplication.getInstance().getApplicationContext(), false);
            ToastManager.getInstance().showToast(AllianceApplication.getInstance().getApplicationContext(), R.string.toast_login_failed);
        }
        if (resultCode == 2) {
            // Child accounts are not allowed to use the app.
            ReportHelper.getInstance().onEvent("login.childLoginApp", AppPageType.LOGIN);
            // Only the dialog is skipped for a null, finishing or destroyed activity; the callback
            // below still gets -3.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setMessage(StringResourceIds.child_not_allow_use);
                builder.show();
            }
            if (callback != null) {
                callback.onFailure(-3);
            }
        } else if (callback != null) {
            callback.onFailure(resultCode);
        }
    }

    @Override // com.huawei.allianceapp.RequestHandler
    public void login(final Activity activity, final int requestCode, final Map<String, String> extras, final ApiCallback callback) {
        Context context = AllianceApplication.getInstance().getApplicationContext();
        Token token = AccountManager2.getToken(context);
        // With no stored token there is nothing to refresh, so the interactive login starts
        // directly.
        if (token == null) {
            startLoginActivity(activity, requestCode, callback, extras);
        } else if (token.isExpired()) {
            AppLog.logInfo("AppLoginManager", "AT is expired, refresh AT with RT");
            // The refresh does I/O, so it runs on the NETWORK pool. Its outcome is folded into 0
            // for success, 1 for a JSON or I/O error and 2 for RefreshTokenException.
            new AsyncTask<Void, Void, Integer>() {
                @Override // android.os.AsyncTask
                public Integer doInBackground(Void... voids) {
                    try {
                        AccountManager2.refreshToken(context);
                        return 0;
                    } catch (JSONException | IOException e) {
                        return 1;
                    } catch (AccountManager2.RefreshTokenException e2) {
                        return 2;
                    }
                }

                @Override // android.os.AsyncTask
                public void onPostExecute(Integer result) {
                    // Only 0 counts as success. Both 1 and 2 fall back to the login activity with
                    // the original request code, extras and callback.
                    if (result.intValue() == 0) {
                        ApiCallback apiCallback = callback;
                        if (apiCallback != null) {
                            apiCallback.onSuccess();
                            return;
                        }
                        return;
                    }
                    DefaultRequestHandler.this.startLoginActivity(activity, requestCode, callback, extras);
                }
            }.executeOnExecutor(ThreadPools.getExecutor(ThreadPoolType.NETWORK), new Void[0]);
        } else if (callback != null) {
            // A token that exists and is not expired needs no network work, so success is reported
            // synchronously.
            callback.onSuccess();
        }
    }

    @Override // com.huawei.allianceapp.RequestHandler
    public void login(Activity activity, int requestCode, ApiCallback callback) {
        // Delegates with null extras.
        login(activity, requestCode, (Map<String, String>) null, callback);
    }

    /**
     * The result callback given to AvoidOnResultHelper routes the returned code to
     * handleLoginResult, with the same callback and activity.
     */
    public final void startLoginActivity(Activity activity, int requestCode, final ApiCallback callback, Map<String, String> extras) {
        new AvoidOnResultHelper(activity).startWithExtras(AppLoginProcedureActivity.class,
                (code, intent) -> handleLoginResult(callback, activity, code, intent), requestCode, extras);
    }
}

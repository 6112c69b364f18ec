/*
 * Runs a HUAWEI ID OAuth sign-in and, on success, exchanges the returned authorization code for a
 * token, then loads and caches the user info before finishing with a result code. onCreate starts
 * the sign-in, SignInCallback hands a successful result to fetchToken, which runs on the network
 * executor and then calls queryUserInfo on the UI thread. Every path ends in setResultAndFinish
 * with 0, 1 or 2, and the resumeAfterHwid flag decides whether that call actually finishes.
 * onResume uses resumedOnce and resumeAfterHwid to finish with 1 when the activity comes back to
 * the front without any sign-in callback having arrived.
 */
package com.huawei.allianceapp.features.session.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AnalyticsTracker;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.Logger2;
import com.huawei.allianceapp.LoginStateManager;
import com.huawei.allianceapp.PrefsStore;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.RandomStringGenerator;
import com.huawei.allianceapp.ResponseCallback;
import com.huawei.allianceapp.SessionCleaner;
import com.huawei.allianceapp.SessionManager;
import com.huawei.allianceapp.TokenFetcher;
import com.huawei.allianceapp.TokenStore;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.UserInfoCache;
import com.huawei.allianceapp.UserInfoRequester;
import com.huawei.allianceapp.UserInfoUpdater;
import com.huawei.allianceapp.beans.metadata.UserInfo;
import com.huawei.allianceapp.ui.activity.ExtraInfoActivity;
import com.huawei.hwidauth.api.HuaweiIdOAuthService;
import com.huawei.hwidauth.api.ParmaInvalidException;
import com.huawei.hwidauth.api.ResultCallBack;
import com.huawei.hwidauth.api.SignInResult;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import org.json.JSONException;

public class HwIdLoginActivity extends ExtraInfoActivity
{
    private static final String TAG = "HwIdLoginActivity";

    /**
     * setResultAndFinish does nothing while this is false; the sign-in callback and onResume set
     * it to true.
     */
    public boolean resumeAfterHwid = false;

    /**
     * Stays false until the end of the first onResume, so the first resume shows the wait layout
     * instead of finishing.
     */
    public boolean resumedOnce = false;

    /**
     * Set in onCreate only when the "skipTeamSelect" parameter is exactly "true", then sent in the
     * login broadcast.
     */
    public boolean skipTeamSelect = false;

    /**
     * Holds the activity weakly, so a pending sign-in does not keep a destroyed activity alive;
     * the result is dropped once the activity has been collected.
     */
    public static class SignInCallback implements ResultCallBack<SignInResult>
    {
        public WeakReference<HwIdLoginActivity> activityRef;

        public SignInCallback(HwIdLoginActivity activity)
        {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onResult(SignInResult result)
        {
            Logger2.info(TAG, "onResult: ");
            HwIdLoginActivity activity = activityRef.get();
            if (activity == null)
            {
                Logger2.info(TAG, "loginActivity has been finished");
                return;
            }

            // Set before any finish path so that the later setResultAndFinish call is not a no-op.
            setResumeAfterHwid(activity, true);
            AnalyticsTracker.getInstance().reportLoginStatus(String.valueOf(result.getStatus().getStatusCode()));
            if (result.getStatus().isSuccess())
            {
                handleSignInResult(activity, result);
            }
            else
            {
                Logger2.info(TAG, "StatusCode: " + result.getStatus().getStatusCode());
                // Status code 6 skips the toast and leaves the logging-in flag alone, but it still
                // finishes with 1 like every other failure.
                if (6 != result.getStatus().getStatusCode())
                {
                    ToastManager.getInstance().showToast(activity.getApplicationContext(), R.string.operate_failed);
                    LoginStateManager.setLoggingIn(activity.getApplicationContext(), false);
                }
                finishWithResult(activity, 1);
            }
        }
    }

    @Override
    @NonNull
    public String getPageId()
    {
        return "empty";
    }

    /**
     * Each call passes a new random string, the stored "uuid_name" preference and a new callback.
     * If the parameters are rejected, the logging-in flag is cleared and result 1 is requested,
     * which only takes effect while resumeAfterHwid is true.
     */
    public final void startHwIdSignIn()
    {
        try
        {
            Logger2.info(TAG, "signOAuth");
            HuaweiIdOAuthService.signOAuth(this, "YOUR_CLIENT_ID",
                    getResources().getStringArray(R.array.account_scope), RandomStringGenerator.generate(),
                    PrefsStore.getString(this, "uuid_name"), "", null, false, 0, new SignInCallback(this));
        }
        catch (ParmaInvalidException e)
        {
            Logger2.error(TAG, "hwidLogin ParmaInvalidException");
            ToastManager.getInstance().showToast(getApplicationContext(), R.string.operate_failed);
            LoginStateManager.setLoggingIn(this, false);
            setResultAndFinish(1);
        }
    }

    public final void fetchToken(SignInResult signInResult)
    {

        // doInBackground runs on the network executor and returns false when the token request
        // fails or throws an IO or JSON error; onPostExecute then runs on the UI thread.
        new AsyncTask<SignInResult, Void, Boolean>()
        {
            @Override
            public Boolean doInBackground(SignInResult... params)
            {
                Logger2.info(TAG, "doInBackground : ");
                try
                {
                    if (!TokenFetcher.requestToken(getApplicationContext(), params[0].getAuthorizationCode()))
                    {
                        Logger2.info(TAG, "get token failed");
                        return false;
                    }

                    // siteID is read only after requestToken has succeeded, then saved before the
                    // token-saved notification.
                    String siteID = TokenFetcher.readValue(HwIdLoginActivity.this, "siteID");

                    TokenStore.saveSiteId(HwIdLoginActivity.this, siteID);
                    TokenStore.onTokenSaved(HwIdLoginActivity.this);
                }
                catch (IOException | JSONException e)
                {
                    Logger2.error(TAG, "get or save token error");
                    return false;
                }

                return true;
            }

            @Override
            public void onPostExecute(Boolean result)
            {
                // On true the flow moves on to queryUserInfo; on false it shows a toast, clears
                // the logging-in flag and finishes with 1.
                if (result)
                {
                    continueLogin(HwIdLoginActivity.this);
                }
                else
                {
                    ToastManager.getInstance().showToast(getApplicationContext(), R.string.operate_failed);
                    LoginStateManager.setLoggingIn(HwIdLoginActivity.this, false);
                    finishWithResult(HwIdLoginActivity.this, 1);
                }

                super.onPostExecute(result);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK),
            signInResult);
    }

    public final void queryUserInfo()
    {
        // Captured before the request so that the region after the update can be compared with it
        // for the isSameRegion extra.
        final String beforeRegionId = RegionManager.getInstance().getRegionId();
        UserInfoRequester.requestUserInfo(getApplicationContext(), new ResponseCallback<UserInfo>()
        {
            @Override
            public void onSuccess(UserInfo userInfo1)
            {
                // The fetched user info goes through UserInfoUpdater, and only that second
                // callback decides the outcome.
                UserInfoUpdater.update(getApplicationContext(), userInfo1, new ResponseCallback<UserInfo>()
                {
                    @Override
                    public void onSuccess(UserInfo userInfo)
                    {
                        // The cache save happens before the null check, so a null result is also
                        // passed to it.
                        UserInfoCache.save(getApplicationContext(), userInfo);
                        if (userInfo == null)
                        {
                            Logger2.info(TAG, "can not query user info.");
                            ToastManager.getInstance().showToast(getApplicationContext(), R.string.operate_failed);
                            LoginStateManager.setLoggingIn(HwIdLoginActivity.this, false);
                            finishWithResult(HwIdLoginActivity.this, 1);
                            return;
                        }

                        int resultCode = 0;

                        // 年龄标识为0或-1时直接登录
                        if (0 == userInfo.getAgeFlag() || -1 == userInfo.getAgeFlag())
                        {
                            boolean isSameRegion = RegionManager.getInstance()
                                    .isSameRegion(beforeRegionId);
                            Intent loginIntent = new Intent("com.huawei.allianceapp.action.LOGIN");
                            loginIntent.putExtra("isSameRegion", isSameRegion);
                            loginIntent.putExtra("skipTeamSelectAfterLogin", isSkipTeamSelect(HwIdLoginActivity.this));
                            LocalBroadcastManager.getInstance(HwIdLoginActivity.this).sendBroadcast(loginIntent);
                            SessionManager.getInstance().onLogin(HwIdLoginActivity.this);
                            SessionCleaner.clean();
                        }
                        else
                        {
                            LoginStateManager.setLoggingIn(HwIdLoginActivity.this, false);
                            resultCode = 2;
                        }

                        finishWithResult(HwIdLoginActivity.this, resultCode);
                    }

                    @Override
                    public void onError(String errorCode)
                    {
                        ToastManager.getInstance().showToast(getApplicationContext(), R.string.operate_failed);
                        LoginStateManager.setLoggingIn(HwIdLoginActivity.this, false);
                        finishWithResult(HwIdLoginActivity.this, 1);
                    }
                });
            }

            @Override
            public void onError(int errorCode)
            {
                // A failed user-info request shows the same toast, clears the flag and finishes
                // with 1, like an updater failure.
                super.onError(errorCode);
                Logger2.info(TAG, "errorCode:" + errorCode);
                ToastManager.getInstance().showToast(getApplicationContext(), R.string.operate_failed);
                LoginStateManager.setLoggingIn(HwIdLoginActivity.this, false);
                finishWithResult(HwIdLoginActivity.this, 1);
            }
        }, true);
    }

    public static void continueLogin(HwIdLoginActivity activity)
    {
        activity.queryUserInfo();
    }

    /**
     * Posts to the UI thread, so it is safe to call from callbacks. The flag is cleared before
     * finish, so a second call, for example from both onResume and a callback, returns without
     * acting.
     */
    public final void setResultAndFinish(final int resultCode)
    {
        runOnUiThread(() ->
        {
            Logger2.info(TAG, "setResultAndFinish resultCode: " + resultCode + ", resumeAfterHwid: " + resumeAfterHwid);
            if (!resumeAfterHwid)
            {
                return;
            }
            resumeAfterHwid = false;
            setResult(resultCode);
            finish();
        });
    }

    public static boolean isSkipTeamSelect(HwIdLoginActivity activity)
    {
        return activity.skipTeamSelect;
    }

    public static void finishWithResult(HwIdLoginActivity activity, int resultCode)
    {
        activity.setResultAndFinish(resultCode);
    }

    public static void handleSignInResult(HwIdLoginActivity activity, SignInResult result)
    {
        activity.fetchToken(result);
    }

    /**
     * Returns the value passed in, so callers can use the assignment inline.
     */
    public static boolean setResumeAfterHwid(HwIdLoginActivity activity, boolean b)
    {
        activity.resumeAfterHwid = b;
        return b;
    }

    /**
     * Bound by ButterKnife in onCreate; shown while waiting for sign-in and hidden in onPause.
     */
    @BindView(R.id.waitLayout)
    public LinearLayout waitLayout_content;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 finishes, with result 0, and only if resumeAfterHwid is already
        // true.
        if (requestCode == 1)
        {
            setResultAndFinish(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_id_login);
        ButterKnife.bind(this);
        // The type goes into the analytics map only when it is non-zero, so the default 0 reports
        // an empty map.
        int type = getIntParam("type", 0);
        LinkedHashMap<String, String> analyticsMap = new LinkedHashMap<>();
        if (0 != type)
        {
            analyticsMap.put("type", String.valueOf(type));
        }
        String skipTeamSelect_request = getStringParam("skipTeamSelect");
        // The isEmpty check also covers null before equals is called.
        if (!TextUtils.isEmpty(skipTeamSelect_request) && skipTeamSelect_request.equals("true"))
        {
            skipTeamSelect = true;
        }

        AnalyticsTracker.getInstance().reportEvent(this, "hwIdLogin", analyticsMap);
        // Sign-in starts only after the views are bound and the analytics event has been reported.
        startHwIdSignIn();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Logger2.info(TAG, "onDestroy");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        waitLayout_content.setVisibility(View.GONE);
        Logger2.info(TAG, "onPause");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Logger2.info(TAG, "onResume");
        // The first resume, or any resume after the callback has set resumeAfterHwid, shows the
        // wait layout. A later resume with the flag still false means the user came back without a
        // result, so the flag is forced to true to make setResultAndFinish act, and the activity
        // finishes with 1.
        if (resumeAfterHwid || !resumedOnce)
        {
            waitLayout_content.setVisibility(View.VISIBLE);
        }
        else
        {
            resumeAfterHwid = true;
            LoginStateManager.setLoggingIn(this, false);
            setResultAndFinish(1);
        }
        resumedOnce = true;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Logger2.info(TAG, "onStart");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        Logger2.info(TAG, "onStop");
    }

}

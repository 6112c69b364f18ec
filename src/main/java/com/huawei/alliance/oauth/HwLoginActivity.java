/*
 * Runs account sign-in and reports the outcome to the caller as the activity result. onCreate
 * reads the launch extras, reports an event and opens the account picker under request code 1000.
 * onActivityResult passes a returned authorization code to fetchTokenAndSave, which requests a
 * token on a network thread; on success, proceedAfterLogin loads the user info and queries the age
 * group. The flow ends through setResultAndFinish with 0 (login broadcast sent), 1 (any failure)
 * or 2 (age flag other than 0 or -1). skipTeamSelect is the only state shared between these steps.
 */
package com.huawei.alliance.oauth;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.SystemUtil;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.SdkInitializer;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.feature.result.AbstractAuthAccount;
import com.huawei.hms.support.picker.AccountPickerManager;
import com.huawei.hms.support.picker.request.AccountPickerParams;
import com.huawei.hms.support.picker.request.AccountPickerParamsHelper;
import com.huawei.hms.support.picker.result.AuthAccountPicker;
import com.huawei.hms.ui.SafeIntent;
import com.huawei.hwidauth.api.DeviceUtil;

import java.io.IOException;
import java.util.LinkedHashMap;

import org.json.JSONException;

public class HwLoginActivity extends AppCompatActivity {
    private static final String TAG = "HwIdLoginActivity";
    /**
     * Set only when the launch extra "skipTeamSelect" is exactly the string "true". It is
     * forwarded in the login broadcast.
     */
    public boolean skipTeamSelect = false;

    /**
     * Requests an access token, an ID token and an authorization code, using the login redirect
     * URL and a device info string built from the stored or newly created UUID. Any exception
     * while building the parameters or starting the picker shows a toast and finishes with result
     * 1.
     */
    public final void startOAuthSignIn() {
        try {
            AlianceAppLog.logInfo(TAG, "signOAuth");
            String deviceInfo = DeviceUtil.getDeviceInfo("", "", SystemUtil.getOrCreateUuid(this, "uuid_name"), "");
            startActivityForResult(AccountPickerManager.getService(this, new AccountPickerParamsHelper(AccountPickerParams.DEFAULT_AUTH_REQUEST_PARAM).setRedirecturl(AppConstant.getLoginRedirectUrl()).setDeviceInfo(deviceInfo).setAccessToken().setIdToken().setAuthorizationCode().createParams(), 0).signIn(), 1000);
        } catch (Exception e) {
            AlianceAppLog.logError(TAG, "hwidLogin ParmaInvalidException");
            ToastUtil.getInstance().showShortStringRes(getApplicationContext(), R.string.operate_failed);
            setResultAndFinish(1);
        }
    }

    /**
     * The region is captured before the lookups run, so a region that differs once they finish
     * makes isSameRegion false.
     */
    public final void proceedAfterLogin() {
        final String region = CountryConfig.getInstance().getRegion();
        // Runs two nested async steps: loadUserInfo, then queryAgeGroup on its result. A failure
        // at either step shows a toast and finishes with result 1.
        UserInfoProcessor.loadUserInfo(getApplicationContext(), new Callback<UserInfo>() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                SessionHandler.queryAgeGroup(HwLoginActivity.this.getApplicationContext(), userInfo, new Callback<UserInfo>() {

                    @Override
                    public void onSuccess(UserInfo fetchedInfo) {
                        boolean sameRegion;
                        // Dev info is saved before the null check, so saveDevInfo also receives a
                        // null result.
                        DevInfoHandler.saveDevInfo(HwLoginActivity.this.getApplicationContext(), fetchedInfo);
                        if (fetchedInfo == null) {
                            AlianceAppLog.logInfo(HwLoginActivity.TAG, "can not query user info.");
                            ToastUtil.getInstance().showShortStringRes(HwLoginActivity.this.getApplicationContext(), R.string.operate_failed);
                            HwLoginActivity.this.setResultAndFinish(1);
                        } else if (fetchedInfo.getAgeFlag() == 0 || -1 == fetchedInfo.getAgeFlag()) {
                            if (region.equals(CountryConfig.getInstance().getRegion())) {
                                sameRegion = true;
                            } else {
                                sameRegion = false;
                            }
                            // LocalBroadcastManager delivers only to receivers registered with it
                            // in this process.
                            Intent intent = new Intent("com.huawei.allianceapp.action.LOGIN");
                            intent.putExtra("isSameRegion", sameRegion);
                            intent.putExtra("skipTeamSelectAfterLogin", HwLoginActivity.this.skipTeamSelect);
                            LocalBroadcastManager.getInstance(HwLoginActivity.this).sendBroadcast(intent);
                            HwLoginActivity.this.setResultAndFinish(0);
                        } else {
                            HwLoginActivity.this.setResultAndFinish(2);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        ToastUtil.getInstance().showShortStringRes(HwLoginActivity.this.getApplicationContext(), R.string.operate_failed);
                        HwLoginActivity.this.setResultAndFinish(1);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode) {
                super.onFailure(errorCode);
                AlianceAppLog.logInfo(HwLoginActivity.TAG, "errorCode:" + errorCode);
                ToastUtil.getInstance().showShortStringRes(HwLoginActivity.this.getApplicationContext(), R.string.operate_failed);
                HwLoginActivity.this.setResultAndFinish(1);
            }
        }, true);
    }

    /**
     * Runs the token request on AsyncExec's NETWORK executor, with authCode passed as params[0].
     * AsyncTask then calls onPostExecute on the main thread.
     */
    public final void fetchTokenAndSave(String authCode) {
        new AsyncTask<String, Void, Boolean>() {

            @Override
            public Boolean doInBackground(String... params) {
                AlianceAppLog.logInfo(HwLoginActivity.TAG, "doInBackground : ");
                try {
                    // The site ID is read from the "siteID" cookie and committed only after the
                    // token request succeeds. A false return, an IOException or a JSONException
                    // yields false.
                    if (!TokenHandler.requestAccessToken(HwLoginActivity.this.getApplicationContext(), params[0])) {
                        AlianceAppLog.logInfo(HwLoginActivity.TAG, "get token failed");
                        return false;
                    }
                    SdkInitializer.setSiteId(HwLoginActivity.this, TokenHandler.getCookieValue(HwLoginActivity.this, "siteID"));
                    SdkInitializer.commit(HwLoginActivity.this);
                    return true;
                } catch (IOException | JSONException e) {
                    AlianceAppLog.logError(HwLoginActivity.TAG, "get or save token error");
                    return false;
                }
            }

            @Override
            public void onPostExecute(Boolean success) {
                // success cannot be null here, because every path of doInBackground returns a
                // boolean literal.
                if (success.booleanValue()) {
                    HwLoginActivity.this.proceedAfterLogin();
                } else {
                    ToastUtil.getInstance().showShortStringRes(HwLoginActivity.this.getApplicationContext(), R.string.operate_failed);
                    HwLoginActivity.this.setResultAndFinish(1);
                }
                super.onPostExecute(success);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), authCode);
    }

    /**
     * runOnUiThread lets background threads and callbacks call this, and runs at once when already
     * on the UI thread.
     */
    public final void setResultAndFinish(int resultCode) {
        runOnUiThread(() -> {
            AlianceAppLog.logInfo(TAG, "setResultAndFinish resultCode: " + resultCode);
            setResult(resultCode);
            finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // data may be null, as the annotation allows. The wrapped intent is what both the
        // superclass and the parser receive.
        SafeIntent safeIntent = new SafeIntent(data);
        super.onActivityResult(requestCode, resultCode, safeIntent);
        if (requestCode == 1000) {
            Task<AuthAccountPicker> parseAuthResultFromIntent = AccountPickerManager.parseAuthResultFromIntent(safeIntent);
            // On a successful parse the status is reported, and an authorization code, if present,
            // goes to fetchTokenAndSave, which finishes the screen later.
            if (parseAuthResultFromIntent.isSuccessful()) {
                AbstractAuthAccount authAccountPicker = parseAuthResultFromIntent.getResult();
                int status = authAccountPicker.getStatus();
                ReportHelper.getInstance().reportLoginFinish(String.valueOf(status));
                if (!TextUtils.isEmpty(authAccountPicker.getAuthorizationCode())) {
                    fetchTokenAndSave(authAccountPicker.getAuthorizationCode());
                    return;
                }
                AlianceAppLog.logInfo(TAG, "StatusCode: " + status);
                // Status 6 skips the toast but still finishes with result 1. Any other status
                // without a code also shows the toast.
                if (6 != status) {
                    ToastUtil.getInstance().showShortStringRes(getApplicationContext(), R.string.operate_failed);
                }
            }
            // Reached when the parse did not succeed or no code was returned. Any other request code leaves the activity
            // running.
            setResultAndFinish(1);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        SafeIntent safeIntent = new SafeIntent(getIntent());
        // A type of 0, which is also the default when the extra is absent, is left out of the
        // reported event map.
        int intExtra = safeIntent.getIntExtra("type", 0);
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        if (intExtra != 0) {
            linkedHashMap.put("type", String.valueOf(intExtra));
        }
        String stringExtra = safeIntent.getStringExtra("skipTeamSelect");
        if (!TextUtils.isEmpty(stringExtra) && stringExtra.equals("true")) {
            this.skipTeamSelect = true;
        }
        // The event is reported before sign-in starts, so it is sent even if startOAuthSignIn
        // fails.
        ReportHelper.getInstance().reportEvent("hwIdLogin", TagType.LOGIN, linkedHashMap);
        startOAuthSignIn();
    }

    /**
     * This override and the lifecycle overrides after it only add a log line after the superclass
     * call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AlianceAppLog.logInfo(TAG, "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        AlianceAppLog.logInfo(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        AlianceAppLog.logInfo(TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        AlianceAppLog.logInfo(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        AlianceAppLog.logInfo(TAG, "onStop");
    }
}

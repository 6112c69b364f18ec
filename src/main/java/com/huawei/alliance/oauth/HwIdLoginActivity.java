/*
 * Activity that starts an account-picker sign-in as soon as it is created, then returns the
 * outcome to its caller as an activity result and closes. signIn2 builds the picker request and
 * launches it with request code REQUEST_MAIL_LOGIN; onActivityResult parses the reply and maps it
 * to a result code of 200 (with authCode and statusCode extras), 2012, or 1. Every exit path goes
 * through finishOnUiThread, which sets the result and finishes on the main thread.
 */
package com.huawei.alliance.oauth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.LayoutResources;
import com.huawei.allianceapp.StringResourceIds;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.picker.AccountPickerManager;
import com.huawei.hms.support.picker.request.AccountPickerParams;
import com.huawei.hms.support.picker.request.AccountPickerParamsHelper;
import com.huawei.hms.support.picker.result.AuthAccountPicker;
import com.huawei.hms.ui.SafeIntent;
import com.huawei.hwidauth.api.DeviceUtil;

import java.util.ArrayList;

/**
 * Class for Hwid account login.
 */
public class HwIdLoginActivity extends AppCompatActivity {
    private static final String TAG = "HwIdLoginActivity";
    /**
     * Request code that ties the picker's reply in onActivityResult back to the launch in signIn2;
     * any other request code is ignored there.
     */
    private static final int REQUEST_MAIL_LOGIN = 1000;
    /**
     * Passed unchanged as the picker's scope list; nothing in this class adds to it, so it holds
     * whatever was added before signIn2 runs.
     */
    public ArrayList<Scope> scopes = new ArrayList<>();

    /**
     * Any exception while building or launching the picker request is caught, so a failure here
     * ends the activity with result code 1 instead of leaving it open.
     */
    public final void signIn2() {
        try {
            AppLog.logInfo(TAG, "signOAuth");
            // The device info string embeds the UUID stored under "uuid_name", which is obtained
            // or created through SystemUtil.
            String deviceInfo = DeviceUtil.getDeviceInfo("", "", SystemUtil.getOrCreateUuid(this,
                    "uuid_name"), "");
            // The request asks for an access token, an ID token and an authorization code; only
            // the authorization code is read back in onActivityResult.
            final Intent intent = AccountPickerManager.getService(this,
                    new AccountPickerParamsHelper(AccountPickerParams.DEFAULT_AUTH_REQUEST_PARAM)
                            .setRedirecturl(AppConstant.getLoginRedirectUrl())
                            .setDeviceInfo(deviceInfo)
                            .setGrsAppName("allianceapp")
                            .setAccessToken()
                            .setIdToken()
                            .setAuthorizationCode()
                            .setScopeList(scopes)
                            .createParams(), 0).signIn();
            startActivityForResult(intent, REQUEST_MAIL_LOGIN);
        } catch (Exception e) {
            // Shows an "operation failed" toast before closing, so the user sees why the screen
            // disappeared.
            AppLog.logDebug(TAG, "hwidLogin ParmaInvalidException");
            ToastManager.getInstance().showToast(getApplicationContext(),
                    StringResourceIds.operate_failed);
            finishOnUiThread(1, null);
        }
    }

    /**
     * Sets the result on this activity and then finishes it; the result must be set before
     * finish() so the caller receives it.
     */
    public final void finishWithResult(int resultCode, Intent data) {
        AppLog.logInfo(TAG, "setResultAndFinish resultCode: " + resultCode);

        // With no intent, only the code is set, so the caller gets no data intent back.
        if (data != null) {
            setResult(resultCode, data);
        } else {
            setResult(resultCode);
        }
        finish();
    }

    /**
     * Posts the finish to the UI thread so it is safe to call from the picker's callbacks as well
     * as from the main thread.
     */
    public final void finishOnUiThread(int resultCode, Intent data) {
        runOnUiThread(() -> finishWithResult(resultCode, data));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The reply is wrapped once, and that same wrapper is passed both to the superclass and to
        // the parser.
        SafeIntent safeIntent = new SafeIntent(data);
        super.onActivityResult(requestCode, resultCode, safeIntent);
        if (requestCode == REQUEST_MAIL_LOGIN) {
            final Task<AuthAccountPicker> authResult =
                    AccountPickerManager.parseAuthResultFromIntent(safeIntent);
            // A successful task still counts as a failure when its authorization code is empty;
            // that case is logged and then falls through to the error path below.
            if (authResult.isSuccessful()) {
                final AuthAccountPicker authAccountPicker = authResult.getResult();
                if (!TextUtils.isEmpty(authAccountPicker.getAuthorizationCode())) {
                    AppLog.logInfo(TAG, "Hwid login OK");
                    Intent intent = new Intent();
                    intent.putExtra("authCode", authAccountPicker.getAuthorizationCode());
                    intent.putExtra("statusCode", authAccountPicker.getStatus());
                    // 200 is this activity's success code; the caller reads the code from extra
                    // "authCode" and the status from "statusCode".
                    finishOnUiThread(200, intent);
                    return;
                }
                AppLog.logWarning(TAG, "authcode is empty");
            }
            AppLog.logInfo(TAG, "Hwid login error: "
                    + (authResult.getException() == null ? "unknown" : authResult.getException().getMessage()));
            // Defaults to 1, the generic failure code that signIn2 also uses. The code becomes
            // 2012 only when the exception message starts with "2012": for example, a message
            // "2012: ..." yields 2012, while a null exception or any other message stays at 1.
            int loginResultCode = 1;
            if (authResult.getException() != null && authResult.getException().getMessage() != null
                    && authResult.getException().getMessage().startsWith(String.valueOf(2012))) {
                loginResultCode = 2012;
            }

            finishOnUiThread(loginResultCode, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_login);
        // Sign-in starts right away, after the layout is set; no user action is needed to trigger
        // it.
        signIn2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.logInfo(TAG, "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.logInfo(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.logInfo(TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.logInfo(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.logInfo(TAG, "onStop");
    }
}

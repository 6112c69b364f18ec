/*
 * Bridges JavaScript in the face-recognition web page to its hosting activity. When the page
 * reports that face detection has finished, onFaceDetectFinish reads mobile, email and UserType
 * from the intent that launched the activity. It then either opens the follow-up activity with
 * mobile and email or sets a result and closes. The page can also ask for the access token to be
 * refreshed on the activity's WebView.
 */
package com.huawei.allianceapp.identityverify.jsinterface;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.identityverify.activity.FaceRecognitionAuthenticationActivity;
import com.huawei.allianceapp.identityverify.activity.personal.local.FaceRecognitionPerfectAuthActivity;
import com.huawei.allianceapp.utils.WebRefreshAt;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

/**
 * JsInterface
 *
 */
public class IdentityJsInterface {

    public String mobile;

    public String email;

    public FaceRecognitionAuthenticationActivity activity;

    /**
     * constructor
     *
     * @param activty activty
     */
    public IdentityJsInterface(FaceRecognitionAuthenticationActivity activty) {
        this.activity = activty;
    }

    /**
     * Reads the mobile and email fields, which only onFaceDetectFinish fills, so an intent built
     * before that call carries null extras.
     */
    public final Intent createIntent(Class clazz) {
        Intent result = new Intent(activity, clazz);
        result.putExtra("mobile", mobile);
        result.putExtra("email", email);
        return result;
    }

    /**
     * onFaceDetectFinish
     */
    @JavascriptInterface
    public void onFaceDetectFinish() {
        SafeIntent safeIntent = new SafeIntent(activity.getIntent());
        mobile = safeIntent.getStringExtra("mobile");
        email = safeIntent.getStringExtra("email");
        // A missing UserType defaults to 1, so such launches take the follow-up activity path.
        int userType = safeIntent.getIntExtra("UserType", 1);
        // user type 1 continues with FaceRecognitionPerfectAuthActivity, user type 2 returns a result
        if (userType == 1) {
            Intent intent = createIntent(FaceRecognitionPerfectAuthActivity.class);
            IntentUtils.safeStartActivity(activity, intent);
            // The activity is finished after the next one is started, so the face page is not left
            // on the back stack.
            activity.finish();
        } else if (userType == 2) {
            // Any UserType other than 1 or 2 matches neither branch, and the activity stays open.
            activity.setResult(1);
            activity.finish();
        }
    }

    /**
     * refreshAccessToken
     */
    @JavascriptInterface
    public void refreshAccessToken() {
        WebRefreshAt.refreshAccessToken(AllianceApplication.getInstance()
                .getApplicationContext(), activity.getWebView());
    }
}

/*
 * Routes scanned URLs under the face-verify account path to the local face recognition screen
 * after login. matches accepts only URL-form results whose text begins with the analytics domain
 * plus that path, so query strings and longer paths still match. execute logs the user in and, on
 * success, starts the screen with the scanned URL and an entry value of 1. A failed login is only
 * logged.
 */
package com.huawei.allianceapp.hmsscan.processor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.grs.constant.DomainConstant;
import com.huawei.allianceapp.hmsscan.HmsScanKitWrapper;
import com.huawei.allianceapp.identityverify.activity.personal.nativeface.LocalFaceRecognitionActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

/**
 * judge whether current processor is face verify processor or not
 */
public class FaceVerifyProcessor extends AbsScanProcessor {
    public FaceVerifyProcessor(AbsScanProcessor nextProcessor) {
        setNextProcessor(nextProcessor);
    }

    /**
     * judge wheter scan result matches face verify activity or not
     *
     * @param scanResultWrapper scan result
     * @return true if matched, otherwise false
     */
    @Override
    public boolean matches(HmsScanKitWrapper.HmsScanResultWrapper scanResultWrapper) {
        int type = scanResultWrapper.getScanTypeForm();
        String text = scanResultWrapper.getOriginalValue();

        if (type != HmsScanKitWrapper.HmsScanResultWrapper.urlForm || TextUtils.isEmpty(text)) {
            return false;
        }

        // Unlike devJourneyUrl, this prefix is rebuilt on each call from the current analytics
        // domain.
        String faceVerifyDomain = DomainConstant.getAnalyticsDomain() + "/consumer/cn/verified/verified4face/account";

        // This is a prefix test, so the account path followed by a query such as ?code=1 still
        // matches.
        return text.startsWith(faceVerifyDomain);
    }

    /**
     * start face verify activity
     *
     * @param activity activity
     * @param scanResultWrapper scan result
     */
    @Override
    public void execute(Activity activity, HmsScanKitWrapper.HmsScanResultWrapper scanResultWrapper) {
        // The target class is fixed here. startAfterLogin is final, so subclasses cannot replace
        // the login-then-start step.
        startAfterLogin(activity, LocalFaceRecognitionActivity.class, scanResultWrapper.getOriginalValue());
    }

    public final void startAfterLogin(Activity activity, Class cls, String faceVerifyUrl) {
        UserAuthManager.getInstance().loginWithApp(activity, 1, new Callback() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(activity, cls);
                intent.putExtra("faceVerifyUrl", faceVerifyUrl);
                intent.putExtra("faceVerifyEntry", 1);
                IntentUtils.safeStartActivity(activity, intent);
            }

            @Override
            public void onFailure(int code) {
                AlianceAppLog.logVerbose("FaceVerifyProcessor", "login failed");
            }
        });
    }
}

/*
 * Handles one step of a processor chain, with the next processor linked through setNext in the
 * constructor. It accepts shared URL requests whose URL starts with the face-verification account
 * path under the auth base URL. For those it logs in first and, only on success, opens the local
 * face recognition screen with the URL.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.allianceapp.identityverify.activity.personal.nativeface.LocalFaceRecognitionActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

public class FaceVerifyProcessor extends BaseProcessor {

    public FaceVerifyProcessor(BaseProcessor processor) {
        setNext(processor);
    }

    @Override
    public boolean canHandle(ActionRouter.ShareRequestItem requestItem) {
        int type = requestItem.getType();
        String url = requestItem.getUrl();
        // TextUtils.isEmpty rejects null and empty URLs before startsWith is reached.
        return type == ActionRouter.ShareRequestItem.TYPE_URL && !TextUtils.isEmpty(url) &&
                url.startsWith(ServerConfig.getAuthBaseUrl() + "/consumer/cn/verified/verified4face/account");
    }

    @Override
    public void handle(Activity activity, ActionRouter.ShareRequestItem requestItem) {
        startFaceVerify(activity, LocalFaceRecognitionActivity.class, requestItem.getUrl());
    }

    private void startFaceVerify(Activity activity, Class activityClass, String url) {
        TokenManager.getInstance().login(activity, 1, new LoginCallback() {
            @Override
            public void onSuccess() {
                // The screen opens only from onSuccess; a failed login only writes a verbose log
                // entry.
                Intent intent = new Intent(activity, activityClass);
                // The matched URL is passed on unchanged under the "faceVerifyUrl" extra.
                intent.putExtra("faceVerifyUrl", url);
                intent.putExtra("faceVerifyEntry", 1);
                IntentUtils.safeStartActivity(activity, intent);
            }

            @Override
            public void onFailure(int i) {
                Logger.logVerbose("FaceVerifyProcessor", "login failed");
            }
        });
    }
}

/*
 * Wraps HMS push features for the app: getting, uploading and deleting the push token, turning
 * push on or off, unsubscribing from a topic and setting the launcher badge number. initPush ties
 * these together: it drops the marketing topic, then either applies the stored push switch and
 * fetches the token on a background thread, or turns push off where the region restricts push.
 * Token calls block, so they run through ThreadPools2, while the on, off and unsubscribe calls
 * complete asynchronously and only log their results.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.allianceapp.features.model.PushSettingModel;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;

public class PushUtil {
    private static final String TAG = "PushUtil";
    /**
     * Class name sent to the launcher with the badge; set to SplashAdActivity when blank.
     */
    public String launcherClassName;

    public static PushUtil getInstance() {
        return PushUtilHolder.getInstance();
    }

    public static void deleteToken(Context context) {
        // Blocks on the calling thread, which is why deleteTokenAsync runs it through
        // ThreadPools2; failures are logged, not rethrown.
        try {
            HmsInstanceId.getInstance(context.getApplicationContext()).deleteToken(UrlConfig.emptyString, "HCM");
            AppLog.logInfo(TAG, "deleteToken success.");
        } catch (ApiException e) {
            AppLog.logInfo(TAG, "deleteToken failed." + e.getMessage());
        }
    }

    public void deleteTokenAsync(final Context context) {
        AppLog.logInfo(TAG, "deleteToken begin");
        // A null context is skipped after the begin log line.
        if (context != null) {
            ThreadPools2.execute(() -> PushUtil.deleteToken(context));
        }
    }

    public static final class PushUtilHolder {
        /**
         * Created when PushUtilHolder is first initialized, which happens on the first getInstance
         * call.
         */
        public static final PushUtil instance = new PushUtil();

        public static PushUtil getInstance() {
            return instance;
        }
    }

    public final void turnOffPush(Context context) {
        if (context != null) {
            HmsMessaging.getInstance(context.getApplicationContext()).turnOffPush().addOnCompleteListener(taskResult -> PushUtil.onTurnOffPushResult(taskResult));
        }
    }

    public final void turnOnPush(Context context) {
        if (context != null) {
            HmsMessaging.getInstance(context.getApplicationContext()).turnOnPush().addOnCompleteListener(taskResult -> PushUtil.onTurnOnPushResult(taskResult));
        }
    }

    public void initPush(Context context) {
        if (context == null) {
            return;
        }
        AppLog.logInfo(TAG, "initPush");
        // The marketing topic is unsubscribed on every call and before the region check, so it is
        // dropped even where push is restricted.
        getInstance().unsubscribeTopic("ALLIANCEAPP_MARKETING");
        if (!RegionManager.getInstance().isPushRestricted()) {
            // The stored switch defaults to true when nothing has been saved.
            setPushEnabled(((Boolean) SharedPrefsUtil.getAppData(context, "push_switch_status", true)).booleanValue());
            PushSettingModel.getInstance().fetchPushSwitch(context, true);
            // The remote switch fetch starts first; the blocking token fetch then runs on a pool
            // thread.
            ThreadPools2.execute(() -> fetchPushToken(context));
            return;
        }
        setPushEnabled(false);
    }

    public final void fetchPushToken(Context context) {
        try {
            // A null or empty token is only logged; a non-empty one is passed to uploadToken.
            String pushToken = HmsInstanceId.getInstance(context.getApplicationContext()).getToken(UrlConfig.emptyString, "HCM");
            if (TextUtils.isEmpty(pushToken)) {
                AppLog.logInfo(TAG, "getPushToken is empty");
            } else {
                uploadToken(context, pushToken);
            }
        } catch (ApiException e) {
            AppLog.logDebug(TAG, "getPushToken ApiException: " + e.getMessage());
        }
    }

    public void uploadToken(final Context context, String pushToken) {
        // The upload proceeds when the context is null or the device is a Huawei phone; other
        // devices only log. The token is stored first, checkTokenForPushUpload then runs, and only
        // its success saves the token, while failures are ignored.
        if (context == null || SystemUtil.isHuaweiPhone(context)) {
            AccountManager2.setPushToken(context, pushToken);
            AccountManager2.checkTokenForPushUpload(context, new ApiCallback() {
                @Override
                public void onSuccess() {
                    PushTokenHandler.savePushToken(context);
                }

                @Override
                public void onFailure(int errorCode) {
                }
            });
            return;
        }
        AppLog.logInfo(TAG, "It's not huawei phone, no push");
    }

    public void clearBadge(Context context, int val) {
        if (StringUtils2.isBlank(this.launcherClassName)) {
            this.launcherClassName = SplashAdActivity.class.getName();
        }
        // Unlike the other methods, context must not be null here, since its package name is read
        // outside the try block.
        String pkgName = context.getPackageName();
        try {
            Bundle bunlde = new Bundle();
            bunlde.putString("package", pkgName);
            bunlde.putString("class", this.launcherClassName);
            bunlde.putInt("badgenumber", val);
            // Package, launcher class and badge number go to the launcher's settings provider
            // through its change_badge method; any exception, for example on a device without that
            // provider, is logged and ignored.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
        } catch (Exception e) {
            AppLog.logDebug(TAG, "clear badge fail");
        }
    }

    public void setPushEnabled(boolean isOpen) {
        // Always uses the application context, so callers need not supply one.
        if (isOpen) {
            turnOnPush(AllianceApplication.getInstance().getApplicationContext());
        } else {
            turnOffPush(AllianceApplication.getInstance().getApplicationContext());
        }
    }

    public void unsubscribeTopic(String topic) {
        try {
            // Completion goes to onUnsubscribeResult; exceptions thrown while starting the request
            // are only logged.
            HmsMessaging.getInstance(AllianceApplication.getInstance().getApplicationContext()).unsubscribe(topic).addOnCompleteListener(taskResult -> PushUtil.onUnsubscribeResult(taskResult));
        } catch (Exception e) {
            AppLog.logDebug(TAG, "unsubscribe failed, catch exception ");
        }
    }

    /**
     * Completion listener for turnOffPush; on failure it logs the task's exception message.
     */
    public static void onTurnOffPushResult(Task<Void> task) {
        if (task.isSuccessful()) {
            AppLog.logInfo(TAG, "turnOffPush Complete");
        } else {
            AppLog.logDebug(TAG, "turnOffPush failed: ret=" + task.getException().getMessage());
        }
    }

    /**
     * Completion listener for turnOnPush, logging the same way as onTurnOffPushResult.
     */
    public static void onTurnOnPushResult(Task<Void> task) {
        if (task.isSuccessful()) {
            AppLog.logInfo(TAG, "turnOnPush Complete");
        } else {
            AppLog.logDebug(TAG, "turnOnPush failed: ret=" + task.getException().getMessage());
        }
    }

    public static void onUnsubscribeResult(Task<Void> task) {
        if (task.isSuccessful()) {
            AppLog.logInfo(TAG, "unsubscribe topic successfully");
        } else {
            AppLog.logDebug(TAG, "unsubscribe topic failed, return value is " + task.getException().getMessage());
        }
    }

    public PushUtil() {
    }
}

/*
 * Wraps the push SDK for the app: switching delivery on or off, deleting or fetching the push
 * token, unsubscribing a topic and setting the launcher badge count. initPush is the startup path.
 * It drops the marketing topic, then, unless the country configuration restricts push, applies the
 * saved switch, refreshes the switch setting and fetches a token on a background thread.
 * registerToken then stores that token and reports it after sign-in. SDK calls return tasks whose
 * completion listeners only log the outcome, and the single instance is held by the nested
 * PushHolder class.
 */
package com.huawei.allianceapp.push;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.SystemUtil;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.SplashAdActivity;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.features.model.PushSettingModel;
import com.huawei.allianceapp.handlers.PushTokenHandler;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;

/**
 * 描述： <br>
 * Push功能操作类 <br>
 */
public class PushUtil {
    private static final String TAG = "PushUtil";

    /**
     * Launcher activity class sent with badge updates; if blank it is set to SplashAdActivity on
     * the first updateBadge call and stays set afterwards.
     */
    public String launcherClassName;

    private PushUtil() {
    }
    public static PushUtil getInstance() {
        return PushHolder.getInstance();
    }

    /**
     * Hands the work to AsyncExec so the token deletion does not run on the caller's thread; a
     * null context does nothing.
     */
    public void deleteTokenAsync(Context context) {
        AlianceAppLog.logError(TAG, "deleteToken begin");
        if (context != null) {
            AsyncExec.execute(() -> deleteToken2(context));
        }
    }

    public static void deleteToken2(Context context) {
        try {
            // Deletes the token for the app id and the "HCM" scope; failure is only logged, so
            // callers get no signal either way.
            HmsInstanceId.getInstance(context.getApplicationContext()).deleteToken(AppConstant.APP_ID, "HCM");
            AlianceAppLog.logError(TAG, "deleteToken success.");
        } catch (ApiException e) {
            AlianceAppLog.logError(TAG, "deleteToken failed." + e.getMessage());
        }
    }

    /**
     * The request is asynchronous and its completion goes to onTurnOffPushDone, which only logs; a
     * null context skips the call.
     */
    public final void turnOffPush2(Context context) {
        if (context != null) {
            HmsMessaging.getInstance(context.getApplicationContext()).turnOffPush().addOnCompleteListener(
                task -> onTurnOffPushDone(task)
            );
        }
    }

    /**
     * Mirror of turnOffPush2, reporting to onTurnOnPushDone.
     */
    public final void turnOnPush2(Context context) {
        if (context != null) {
            HmsMessaging.getInstance(context.getApplicationContext()).turnOnPush().addOnCompleteListener(
                task -> onTurnOnPushDone(task)
            );
        }

    }

    /**
     * initPush
     *
     * @param context 上下文
     */
    public void initPush(final Context context) {
        if (context == null) {
            return;
        }

        AlianceAppLog.logError(TAG, "initPush");
        // The unsubscribe runs on every start, regardless of the restriction check below.
        getInstance().unsubscribeTopic("ALLIANCEAPP_MARKETING");

        // 推送未受限时，按保存的开关状态开关推送并获取token
        if (!CountryConfig.getInstance().isPushRestricted()) {
            // The stored switch defaults to true, so a user who never changed it gets push turned
            // on.
            setPushEnabled((Boolean) SPUtil.getAlianceValue(context, "push_switch_status", Boolean.TRUE));
            PushSettingModel.getInstance().fetchPushSwitch(context, true);
            // fetchPushToken calls getToken directly, so it is kept off the caller's thread.
            AsyncExec.execute(()
                    -> fetchPushToken(context));
        } else {
            // In restricted countries push is turned off and no token is fetched, whatever the
            // saved switch says.
            setPushEnabled(false);
        }
    }

    /**
     * An empty token is logged and dropped, and a non-empty one goes to registerToken; an
     * ApiException is logged at debug level only.
     */
    private void fetchPushToken(Context context) {
        // 当需要使用token时，调用getToken接口获取token
        try {
            String token = HmsInstanceId.getInstance(context.getApplicationContext()).
                getToken(AppConstant.APP_ID, "HCM");
            if (TextUtils.isEmpty(token)) {
                AlianceAppLog.logError(TAG, "getPushToken is empty");
            } else {
                registerToken(context, token);
            }
        } catch (ApiException e) {
            AlianceAppLog.logDebug(TAG, "getPushToken ApiException: " + e.getMessage());
        }
    }

    /**
     * 更新Token
     *
     * @param context 上下文
     * @param token   在HMS推送中获取的Token
     */
    public void registerToken(Context context, String token) {
        // 获取华为推送Token必须是华为终端
        if (context != null && !SystemUtil.isHuaweiDevice(context)) {
            AlianceAppLog.logError(TAG, "It's not huawei phone, no push");
            return;
        }
        // Reached only when the device check passes. The token is stored through UserAuthManager
        // first, then sign-in runs. Only on sign-in success is PushTokenHandler.savePushToken
        // called with the context; a sign-in failure is ignored.
        UserAuthManager.savePushToken(context, token);
        UserAuthManager.signIn(context, new Callback() {
            @Override
            public void onSuccess() {
                PushTokenHandler.savePushToken(context);
            }

            @Override
            public void onFailure(int i) {
            }
        });
    }

    /**
     * 设置桌面角标数字
     */
    public void updateBadge(Context context, int number) {
        if (StringUtils.isBlank(launcherClassName)) {
            launcherClassName = SplashAdActivity.class.getName();
        }
        String packageName = context.getPackageName();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", packageName);
            bundle.putString("class", launcherClassName);
            bundle.putInt("badgenumber", number);
            // Sends package, class and count to the launcher's badge content provider through its
            // change_badge call; where that call throws, the failure is only logged.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, bundle);
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "clear badge fail");
        }
    }

    /**
     * turn on or turn off push
     *
     * @param enable true : turn on push, false: turn off push
     */
    public void setPushEnabled(boolean enable) {
        // Both branches use the application context rather than a caller's context, so this can be
        // called without one.
        if (enable) {
            turnOnPush2(AllianceApplication.getInstance().getApplicationContext());
        } else {
            turnOffPush2(AllianceApplication.getInstance().getApplicationContext());
        }
    }

    /**
     * unsubscribeTopic
     *
     * @param topic string
     */
    public void unsubscribeTopic(String topic) {
        try {
            // Exceptions thrown while starting the request are caught here; a failed task is
            // reported later to onUnsubscribeDone instead.
            HmsMessaging.getInstance(AllianceApplication.getInstance()
                    .getApplicationContext()).unsubscribe(topic).addOnCompleteListener(
                result -> onUnsubscribeDone(result)
            );
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "unsubscribe failed, catch exception ");
        }
    }

    /**
     * onUnsubscribeDone
     *
     * @param task Task<Void>
     */
    public static void onUnsubscribeDone(Task<Void> task) {
        if (task.isSuccessful()) {
            AlianceAppLog.logError(TAG, "unsubscribe topic successfully");
        } else {
            AlianceAppLog.logDebug(TAG, "unsubscribe topic failed, return value is "
                    + task.getException().getMessage());
        }
    }

    /**
     * onTurnOnPushDone
     *
     * @param task Task<Void>
     */
    public static void onTurnOnPushDone(Task<Void> task) {
        if (task.isSuccessful()) {
            AlianceAppLog.logError(TAG, "turnOnPush Complete");
        } else {
            AlianceAppLog.logDebug(TAG, "turnOnPush failed: ret="
                    + task.getException().getMessage());
        }
    }

    /**
     * onTurnOffPushDone
     *
     * @param task Task<Void>
     */
    public static void onTurnOffPushDone(Task<Void> task) {
        if (task.isSuccessful()) {
            AlianceAppLog.logError(TAG, "turnOffPush Complete");
        } else {
            AlianceAppLog.logDebug(TAG, "turnOffPush failed: ret="
                    + task.getException().getMessage());
        }
    }

    /**
     * Holder for the one PushUtil; the JVM creates INSTANCE when the holder class is first used,
     * that is, on the first getInstance call.
     */
    public static final class PushHolder {
        public static final PushUtil INSTANCE = new PushUtil();

        public static PushUtil getInstance() {
            return INSTANCE;
        }
    }
}

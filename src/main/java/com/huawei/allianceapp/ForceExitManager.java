/*
 * Shuts the app down when a force-exit signal arrives. registerForceExit and
 * registerPrivacyForceExit each build an Observer from the application context and register it
 * with BroadcastHelper under their own action name. When the observer receives an Intent,
 * onIntentReceived checks the package, finishes and removes every task of this app through
 * ActivityManager, and then calls SystemUtil.exitApp. Each register call overwrites exitObserver,
 * so only the latest observer is kept here.
 */
package com.huawei.allianceapp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

/**
 * 强制退出管理者,管理应用的强制退出流程
 **/
public class ForceExitManager {
    public Observer<Intent> exitObserver;

    public final Observer<Intent> createObserver(Context context) {
        // The lambda captures this context and passes every delivered Intent, along with it, to
        // onIntentReceived.
        return intent -> onIntentReceived(context, intent);
    }

    public final void onIntentReceived(Context context, Intent intent) {
        // A null context, or one whose package name differs, does nothing. The Intent's contents
        // are never read.
        if (context != null
                && "com.huawei.allianceapp".equals(context.getPackageName())) {
            finishAllTasks(context);
            SystemUtil.exitApp();
        }
    }

    public final void finishAllTasks(Context context) {
        // 关闭本应用的所有任务
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            try {
                // A task with no task info is skipped and left open.
                if (task.getTaskInfo() != null) {
                    AppLog.logInfo("ForceExitObserver",
                        "finishAndRemoveTask: " + task.getTaskInfo().baseActivity);
                    task.finishAndRemoveTask();
                }
            } catch (IllegalArgumentException e) {
                AppLog.logDebug("ForceExitObserver", "finishActivities IllegalArgumentException");
            }
        }
    }

    public Observer<Intent> getExitObserver() {
        return exitObserver;
    }

    /**
     * 注册强制退出监听器
     */
    public void registerForceExit() {
        exitObserver = createObserver(AllianceApplication.getInstance().getApplicationContext());
        BroadcastHelper.getInstance().register("com.huawei.allianceapp.FORCE_EXIT_ACTION", exitObserver);
    }

    /**
     * 注册隐私协议强制退出监听器
     */
    public void registerPrivacyForceExit() {
        exitObserver = createObserver(AllianceApplication.getInstance().getApplicationContext());
        BroadcastHelper.getInstance().register("com.huawei.allianceapp.PRIVACY_AGREEMENT_FORCE_EXIT_ACTION",
            exitObserver);
    }
}

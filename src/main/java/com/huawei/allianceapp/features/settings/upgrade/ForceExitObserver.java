/*
 * Turns a LiveDataBus message into a full app exit: every task of the app is finished, then
 * SystemUtil.exitApp runs. Each register method builds a fresh observer bound to the application
 * context and subscribes it forever to one action key, either the force-exit key or the
 * privacy-agreement key. The observer ignores the Intent it receives; its arrival alone triggers
 * the exit.
 */
package com.huawei.allianceapp.features.settings.upgrade;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.SystemUtil;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.business.common.eventbus.LiveDataBus;

import java.util.List;

/**
 * Description: 强制退出observer，用于watch 强制退出命令，并执行退出功能
 */
public class ForceExitObserver {
    /**
     * Holds the observer from the most recent register call, which getObserver returns.
     */
    public Observer<Intent> observer;

    public Observer<Intent> getObserver() {
        return observer;
    }

    public void registerForceExit() {
        this.observer = createExitObserver(AllianceApplication.getInstance().getApplicationContext());
        LiveDataBus.getInstance().observeForever2(
                "com.huawei.allianceapp.FORCE_EXIT_ACTION",
                observer);
    }

    public void registerPrivacyForceExit() {
        this.observer = createExitObserver(AllianceApplication.getInstance().getApplicationContext());
        LiveDataBus.getInstance().observeForever2(
                "com.huawei.allianceapp.PRIVACY_AGREEMENT_FORCE_EXIT_ACTION",
                observer);
    }

    public final Observer<Intent> createExitObserver(Context context) {
        return intent -> exitIfOwnPackage(context, intent);
    }

    /**
     * A null context is ignored.
     */
    private void exitIfOwnPackage(Context context, Intent intent) {
        if (context == null) {
            return;
        }

        // The exit runs only when the context's package name is com.huawei.allianceapp; any other
        // package does nothing.
        if ("com.huawei.allianceapp".equals(context.getPackageName())) {
            // Tasks are finished and removed before exitApp, so the app leaves no entries in the
            // recent-tasks list.
            finishAllTasks(context);
            SystemUtil.exitApp();
        }
    }

    public final void finishAllTasks(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
        // Tasks with null info are skipped. An IllegalArgumentException from one task is logged
        // and the loop moves on, so one failing task does not stop the rest from being removed.
        for (ActivityManager.AppTask appTask : appTasks) {
            try {
                if (appTask.getTaskInfo() != null) {
                    AlianceAppLog.info("ForceExitObserver", "finishAndRemoveTask: "
                            + appTask.getTaskInfo().baseActivity);
                    appTask.finishAndRemoveTask();
                }
            } catch (IllegalArgumentException e) {
                AlianceAppLog.error("ForceExitObserver", "finishActivities IllegalArgumentException");

            }
        }
    }
}

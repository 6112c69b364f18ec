/*
 * Shuts the app down when it receives the force-exit action. onReceive filters the broadcast by
 * action, by a non-null context and by the receiving context's package. finishAllTasks then
 * finishes the app's tasks, and only after that is SystemUtil.exitApp called.
 */
package com.huawei.allianceapp.features.settings.upgrade;

import android.app.ActivityManager;
import android.app.ActivityManager.AppTask;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.alliance.base.utils.SystemUtil;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.List;

/**
 * 退出广播
 */
public class ForceExitReceiver extends BroadcastReceiver {
    public final void finishAllTasks(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // getAppTasks lists only the calling app's own tasks, so no other app's tasks are touched.
        List<AppTask> appTasks = am.getAppTasks();
        for (AppTask task : appTasks) {
            // A task can vanish between being listed and being queried or finished. Catching
            // IllegalArgumentException per task lets the loop go on with the rest.
            try {
                if (task.getTaskInfo() != null) {
                    AlianceAppLog.info("ForceExitReceiver", "finishAndRemoveTask: " + task.getTaskInfo().baseActivity);
                    task.finishAndRemoveTask();
                }
            } catch (IllegalArgumentException e) {
                AlianceAppLog.error("ForceExitReceiver", "finishActivities IllegalArgumentException");
            }
        }
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        SafeIntent safeIntent = new SafeIntent(intent);

        if ("com.huawei.allianceapp.FORCE_EXIT_ACTION".equals(safeIntent.getAction())) {
            if (ctx == null) {
                return;
            }
            // Returns without exiting when the receiving context's package name is not
            // com.huawei.allianceapp.
            if (!"com.huawei.allianceapp".equals(ctx.getPackageName())) {
                return;
            }

            finishAllTasks(ctx);
            SystemUtil.exitApp();
        }
    }
}

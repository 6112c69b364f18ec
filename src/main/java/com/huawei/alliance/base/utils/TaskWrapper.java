/*
 * Wraps a Runnable so that running it never lets an exception or error escape: any Throwable from
 * the task is logged and swallowed, and a null task does nothing.
 */
package com.huawei.alliance.base.utils;

import android.util.Log;

import com.huawei.alliance.base.log.AlianceAppLog;

/**
 * 任务包装对象
 */
public class TaskWrapper implements Runnable {
    public Runnable task;

    /**
     * Task Wrapper
     *
     * @param runnable Runnable
     */
    public TaskWrapper(Runnable runnable) {
        this.task = runnable;
    }

    /**
     * run
     */
    @Override
    public void run() {
        if (task != null) {
            try {
                task.run();
            } catch (Throwable e) {
                AlianceAppLog.logDebug("TaskWrapper", "exception in task run");
                AlianceAppLog.logException(Log.WARN, e);
            }
        }
    }
}

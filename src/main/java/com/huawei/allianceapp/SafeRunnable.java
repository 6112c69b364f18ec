package com.huawei.allianceapp;

import com.huawei.alliance.base.log.AlianceAppLog;

/**
 * Runs a wrapped task and logs any Throwable it throws, errors included, instead of letting it
 * escape run. A null task makes run do nothing.
 */
public class SafeRunnable implements Runnable {
    public Runnable task;

    public SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The field is read once into a local, so the null check and the call use the same task.
        Runnable task = this.task;
        if (task != null) {
            try {
                task.run();
            } catch (Throwable th) {
                AlianceAppLog.logError("TaskWrapper", "exception in task run");
                AlianceAppLog.logException(5, th);
            }
        }
    }
}

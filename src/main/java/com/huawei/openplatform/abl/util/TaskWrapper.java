/*
 * Runnable that runs the wrapped task and catches any Throwable from it, logging it at priority 5,
 * so the posting thread or Looper keeps running; a null task does nothing.
 */
package com.huawei.openplatform.abl.util;

import com.huawei.openplatform.abl.log.AblLogger;

public class TaskWrapper implements Runnable {
    public Runnable task;

    public TaskWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task != null) {
            try {
                task.run();
            } catch (Throwable e) {
                AblLogger.error("TaskWrapper", "exception in task run");
                AblLogger.printThrowable(5, e);
            }
        }
    }
}

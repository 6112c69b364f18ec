/*
 * Counts down steps, one per startCountdown call, with each step posted through UiExec. When a
 * step brings remaining to zero, the callback's onDone is called.
 */
package com.huawei.allianceapp.identityverify.watcher;

import com.huawei.alliance.base.utils.thread.UiExec;
import com.huawei.allianceapp.business.common.callback.SimpleCallback;

/**
 * CountdownWatcher
 */
public class CountdownWatcher {
    public int remaining;

    public SimpleCallback callback;

    public CountdownWatcher(int count, SimpleCallback callback) {
        remaining = count;
        this.callback = callback;
    }

    /**
     * A tick does nothing once remaining is zero or below, so a start count of 0 never calls
     * onDone. Example: a count of 2 needs two posted ticks before onDone runs.
     */
    private void tick() {
        if (remaining > 0) {
            remaining--;
            if (remaining == 0 && callback != null) {
                callback.onDone();
            }
        }
    }

    /**
     * Runs one countdown step through UiExec.
     */
    public void startCountdown() {
        UiExec.post(() -> tick());
    }
}

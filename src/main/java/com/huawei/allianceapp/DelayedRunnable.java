/*
 * Wraps a Runnable so that running it also runs the action held by the QueuedTask base.
 */
package com.huawei.allianceapp;

public final class DelayedRunnable extends QueuedTask {

    public final Runnable task;

    public DelayedRunnable(Runnable task, long token, CountedAction action) {
        super(token, action);
        this.task = task;
    }

    @Override
    public void run() {
        try {
            this.task.run();
        } finally {
            // The action is in finally so it runs even when the task throws; that exception still
            // propagates afterwards.
            this.action.run();
        }
    }

    @Override
    public String toString() {
        return "Task[" + DebugNames.simpleClassName(this.task) + "@" + DebugNames.identityHexString(this.task) + ", " + this.flagged + ", " + this.action + "]";
    }
}

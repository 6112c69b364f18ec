/*
 * A LockFreeQueue of QueuedTask entries that always passes false to its parent constructor.
 */
package com.huawei.allianceapp;

public final class FalseFlagList extends LockFreeQueue<QueuedTask> {
    public FalseFlagList() {
        super(false);
    }
}

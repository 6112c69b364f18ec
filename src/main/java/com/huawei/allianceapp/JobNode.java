/*
 * Base for handlers attached to one JobSupport. The job is set after construction through setJob
 * and read through getJob, which throws if it was never set. Disposing removes this node from that
 * job, and by default a node is valid and has no list.
 */
package com.huawei.allianceapp;

/**
 * 关联一个任务(job)的节点抽象类.
 */
public abstract class JobNode extends CompletionHandler implements Disposable2, Checkable2 {
    public JobSupport job;

    @Override
    public void dispose() {
        this.getJob().removeNode(this);
    }

    public final JobSupport getJob() {
        JobSupport job = this.job;
        if (job != null) {
            return job;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        return null;
    }

    public final void setJob(JobSupport job) {
        this.job = job;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public NodeList getList() {
        return null;
    }

    @Override
    public String toString() {
        // Calls getJob, so printing a node whose job is unset throws.
        return DebugStringsKt.getClassSimpleName(this)
                + '@'
                + DebugStringsKt.getHexAddress(this)
                + "[job@"
                + DebugStringsKt.getHexAddress(this.getJob())
                + ']';
    }
}

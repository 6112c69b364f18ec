/*
 * Defines a job that, when constructed, joins a parent from the execution context and records once
 * whether any ancestor reached through ChildHandleNode links reports handlesFailure as true. That
 * cached result becomes its own handlesFailure answer, so a later RootNodeCheck that reaches it
 * reuses it. It also reports completing on cancel.
 */
package com.huawei.allianceapp;

public class RootNodeCheck extends JobBase implements Page2 {
    public final boolean checkResult;

    @Override
    public boolean completesOnCancel() {
        return true;
    }

    @Override
    public boolean handlesFailure() {
        return this.checkResult;
    }

    public RootNodeCheck(ExecutionContext executionContext) {
        super(true);
        initParent(executionContext);
        // This runs after initParent because checkAncestorsForFlag reads getParentHandle; the
        // result is stored in a final field and is not recomputed later.
        this.checkResult = checkAncestorsForFlag();
    }

    // walks up the parent chain until a job that handles failures is found
    public final boolean checkAncestorsForFlag() {
        JobNode parentHandle = getParentHandle();
        ChildHandleNode childHandle = parentHandle instanceof ChildHandleNode ? (ChildHandleNode) parentHandle : null;
        if (childHandle != null) {
            JobBase job = childHandle.getJob();
            if (job != null) {
                // Gives false as soon as a parent handle is not a ChildHandleNode or has no job; a
                // direct parent whose job handles failures gives true without looping.
                while (!job.handlesFailure()) {
                    JobNode nextHandle = job.getParentHandle();
                    if (!(nextHandle instanceof ChildHandleNode)) {
                        nextHandle = null;
                    }
                    ChildHandleNode nextChild = (ChildHandleNode) nextHandle;
                    if (nextChild == null) {
                        return false;
                    }
                    job = nextChild.getJob();
                    if (job == null) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }
}

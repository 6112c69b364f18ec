/*
 * Resumes a suspended continuation when its job completes, using the job's final state rather than
 * the cause passed in. invoke casts its argument and delegates to handle.
 */
package com.huawei.allianceapp;

/** Job 完成时，用 Job 的最终状态恢复挂起的协程 */
public final class ResumeOnCompletion<T> extends JobNode {
    public final CancellableContinuation<T> continuation;  // 挂起的协程

    public ResumeOnCompletion(CancellableContinuation<? super T> continuation) {
        this.continuation = (CancellableContinuation<T>) continuation;
    }

    @Override
    public Object invoke(Object cause) {
        handle((Throwable) cause);
        return Unit.INSTANCE;
    }

    /** Job完成时回调这里 */
    @Override
    public void handle(Throwable ignoredcause) {


        // An exceptional state resumes the continuation with a failure carrying its cause. Any
        // other state is unboxed and resumed as the value.
        Object state = getJob().getState();
        if (state instanceof CompletedExceptionally) {
            // 任务失败
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(((CompletedExceptionally) state).cause)));
        } else {
            // 任务成功
            continuation.resumeWith(Result.constructor_impl(JobSupportKt.unboxState(state)));
        }
    }
}

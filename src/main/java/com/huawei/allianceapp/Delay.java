package com.huawei.allianceapp;

public interface Delay {
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation);

    Disposable2 schedule(long timeMillis, Runnable block, CoroutineContext context);

    final class Defaults {
        /**
         * Default scheduling, delegated to the default delay implementation.
         *
         * @param delay the delay the call was made on
         * @param timeMillis delay in milliseconds
         * @param block the task to run
         * @param context the coroutine context
         * @return handle of the scheduled task
         */
        public static Disposable2 schedule(Delay delay, long timeMillis, Runnable block, CoroutineContext context) {
            // The delay and timeMillis arguments are not consulted here; the task always goes to
            // the shared DefaultExecutor instance.
            return DefaultExecutor.getInstance().schedule(timeMillis, block, context);
        }
    }
}

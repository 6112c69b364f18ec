/*
 * Runs Callables on an Executor and exposes the outcome as an AuthResult, with helpers for reading
 * a finished task and for waiting on one with a latch.
 */
package com.huawei.allianceapp;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * 异步任务执行器
 */
public class TaskExecutor {
    /**
     * 异步执行任务并返回结果
     *
     * @param executor 执行器
     * @param callable 要执行的任务
     * @param <TResult> 结果类型
     * @return 异步任务
     */
    public <TResult> AuthResult<TResult> runAsync(Executor executor, final Callable<TResult> callable) {
        final TaskCompletionHelper<TResult> helper = new TaskCompletionHelper<>();
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        TResult result = callable.call();
                        helper.setResult(result);
                    } catch (Exception e) {
                        helper.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            // execute can throw, e.g. RejectedExecutionException, and that failure also goes into
            // the task instead of propagating.
            helper.setException(e);
        }
        // Returned at once, possibly before the callable has run.
        return helper.getTask();
    }

    public final <TResult> TResult awaitResult(AuthResult<TResult> task) throws ExecutionException {
        // Reads the task without waiting; a failure is rethrown as an ExecutionException that
        // carries the task's exception.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * 阻塞任务监听器，成功或失败时释放计数
     *
     * @param <TResult>
     */
    public static class BlockingTaskListener<TResult> implements CompleteListener<TResult>, FailureListener {
        /**
         * Count of 1: the first success or failure releases waiters, and later calls change
         * nothing.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onSuccess(TResult result) {
            this.latch.countDown();
        }

        @Override
        public final void onFailure(Exception e) {
            this.latch.countDown();
        }

    }
}

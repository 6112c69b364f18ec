package com.huawei.allianceapp;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Utility functionality for interacting with Task objects in ways that cause the calling thread
 * to block.
 *
 */
public class TaskAwaiter {
    /**
     * Shared by every call below. The field is public and not final, so reassigning it changes the
     * helper used by all later awaits and async calls.
     */
    public static TaskExecutor taskHelper = new TaskExecutor();

    /**
     * Awaits for the successful completion of the Task object
     *
     * @param task - Task object on which the wait is performed
     * @return TResult - Expected result of the Task
     * @throws ExecutionException
     * @throws InterruptedException
     */
    public static <TResult> TResult await(final AuthResult<TResult> task)
            throws ExecutionException, InterruptedException {
        // Read once into a local so a single await uses one helper from start to finish, even if
        // the static field is reassigned meanwhile.
        TaskExecutor helper = taskHelper;
        // Blocking the main looper's thread would freeze the UI. Threads with no looper have a
        // null myLooper() and pass this check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }
        // A task that is already complete skips listener registration and never blocks.
        if (!task.isComplete()) {
            // Because of the cast below, an incomplete task must be an AuthResultImpl; any other
            // implementation fails with ClassCastException.
            TaskExecutor.BlockingTaskListener<TResult> listener = new TaskExecutor.BlockingTaskListener<>();
            // The same listener is registered for both outcomes so its latch is released either way.
            ((AuthResultImpl) task).addOnSuccessListener(ThreadPools.getImmediateExecutor(), listener)
                    .addOnFailureListener(listener);
            // Waits with no time limit. If the thread is interrupted, this throws
            // InterruptedException before any result is read.
            listener.latch.await();
        }
        // Reached only after the task was already complete or the latch was released.
        return helper.awaitResult(task);
    }

    /**
     * Awaits for the successful completion of the task object for the given timeout period
     *
     * @param task - Task object on which the wait is performed
     * @param timeout - Time out value for the await function
     * @param unit - Time unit of the timeout
     * @return TResult - Expected result of the Task
     * @throws ExecutionException
     * @throws InterruptedException
     * @throws TimeoutException
     */
    public static <TResult> TResult awaitWithTimeout(final AuthResult<TResult> task,
            final long timeout, final TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        TaskExecutor helper = taskHelper;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }
        if (!task.isComplete()) {
            TaskExecutor.BlockingTaskListener<TResult> listener = new TaskExecutor.BlockingTaskListener<>();
            ((AuthResultImpl) task).addOnSuccessListener(ThreadPools.getImmediateExecutor(), listener)
                    .addOnFailureListener(listener);
            // A timeout of zero or less returns false at once unless the latch is already open.
            // The listener stays registered after a timeout.
            if (!listener.latch.await(timeout, unit)) {
                throw new TimeoutException("Timed out waiting for Task");
            }
        }
        return helper.awaitResult(task);
    }

    /**
     * Calls the callable function asynchronously
     *
     * @param callable - Actual Callable function to be invoked
     * @return Task - Task object from the Task Helper class
     */
    public static <TResult> AuthResult<TResult> callAsync(final Callable<TResult> callable) {
        // Runs the callable on the shared IO executor service.
        return taskHelper.runAsync(ThreadPools.getIoExecutorService(), callable);
    }

    /**
     * Calls the callable function on the executor
     *
     * @param executor - Executor on which the callable function to be executed
     * @param callable - Actural callable function to be invoked on executor
     * @return Task - Task object from the Task Helper class
     */
    public static <TResult> AuthResult<TResult> callOn(Executor executor,
            final Callable<TResult> callable) {
        // Same path as callAsync, but on the caller's executor.
        return taskHelper.runAsync(executor, callable);
    }
}

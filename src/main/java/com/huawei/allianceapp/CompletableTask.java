/*
 * A result that can be completed only once, with either a value or an exception, and that informs
 * completion listeners. Every field read or write that matters goes through lock. setResult and
 * setException act only on the first call: they wake threads waiting on lock, call onComplete on
 * each queued listener while still holding the lock, and then drop the queue. A listener added
 * after completion is called at once on the adding thread through addCallback. The overloads that
 * take no executor use the background executor from ThreadPools.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class CompletableTask<TResult> extends AuthResult<TResult> {
    /**
     * Becomes true on the first setResult or setException and never goes back; guarded by lock.
     */
    public boolean completed;
    /**
     * Read by isSuccessful; volatile, so a write from another thread is seen without taking the
     * lock.
     */
    public volatile boolean cancelled;
    public Exception exception;
    public final Object lock = new Object();
    public TResult result;
    /**
     * Listeners waiting for completion; set to null once they have been notified.
     */
    public List<CompletionListener<TResult>> listeners = new ArrayList();

    @Override
    public AuthResult<TResult> addOnSuccessListener(SuccessListener<TResult> successListener) {
        return addOnSuccessListener(ThreadPools.getBackgroundExecutor(), successListener);
    }

    @Override
    public AuthResult<TResult> addOnSuccessListener(Executor executor, SuccessListener<TResult> successListener) {
        return addCallback(new SuccessListenerCall(executor, successListener));
    }

    @Override
    public AuthResult<TResult> addOnFailureListener(FailureListener failureListener) {
        return addCallback(new CancellableCompleteListener(ThreadPools.getBackgroundExecutor(), failureListener));
    }

    @Override
    public AuthResult<TResult> addOnFailureListener(Executor executor, FailureListener failureListener) {
        return addCallback(new CancellableCompleteListener(executor, failureListener));
    }

    @Override
    public AuthResult<TResult> addOnCompleteListener(CompleteListener<TResult> completeListener) {
        return addOnCompleteListener(ThreadPools.getBackgroundExecutor(), completeListener);
    }

    @Override
    public AuthResult<TResult> addOnCompleteListener(Executor executor, CompleteListener<TResult> completeListener) {
        return addCallback(new CompleteListenerCall(executor, completeListener));
    }

    @Override
    public Exception getException() {
        Exception exc;
        synchronized (this.lock) {
            exc = this.exception;
        }
        return exc;
    }

    @Override
    public TResult getResult() {
        TResult tresult;
        synchronized (this.lock) {
            // A stored exception is rethrown wrapped in RuntimeException; before completion this
            // returns null without waiting.
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            tresult = this.result;
        }
        return tresult;
    }

    @Override
    public boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.completed;
        }
        return z;
    }

    @Override
    public boolean isSuccessful() {
        boolean z;
        synchronized (this.lock) {
            // Success needs completion, no cancel flag and no exception, so setResult(null) still
            // counts as successful.
            z = this.completed && !this.cancelled && this.exception == null;
        }
        return z;
    }

    public AuthResult<TResult> addCallback(CompletionListener<TResult> completionListener) {
        boolean isComplete;
        synchronized (this.lock) {
            // isComplete takes the same lock again, which works because Java monitors are
            // reentrant.
            isComplete = isComplete();
            if (!isComplete) {
                this.listeners.add(completionListener);
            }
        }
        // For a task that is already complete, the listener runs here outside the lock on the
        // calling thread.
        if (isComplete) {
            completionListener.onComplete(this);
        }
        return this;
    }

    public final void setException(Exception exc) {
        synchronized (this.lock) {
            // Only the first completion takes effect; later setResult or setException calls are
            // ignored.
            if (!this.completed) {
                this.completed = true;
                this.exception = exc;
                // Wakes any threads blocked in wait on lock.
                this.lock.notifyAll();
                notifyListeners();
            }
        }
    }

    public final void setResult(TResult tresult) {
        synchronized (this.lock) {
            if (!this.completed) {
                this.completed = true;
                this.result = tresult;
                this.lock.notifyAll();
                notifyListeners();
            }
        }
    }

    public final void notifyListeners() {
        synchronized (this.lock) {
            // Listeners run in the order they were added while the lock is held; if one throws,
            // the exception leaves setResult or setException, later listeners are skipped, and the
            // list is kept.
            for (CompletionListener<TResult> completionListener : this.listeners) {
                try {
                    completionListener.onComplete(this);
                } catch (RuntimeException e) {
                    // Runtime exceptions pass through as they are, and checked ones are wrapped.
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            // Nothing is added after this point, because addCallback queues a listener only while
            // the task is incomplete.
            this.listeners = null;
        }
    }
}

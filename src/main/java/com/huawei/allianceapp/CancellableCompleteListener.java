/*
 * Forwards a task's failure to a FailureListener on a given executor, unless the task was
 * cancelled or the listener was cancelled first; successful results are ignored.
 */
package com.huawei.allianceapp;

import java.util.concurrent.Executor;

/**
 * 可取消的完成监听器，任务失败时回调失败监听
 *
 */
public class CancellableCompleteListener<TResult> implements CompletionListener<TResult> {
    /**
     * Shared by cancel and the posted failure callback, so clearing the listener and calling it
     * never overlap.
     */
    public final Object lock = new Object();
    public FailureListener listener;
    public Executor executor;

    public CancellableCompleteListener(Executor executor, FailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(AuthResult<TResult> authResult) {
        // The cast requires a CompletableTask; a cancelled task's failure is dropped silently.
        if (!authResult.isSuccessful()) {
            if (((CompletableTask) authResult).cancelled) {
                return;
            }
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Because the listener is read under the lock, once cancel() has returned no
                    // later run reaches onFailure.
                    synchronized (CancellableCompleteListener.this.lock) {
                        FailureListener failureListener = CancellableCompleteListener.this.listener;
                        if (failureListener != null) {
                            failureListener.onFailure(authResult.getException());
                        }
                    }
                }
            });
        }
    }
}

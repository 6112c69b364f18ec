/*
 * Runs Runnables on the thread of a given Handler's Looper. Each task is wrapped in a TaskWrapper.
 * When the caller is already on that thread and there is no delay, the task runs at once;
 * otherwise it is queued as an asynchronous Message for uptime plus the delay. A null handler
 * makes every call do nothing.
 */
package com.huawei.alliance.base.utils.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.huawei.alliance.base.utils.TaskWrapper;

/**
 * HandlerExec
 */
public class HandlerExec {
    /**
     * May be null; isOnLooperThread then returns false and postDelayed drops the task.
     */
    public Handler handler;

    /**
     * 构造方法
     *
     * @param handler Handler
     */
    public HandlerExec(Handler handler) {
        this.handler = handler;
    }

    /**
     * Compares the calling thread with the Looper's thread, so it is false when the handler or its
     * looper is absent.
     */
    public final boolean isOnLooperThread() {
        if (handler == null) {
            return false;
        }
        Looper looper = handler.getLooper();
        if (looper == null) {
            return false;
        }
        Thread thread = looper.getThread();
        return (Thread.currentThread() == thread) ? true : false;
    }

    /**
     * 投递事件
     *
     * @param runnable Runnable
     */
    public void post(Runnable runnable) {
        // With no token and zero delay, a call made on the looper thread runs the task before this
        // method returns instead of queueing it.
        postDelayed(runnable, null, 0);
    }

    /**
     * 延迟投递
     *
     * @param runnable Runnable
     * @param token String
     * @param delayMillis Long
     */
    public void postDelayed(Runnable runnable, String token, long delayMillis) {
        if (handler == null) {
            return;
        }
        if (runnable == null) {
            return;
        }

        // Negative delays are clamped, so a delay of -5 behaves like post, including the inline
        // run on the looper thread.
        if (delayMillis < 0) {
            delayMillis = 0;
        }

        TaskWrapper wrapper = new TaskWrapper(runnable);

        // 在handle的线程，并且不需要delay
        if (delayMillis == 0 && isOnLooperThread()) {
            // Runs directly and skips the queue, so the task executes ahead of any messages
            // already pending on this handler.
            wrapper.run();
        } else {
            // 投递任务
            long when = SystemClock.uptimeMillis() + delayMillis;
            try {
                Message message = Message.obtain(handler, wrapper);
                // Asynchronous messages are not held back by a synchronization barrier in the
                // Looper's queue.
                message.setAsynchronous(true);
                // Keeping the token in obj lets callers later match these messages by token, for
                // example with removeCallbacksAndMessages(token).
                message.obj = token;
                handler.sendMessageAtTime(message, when);
            } catch (Throwable e) {
                // If building or sending the message throws, the task is posted with the same
                // token and due time, but without the asynchronous flag.
                handler.postAtTime(wrapper, token, when);
            }
        }
    }

}

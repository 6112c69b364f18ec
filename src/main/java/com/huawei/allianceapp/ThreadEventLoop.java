/*
 * Keeps one EventLoop per thread in a static ThreadLocal, reached through the shared instance.
 * getOrCreateEventLoop fills the calling thread's slot through EventLoopFactory the first time it
 * finds null, while getCurrentEventLoop returns whatever the slot holds without creating anything.
 * setEventLoop and clearEventLoop overwrite or empty only the calling thread's slot.
 */
package com.huawei.allianceapp;

/**
 * Keeps the event loop of the current thread.
 */
public final class ThreadEventLoop {
    public static final ThreadEventLoop instance = new ThreadEventLoop();

    public static final ThreadLocal<EventLoop> threadLocalEventLoop = ThreadLocalFactory.createThreadLocal(
            new BracketedText("ThreadLocalEventLoop"));

    public final EventLoop getCurrentEventLoop() {
        return threadLocalEventLoop.get();
    }

    public final EventLoop getOrCreateEventLoop() {
        EventLoop ref = threadLocalEventLoop.get();
        if (ref == null) {
            ref = EventLoopFactory.create();
            threadLocalEventLoop.set(ref);
        }
        return ref;
    }

    public final void clearEventLoop() {
        threadLocalEventLoop.set(null);
    }

    public final void setEventLoop(EventLoop eventLoop) {
        threadLocalEventLoop.set(eventLoop);
    }
}

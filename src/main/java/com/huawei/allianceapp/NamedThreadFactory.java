/*
 * Creates daemon threads named from a fixed prefix and a running count. The inherited AtomicLong
 * serves as the counter, so concurrent newThread calls get distinct numbers. The constructor
 * arguments set the priority and choose between plain Thread and the NonBlockingThread subclass.
 */
package com.huawei.allianceapp;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    /**
     * Declared because AtomicLong is Serializable.
     */
    private static final long serialVersionUID = -7789753024099756196L;

    final String prefix;

    final int priority;

    final boolean nonBlocking;

    /**
     * 构建NamedThreadFactory对象
     *
     * @param prefix 线程前缀
     */
    public NamedThreadFactory(String prefix) {
        this(prefix, Thread.NORM_PRIORITY,false);
    }

    /**
     * 构建NamedThreadFactory对象
     *
     * @param prefix 线程前缀
     * @param priority 优先级
     */
    public NamedThreadFactory(String prefix, int priority) {
        this(prefix, priority,false);
    }

    /**
     * 构建NamedThreadFactory对象
     *
     * @param prefix 线程前缀
     * @param priority 优先级
     * @param nonBlock 是否阻塞
     */
    public NamedThreadFactory(String prefix, int priority, boolean nonBlock) {
        this.prefix = prefix;
        this.priority = priority;
        this.nonBlocking = nonBlock;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet returns 1 on the first call, so with prefix io the threads are named
        // io-1, then io-2.
        String name = prefix + '-' + incrementAndGet();
        Thread t;
        if (nonBlocking) {
            t = new NonBlockingThread(runnable, name);
        } else {
            t = new Thread(runnable, name);
        }
        // Thread.setPriority throws IllegalArgumentException for values outside MIN_PRIORITY to
        // MAX_PRIORITY.
        t.setPriority(priority);
        // Every thread is a daemon, so none of them keeps the JVM running.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + prefix + "]";
    }

    public static final class NonBlockingThread extends Thread implements MarkerInterface2 {
        public NonBlockingThread(Runnable target, String name) {
            super(target, name);
        }
    }
}

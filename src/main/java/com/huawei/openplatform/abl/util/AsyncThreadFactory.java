/*
 * Thread factory that names threads "<poolName>-pool-thread-N", with N counting from 1 for each
 * factory instance. Every new thread is forced to non-daemon at a fixed priority, which is 5
 * unless given. Threads join the security manager's group when one exists, otherwise the group of
 * the thread that built the factory.
 */
package com.huawei.openplatform.abl.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncThreadFactory implements ThreadFactory {
    public final ThreadGroup group;

    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public final String namePrefix;

    public final int priority;

    public AsyncThreadFactory(String poolName) {
        this(poolName, 5);
    }

    public AsyncThreadFactory(String poolName, int priority) {
        this.priority = priority;
        SecurityManager securityManager = System.getSecurityManager();
        group = (securityManager != null) ? securityManager.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        namePrefix = poolName + "-pool-thread-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Stack size 0 lets the VM choose; getAndIncrement keeps names unique under concurrent
        // calls, e.g. pool "io" yields io-pool-thread-1, then io-pool-thread-2.
        Thread t = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0);
        // A new thread inherits daemon status from its creator, hence the reset.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != priority) {
            t.setPriority(priority);
        }
        return t;
    }
}

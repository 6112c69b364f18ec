/*
 * Thread factory that names threads prefix-pool-thread-N and gives each a fixed priority and
 * non-daemon status. The counter starts at 1 and is atomic, so names stay unique even when threads
 * are created concurrently. For example, name "net" yields net-pool-thread-1, then
 * net-pool-thread-2.
 */
package com.huawei.allianceapp;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory3 implements ThreadFactory {
    /**
     * threadNumber
     */
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    /**
     * group
     */
    public final ThreadGroup group;

    /**
     * namePrefix
     */
    public final String namePrefix;

    /**
     * prio
     */
    public final int prio;

    /**
     * NamedThreadFactory3
     *
     * @param name 线程名
     */
    public NamedThreadFactory3(String name) {
        // Priority 5 equals Thread.NORM_PRIORITY.
        this(name, 5);
    }

    /**
     * NamedThreadFactory3
     *
     * @param name name
     * @param prio 优先级
     */
    public NamedThreadFactory3(String name, int prio) {
        this.prio = prio;
        // Uses the security manager's thread group when one is installed, otherwise the creating
        // thread's group.
        SecurityManager securityManager = System.getSecurityManager();
        if (securityManager != null) {
            group = securityManager.getThreadGroup();
        } else {
            group = Thread.currentThread().getThreadGroup();
        }
        this.namePrefix = name + "-pool-thread-";
    }

    @Override
    public Thread newThread(Runnable r) {
        // A stack size of 0 asks for the VM default.
        Thread thread = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);

        // New threads inherit daemon status and priority from the creating thread, so both are
        // reset here to non-daemon and prio.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }

        if (thread.getPriority() != prio) {
            thread.setPriority(prio);
        }

        return thread;
    }
}

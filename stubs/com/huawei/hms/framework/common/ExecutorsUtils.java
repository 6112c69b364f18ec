// Stand-in for the network SDK's executor helper: a cached thread pool whose threads carry the
// given name.
package com.huawei.hms.framework.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorsUtils {
    private ExecutorsUtils() {
    }

    public static ExecutorService newCachedThreadPool(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return Executors.newCachedThreadPool(runnable -> new Thread(runnable, name + "-" + count.incrementAndGet()));
    }
}

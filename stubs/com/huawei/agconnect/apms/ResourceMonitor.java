// Stand-in for the performance monitoring SDK's resource monitor: the runtime whose heap
// MemorySampler reads and the samples it keeps in memory. The app bundles no collecting agent, so
// nothing schedules sampling.
package com.huawei.agconnect.apms;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ResourceMonitor {
    public final Runtime runtime = Runtime.getRuntime();

    public final Queue<QuadLongArray> samples = new ConcurrentLinkedQueue<>();
}

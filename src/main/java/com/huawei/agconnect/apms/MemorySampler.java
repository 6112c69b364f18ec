/*
 * Each run takes one heap snapshot and queues it on the monitor's samples as a QuadLongArray of
 * wall-clock time, used, max and total heap.
 */
package com.huawei.agconnect.apms;

public final class MemorySampler implements Runnable {
	public final ResourceMonitor monitor;

	public MemorySampler(ResourceMonitor resourceMonitor) {
		this.monitor = resourceMonitor;
	}

	public final void run() {
		long currentTimeTicks = System.currentTimeMillis();
		ResourceMonitor monitor = this.monitor;
		long totalMemory = monitor.runtime.totalMemory();
		// Used heap is allocated minus free, so 64 MB total with 24 MB free gives 40 MB.
		long usedMemory = totalMemory - monitor.runtime.freeMemory();
		long maxMemory = monitor.runtime.maxMemory();
		QuadLongArray sample = new QuadLongArray(currentTimeTicks, usedMemory, maxMemory, totalMemory);
		this.monitor.samples.offer(sample);
	}
}

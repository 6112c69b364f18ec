/*
 * Dispatches runnables onto a CoroutineTaskScheduler built once in the constructor from the pool
 * sizes, idle time and name. dispatch and dispatchYield use the scheduler's default-argument entry
 * point and differ in a boolean flag that is true only for yield. dispatchTask calls the scheduler
 * directly with an explicit continuation and tail flag.
 */
package com.huawei.allianceapp;

public class SchedulerDispatcher extends TaskDispatcher {

    public final int corePoolSize;//核心线程数

    public final int maxPoolSize;//最大线程数

    public final long idleTimeNanos;//线程空闲存活时间

    public final String schedulerName;//调度器名称

    public CoroutineTaskScheduler scheduler;//任务调度器

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long keepAliveNanos, String name) {

        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleTimeNanos = keepAliveNanos;
        this.schedulerName = name;
        // createScheduler reads the four fields, so it must run after they are assigned.
        this.scheduler = createScheduler();
    }

    public final CoroutineTaskScheduler createScheduler() {
        return new CoroutineTaskScheduler(corePoolSize,maxPoolSize, idleTimeNanos, schedulerName);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        // 倒数第二个参数为默认参数掩码
        CoroutineTaskScheduler.dispatchDefault(scheduler, runnable, null, false, 6, null);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable runnable) {
        CoroutineTaskScheduler.dispatchDefault(scheduler, runnable, null, true, 2, null);
    }

    public final void dispatchTask(Runnable runnable, CountedAction continuation, boolean tailDispatch) {
       scheduler.dispatch(runnable, continuation, tailDispatch);
    }
}

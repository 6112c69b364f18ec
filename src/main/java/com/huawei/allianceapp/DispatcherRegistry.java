/*
 * Gathers coroutine dispatchers into static final fields that the static block fills once, when
 * the class first loads. The default and unconfined dispatchers have getters that return those
 * fields, and mainDispatcher has no getter. getSchedulerAdapter instead reads
 * MainDispatcherLoader.mainDispatcher on every call and returns it typed as MainDispatcher.
 */
package com.huawei.allianceapp;

/**
 * <p>coroutineDispatcher</p>
 */
public final class DispatcherRegistry {
    public static final DispatcherRegistry instance;

    public static final CoroutineDispatcher defaultDispatcher;

    public static final CoroutineDispatcher mainDispatcher;

    public static final CoroutineDispatcher unconfinedDispatcher;

    static {
        instance = new DispatcherRegistry();
        defaultDispatcher = DefaultDispatcher.INSTANCE;
        mainDispatcher = SchedulerAdapterHolder.adapter;
        unconfinedDispatcher = UnconfinedDispatcherHolder.INSTANCE;
    }

    public static final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    public static final CoroutineDispatcher getUnconfinedDispatcher() {
        return unconfinedDispatcher;
    }

    public static final MainDispatcher getSchedulerAdapter() {
        return MainDispatcherLoader.mainDispatcher;
    }
}

/*
 * Lets optional global hooks intercept the creation and use of Scheduler instances.
 * createScheduler calls the supplied Callable directly, or hands the Callable to onInitHook when
 * that hook is set. applyScheduleHook passes a scheduler through onScheduleHook when it is set and
 * returns it unchanged otherwise. Any Throwable thrown by a hook or by the Callable is rethrown
 * through Exceptions.wrap.
 */
package com.huawei.allianceapp;

import java.util.concurrent.Callable;

/**
 * 执行器Hook
 */
public final class SchedulerHooks {
    /**
     * volatile makes a hook set on one thread visible to calls on other threads.
     */
    public static volatile ThrowingFunction<Callable<Scheduler>, Scheduler> onInitHook;

    public static volatile ThrowingFunction<Scheduler, Scheduler> onScheduleHook;

    public static <T, R> R applyHook(ThrowingFunction<T, R> throwingFunction, T param) {
        try {
            return throwingFunction.apply(param);
        } catch (Throwable e) {
            throw Exceptions.wrap(e);
        }
    }

    public static Scheduler applyInitHook(ThrowingFunction<Callable<Scheduler>, Scheduler> throwingFunction, Callable<Scheduler> callable) {
        Scheduler scheduler = applyHook(throwingFunction, callable);
        // A hook that returns null is rejected in the same way as a Callable that returns null.
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        } else {
            return scheduler;
        }
    }

    /**
     * 调用执行器
     *
     * @param callable 执行器
     * @return Scheduler
     */
    public static Scheduler callScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            } else {
                return scheduler;
            }
        } catch (Throwable e) {
            // This catch also receives the NullPointerException thrown just above, so the null
            // case is wrapped as well.
            throw Exceptions.wrap(e);
        }
    }

    /**
     * 创建执行器
     *
     * @param callable 执行器
     * @return Scheduler
     */
    public static Scheduler createScheduler(Callable<Scheduler> callable) {
        if (callable == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            // The hook is read once into a local, so clearing it concurrently cannot change the
            // branch taken or cause a null call.
            ThrowingFunction<Callable<Scheduler>, Scheduler> throwingFunction = onInitHook;
            return (Scheduler) (throwingFunction == null ? callScheduler(callable) : applyInitHook(throwingFunction, callable));
        }
    }

    public static Scheduler applyScheduleHook(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            // As above, the hook is read once. A null scheduler is rejected before any hook sees
            // it.
            ThrowingFunction<Scheduler, Scheduler> throwingFunction = onScheduleHook;
            return (Scheduler) (throwingFunction == null ? scheduler : applyHook(throwingFunction, scheduler));
        }
    }
}

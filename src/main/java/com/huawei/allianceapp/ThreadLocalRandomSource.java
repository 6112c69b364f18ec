/*
 * Gives each thread its own Random. RandomThreadLocal builds one on a thread's first request, and
 * getRandom returns it after a non-null check through Intrinsics.
 */
package com.huawei.allianceapp;

import java.util.Random;

/**
 * 随机化的线程本地实现
 */
public final class ThreadLocalRandomSource extends AbstractRandom {
    public final RandomThreadLocal holder = new RandomThreadLocal();

    @Override
    public Random getRandom() {
        Object obj = holder.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }

    /**
     * 子类
     */
    public static final class RandomThreadLocal extends ThreadLocal<Random> {
        @Override
        public Random initialValue() {
            return new Random();
        }
    }
}

/*
 * Adapts a java.util.Random supplied by a subclass to the RandomBase API: every method forwards to
 * getRandom(), so the subclass decides which generator backs each call.
 */
package com.huawei.allianceapp;

import java.util.Random;

public abstract class AbstractRandom extends RandomBase {
    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        // Draws a full 32-bit int and hands it with bitCount to RandomKt.takeUpperBits.
        return RandomKt.takeUpperBits(getRandom().nextInt(), bitCount);
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return getRandom().nextInt(until);
    }

    @Override
    public long nextLong() {
        return getRandom().nextLong();
    }

    @Override
    public boolean nextBoolean() {
        return getRandom().nextBoolean();
    }

    @Override
    public double nextDouble() {
        return getRandom().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getRandom().nextFloat();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        // The caller's array is filled in place, and that same array object is returned.
        getRandom().nextBytes(array);
        return array;
    }
}

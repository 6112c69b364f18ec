/*
 * Holds an integer state seeded by the constructor. addDelta adds to it and getValue reads it,
 * each under the object's monitor.
 */
package com.huawei.allianceapp;

public final class IntStateFlow extends StateFlowBase<Integer> implements SharingScope<Integer> {
    public IntStateFlow(int i) {
        super(1, Integer.MAX_VALUE, BufferPolicy.DROP_OLDEST);
        tryUpdate(Integer.valueOf(i));
    }

    public final boolean addDelta(int i) {
        boolean tryUpdate;
        synchronized (this) {
            // Read and write share one synchronized block, so two concurrent addDelta calls cannot
            // both start from the same old value.
            tryUpdate = tryUpdate(Integer.valueOf(i + ((Number) readValue()).intValue()));
        }
        return tryUpdate;
    }

    @Override
    public Integer getValue() {
        int intValue;
        synchronized (this) {
            intValue = ((Number) readValue()).intValue();
        }
        return Integer.valueOf(intValue);
    }
}

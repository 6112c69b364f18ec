/*
 * Immutable holder of a non-null value with a time amount and its TimeUnit. equals and hashCode
 * cover all three fields.
 */
package com.huawei.allianceapp;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Timed<T> {

    public final T value;
    public final long time;
    public final TimeUnit unit;

    public Timed(T value, long time, TimeUnit unit) {
        // Both null checks run in the constructor, so hashCode can call value.hashCode() and
        // unit.hashCode() without guarding.
        Objects.requireNonNull(value, "value is null");
        this.value = value;
        this.time = time;
        Objects.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    public long getTime() {
        return this.time;
    }

    public T getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Timed)) {
            return false;
        }
        Timed timed = (Timed) obj;
        // Equal only when value, time and unit all match. For example, 5 SECONDS and 5000
        // MILLISECONDS are not equal.
        if (Objects.equals(this.value, timed.value) && this.time == timed.time) {
            return Objects.equals(this.unit, timed.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        long time = this.time;
        // The long time is folded to an int by XOR with itself shifted right 31 bits, then
        // combined as 31*(31*valueHash + timeBits) + unitHash. For example, time 1 gives 1 ^ 0 =
        // 1.
        return (((this.value.hashCode() * 31) + ((int) (time ^ (time >>> 31)))) * 31) + this.unit.hashCode();
    }

    @Override
    public String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + "]";
    }
}

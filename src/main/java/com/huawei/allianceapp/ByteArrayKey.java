/*
 * Lets a byte array act as a hash-map key, with a seed that separates otherwise identical
 * contents.
 */
package com.huawei.allianceapp;

public class ByteArrayKey {
    public byte[] bytes;
    public int seed;

    public ByteArrayKey(byte[] data, int hashSeed) {
        this.bytes = ByteArrayUtils.copy(data);
        this.seed = hashSeed;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ByteArrayKey)) {
            return false;
        }
        ByteArrayKey key = (ByteArrayKey) other;
        if (key.seed != this.seed) {
            return false;
        }
        // Keys are equal only when both seed and byte contents match; the same bytes under two
        // seeds are different keys.
        if (ByteArrayUtils.contentEquals(this.bytes, key.bytes)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR mixes the seed into the content hash, so keys that are equal under equals also share
        // a hash code.
        return this.seed ^ ByteArrayUtils.hash(this.bytes);
    }
}

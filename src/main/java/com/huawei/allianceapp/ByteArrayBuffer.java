/*
 * Wraps a byte array as cipher parameters, either newly allocated at a given length or copied from
 * a slice of a caller's array.
 */
package com.huawei.allianceapp;

public class ByteArrayBuffer
        implements CipherParameters {
    public byte[] data;

    public ByteArrayBuffer(int length) {
        data = new byte[length];
    }

    public byte[] getData() {
        return data;
    }

    public ByteArrayBuffer(byte[] data) {
        this(data, 0, data.length);
    }

    public ByteArrayBuffer(byte[] data, int offset, int length) {
        this(length);
        // Copies the slice, so later writes to the source array do not reach data.
        System.arraycopy(data, offset, this.data, 0, length);
    }
}

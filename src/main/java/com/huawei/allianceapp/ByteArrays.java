/*
 * Copies a byte array, turning null into an empty array.
 */
package com.huawei.allianceapp;

public final class ByteArrays {
    public static byte[] defensiveCopy(byte[] bytes) {
        return bytes == null ? new byte[0] : bytes.clone();
    }
}

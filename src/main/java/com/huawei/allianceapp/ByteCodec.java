/*
 * Declares a contract for setting a key and turning one byte buffer into another, with an int
 * result.
 */
package com.huawei.allianceapp;

public interface ByteCodec {
    int encrypt(byte[] inBuf, byte[] outBuf, boolean put);

    void setKey(byte[] key);
}

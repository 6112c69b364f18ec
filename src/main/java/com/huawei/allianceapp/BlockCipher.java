/*
 * Block cipher contract: init sets the direction and parameters before processBlock transforms
 * data from in to out at the given offsets.
 */
package com.huawei.allianceapp;

public interface BlockCipher {
    void init(boolean forEncryption, CipherParameters params) throws IllegalArgumentException;

    String getAlgorithmName();

    int getBlockSize();

    int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws AllianceException, IllegalStateException;
}

/*
 * Abstract base that adds nothing to the BlockCipher interface it implements.
 */
package com.huawei.allianceapp;

public abstract class AbstractCipherHandler implements BlockCipher {
}

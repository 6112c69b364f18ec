/*
 * Abstract holder that exposes a BigInteger value and its bit length.
 */
package com.huawei.allianceapp;

import java.math.BigInteger;

public abstract class BigIntegerSeed
    implements BigIntegerConstants
{
    public abstract BigInteger getBigValue();

    public abstract int getBitLength();
}

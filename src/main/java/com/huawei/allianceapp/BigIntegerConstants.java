package com.huawei.allianceapp;

import java.math.BigInteger;

/**
 * Shared BigInteger constants. Interface fields are implicitly public static final.
 */
public interface BigIntegerConstants {
    /** Constant BigInteger 0. */
    BigInteger ZERO = BigInteger.valueOf(0L);
    /** Constant BigInteger 1. */
    BigInteger ONE = BigInteger.valueOf(1L);
    /** Constant BigInteger 2. */
    BigInteger TWO = BigInteger.valueOf(2L);
    /** Constant BigInteger 3. */
    BigInteger THREE = BigInteger.valueOf(3L);
    /** Constant BigInteger 4. */
    BigInteger FOUR = BigInteger.valueOf(4L);
    /** Constant BigInteger 8. */
    BigInteger EIGHT = BigInteger.valueOf(8L);
}

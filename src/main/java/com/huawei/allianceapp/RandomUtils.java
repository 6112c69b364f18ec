package com.huawei.allianceapp;

import com.huawei.alliance.base.utils.SecureRandomUtil;

import java.security.SecureRandom;

/**
 * Random strings of the gateway requests: the X-HD-SERIALNO serial number and nonces (16 secure
 * random characters, as the login's serial number), request ids and message id digits.
 */
public final class RandomUtils {
    private static final int SERIAL_LENGTH = 16;

    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtils() {
    }

    public static String getRandomString() {
        return SecureRandomUtil.generateRandomString(SERIAL_LENGTH);
    }

    public static String generateRandomString() {
        return getRandomString();
    }

    public static String generateNonce() {
        return getRandomString();
    }

    public static String nextNonce() {
        return getRandomString();
    }

    public static String nextSerialNo() {
        return getRandomString();
    }

    public static String randomString(int length) {
        return SecureRandomUtil.generateRandomString(length);
    }

    /**
     * A string of the given number of decimal digits.
     */
    public static String randomDigits(int count) {
        StringBuilder digits = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            digits.append(RANDOM.nextInt(10));
        }
        return digits.toString();
    }
}

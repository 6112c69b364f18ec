// Stand-in for the secure SDK's EncryptUtil: random bytes and strings from the JDK's SecureRandom.
package com.huawei.secure.android.common.encrypt.utils;

import java.security.SecureRandom;

public final class EncryptUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private EncryptUtil() {
    }

    /** Kept for callers that choose a provider; the JDK's SecureRandom serves either way. */
    public static void setBouncycastleFlag(boolean useBouncyCastle) {
    }

    public static SecureRandom genSecureRandom() {
        return RANDOM;
    }

    public static byte[] generateSecureRandom(int length) {
        byte[] bytes = new byte[Math.max(length, 0)];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /** A random lower-case hex string of the given length. */
    public static String generateSecureRandomStr(int length) {
        StringBuilder out = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            out.append(HEX[RANDOM.nextInt(HEX.length)]);
        }
        return out.toString();
    }
}

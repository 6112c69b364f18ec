package com.huawei.wisesecurity.ucs.kms.util;

import com.huawei.allianceapp.SecureRandomUtil2;

public class SecureRandomUtil {
    private static final String TAG = "SecureRandomUtil";

    public static byte[] generateRandomBytes(int n) {
        return SecureRandomUtil2.generateRandomBytes(n);
    }

    /**
     * get random bytes
     *
     * @param size bytes size
     * @return generated random bytes
     */
    public static byte[] getSecureRandom(int size) {
        // Alias of generateRandomBytes; both pass the size straight to SecureRandomUtil2.
        return generateRandomBytes(size);
    }
}

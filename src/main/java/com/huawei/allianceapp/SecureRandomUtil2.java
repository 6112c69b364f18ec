/*
 * Both methods set EncryptUtil's Bouncy Castle flag to true before each call. They then return
 * either a SecureRandom or random bytes for the given length.
 */
package com.huawei.allianceapp;

import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;

import java.security.SecureRandom;

public final class SecureRandomUtil2 {

    public static SecureRandom getSecureRandom() {
        EncryptUtil.setBouncycastleFlag(true);
        return EncryptUtil.genSecureRandom();
    }

    public static byte[] generateRandomBytes(int length) {
        EncryptUtil.setBouncycastleFlag(true);
        return EncryptUtil.generateSecureRandom(length);
    }
}

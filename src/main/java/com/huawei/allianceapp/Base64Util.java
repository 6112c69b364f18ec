package com.huawei.allianceapp;

import android.util.Base64;

/**
 * Base64 text of bytes with the given android.util.Base64 flags.
 */
public final class Base64Util {
    private Base64Util() {
    }

    public static String encode(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}

// Stand-in for the secure SDK's SafeBase64: android.util.Base64 decoding that answers an empty
// array for malformed input.
package com.huawei.secure.android.common.util;

import android.util.Base64;

public final class SafeBase64 {
    private SafeBase64() {
    }

    public static byte[] decode(String text, int flags) {
        try {
            return Base64.decode(text, flags);
        } catch (RuntimeException e) {
            return new byte[0];
        }
    }
}

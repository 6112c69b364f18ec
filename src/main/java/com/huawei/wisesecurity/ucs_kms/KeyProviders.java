package com.huawei.wisesecurity.ucs_kms;

import com.huawei.allianceapp.ErrorCodeException;

/**
 * The key store named by an AliasStore record: "android" (AndroidKeyStore) or "mbed" (the native
 * key library).
 */
public final class KeyProviders {
    private KeyProviders() {
    }

    public static KmsProvider providerFor(String storeType) throws ErrorCodeException {
        if ("android".equals(storeType)) {
            return new AndroidKeyProvider();
        }
        if ("mbed".equals(storeType)) {
            return new NativeKeyStore(null);
        }
        throw new ErrorCodeException(4001L, "Unknown store type: " + storeType);
    }
}

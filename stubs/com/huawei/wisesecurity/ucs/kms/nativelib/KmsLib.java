// Stand-in for the key management SDK's native library (device code that is not here): the
// library check fails, so every key operation reports that the library is missing.
package com.huawei.wisesecurity.ucs.kms.nativelib;

import com.huawei.allianceapp.ErrorCodeException;

public final class KmsLib {
    public static final long NATIVE_LIBRARY_MISSING = 1003L;

    private KmsLib() {
    }

    public static void checkNativeLibrary() throws ErrorCodeException {
        throw missing();
    }

    public static void init(String filesDir, String caller) throws ErrorCodeException {
        throw missing();
    }

    public static byte[] getRandom(int size) throws ErrorCodeException {
        throw missing();
    }

    public static byte[] pbkdf(byte[] source, byte[] salt, int keyLength, int iterations, int digestType)
        throws ErrorCodeException {
        throw missing();
    }

    public static void remove(int keyType, String filesDir, String caller, String alias) throws ErrorCodeException {
        throw missing();
    }

    private static ErrorCodeException missing() {
        return new ErrorCodeException(NATIVE_LIBRARY_MISSING, "native key library is not on this device");
    }
}

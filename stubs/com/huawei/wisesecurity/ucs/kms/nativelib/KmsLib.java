// Stand-in for the key management SDK's native library (device code that is not here): the
// library check fails, so every key operation reports that the library is missing.
package com.huawei.wisesecurity.ucs.kms.nativelib;

import com.huawei.allianceapp.ErrorCodeException;

/**
 * Each method ignores all its arguments and throws at once, so no call order helps:
 * checkNativeLibrary and init fail the same way as every key operation, and callers only ever get
 * an ErrorCodeException with code 1003.
 */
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

    public static void generateKey(int keyType, int keyLen, String filesDir, String caller, String alias)
        throws ErrorCodeException {
        throw missing();
    }

    public static int getKeyType(String filesDir, String caller, String alias) throws ErrorCodeException {
        throw missing();
    }

    public static byte[] getPublicKey(String filesDir, String caller, String alias) throws ErrorCodeException {
        throw missing();
    }

    public static byte[] sign(String filesDir, String caller, String alias, byte[] data) throws ErrorCodeException {
        throw missing();
    }

    public static byte[] hmac(String filesDir, String caller, String alias, byte[] data) throws ErrorCodeException {
        throw missing();
    }

    public static byte[] encrypt(String filesDir, String caller, String alias, byte[] data, byte[] iv, byte[] aad,
        int tagLen) throws ErrorCodeException {
        throw missing();
    }

    public static byte[] decrypt(String filesDir, String caller, String alias, byte[] data, byte[] iv, byte[] aad,
        int tagLen) throws ErrorCodeException {
        throw missing();
    }

    public static byte[] ecdh(String filesDir, String caller, String alias, byte[] peerKey, String newAlias,
        int newKeyType) throws ErrorCodeException {
        throw missing();
    }

    private static ErrorCodeException missing() {
        return new ErrorCodeException(NATIVE_LIBRARY_MISSING, "native key library is not on this device");
    }
}

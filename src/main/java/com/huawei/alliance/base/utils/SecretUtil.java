/*
 * Keeps one random 16-byte work key per app in shared preferences, stored only in encrypted form,
 * and returns it as a hex string or as bytes. getWorkKey is the entry point. On first use
 * generateAndStoreKey creates the key and encrypts it under the key-store alias "alliance_key",
 * falling back to AES-CBC under a root key when that fails. deriveUserRootKey builds that root key
 * by PBKDF2 from XORed device key material and a stored salt. A stored key mode records which
 * scheme was used, and SecretSp owns the preferences file and its locks.
 */
package com.huawei.alliance.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.secure.android.common.encrypt.aes.AesCbc;
import com.huawei.secure.android.common.encrypt.keystore.aes.AesGcmKS;
import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Secret utility class
 *
 */
public abstract class SecretUtil {
    /**
     * Serializes the whole read, generate-or-migrate and store sequence in getWorkKey, so two
     * threads cannot both create a key and overwrite each other's.
     */
    public static final byte[] LOCK = new byte[0];

    private static final String TAG = "SecretUtil";

    /**
     * generate work key
     *
     * @return work key
     */
    public static byte[] generateWorkKey() {
        return generateSecureRandom(16);
    }

    /**
     * get keyBytes saved
     *
     * @param mContext 上下文环境
     * @return 16进制key string转bytes
     */
    public static byte[] getKeyBytes(Context mContext) {
        return HexUtil.hexToBytes(getWorkKey(mContext));
    }

    /**
     * 获取workKey
     *
     * @param context 上下文环境
     * @return work key string
     */
    public static String getWorkKey(Context context) {
        if (context == null) {
            return "";
        }
        synchronized (LOCK) {
            SecretSp secretSp = SecretSp.getInstance(context);
            String secretWorkKey = secretSp.getEncryptedKey();
            // first time generate WorkKey
            if (secretWorkKey == null) {
                return generateAndStoreKey(context, secretSp);
            } else if (TextUtils.isEmpty(secretSp.getKeyMode())) {
                // secretKey is encrypted with cbc, need to migrate to encrypt gcm with raw secured key
                AlianceAppLog.logError(TAG, "keyMode is empty, will migrate key");
                // A missing mode means the stored value came from the CBC fallback, so it is
                // decrypted with the same derived root key. That only works while the salt and the
                // device key material are unchanged.
                String cbcKey = aesCbcDecrypt(secretWorkKey, deriveUserRootKey(context));
                if (!TextUtils.isEmpty(cbcKey)) {
                    AlianceAppLog.logError(TAG, "migrate key");
                    String gcm = aesGcmKSEncrypt("alliance_key", cbcKey);
                    if (!TextUtils.isEmpty(gcm)) {
                        AlianceAppLog.logError(TAG, "migrate success");
                        secretSp.setKeyMode("KEY_STORE");
                        secretSp.setEncryptedKey(gcm);
                    }
                }
                // The plain key is returned whether or not re-encryption succeeded. If it failed,
                // the mode stays empty and the next call attempts the migration again.
                return cbcKey;
            } else {
                // Decryption errors come back as an empty string, not as an exception.
                return aesGcmKSDecrypt("alliance_key", secretWorkKey);
            }
        }
    }

    public static String generateAndStoreKey(Context context, SecretSp secretSp) {
        String workKey = HexUtil.bytesToHex(generateWorkKey());
        // The key-store attempt comes first. An empty result from aesGcmKSEncrypt signals failure
        // and selects the CBC fallback.
        String secretWorkKey = aesGcmKSEncrypt("alliance_key", workKey);
        if (TextUtils.isEmpty(secretWorkKey)) {
            AlianceAppLog.logError(TAG, "secretWorkkey is empty");
            secretWorkKey = aesCbcEncrypt(workKey, deriveUserRootKey(context));
        } else {
            // The mode is set only on the key-store path, so getWorkKey later recognises a
            // CBC-encrypted key by its missing mode and migrates it.
            secretSp.setKeyMode("KEY_STORE");
        }
        secretSp.setEncryptedKey(secretWorkKey);
        return workKey;
    }

    public static byte[] getDeviceKeyMaterial(Context context) {
        byte[] stringConvert = StringUtils.loadOrCreateKey(context);
        byte[] waterKey = MathUtil.getOrCreateWaterKey(context);
        byte[] hexUtil = HexUtil.loadOrCreateKey(context);
        // The XOR covers only the shortest of the three arrays. For lengths 16, 32 and 24 the
        // result is 16 bytes, built from the first 16 bytes of each array.
        int min = minOfThree(stringConvert.length, waterKey.length, hexUtil.length);
        byte[] result = new byte[min];
        for (int i = 0; i < min; i++) {
            // 按位异或三份密钥材料
            result[i] = (byte) (stringConvert[i] ^ waterKey[i] ^ hexUtil[i]);
        }
        return result;
    }

    /**
     * Returns the smallest of the three, e.g. (16, 32, 24) gives 16.
     */
    public static int minOfThree(int a, int b, int c) {
        int min = a;
        if (b < min) {
            min = b;
        }
        if (c < min) {
            min = c;
        }
        return min;
    }

    public static byte[] deriveUserRootKey(Context context) {
        if (context == null) {
            return new byte[0];
        }
        SecretSp secretSp = SecretSp.getInstance(context);
        byte[] deviceKeyMaterial = getDeviceKeyMaterial(context);
        // The salt is created once and then reused, which keeps the derived root key the same
        // across calls.
        String string = secretSp.getOrCreateSalt();
        try {
            String deviceKeyString = HexUtil.bytesToHex(deviceKeyMaterial);
            // The device material is hex-encoded to serve as the PBKDF2 password, and the stored
            // hex salt is turned back into bytes.
            return deriveKey(deviceKeyString.toCharArray(), HexUtil.hexToBytes(string));
        } catch (NoSuchAlgorithmException e) {
            AlianceAppLog.logWarning(TAG, "get userRootKey NoSuchAlgorithmException");
        } catch (InvalidKeySpecException e) {
            AlianceAppLog.logWarning(TAG, "get userRootKey InvalidKeySpecException");
        }
        return null;
    }

    /**
     * 加密
     *
     * @param content 源字符串
     * @param key 密钥key
     * @return 加密后字符串
     */
    public static String aesCbcEncrypt(String content, byte[] key) {
        try {
            // Any exception is logged at debug level and turned into an empty string, so callers
            // must test the result for emptiness rather than catch.
            return AesCbc.m(content, key);
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "aesCbcEncrypt error:" + e.getMessage());
            return "";
        }
    }


    /**
     * 解密
     *
     * @param encrypted 加密字符串
     * @param key 密钥key
     * @return 源字符串
     */
    public static String aesCbcDecrypt(String encrypted, byte[] key) {
        try {
            return AesCbc.i(encrypted, key);
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "aesCbcDecrypt error:" + e.getMessage());
            return "";
        }
    }

    /**
     * 加密
     *
     * @param alias 别名
     * @param content 源字符串
     * @return 加密后字符串
     */
    public static String aesGcmKSEncrypt(String alias, String content) {
        try {
            // Follows the same empty-string failure rule, and getWorkKey uses the one alias
            // "alliance_key" for both encryption and decryption.
            return AesGcmKS.i(alias, content);
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "aesGcmKSEncrypt error:" + e.getMessage());
            return "";
        }
    }


    /**
     * 解密
     *
     * @param alias 别名
     * @param encrypted 加密字符串
     * @return 源字符串
     */
    public static String aesGcmKSDecrypt(String alias, String encrypted) {
        try {
            return AesGcmKS.f(alias, encrypted);
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "aesGcmKSDecrypt error:" + e.getMessage());
            return "";
        }
    }

    /**
     * PBKDF2 algorithm
     *
     * @param password password
     * @param salt 随机生成盐值
     */
    public static byte[] deriveKey(final char[] password, final byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Uses 10000 iterations and a 256-bit length, so getEncoded returns 32 bytes of key.
        PBEKeySpec keySpec = new PBEKeySpec(password, salt, 10000,
                256);
        SecretKeyFactory keyFactory;
        // PBKDF2WithHmacSHA256 is only requested from API 26 onward; earlier releases use the
        // SHA-1 variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        } else {
            keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        }
        return keyFactory.generateSecret(keySpec).getEncoded();
    }

    /**
     * 生成随机字节数组
     *
     * @param length 长度
     * @return 随机生成对应长度字节数组
     */
    public static byte[] generateSecureRandom(int length) {
        return EncryptUtil.generateSecureRandom(length);
    }

    /**
     * 生成随机盐值
     *
     * @return 随机字节盐值数组
     */
    public static byte[] generateSalt() {
        return generateSecureRandom(16);
    }

    /**
     * Singleton over the preferences file that holds the salt, the encrypted work key and the key
     * mode. MODE_LOCK guards every read and write of those entries.
     */
    public static class SecretSp {
        public static final byte[] MODE_LOCK = new byte[0];

        public static final byte[] INSTANCE_LOCK = new byte[0];

        public static SecretSp instance;

        public SharedPreferences sp;

        public SecretSp(Context context) {
            sp = context.getSharedPreferences("story_book_file", Context.MODE_MULTI_PROCESS);
        }

        public static SecretSp getInstance(Context context) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) {
                    // The first caller's context is kept for the life of the process, and contexts
                    // passed in later are ignored.
                    instance = new SecretSp(context);
                }
                return instance;
            }
        }

        @SuppressLint("ApplySharedPref")
        public void setSalt(String generateSalt) {
            synchronized (MODE_LOCK) {
                // commit writes synchronously, so the value is stored before the lock is released.
                sp.edit().putString("catch_a_cat", generateSalt).commit();
            }
        }

        @SuppressLint("ApplySharedPref")
        public void setEncryptedKey(String secretWorkkey) {
            synchronized (MODE_LOCK) {
                sp.edit().putString("get_a_book", secretWorkkey).commit();
            }
        }

        public String getOrCreateSalt() {
            synchronized (MODE_LOCK) {
                String string = sp.getString("catch_a_cat", null);
                // Java monitors are reentrant, so calling setSalt while this thread already holds
                // MODE_LOCK does not block.
                if (string == null) {
                    string = HexUtil.bytesToHex(generateSalt());
                    setSalt(string);
                }

                return string;
            }
        }

        public String getEncryptedKey() {
            synchronized (MODE_LOCK) {
                return sp.getString("get_a_book", null);
            }
        }

        public void setKeyMode(String keyStore) {
            synchronized (MODE_LOCK) {
                sp.edit().putString("key_store_mode", keyStore).commit();
            }
        }

        public String getKeyMode() {
            synchronized (MODE_LOCK) {
                return sp.getString("key_store_mode", null);
            }
        }
    }
}

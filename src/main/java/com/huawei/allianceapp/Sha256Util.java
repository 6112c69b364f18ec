/*
 * Hashes a string to hex text with SHA-256. The UTF-8 bytes are digested, and HexUtil converts the
 * digest to a string. Null or empty input returns an empty string without hashing, as does an
 * encoding failure.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import com.huawei.alliance.base.log.AlianceAppLog;

/**
 * sha256utils
 */
public abstract class Sha256Util {
    /**
     * sha256utils
     *
     * @param input param
     * @return String
     */
    public static String hash(String input) {
        String result = "";
        if (TextUtils.isEmpty(input)) {
            return result;
        }
        try {
            byte[] md = sha256Bytes(input.getBytes("UTF-8"));
            result = HexUtil.bytesToHex(md);
        } catch (UnsupportedEncodingException e) {
            AlianceAppLog.warn("Sha256Util", "digest UnsupportedEncodingException");
        }
        return result;
    }

    private static byte[] sha256Bytes(byte[] input) {
        String methodName = "sha256";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // If SHA-256 is unavailable, an empty array is returned, and hash then gives HexUtil's
            // rendering of no bytes instead of a digest.
            return messageDigest.digest(input);
        } catch (NoSuchAlgorithmException e) {
            AlianceAppLog.error("Sha256Util", methodName + " NoSuchAlgorithmException");
            return new byte[0];
        }
    }
}

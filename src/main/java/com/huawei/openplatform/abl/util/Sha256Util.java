/*
 * SHA-256 helpers: sha256Hex encodes a string as UTF-8, digests it and turns the result into hex
 * through HexUtil, while sha256 digests raw bytes.
 */
package com.huawei.openplatform.abl.util;

import android.text.TextUtils;

import com.huawei.openplatform.abl.log.AblLogger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Sha256Util {
    /**
     * 对字符串进行SHA256摘要，得到其Hex字符串摘要
     *
     * @param src 字符串
     * @return 如果源字符串为空、空字符串，或UTF-8编码不被支持，返回空字符串
     */
    public static String sha256Hex(String src) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        try {
            // If sha256 fails it returns an empty array, which still goes through bytesToHex.
            return HexUtil.bytesToHex(sha256(src.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            AblLogger.warn("Sha256Util", "digest UnsupportedEncodingException");
        }
        return "";
    }

    /**
     * A new MessageDigest is made per call, so callers share no digest state; a missing algorithm
     * yields an empty array, not null.
     */
    public static byte[] sha256(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return digest.digest(data);
        } catch (NoSuchAlgorithmException e) {
            AblLogger.error("Sha256Util", "sha256 NoSuchAlgorithmException");
        }
        return new byte[0];
    }
}

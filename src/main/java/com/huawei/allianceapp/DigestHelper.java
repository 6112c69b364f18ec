/*
 * Computes the lowercase hex digest of a string's UTF-8 bytes with the JDK MessageDigest, through
 * a chain: digest picks the algorithm, from sets the bytes, and compute hashes them.
 */
package com.huawei.allianceapp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex digest of a string: DigestHelper.digest(HashAlgorithm.SHA256).from(text).compute().
 */
public final class DigestHelper {
    private final HashAlgorithm algorithm;

    /**
     * Empty until from is called, so a chain without from hashes zero bytes.
     */
    private byte[] data = new byte[0];

    private DigestHelper(HashAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    public static DigestHelper digest(HashAlgorithm algorithm) {
        return new DigestHelper(algorithm);
    }

    public DigestHelper from(String text) {
        data = text.getBytes(StandardCharsets.UTF_8);
        return this;
    }

    public String compute() throws DecryptException {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm.getTransformation()).digest(data);
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // %02x pads each byte to two digits (10 gives "0a"), and a negative byte prints as
                // its unsigned value (-1 gives "ff").
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // An algorithm name the platform lacks becomes a DecryptException carrying the JDK
            // message.
            throw new DecryptException("digest error: " + e.getMessage());
        }
    }
}

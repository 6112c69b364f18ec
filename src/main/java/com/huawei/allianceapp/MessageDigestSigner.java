/*
 * Hashes UTF-8 text or raw bytes with the configured algorithm and returns the digest encoded as
 * text. from or setInput stores the input through ByteArrays.defensiveCopy; getText then computes
 * the digest and encodes it with the default signature encoding. A missing algorithm and an
 * encoding failure both surface as DecryptException.
 */
package com.huawei.allianceapp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MessageDigestSigner implements TextValue {
    public final HashAlgorithm algorithm;

    public byte[] digestInput;

    public MessageDigestSigner(HashAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public TextValue from(String str) throws DecryptException {
        return setInput(str.getBytes(StandardCharsets.UTF_8));
    }

    public TextValue setInput(byte[] input) throws DecryptException {
        this.digestInput = ByteArrays.defensiveCopy(input);
        return this;
    }

    public final String encodeSignature(SignatureEncoding encoding) throws DecryptException {
        try {
            return encoding.encode(computeDigest());
        } catch (DecodeException exception) {
            throw new DecryptException("Fail to encode signature bytes: " + exception.getMessage());
        }
    }

    @Override
    public String getText() throws DecryptException {
        return encodeSignature(SignatureEncoding.DEFAULT);
    }

    public byte[] computeDigest() throws DecryptException {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm.getTransformation());
            // A new MessageDigest is obtained on each call, so repeated getText calls hash the
            // same stored input again.
            return digest.digest(digestInput);
        } catch (NoSuchAlgorithmException exception) {
            throw new DecryptException("MessageDigest error : " + exception.getMessage());
        }
    }
}

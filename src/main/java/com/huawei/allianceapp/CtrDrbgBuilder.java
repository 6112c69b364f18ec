/*
 * Builds CTR-DRBG generators. The builder holds a SecureRandom, an entropy provider built over it,
 * and settings. createGenerator wraps these in a CtrDrbgFactory, which later turns a seed input
 * into a CtrDrbg.
 */
package com.huawei.allianceapp;

import java.security.SecureRandom;

/**
 * Builder for CTR-DRBG based secure random generators.
 */
public class CtrDrbgBuilder
{
    public final SecureRandom random;
    public final EntropyProvider entropySource;

    /**
     * These defaults apply until changed; securityStrength is read at each createGenerator call,
     * and personalization stays null unless it is set.
     */
    public int securityStrength = 256;
    public int keySize = 256;
    public byte[] personalization;

    public CtrDrbgBuilder(SecureRandom random, boolean predictionResistant)
    {
        this.random = random;
        this.entropySource = new RandomEntropyProvider(random, predictionResistant);
    }

    /**
     * The strength argument becomes the factory's keyBits. The builder's securityStrength sizes
     * the entropy request and is also passed to the factory.
     */
    public DrbgSecureRandom createGenerator(xl engine, int strength, byte[] nonce, boolean predictionResistant)
    {
        final NamedConverter wnParams = new CtrDrbgFactory(engine, strength, nonce, personalization, securityStrength);
        return new DrbgSecureRandom(random,
                                                             entropySource.get(securityStrength), wnParams, predictionResistant);
    }

    /**
     * Returns this for chaining; generators that were already created keep the strength they were
     * built with.
     */
    public CtrDrbgBuilder setSecurityStrength(int securityStrength)
    {
        this.securityStrength = securityStrength;
        return this;
    }

    public static class CtrDrbgFactory
                                 implements NamedConverter
    {
        public final xl cipher;
        public final int keyBits;
        public final byte[] nonce;
        public final byte[] personalizationBytes;
        public final int securityStrength;

        public CtrDrbgFactory(xl cipher, int keyBits, byte[] nonce, byte[] personalizationBytes, int securityStrength)
        {
            this.cipher = cipher;
            this.keyBits = keyBits;
            this.nonce = nonce;
            this.personalizationBytes = personalizationBytes;
            this.securityStrength = securityStrength;
        }

        @Override
        public String getName()
        {
            // The name is the prefix, then cipher.b(), then keyBits, with no separator between the
            // last two.
            return "CTR-DRBG-" + cipher.b() + keyBits;
        }

        @Override
        public ByteCodec convert(Input seed)
        {
            return new CtrDrbg(cipher, keyBits, securityStrength, seed, personalizationBytes, nonce);
        }
    }
}

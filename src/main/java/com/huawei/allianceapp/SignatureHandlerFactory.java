/*
 * Creates signing and verifying handlers from one set of crypto settings: a context, an algorithm
 * registry, a private key, a public key and a parameter spec, all fixed at construction. The
 * nested Builder collects these through RequestBuilder2 and passes them straight to the
 * constructor, with the algorithm defaulting to the registry's preferred RSA entry. Each handler
 * request builds fresh SignatureParams and a fresh handler object.
 */
package com.huawei.allianceapp;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;

public class SignatureHandlerFactory implements SignerProvider {
    public final CryptoContext context;

    public final AlgorithmRegistry algorithms;

    public final PrivateKey privateKey;

    public final PublicKey publicKey;

    public final AlgorithmParameterSpec paramSpec;

    public SignatureHandlerFactory(CryptoContext context, AlgorithmRegistry algorithms, PrivateKey privateKey, PublicKey publicKey, AlgorithmParameterSpec paramSpec) {
        this.context = context;
        this.algorithms = algorithms;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.paramSpec = paramSpec;
    }

    @Override
    public Signer getSignHandler() throws DecryptException {
        SignatureParams signatureParams = new SignatureParams();
        signatureParams.setAlgorithm(algorithms);

        // Null keys are not rejected at build time; a missing private key only surfaces here, as a
        // DecryptException.
        if (null == privateKey) {
            throw new DecryptException("privateKey is invalid.");
        }

        return new SigningHandler(context, privateKey, signatureParams, this.paramSpec);
    }

    @Override
    public Verifier getVerifyHandler() throws DecryptException {
        SignatureParams sigParam = new SignatureParams();
        sigParam.setAlgorithm(algorithms);

        if (null == publicKey) {
            throw new DecryptException("publicKey is invalid.");
        }

        return new VerifyingHandler(context, publicKey, sigParam, this.paramSpec);
    }

    public static class Builder extends RequestBuilder2<SignatureHandlerFactory> {
        public Builder(CryptoContext context) {
            super(context);
            // Sets a default algorithm in the constructor; build passes whatever executor holds at
            // the moment build is called.
            this.setExecutor(AlgorithmRegistry.getPreferredAlg("RSA"));
        }

        @Override
        public SignatureHandlerFactory build() throws DecryptException {
            return new SignatureHandlerFactory(context, executor, privateKey, publicKey, paramSpec);
        }
    }
}

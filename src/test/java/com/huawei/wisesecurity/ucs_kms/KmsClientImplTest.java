/*
 * Runs the key client's sign and verify on a P-256 key pair generated in the test and carried in
 * each request as encoded key bytes. A changed payload must fail verification, not throw. It then
 * checks the error codes for malformed requests. client() builds a client from the Robolectric
 * application, signCtx() fills a SHA256withECDSA request, and codeOf() turns an expected
 * ErrorCodeException into its code.
 */
package com.huawei.wisesecurity.ucs_kms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.wisesecurity.ucs.kms.KmsManage;
import com.huawei.wisesecurity.ucs.kms.KmsManageClient;
import com.huawei.wisesecurity.ucs.kms.request.KmsClientCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsSignCtx;
import com.huawei.wisesecurity.ucs.kms.request.SignAlgorithm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;

/**
 * The sign-in's request signing rests on the key client: keys carried by a request sign and verify
 * in software, and malformed requests are refused with the public codes.
 */
@RunWith(RobolectricTestRunner.class)
public class KmsClientImplTest {
    /**
     * Builds a new client on each call from a context holding the test application, a caller name
     * and an HA URL on localhost.
     */
    private static KmsManageClient client() throws ErrorCodeException {
        KmsClientCtx ctx = new KmsClientCtx();
        ctx.setContext(RuntimeEnvironment.getApplication());
        ctx.setCaller("hw-aucs");
        ctx.setHaUrl("https://localhost/ha");
        return KmsManage.getClient(ctx);
    }

    /**
     * The tests set either a key (with a null alias) or an alias (with a null key); setting both
     * is refused with 3001 below.
     */
    private static KmsSignCtx signCtx(byte[] key, String alias, String data) {
        KmsSignCtx ctx = new KmsSignCtx();
        ctx.setSignAlg(SignAlgorithm.SHA256_WITH_ECDSA.getAlgIndex());
        ctx.setKey(key);
        ctx.setAlias(alias);
        ctx.setData(data.getBytes(StandardCharsets.UTF_8));
        return ctx;
    }

    /**
     * Returns the code of the ErrorCodeException the call throws; fail throws an AssertionError,
     * so the final return exists only to satisfy the compiler.
     */
    private static long codeOf(ThrowingCall call) {
        try {
            call.run();
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
        fail("no ErrorCodeException");
        return 0;
    }

    /**
     * Lets the lambdas below throw ErrorCodeException so codeOf can catch it.
     */
    private interface ThrowingCall {
        void run() throws ErrorCodeException;
    }

    @Test
    public void carriedKeysSignAndVerifyAndBadRequestsAreRefused() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        // secp256r1 is the P-256 curve, which matches the SHA256withECDSA algorithm set in
        // signCtx.
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        KmsManageClient client = client();

        // getEncoded gives the private key in PKCS#8 and the public key in X.509 encoding; these
        // bytes travel in the request in place of a stored alias.
        byte[] signature = client.sign(signCtx(pair.getPrivate().getEncoded(), null, "1700000000"), "t1");
        KmsSignCtx check = signCtx(pair.getPublic().getEncoded(), null, "1700000000");
        check.setSignature(signature);
        assertTrue(client.verify(check, "t2"));
        // The data differs from the signed data by one digit while the signature stays the same,
        // so verify must answer false rather than throw.
        KmsSignCtx tampered = signCtx(pair.getPublic().getEncoded(), null, "1700000001");
        tampered.setSignature(signature);
        assertFalse(client.verify(tampered, "t3"));

        // A request carrying both a key and an alias is refused with 3001.
        assertEquals(3001L, codeOf(() -> client.sign(signCtx(pair.getPrivate().getEncoded(), "k1", "x"), "t4")));
        // An alias containing a space and '!' is also refused with 3001, before any key lookup.
        assertEquals(3001L, codeOf(() -> client.sign(signCtx(null, "bad alias!", "x"), "t5")));
        // A well-formed alias with no stored key gives 3103, and hasKey reports false for it.
        assertEquals(3103L, codeOf(() -> client.sign(signCtx(null, "absent", "x"), "t6")));
        assertFalse(client.hasKey("absent", "t7"));
    }
}

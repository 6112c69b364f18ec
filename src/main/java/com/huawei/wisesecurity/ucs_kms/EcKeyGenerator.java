/*
 * Creates a 256-bit EC signing key under the given alias through KeyGeneratorCompatImpl. It logs
 * any KeyGenException and rethrows it as ErrorCodeException code 4002, and a wrong length throws
 * 4014.
 */
package com.huawei.wisesecurity.ucs_kms;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.allianceapp.FieldDescriptor;
import com.huawei.allianceapp.KeyGenException;
import com.huawei.allianceapp.KeyGeneratorCompat;
import com.huawei.allianceapp.KeyGeneratorCompatImpl;
import com.huawei.allianceapp.FieldKind;
import com.huawei.allianceapp.Preconditions2;

/**
 * EcKeyGenerator
 */
public class EcKeyGenerator implements KeyGenStrategy {
    /**
     * Generate EC key.
     *
     * @param alias to generate key
     * @param keyLen to generate key
     * @throws ErrorCodeException if generate key failed
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void generateKey(String alias, int keyLen) throws ErrorCodeException {
        // Only 256 is accepted; any other length, such as 384, throws 4014 before a generator is
        // created.
        if (keyLen != 256) {
            throw new ErrorCodeException(4014L, "EC NIST P key size invalid.");
        }

        KeyGeneratorCompat keyPairGenerator = new KeyGeneratorCompatImpl();
        try {
            // The descriptor asks for the signing purpose only, unlike the AES and HMAC
            // generators, which also allow encryption.
            FieldDescriptor fieldDescriptor = new FieldDescriptor(alias, keyLen, FieldKind.PURPOSE_SIGN, false);
            keyPairGenerator.generateKey(fieldDescriptor);
        } catch (KeyGenException e) {
            Preconditions2.logError("EcGenerateKey", "android generateKey error ", e);
            throw new ErrorCodeException(4002L,
                    TextBuilder.start("Generate key with ec error. ").append(e.getMessage()).toString());
        }
    }
}

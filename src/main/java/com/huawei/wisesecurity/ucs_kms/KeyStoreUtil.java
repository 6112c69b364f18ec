package com.huawei.wisesecurity.ucs_kms;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.allianceapp.AliasStore;
import com.huawei.wisesecurity.ucs.kms.request.KeyAlgorithm;

import java.io.IOException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * KeyStoreUtil
 */
public class KeyStoreUtil {
    /**
     * Key types in metadata that mark a secret key. Every other type is read by the kind of its
     * key store entry. It holds only the AES inner index as a string.
     */
    public static final List<String> aesAlgorithmIds =
            Arrays.asList(String.valueOf(KeyAlgorithm.AES.getInnerIndex()));

    /**
     * Load key by alias.
     *
     * @param alias key alias
     * @param context context
     * @return Key
     * @throws KeyStoreException if load key failed
     * @throws CertificateException if load key failed
     * @throws IOException if load key failed
     * @throws NoSuchAlgorithmException if load key failed
     * @throws JSONException parse keyMetadata failed
     * @throws UnrecoverableEntryException if get key failed
     * @throws ErrorCodeException Exception on returned result
     */
    public static Key loadKey(String alias, Context context)
            throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException,
                    UnrecoverableEntryException, ErrorCodeException, JSONException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // AndroidKeyStore must be loaded before use. It takes no input stream, hence null.
        keyStore.load(null);
        // Metadata is read by the same alias as the key store entry. A record that is not a JSON
        // object makes the constructor throw JSONException.
        String json = AliasStore.get(alias, "", context);
        JSONObject jsonObject = new JSONObject(json);
        // getString throws JSONException when keyType is absent. The check below handles an empty
        // value.
        String keyType = jsonObject.getString("keyType");
        if (TextUtils.isEmpty(keyType)) {
            throw new ErrorCodeException(4013L, "Get alias keyType error. keyType is empty.");
        }
        if (aesAlgorithmIds.contains(keyType)) {
            // Secret keys are fetched directly, with no password.
            Key key = keyStore.getKey(alias, null);
            if (key == null) {
                throw new ErrorCodeException(4006L, "Get SecretKey error. Unknown alias.");
            }
            return key;
        }
        // Secret key entries, such as HMAC keys, are returned directly. An entry of another kind
        // fails this cast with ClassCastException.
        KeyStore.Entry keyEntry = keyStore.getEntry(alias, null);
        if (keyEntry instanceof KeyStore.SecretKeyEntry) {
            return ((KeyStore.SecretKeyEntry) keyEntry).getSecretKey();
        }
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyEntry;
        if (entry == null) {
            throw new ErrorCodeException(4006L, "Get PublicKey error. Unknown alias.");
        }
        // For key pairs only the certificate's public key is returned, never the private key.
        return entry.getCertificate().getPublicKey();
    }

    /**
     * This method to check if key is empty.
     *
     * @param key array of bytes
     * @return true if key is empty, false otherwise
     */
    public static boolean isEmpty(byte[] key) {
        // Null and zero-length arrays both count as empty.
        return key == null || key.length == 0;
    }

    /**
     * According to the input parameter, generate the corresponding public key
     *
     * @param keyBytes public key bytes
     * @param alg algorithm
     * @return PublicKey
     * @throws ErrorCodeException if parse public key failed
     */
    public static PublicKey parsePublicKey(byte[] keyBytes, String alg) throws ErrorCodeException {
        try {
            // Expects DER-encoded X.509 public key bytes. alg names the KeyFactory algorithm, such
            // as RSA or EC.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(alg);
            return keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | ClassCastException e) {
            throw new ErrorCodeException(4106L, TextBuilder.start("Generator public key error.").append(e.getMessage()).toString());
        }
    }

    /**
     * According to the input parameters, generate the corresponding private key.
     *
     * @param keyBytes private key bytes
     * @param alg algorithm
     * @return PrivateKey
     * @throws ErrorCodeException if generate private key failed
     */
    public static PrivateKey parsePrivateKey(byte[] keyBytes, String alg) throws ErrorCodeException {
        try {
            // Expects DER-encoded PKCS#8 private key bytes. Failures map to 4106 as in
            // parsePublicKey.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(alg);
            return keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | ClassCastException e) {
            throw new ErrorCodeException(4106L, TextBuilder.start("Generator private key error.").append(e.getMessage()).toString());
        }
    }
}

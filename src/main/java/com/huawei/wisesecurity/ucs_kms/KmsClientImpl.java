/*
 * Implements the key-management client for one caller: encryption, decryption, signing,
 * verification, HMAC, ECDH, PBKDF, secure random bytes, and key generation, lookup and removal.
 * Most alias-based operations follow the same path. They validate the request, read the alias
 * record stored under "caller_alias" from AliasStore, pick a KmsProvider from the record's
 * storeType, and delegate to it. Every public operation records an ApiEvent, remaps any
 * ErrorCodeException to a public status code through mapErrorStatus and rethrows it, and reports
 * the event in a finally block. The constructor fills the shared context, caller, haUrl and
 * haCapability fields and initialises the native library.
 */
package com.huawei.wisesecurity.ucs_kms;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.allianceapp.AliasStore;
import com.huawei.allianceapp.AliasChecker;
import com.huawei.allianceapp.ApiEvent;
import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.allianceapp.NotBlank;
import com.huawei.allianceapp.Preconditions;
import com.huawei.allianceapp.Validator;
import com.huawei.allianceapp.ValidationError;
import com.huawei.allianceapp.ValidationException;
import com.huawei.wisesecurity.ucs.kms.KmsManageClient;
import com.huawei.wisesecurity.ucs.kms.nativelib.KmsLib;
import com.huawei.wisesecurity.ucs.kms.outer.KmsHACapability;
import com.huawei.wisesecurity.ucs.kms.outer.KmsSelector;
import com.huawei.wisesecurity.ucs.kms.request.BaseRequest;
import com.huawei.wisesecurity.ucs.kms.request.KeyInfo;
import com.huawei.wisesecurity.ucs.kms.request.KmsClientCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsCryptoCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsEcdhCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsKeyCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsPbkdfCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsSignCtx;
import com.huawei.wisesecurity.ucs.kms.request.SignAlgorithm;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KmsClientImpl implements KmsManageClient {

    private static final String TAG = "KmsClientImpl";

    /**
     * Joins caller and alias into the AliasStore key; for example caller "app1" and alias "k-1"
     * give "app1_k-1".
     */
    private static final String SEPARATOR = "_";

    /**
     * JSON field of an alias record holding the key algorithm id, parsed as an integer by sign,
     * verify, getPublicKey and deleteKey.
     */
    private static final String KEY_TYPE = "keyType";

    /**
     * JSON field of an alias record whose string value is handed to KeyProviders.providerFor to
     * choose the backend.
     */
    private static final String STORE_TYPE = "storeType";

    /**
     * Returned by the resolve*Mode methods when only an alias is supplied; callers compare only
     * against MODE_KEYS, so this value selects the else branch.
     */
    private static final String MODE_ALIAS = "alias";

    /**
     * Returned by the resolve*Mode methods when only raw key bytes are supplied; such requests go
     * to SoftwareKeyOperator and never touch AliasStore.
     */
    private static final String MODE_KEYS = "keys";

    /**
     * Used for every AliasStore access, for the files directory given to the native library, and
     * for the package name in reported events.
     */
    @ValidationError
    private Context context;

    /**
     * Prefix of every alias key and passed to each provider; checkRequest requires it to be 1 to
     * 64 characters that AliasChecker accepts.
     */
    @NotBlank
    @ValidationError
    private String caller;

    /**
     * Endpoint passed to haCapability.onEvent with each report; the constructor rejects values
     * longer than 100 characters.
     */
    @NotBlank
    @ValidationError
    private String haUrl;

    /**
     * Chosen by KmsSelector in the constructor and receives every event sent by reportEvent.
     */
    public KmsHACapability haCapability;

    /**
     * In key mode this decrypts with the caller-supplied key. In alias mode it requires a stored
     * record (4011 otherwise) and delegates to the provider that the record names.
     */
    @Override
    public byte[] decrypt(KmsCryptoCtx cryptoCtx, String transactionId) throws ErrorCodeException {
        Preconditions.logInfo(TAG, "Start to decrypt.");

        // init log event
        ApiEvent apiEvent =
            new ApiEventInfo().setTransId(transactionId).setApiName("kms.decrypt").setCallTime();

        byte[] plain = null;
        try {
            // params check
            checkRequest(cryptoCtx);
            // Throws 4014 when both alias and key are set or both are empty, so exactly one input
            // source reaches the branches below.
            String mode = resolveCryptoMode(cryptoCtx);
            if (MODE_KEYS.equals(mode)) {
                SoftwareKeyOperator softwareKeyOperator = new SoftwareKeyOperator();
                plain = softwareKeyOperator.decrypt(cryptoCtx, context, caller);
            } else {
                // The empty default marks a missing record; TextUtils.isEmpty treats null the same
                // way.
                String storeInfo = AliasStore
                    .get(caller + SEPARATOR + cryptoCtx.getAlias(), "", context);
                if (TextUtils.isEmpty(storeInfo)) {
                    throw new ErrorCodeException(4011L,
                        "decrypt error. Can not find alias.");
                }
                KmsProvider provider = KeyProviders.providerFor(getJsonValue(storeInfo, STORE_TYPE));
                plain = provider.decrypt(cryptoCtx, context, caller);
            }
            // Status 0 is set only after the operation succeeds; on failure mapErrorStatus writes
            // the error status instead.
            apiEvent.setStatusCode(0);
            Preconditions.logInfo(TAG, "End to decrypt.");
        } catch (ErrorCodeException w) {
            Preconditions
                .logWarn(TAG, "decrypt UcsException, errorCode： {0}, message: {1}.", w.getErrorCode(), w.getMessage());
            // For error code 300024 the alias record is purged through deleteKey before
            // rethrowing, so later AliasStore lookups for this alias find nothing.
            if (300024L == w.getErrorCode()) {
                deleteKey(caller, cryptoCtx.getAlias());
            }

            // The public code replaces the internal one while the message is kept; for example
            // 4011 becomes 3103.
            throw new ErrorCodeException(mapErrorStatus(w, apiEvent), w.getMessage());
        } finally {
            // submit log
            reportEvent(apiEvent);
        }

        return plain;
    }

    /**
     * Derives a shared secret from the key stored under the source alias. When a new alias is
     * given, it records that alias with store type "mbed" and the context's key algorithm.
     */
    @Override
    public byte[] ecdh(KmsEcdhCtx ecdhCtx, String transactionId) throws ErrorCodeException {
        Preconditions.logInfo(TAG, "Start to ecdh.");

        // init log event
        ApiEvent apiEvent =
            new ApiEventInfo().setTransId(transactionId).setApiName("kms.ecdh").setCallTime();

        byte[] plain = null;
        try {
            // params check
            checkRequest(ecdhCtx);

            String storeInfo = AliasStore
                .get(caller + SEPARATOR + ecdhCtx.getAlias(), "", context);
            // The source alias must already be recorded; a missing record gives 4011, which
            // surfaces as 3103.
            if (TextUtils.isEmpty(storeInfo)) {
                throw new ErrorCodeException(4011L,
                    "ecdh error. Key is null. ");
            }

            // the new alias must not exist yet
            if (!TextUtils.isEmpty(AliasStore
                .get(caller + SEPARATOR + ecdhCtx.getNewAlias(), "", context))) {
                // Checked before the provider runs so an existing record is never overwritten;
                // 4003 matches no case in mapErrorStatus and surfaces as 3004.
                throw new ErrorCodeException(4003L, "ecdh error. new alias "
                    + "already exists.");
            }

            // call ecdh impl
            KmsProvider provider = KeyProviders.providerFor(getJsonValue(storeInfo, STORE_TYPE));
            // The provider is chosen by the source alias's storeType, not by the new alias.
            plain = provider.ecdh(ecdhCtx, context, caller);

            // store the new alias and its algorithm
            if (!TextUtils.isEmpty(ecdhCtx.getNewAlias())) {
                // Runs only when a new alias is set. The stored string is what later alias-mode
                // calls on that alias read back, with storeType and keyType, to choose the
                // provider and algorithm.
                AliasStore.put(caller + SEPARATOR + ecdhCtx.getNewAlias(),
                    KeyNameUtil.buildStoreInfo("mbed", ecdhCtx.innerGetKeyAlgorithm()), context);
            }

            apiEvent.setStatusCode(0);
            Preconditions.logInfo(TAG, "End to ecdh.");
        } catch (ErrorCodeException e) {
            Preconditions.logWarn(TAG, "ecdh UcsException, errorCode： {0}, message: {1}.", e.getErrorCode(),
                e.getMessage());
            // Only the source alias is purged here; the new alias has not been recorded if the
            // provider failed.
            if (300024L == e.getErrorCode()) {
                deleteKey(caller, ecdhCtx.getAlias());
            }

            throw new ErrorCodeException(mapErrorStatus(e, apiEvent), e.getMessage());
        } finally {
            // submit log
            reportEvent(apiEvent);
        }

        return plain;
    }

    /**
     * Uses the same mode split and alias lookup as decrypt, but calls encrypt on
     * SoftwareKeyOperator or on the selected provider.
     */
    @Override
    public byte[] encrypt(KmsCryptoCtx cryptoCtx, String transactionId) throws ErrorCodeException {
        Preconditions.logInfo(TAG, "Start to encrypt.");

        // init log event
        ApiEvent apiEvent =
            new ApiEventInfo().setTransId(transactionId).setApiName("kms.encrypt").setCallTime();

        byte[] cipher = null;
        try {
            // params check
            checkRequest(cryptoCtx);
            String mode = resolveCryptoMode(cryptoCtx);
            if (MODE_KEYS.equals(mode)) {
                SoftwareKeyOperator softwareKeyOperator = new SoftwareKeyOperator();
                cipher = softwareKeyOperator.encrypt(cryptoCtx, context, caller);
            } else {
                String storeInfo = AliasStore
                    .get(caller + SEPARATOR + cryptoCtx.getAlias(), "", context);
                if (TextUtils.isEmpty(storeInfo)) {
                    throw new ErrorCodeException(4011L,
                        "encrypt error. Can not find alias.");
                }
                KmsProvider provider = KeyProviders.providerFor(getJsonValue(storeInfo, STORE_TYPE));
                // The provider receives the whole context, so the plaintext and algorithm fields
                // travel with the alias.
                cipher = provider.encrypt(cryptoCtx, context, caller);
            }

            apiEvent.setStatusCode(0);
            Preconditions.logInfo(TAG, "End to encrypt.");
        } catch (ErrorCodeException en) {
            Preconditions
                .logWarn(TAG, "encrypt UcsException, errorCode： {0}, message: {1}.", en.getErrorCode(), en.getMessage());
            if (300024L == en.getErrorCode()) {
                deleteKey(caller, cryptoCtx.getAlias());
            }
            throw new ErrorCodeException(mapErrorStatus(en, apiEvent), en.getMessage());

        } finally {
            // submit the log
            reportEvent(apiEvent);
        }

        return cipher;
    }

    /**
     * Needs no alias and no checkRequest; it goes straight to the native library, so no alias
     * purge happens on failure.
     */
    @Override
    public byte[] genSecureRandom(int size, String transactionId) throws ErrorCodeException {
        Preconditions.logInfo(TAG, "Start to getRandom.");
        // init log event
        ApiEvent apiEvent =
            new ApiEventInfo().setTransId(transactionId).setApiName("kms.getRandom").setCallTime();

        byte[] random = null;
        try {
            // A negative size gives 4014, which surfaces as 3001; a size of 0 is passed through to
            // the native call.
            if (size < 0) {
                throw new ErrorCodeException(4014L, "length less than 0.");
            }

            // call native impl.
            KmsLib.checkNativeLibrary();
            // Any ErrorCodeException from the native library check or from this call goes through
            // the same remapping below.
            random = KmsLib.getRandom(size);

            apiEvent.setStatusCode(0);
            Preconditions.logInfo(TAG, "End to getRandom.");
        } catch (ErrorCodeException rn) {
            Preconditions.logWarn(TAG, "getRandom UcsException, errorCode： {0}, message: {1}.", rn.getErrorCode(),
                rn.getMessage());
            throw new ErrorCodeException(mapErrorStatus(rn, apiEvent), rn.getMessage());
        } finally {
            // submit the log
            reportEvent(apiEvent);
        }

        return random;
    }

    /**
     * Creates a key only when no record exists for caller_alias; otherwise it fails with 4103,
     * which surfaces as 3101.
     */
    @Override
    public void generateKey(KmsKeyCtx keyCtx, String transactionId) throws ErrorCodeException {
        Preconditions.logInfo(TAG, "Start to generate key.");
        // init log event
        ApiEvent apiEvent =
            new ApiEventInfo().setTransId(transactionId).setApiName("kms.generateKey").setCallTime();

        try {
            checkRequest(keyCtx);
            if (AliasStore.isAbsent(caller + SEPARATOR + keyCtx.getAlias(), context)) {
                // The context's store type picks the strategy: 2 gives the Android keystore, 1
                // gives the native store, and any other value gives the Android keystore with the
                // native store as fallback.
                KeyStrategy keyStrategy = selectStore(keyCtx.getStoreType());
                keyStrategy.generateKey(keyCtx, caller);

                apiEvent.setStatusCode(0);
                Preconditions.logInfo(TAG, "End to generate key.");
            } else {
                Preconditions.logInfo(TAG, "The key already exists. Do not create it again.");
                throw new ErrorCodeException(4103L,
                        "The key already exists. Do not create it again. alias：" + keyCtx.getAlias());
            }
        } catch (ErrorCodeException e) {
            // Failures here are logged at info level, but they are still remapped and rethrown
            // like those of the other operations.
            Preconditions
                .logInfo(TAG, "generateKey UcsException, errorCode： {0}, message: {1}.", e.getErrorCode(),
                    e.getMessage());
            throw new ErrorCodeException(mapErrorStatus(e, apiEvent), e.getMessage());
        } finally {
            // submit the log
            reportEvent(apiEvent);
        }
    }

    /**
     * Checks the caller and the alias directly, because there is no request object to pass to
     * checkRequest, then asks the default strategy for the key.
     */
    @Override
    public KeyInfo getKeyInfo(String alias, String transactionId) throws ErrorCodeException {
        Preconditions.logInfo(TAG, "Start to get keyInfo.");
        // init log event
        ApiEvent apiEvent =
            new ApiEventInfo().setTransId(transactionId).setApiName("kms.getKeyInfo").setCallTime();

        KeyInfo keyInfo = null;
        try {
            // Both names must pass AliasChecker; an empty or invalid value gives 4014, which
            // surfaces as 3001.
            if (!AliasChecker.isValidAlias(caller)) {
                throw new ErrorCodeException(4014L, "The caller is empty or contains "
                    + "special characters other than digits or letters or '-'.");
            }
            if (!AliasChecker.isValidAlias(alias)) {
                throw new ErrorCodeException(4014L, "The alias is empty or "
                    + "contains special characters other than digits or letters or '-'.");
            }

            // With -1, selectStore returns the Android keystore strategy with the native store set
            // as its fallback.
            KeyStrategy keyStrategy = selectStore(-1);
            keyInfo = keyStrategy.getKey(alias, caller);

            apiEvent.setStatusCode(0);
            Preconditions.logInfo(TAG, "End to get keyInfo.");
        } catch (ErrorCodeException gw) {
            Preconditions
                .logInfo(TAG, "getKeyInfo UcsException, errorCode： {0}, message: {1}.", gw.getErrorCode(),
                    gw.getMessage());
            // For 300024 the local record is purged so stale entries do not linger.
            if (300024L == gw.getErrorCode()) {
                deleteKey(caller, alias);
            }
            throw new ErrorCodeException(mapErrorStatus(gw, apiEvent), gw.getMessage());
        } finally {
            // submit the log
            reportEvent(apiEvent);
        }

        return keyInfo;
    }

    /**
     * Returns the public key of a recorded alias once its keyType is one of
     * SupportedAlgorithms.algorithmIds.
     */
    @Override
    public byte[] getPublicKey(String alias, String transactionId) throws ErrorCodeException {
        Preconditions.logInfo(TAG, "Start to getPublicKey.");
        // init log event
        ApiEvent apiEvent =
            new ApiEventInfo().setTransId(transactionId).setApiName("kms.getPublicKey").setCallTime();

        byte[] publicKey = null;
        try {
            if (!AliasChecker.isValidAlias(alias)) {
                throw new ErrorCodeException(4014L, "The alias contains special "
                    + "characters other than digits or letters or '-'.");
            }

            String storeInfo = AliasStore.get(caller + SEPARATOR + alias, "", context);
            if (TextUtils.isEmpty(storeInfo)) {
                throw new ErrorCodeException(4011L,
                    "Get publicKey error. Can not find alias.");
            }
            // A missing keyType reads as "" through optString, and Integer.valueOf then throws
            // NumberFormatException, which this method does not catch as an ErrorCodeException.
            if (!SupportedAlgorithms.algorithmIds.contains(Integer.valueOf(getJsonValue(storeInfo, KEY_TYPE)))) {
                throw new ErrorCodeException(4001L, "Get publicKey error. "
                    + "UnSupported alg.");
            }
            // Only the record's storeType decides which provider supplies the public key.
            KmsProvider kmsProvider = KeyProviders.providerFor(getJsonValue(storeInfo, STORE_TYPE));
            publicKey = kmsProvider.getPublicKey(alias, context, caller);

            apiEvent.setStatusCode(0);
            Preconditions.logInfo(TAG, "End to getPublicKey.");
        } catch (ErrorCodeException rz) {
            Preconditions.logWarn(TAG, "getPublicKey UcsException, errorCode： {0}, message: {1}.", rz.getErrorCode(),
                rz.getMessage());
            if (300024L == rz.getErrorCode()) {
                deleteKey(caller, alias);
            }
            throw new ErrorCodeException(mapErrorStatus(rz, apiEvent), rz.getMessage());
        } finally {
            // submit the log
            reportEvent(apiEvent);
        }

        return publicKey;
    }

    /**
     * Never throws. Any ErrorCodeException, including an invalid alias, makes it return false
     * after the failure has been recorded in the event.
     */
    @Override
    public boolean hasKey(String alias, String transactionId) {
        Preconditions.logInfo(TAG, "Start to hasKey.");
        // init log event
        ApiEvent apiEvent = new ApiEventInfo().setTransId(transactionId)
            .setApiName("kms.hasKey")
            .setCallTime();

        try {
            if (!AliasChecker.isValidAlias(alias)) {
                throw new ErrorCodeException(4014L, "The alias contains special "
                    + "characters other than digits or letters or '-'.");
            }
            KeyStrategy keyStrategy = selectStore(-1); // -1 selects the Android store with the native store as fallback
            // The returned KeyInfo is discarded; the call matters only for whether it throws.
            keyStrategy.getKey(alias, caller);

            // Status 0 is recorded even when the AliasStore record turns out to be absent and
            // false is returned.
            apiEvent.setStatusCode(0);
            Preconditions.logInfo(TAG, "End to hasKey.");
            // check alias store
            return !AliasStore.isAbsent(caller + SEPARATOR + alias, context);
        } catch (ErrorCodeException he) {
            Preconditions.logWarn(TAG, "hasKey UcsException, errorCode： {0}, message: {1}.", he.getErrorCode(),
                he.getMessage());
            // The status code is computed only to fill in the event, because nothing is rethrown
            // here.
            mapErrorStatus(he, apiEvent);
            if (300024L == he.getErrorCode()) {
                deleteKey(caller, alias);
            }
        } finally {
            // submit the log
            reportEvent(apiEvent);
        }

        return false;
    }

    /**
     * Exactly one of key and alias must be set. In key mode the HMAC is computed in software; in
     * alias mode it is computed by the provider named in the record.
     */
    @Override
    public byte[] hmac(KmsSignCtx signCtx, String transactionId) throws ErrorCodeException {
        Preconditions.logInfo(TAG, "Start to hmac.");
        ApiEvent apiEvent =
            new ApiEventInfo().setTransId(transactionId).setApiName("kms.hmac").setCallTime();

        byte[] hmacData;
        try {
            checkRequest(signCtx);
            // This is an XOR test. Key set with alias empty gives false^true, which is true and
            // passes. Both set gives false^false, and both empty gives true^true; both are false
            // and throw 4014.
            if (!(KeyStoreUtil.isEmpty(signCtx.getKey()) ^ TextUtils.isEmpty(signCtx.getAlias()))) {
                Preconditions.logWarn(TAG, "both alias and key have value or null.");
                throw new ErrorCodeException(4014L,
                    "both alias and key have value or null");
            }
            // After the XOR check this holds exactly when the key is set, so the else branch is
            // the alias path.
            if (!KeyStoreUtil.isEmpty(signCtx.getKey()) && TextUtils.isEmpty(signCtx.getAlias())) {
                SoftwareKeyOperator sk = new SoftwareKeyOperator();
                hmacData = sk.hmac(signCtx, context, caller);
            } else {
                String storeInfo = AliasStore
                    .get(caller + SEPARATOR + signCtx.getAlias(), "", context);
                if (TextUtils.isEmpty(storeInfo)) {
                    throw new ErrorCodeException(4011L,
                        "hmac error. Can not find alias.");
                }

                KmsProvider provider = KeyProviders.providerFor(getJsonValue(storeInfo, STORE_TYPE));
                hmacData = provider.hmac(signCtx, context, caller);
            }

            apiEvent.setStatusCode(0);
            Preconditions.logInfo(TAG, "End to hmac.");
        } catch (ErrorCodeException ee) {
            Preconditions.logWarn(TAG, "hmac UcsException, errorCode： {0}, message: {1}.", ee.getErrorCode(),
                ee.getMessage());
            if (300024L == ee.getErrorCode()) {
                deleteKey(caller, signCtx.getAlias());
            }
            throw new ErrorCodeException(mapErrorStatus(ee, apiEvent), ee.getMessage());
        } finally {
            reportEvent(apiEvent);
        }

        return hmacData;
    }

    /**
     * Derives key material in the native library from the context's source data, salt, key length,
     * iteration count and digest type; no alias or key store is involved.
     */
    @Override
    public byte[] pbkdf(KmsPbkdfCtx pbkdfCtx, String transactionId) throws ErrorCodeException {
        Preconditions.logInfo(TAG, "Start to pbkdf.");
        // init log event.
        ApiEvent apiEvent = new ApiEventInfo().setTransId(transactionId)
            .setApiName("kms.pbkdf")
            .setCallTime();

        byte[] result;
        try {
            // The request is validated before the native library is touched, so invalid input
            // gives 4014 and surfaces as 3001.
            checkRequest(pbkdfCtx);

            KmsLib.checkNativeLibrary();
            result = KmsLib
                .pbkdf(pbkdfCtx.getSrcData(), pbkdfCtx.getSalt(), pbkdfCtx.getKeyLength(), pbkdfCtx.getIterationCount(),
                    pbkdfCtx.getPbkdfMdType());

            apiEvent.setStatusCode(0);
            Preconditions.logInfo(TAG, "End to pbkdf.");
        } catch (ErrorCodeException epb) {
            Preconditions
                .logWarn(TAG, "pbkdf UcsException, errorCode： {0}, message: {1}.", epb.getErrorCode(),
                    epb.getMessage());
            throw new ErrorCodeException(mapErrorStatus(epb, apiEvent), epb.getMessage());
        } finally {
            reportEvent(apiEvent);
        }
        return result;
    }

    /**
     * Removes a recorded key through the provider named by its storeType. The caller is not
     * revalidated here, and there is no 300024 purge on failure.
     */
    @Override
    public void removeKey(String alias, String transactionId) throws ErrorCodeException {
        Preconditions.logInfo(TAG, "Start to remove Key.");
        // init log event
        ApiEvent apiEvent =
            new ApiEventInfo().setTransId(transactionId).setApiName("kms.removeKey").setCallTime();

        try {
            if (!AliasChecker.isValidAlias(alias)) {
                throw new ErrorCodeException(4014L,
                    "The alias contains special characters other than digits or letters or '-'.");
            }

            String storeInfo = AliasStore.get(caller + SEPARATOR + alias, "", context);
            if (TextUtils.isEmpty(storeInfo)) {
                throw new ErrorCodeException(4011L,
                    "Remove key error. Can not find alias.");
            }

            KmsProvider kmsProvider = KeyProviders.providerFor(getJsonValue(storeInfo, STORE_TYPE));
            // The provider receives the alias and caller separately and builds whatever key name
            // it needs.
            kmsProvider.removeKey(alias, context, caller);

            apiEvent.setStatusCode(0);
            Preconditions.logInfo(TAG, "End to remove Key.");
        } catch (ErrorCodeException rm) {
            Preconditions.logWarn(TAG, "removeKey UcsException, errorCode： {0}, message: {1}.", rm.getErrorCode(),
                rm.getMessage());
            throw new ErrorCodeException(mapErrorStatus(rm, apiEvent), rm.getMessage());
        } finally {
            // submit the log
            reportEvent(apiEvent);
        }
    }

    /**
     * In key mode it signs with the supplied key. In alias mode the record must exist, the sign
     * algorithm must be SHA256_WITH_ECDSA, and the recorded keyType must be in
     * AlgorithmChecker.signKeyAlgorithms.
     */
    @Override
    public byte[] sign(KmsSignCtx signCtx, String transactionId) throws ErrorCodeException {
        Preconditions.logInfo(TAG, "Start to sign.");
        // init log event.
        ApiEvent apiEvent =
            new ApiEventInfo().setTransId(transactionId).setApiName("kms.sign").setCallTime();

        byte[] signData = null;
        try {
            checkRequest(signCtx);
            String mode = resolveSignMode(signCtx);
            if (MODE_KEYS.equals(mode)) {
                SoftwareKeyOperator softwareKeyOperator = new SoftwareKeyOperator();
                signData = softwareKeyOperator.sign(signCtx, context, caller);
            } else {
                String storeInfo = AliasStore
                    .get(caller + SEPARATOR + signCtx.getAlias(), "", context);
                // This lookup runs before the algorithm checks, so a missing alias gives 4011
                // (3103) even when the algorithm is also unsupported.
                if (TextUtils.isEmpty(storeInfo)) {
                    throw new ErrorCodeException(4011L,
                        "Sign data error. Key is null. ");
                }
                if (SignAlgorithm.SHA256_WITH_ECDSA.getAlgIndex() != signCtx.getSignAlg()) {
                    throw new ErrorCodeException(4001L,
                        "Unsupported sign alg.");
                }

                int algorithm;
                try {
                    // A missing keyType reads as "" through optString, Integer.parseInt("")
                    // throws, and the result is 4001, which surfaces as 3105.
                    algorithm = Integer.parseInt(getJsonValue(storeInfo, KEY_TYPE));
                } catch (NumberFormatException e) {
                    throw new ErrorCodeException(4001L,
                        "algorithm not found.");
                }
                // A parsed keyType outside the allowed set is logged with its value and rejected
                // with 4001.
                if (!AlgorithmChecker.signKeyAlgorithms.contains(algorithm)) {
                    Preconditions.logWarn(TAG, "sign key algorithm ({0}) not support.", algorithm);
                    throw new ErrorCodeException(4001L,
                        "sign key algorithm not support");
                }

                KmsProvider kmsProvider = KeyProviders.providerFor(getJsonValue(storeInfo, STORE_TYPE));
                signData = kmsProvider.sign(signCtx, context, caller);
            }

            apiEvent.setStatusCode(0);
            Preconditions.logInfo(TAG, "End to sign.");
        } catch (ErrorCodeException sn) {
            Preconditions
                .logWarn(TAG, "sign UcsException, errorCode： {0}, message: {1}.", sn.getErrorCode(), sn.getMessage());
            if (300024L == sn.getErrorCode()) {
                deleteKey(caller, signCtx.getAlias());
            }
            throw new ErrorCodeException(mapErrorStatus(sn, apiEvent), sn.getMessage());
        } finally {
            // submit the log.
            reportEvent(apiEvent);
        }

        return signData;
    }

    /**
     * Verification always runs in software. In alias mode the stored key's public half is fetched
     * first and placed into the context.
     */
    @Override
    public boolean verify(KmsSignCtx signCtx, String transactionId) throws ErrorCodeException {
        Preconditions.logInfo(TAG, "Start to verify.");
        // init log event.
        boolean verifyRet = false;
        ApiEvent apiEvent =
            new ApiEventInfo().setTransId(transactionId).setApiName("kms.verify").setCallTime();
        try {
            checkRequest(signCtx);
            SoftwareKeyOperator sk;
            String mode = resolveSignMode(signCtx);
            if (MODE_KEYS.equals(mode)) {
                sk = new SoftwareKeyOperator();
            } else {
                String storeInfo = AliasStore
                    .get(caller + SEPARATOR + signCtx.getAlias(), "", context);
                if (TextUtils.isEmpty(storeInfo)) {
                    throw new ErrorCodeException(4011L,
                        "verify error. Can not find alias.");
                }

                int algorithm;
                try {
                    // A missing or non-numeric keyType gives 4001, as in sign.
                    algorithm = Integer.parseInt(getJsonValue(storeInfo, KEY_TYPE));
                } catch (NumberFormatException e) {
                    throw new ErrorCodeException(4001L,
                        "algorithm not found.");
                }
                if (!AlgorithmChecker.signKeyAlgorithms.contains(algorithm)) {
                    Preconditions.logWarn(TAG, "sign key algorithm ({0}) not support.", algorithm);
                    throw new ErrorCodeException(4001L,
                        "sign key algorithm not support");
                }

                // Runs the full getPublicKey operation, which reports its own kms.getPublicKey
                // event. Its exceptions arrive already remapped, so for example 4001 becomes 3105
                // there, then matches no case in mapErrorStatus and becomes 3004 here.
                byte[] pubKey = getPublicKey(signCtx.getAlias(), transactionId);
                // The caller's signCtx is changed in place; after this it holds the public key and
                // an empty alias, which the key-mode SoftwareKeyOperator expects.
                signCtx.setKey(pubKey);
                signCtx.setAlias("");
                sk = new SoftwareKeyOperator();
            }
            // Both branches end here with a SoftwareKeyOperator; only how the key got into signCtx
            // differs.
            verifyRet = sk.verify(signCtx);

            apiEvent.setStatusCode(0);
            Preconditions.logInfo(TAG, "End to verify.");
        } catch (ErrorCodeException vn) {
            Preconditions
                .logWarn(TAG, "verify UcsException, errorCode： {0}, message: {1}.", vn.getErrorCode(), vn.getMessage());
            throw new ErrorCodeException(mapErrorStatus(vn, apiEvent), vn.getMessage());
        } finally {
            // submit the log.
            reportEvent(apiEvent);
        }

        return verifyRet;
    }

    /**
     * Creates the client and initialises the native library.
     *
     * @param params client context
     * @throws ErrorCodeException invalid param exception
     */
    public KmsClientImpl(KmsClientCtx params) throws ErrorCodeException {
        // Checks run in order: null params, then context and caller, then the HA settings, then
        // the haUrl length. Each failure gives 3001. An empty haUrl is accepted when haCapability
        // is given, and a 101-character haUrl is rejected.
        if (params == null) {
            throw new ErrorCodeException(3001L, "KmsClient init fail : "
                + "clientCtx null");
        } else if (params.getContext() == null || TextUtils.isEmpty(params.getCaller())) {
            throw new ErrorCodeException(3001L, "KmsClient init fail : "
                + "param error");
        } else if (params.getHaCapability() == null && TextUtils.isEmpty(params.getHaUrl())) {
            throw new ErrorCodeException(3001L, "KmsClient init fail : "
                + "haCapability and haurl both empty");
        } else if (!TextUtils.isEmpty(params.getHaUrl()) && params.getHaUrl().length() > 100) {
            throw new ErrorCodeException(3001L, "KmsClient init fail : "
                + "haurl size more than 100");
        }

        // Fields are assigned only after every check has passed.
        this.context = params.getContext();
        this.caller = params.getCaller();
        this.haUrl = params.getHaUrl();
        this.haCapability = KmsSelector.selectHACapability(params);

        // Failures inside initNativeLib are only logged, so construction still succeeds.
        initNativeLib();
    }

    /**
     * Parses an alias record as JSON. A missing key returns "" through optString. Malformed JSON
     * gives 4101, which matches no case in mapErrorStatus and surfaces as 3004.
     */
    public final String getJsonValue(String jsons, String key) throws ErrorCodeException {
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            return jsonObject.optString(key);
        } catch (JSONException je) {
            throw new ErrorCodeException(4101L, TextBuilder
                .start("Get value error. ")
                .append(je.getMessage())
                .toString());
        }
    }

    /**
     * Returns MODE_ALIAS when only the alias is set and MODE_KEYS when only the key is set; both
     * set or both empty gives 4014.
     */
    public final String resolveCryptoMode(KmsCryptoCtx cryptoCtx) throws ErrorCodeException {
        if (!TextUtils.isEmpty(cryptoCtx.getAlias()) && !KeyStoreUtil.isEmpty(cryptoCtx.getKey())) {
            throw ErrorFactory.create(TAG,
                "both alias and key have value.",
                new Object[] {},
                4014L,
                "both alias and key have value");
        }

        if (KeyStoreUtil.isEmpty(cryptoCtx.getKey()) && TextUtils.isEmpty(cryptoCtx.getAlias())) {
            throw ErrorFactory.create(TAG,
                "both alias and key value are none.",
                new Object[] {},
                4014L,
                "both alias and key value are none");
        }
        if (!TextUtils.isEmpty(cryptoCtx.getAlias()) && KeyStoreUtil.isEmpty(cryptoCtx.getKey())) {
            return MODE_ALIAS;
        } else if (TextUtils.isEmpty(cryptoCtx.getAlias()) && !KeyStoreUtil.isEmpty(cryptoCtx.getKey())) {
            return MODE_KEYS;
        } else {
            throw ErrorFactory.create(TAG,
                "One value of key or algorithm is null.",
                new Object[] {},
                4014L,
                "One value of key or algorithm is null");
        }
    }

    /**
     * Applies the same exactly-one rule to signing contexts; sign and verify use it, while hmac
     * uses its own XOR check.
     */
    public final String resolveSignMode(KmsSignCtx signCtx) throws ErrorCodeException {
        if (!TextUtils.isEmpty(signCtx.getAlias()) && !KeyStoreUtil.isEmpty(signCtx.getKey())) {
            throw ErrorFactory.create(TAG,
                "both alias and key have value.",
                new Object[] {},
                4014L,
                "both alias and key have value");
        }
        if (KeyStoreUtil.isEmpty(signCtx.getKey()) && TextUtils.isEmpty(signCtx.getAlias())) {
            throw ErrorFactory.create(TAG,
                "both alias and key value are none.",
                new Object[] {},
                4014L,
                "both alias and key value are none");
        }
        if (!TextUtils.isEmpty(signCtx.getAlias()) && KeyStoreUtil.isEmpty(signCtx.getKey())) {
            return MODE_ALIAS;
        } else if (TextUtils.isEmpty(signCtx.getAlias()) && !KeyStoreUtil.isEmpty(signCtx.getKey())) {
            return MODE_KEYS;
        } else {
            throw ErrorFactory.create(TAG,
                "One value of key or algorithm is null.",
                new Object[] {},
                4014L,
                "One value of key or algorithm is null");
        }
    }

    /**
     * Passes the canonical files-directory path and the caller to the native library. IOException
     * from the path lookup and ErrorCodeException are logged, not thrown.
     */
    public final void initNativeLib() {
        try {
            KmsLib.checkNativeLibrary();
            KmsLib.init(context.getFilesDir().getCanonicalPath(), caller);
        } catch (ErrorCodeException | IOException e) {
            Preconditions.logWarn(TAG, "Init component error. {0}", e.getMessage());
        }
    }

    public final void reportEvent(ApiEvent apiEvent) {
        // Every event in this class is created as ApiEventInfo, so the cast holds for events built
        // here.
        try {
            ((ApiEventInfo) (apiEvent)).setCaller(caller).setPackageName(context.getPackageName()).setVersion(
                "1.0.4.321");
            // Any Throwable is caught so that reporting from a finally block never replaces the
            // result or the exception of the operation being reported.
            haCapability.onEvent(context, apiEvent.getEventId(), apiEvent.setCostTime(), haUrl);
        } catch (Throwable e) {
            Preconditions
                .logInfo(TAG, TextBuilder.start("onEvent Exception get exception : ").append(e.getMessage())
                    .toString());
        }
    }

    /**
     * Validates in order: annotation checks through Validator (4014), the request's own
     * checkParam, then caller length (1 to 64) and caller characters. A 65-character caller gives
     * 4014, which surfaces as 3001.
     */
    public final void checkRequest(BaseRequest request) throws ErrorCodeException {
        try {
            Validator.validate(request);
        } catch (ValidationException xx) {
            String message = TextBuilder.start("Check request param error. ").append(xx.getMessage()).toString();
            throw ErrorFactory.create(TAG,
                message,
                new Object[] {},
                4014L,
                message);
        }

        // Exceptions from checkParam propagate unchanged and are remapped by the calling
        // operation.
        request.checkParam();
        if (TextUtils.isEmpty(caller) || caller.length() > 64) {
            throw ErrorFactory.create(TAG,
                "caller is empty or size more than 64",
                new Object[] {},
                4014L,
                "caller is empty or size more than 64");
        }
        if (!AliasChecker.isValidAlias(caller)) {
            throw new ErrorCodeException(4014L, "The caller is empty or contains s"
                + "pecial characters other than digits or letters or '-'.");
        }
    }

    /**
     * Removes the native key named by the record's keyType, then the record itself. Errors are
     * only logged, so the calling operation still throws its original exception.
     */
    public final void deleteKey(String caller, String alias) {
        String key = caller + SEPARATOR + alias;
        try {
            Context ctx = context;
            KmsLib.checkNativeLibrary();

            String info = AliasStore.get(key, "", ctx);
            if (TextUtils.isEmpty(info)) {
                throw new ErrorCodeException(4007L,
                    "Remove key error. Can not find alias.");
            }
            String keyType;
            try {
                keyType = KeyNameUtil.resolve(info, KEY_TYPE);
                // A non-numeric keyType throws NumberFormatException and a failed path lookup
                // throws IOException; both become 4007, which is logged below.
                KmsLib.remove(Integer.parseInt(keyType), ctx.getFilesDir().getCanonicalPath(), caller, alias);
                AliasStore.remove(key, ctx);
            } catch (NumberFormatException | IOException nfe) {
                throw new ErrorCodeException(4007L,
                    "Remove key error. keyType format error.");
            }
        } catch (ErrorCodeException ex) {
            Preconditions.logWarn(TAG, TextBuilder.start("clear mbedKey error ").append(ex.getMessage()).toString());
        }

        // Runs whether or not the native removal succeeded, so the record is always dropped.
        AliasStore.remove(key, this.context);
    }

    /**
     * Both strategies are created on every call. Store type 2 returns the Android strategy, 1
     * returns the native store, and any other value, such as -1, returns the Android strategy with
     * the native store as fallback.
     */
    public final KeyStrategy selectStore(int storeType) {
        Context ctx = this.context;
        NativeKeyStore nativeKeyStore = new NativeKeyStore(ctx);
        AndroidKeyStoreStrategy keyStoreStrategy = new AndroidKeyStoreStrategy(ctx);
        if (2 == storeType) {
            return keyStoreStrategy;
        } else if (1 == storeType) {
            return nativeKeyStore;
        } else {
            keyStoreStrategy.fallback = nativeKeyStore;
            return keyStoreStrategy;
        }
    }

    /**
     * Records the internal code and message on the event, then maps 4014 to 3001, 4103 to 3101,
     * 300024 to 3102, 4102 to 3104, 4011 to 3103 and 4001 to 3105. Any other code gives 3004.
     */
    public final int mapErrorStatus(ErrorCodeException ex, ApiEvent apiEvent) {
        int statusCode = 3004;
        apiEvent.setInnerErrorCode((int) ex.getErrorCode()).setErrorMsg(ex.getMessage());

        if (4014L == ex.getErrorCode()) {
            statusCode = 3001;
        } else if (4103L == ex.getErrorCode()) {
            statusCode = 3101;
        } else if (300024L == ex.getErrorCode()) {
            statusCode = 3102;
        } else if (4102L == ex.getErrorCode()) {
            statusCode = 3104;
        } else if (4011L == ex.getErrorCode()) {
            statusCode = 3103;
        } else if (4001L == ex.getErrorCode()) {
            statusCode = 3105;
        }

        // This overwrites the event's status, and the same value is returned for the rethrown
        // exception.
        apiEvent.setStatusCode(statusCode);
        return statusCode;
    }
}

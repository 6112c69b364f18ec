/*
 * Manages one device-held elliptic-curve signing key pair under a fixed alias and uses it to build
 * signed, Base64-encoded login requests that carry a bound user string. A KmsManageClient built in
 * the constructor does every key operation. User bindings live in LocalStorage, either under a
 * base name or under that name plus the SHA-256 of a subAppId. Each public call creates an
 * SmsEvent and reports it in a finally block, and nested hasKeyPair and isUserBound calls report
 * their own events, so one call can emit several. A key pair must exist and a user must be bound
 * before a login request is built; missing either raises its own error code.
 */
package com.huawei.wisesecurity.ucs_sms;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.allianceapp.BaseEvent;
import com.huawei.allianceapp.Base64Util;
import com.huawei.allianceapp.CheckParam;
import com.huawei.allianceapp.DecryptException;
import com.huawei.allianceapp.DigestHelper;
import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.allianceapp.HashAlgorithm;
import com.huawei.allianceapp.LocalStorage;
import com.huawei.allianceapp.LogUtil;
import com.huawei.allianceapp.NotEmpty;
import com.huawei.allianceapp.ReportOption;
import com.huawei.allianceapp.ValidationException;
import com.huawei.allianceapp.Validator;
import com.huawei.wisesecurity.ucs.kms.KmsManage;
import com.huawei.wisesecurity.ucs.kms.KmsManageClient;
import com.huawei.wisesecurity.ucs.kms.outer.KmsHACapability;
import com.huawei.wisesecurity.ucs.kms.request.KeyAlgorithm;
import com.huawei.wisesecurity.ucs.kms.request.KmsClientCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsKeyCtx;
import com.huawei.wisesecurity.ucs.kms.request.KmsSignCtx;
import com.huawei.wisesecurity.ucs.kms.request.SignAlgorithm;
import com.huawei.wisesecurity.ucs.sms.SmsClient;
import com.huawei.wisesecurity.ucs.sms.outer.SmsHACapability;
import com.huawei.wisesecurity.ucs.sms.outer.SmsSelector;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsClientImpl implements SmsClient {
    private static final String LOG_TAG = "SmsClientImpl";

    /**
     * Appended to the fixed caller prefix to name the storage entry for the default binding;
     * sub-app bindings append a hash of the subAppId after it, so each subAppId gets its own
     * entry.
     */
    private static final String SHARE_PREFERENCE_FILE_NAME = "_sms_userinfo";

    /**
     * Every key operation in this class addresses this one alias: generate, query, read the public
     * key, sign and remove.
     */
    private static final String KEY_ALIAS = "SmsClientImpl-smskey";

    /**
     * Used for LocalStorage access and, in reportEvent, for the package name and the reporter
     * call.
     */
    @CheckParam
    private Context context;

    /**
     * Set only by the first constructor; the second leaves it null, and that null is what
     * reportEvent then passes to onEvent.
     */
    @CheckParam
    @NotEmpty
    private String haUrl = null;

    /**
     * Chosen by SmsSelector in either constructor; every method here passes it to reportEvent.
     */
    public SmsHACapability haCapability = null;

    /**
     * Built from a KmsClientCtx whose caller is the same fixed prefix that starts every storage
     * name here.
     */
    public KmsManageClient kmsClient = null;

    /**
     * Validation runs before anything else, so a ValidationException from the annotated context
     * and haUrl fields becomes error 1001 before any KMS client is created.
     */
    public SmsClientImpl(Context context, String haUrl, ReportOption option) throws ErrorCodeException {
        this.context = context;
        this.haUrl = haUrl;

        try {
            Validator.validate(this);
        } catch (ValidationException e) {
            throw new ErrorCodeException(1001L, "SmsClient init fail : " + e.getMessage());
        }

        LogUtil.info(LOG_TAG, "caller is {0}. haUrl is {1}", "hw-aucs", haUrl);
        KmsClientCtx ctx = new KmsClientCtx();
        ctx.setCaller("hw-aucs");
        ctx.setHaUrl(haUrl);
        ctx.setContext(context);
        ctx.setReportOption(option);

        kmsClient = KmsManage.getClient(ctx);

        // No capability is supplied here, so SmsSelector picks one from the report option and
        // haUrl alone.
        haCapability = SmsSelector.selectHACapability(null, option, haUrl);
    }

    /**
     * Takes ready-made reporting capabilities instead of a URL; any null argument gives 1001,
     * haUrl stays null, and both the KMS context and the selector use ReportOption.REPORT_NORMAL.
     */
    public SmsClientImpl(Context context, KmsHACapability kmsHACapability, SmsHACapability smsHACapability)
            throws ErrorCodeException {
        if (null == context || null == kmsHACapability || null == smsHACapability) {
            throw new ErrorCodeException(1001L, "SmsClient init fail : param error");
        }

        this.context = context;

        KmsClientCtx ctx = new KmsClientCtx();
        ctx.setCaller("hw-aucs");
        ctx.setHaCapability(kmsHACapability);
        ctx.setContext(context);
        ctx.setReportOption(ReportOption.REPORT_NORMAL);

        kmsClient = KmsManage.getClient(ctx);

        haCapability = SmsSelector.selectHACapability(smsHACapability, ReportOption.REPORT_NORMAL, null);

        LogUtil.info(LOG_TAG, "caller is {0}", "hw-aucs");
    }

    @Override
    public void generateKeyPair() throws ErrorCodeException {
        LogUtil.info(LOG_TAG, "generateKeyPair start");

        final BaseEvent event = new SmsEvent().setApiName("sms.generateKeyPair").setCallTime();
        try {
            if (hasKeyPair()) {
                LogUtil.error(LOG_TAG, "keyPair already generate");
                throw new ErrorCodeException(4001L, "keyPair already generate");
            }

            // Cleared before the key is created so a binding left from an earlier key pair does
            // not carry over to the new one.
            LocalStorage.reset("hw-aucs" + SHARE_PREFERENCE_FILE_NAME, context);

            KmsKeyCtx ctx = new KmsKeyCtx();
            ctx.setAlias(KEY_ALIAS);
            ctx.setKeyLen(256);
            ctx.setKeyAlg(KeyAlgorithm.EC_NIST_P.getIndex());
            ctx.setStoreType(0);

            kmsClient.generateKey(ctx, null);
            // Status 0 marks success and is set only after generateKey returns; a KMS failure
            // skips it and the catch records the failure's own code instead.
            event.setStatusCode(0);
            LogUtil.info(LOG_TAG, "generateKeyPair end");
        } catch (final ErrorCodeException e) {
            LogUtil.error(LOG_TAG, "generateKeyPair UcsException, errorCode: {0}, errorMessage: {1}.",
                    e.getErrorCode(), e.getMessage());
            // The long error code is narrowed to int for the event; codes raised in this class,
            // such as 4001 or 4008, fit without loss.
            event.setStatusCode((int) e.getErrorCode()).setErrorMsg(e.getMessage());
            // Rethrown unchanged; the finally block still reports the event with the failure
            // recorded on it.
            throw e;
        } finally {
            reportEvent(event, haCapability, haUrl);
        }
    }

    @Override
    public String getPublicKey() throws ErrorCodeException {
        LogUtil.info(LOG_TAG, "getPublicKey start");

        final BaseEvent event = new SmsEvent().setApiName("sms.getPublicKey").setCallTime();
        try {
            if (!hasKeyPair()) {
                LogUtil.info(LOG_TAG, "keyPair not found");
                throw new ErrorCodeException(4008L, "keyPair not found");
            }

            byte[] pubKey = kmsClient.getPublicKey(KEY_ALIAS, null);
            event.setStatusCode(0);
            LogUtil.info(LOG_TAG, "getPublicKey end");
            return Base64Util.encode(pubKey, Base64.NO_WRAP);
        } catch (final ErrorCodeException e) {
            LogUtil.error(LOG_TAG, "getPublicKey UcsException, errorCode: {0}, errorMessage: {1}.",
                    e.getErrorCode(), e.getMessage());
            event.setStatusCode((int) e.getErrorCode()).setErrorMsg(e.getMessage());
            throw e;
        } finally {
            reportEvent(event, haCapability, haUrl);
        }
    }

    @Override
    public void deleteKeyPair() throws ErrorCodeException {
        LogUtil.info(LOG_TAG, "deleteKeyPair start");

        final BaseEvent event = new SmsEvent().setApiName("sms.deleteKeyPair").setCallTime();
        try {
            // The default binding is deleted before the key is removed, so if removeKey throws,
            // the binding is already gone while the key may remain.
            LocalStorage.delete("hw-aucs" + SHARE_PREFERENCE_FILE_NAME, context);

            kmsClient.removeKey(KEY_ALIAS, null);
            event.setStatusCode(0);
            LogUtil.info(LOG_TAG, "deleteKeyPair end");
        } catch (final ErrorCodeException e) {
            LogUtil.error(LOG_TAG, "deleteKeyPair UcsException, errorCode: {0}, errorMessage: {1}.",
                    e.getErrorCode(), e.getMessage());
            event.setStatusCode((int) e.getErrorCode()).setErrorMsg(e.getMessage());
            throw e;
        } finally {
            reportEvent(event, haCapability, haUrl);
        }
    }

    @Override
    public boolean hasKeyPair() {
        LogUtil.info(LOG_TAG, "hasKeyPair start");
        final BaseEvent event = new SmsEvent().setApiName("sms.hasKeyPair").setCallTime();
        try {
            boolean result = kmsClient.hasKey(KEY_ALIAS, null);
            event.setStatusCode(0);
            LogUtil.info(LOG_TAG, "hasKeyPair end");
            return result;
        } finally {
            reportEvent(event, haCapability, haUrl);
        }
    }

    @Override
    public void bindUser(String userInfo) throws ErrorCodeException {
        LogUtil.info(LOG_TAG, "bindUser start");
        final BaseEvent event = new SmsEvent().setApiName("sms.bindUser").setCallTime();
        try {
            if (TextUtils.isEmpty(userInfo)) {
                LogUtil.error(LOG_TAG, "userInfo is empty.");
                throw new ErrorCodeException(4007L, "userInfo is empty");
            }

            if (!hasKeyPair()) {
                LogUtil.info(LOG_TAG, "keyPair not found");
                throw new ErrorCodeException(4008L, "keyPair not found");
            }

            LocalStorage.save("hw-aucs" + SHARE_PREFERENCE_FILE_NAME, userInfo, context);
            event.setStatusCode(0);
            LogUtil.info(LOG_TAG, "bindUser end");
        } catch (final ErrorCodeException e) {
            LogUtil.error(LOG_TAG, "bindUser UcsException, errorCode: {0}, errorMessage: {1}.", e.getErrorCode(),
                    e.getMessage());
            event.setStatusCode((int) e.getErrorCode()).setErrorMsg(e.getMessage());
            throw e;
        } finally {
            reportEvent(event, haCapability, haUrl);
        }
    }

    @Override
    public boolean isUserBound() {
        LogUtil.info(LOG_TAG, "isUserBound start");
        final BaseEvent event = new SmsEvent().setApiName("sms.isUserBound").setCallTime();
        try {
            event.setStatusCode(0);
            return LocalStorage.exists("hw-aucs" + SHARE_PREFERENCE_FILE_NAME, context);
        } finally {
            reportEvent(event, haCapability, haUrl);
        }
    }

    @Override
    public String generateLoginRequest() throws ErrorCodeException {
        LogUtil.info(LOG_TAG, "generateLoginRequest start.");
        @SuppressWarnings("NumericCastThatLosesPrecision")
        final long timestamp = System.currentTimeMillis() / 1000;
        LogUtil.info(LOG_TAG, "generateLoginRequest start. timestamp：{0}", timestamp);
        final BaseEvent event = new SmsEvent().setApiName("sms.generateLoginRequest").setCallTime();
        try {
            if (!hasKeyPair()) {
                LogUtil.error(LOG_TAG, "keyPair not found");
                throw new ErrorCodeException(4008L, "keyPair not found");
            }

            if (!isUserBound()) {
                LogUtil.error(LOG_TAG, "userInfo not bound");
                throw new ErrorCodeException(4006L, "userInfo not bound");
            }

            KmsSignCtx ctx = new KmsSignCtx();
            ctx.setAlias(KEY_ALIAS);
            ctx.setSignAlg(SignAlgorithm.SHA256_WITH_ECDSA.getAlgIndex());
            // The signed data is the decimal text of the seconds value, so 12345 becomes the five
            // UTF-8 bytes of "12345"; a verifier must rebuild that exact string from the timestamp
            // field.
            ctx.setData(String.valueOf(timestamp).getBytes(StandardCharsets.UTF_8));

            byte[] signature = kmsClient.sign(ctx, null);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("timestamp", timestamp);
            // The signAlg value comes from the same enum constant whose index chose the signing
            // algorithm above, so the field always names the algorithm actually used.
            jsonObject.put("signAlg", SignAlgorithm.SHA256_WITH_ECDSA.getAlgValue());
            jsonObject.put("signature", Base64Util.encode(signature, Base64.NO_WRAP));
            // Read from the default binding that isUserBound has just confirmed exists.
            jsonObject.put("userInfo", LocalStorage.read("hw-aucs" + SHARE_PREFERENCE_FILE_NAME, null,
                    context));

            event.setStatusCode(0);
            LogUtil.info(LOG_TAG, "generateLoginRequest end");
            // The JSON text is itself UTF-8 encoded and Base64'd without wrapping, so the request
            // is one opaque string holding timestamp, signAlg, signature and userInfo.
            return Base64Util.encode(jsonObject.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (final JSONException e) {
            LogUtil.error(LOG_TAG, "generateLoginRequest JSONException, errorMessage: {0}.", e.getMessage());
            event.setStatusCode(4005).setErrorMsg(e.getMessage());
            throw new ErrorCodeException(4005L, e.getMessage());
        } catch (final ErrorCodeException e) {
            LogUtil.error(LOG_TAG, "generateLoginRequest UcsException, errorCode: {0}, errorMessage: {1}.",
                    e.getErrorCode(), e.getMessage());
            event.setStatusCode((int) e.getErrorCode()).setErrorMsg(e.getMessage());
            throw e;
        } finally {
            reportEvent(event, haCapability, haUrl);
        }
    }

    @Override
    public String generateLoginRequest(long timestamp) throws ErrorCodeException {
        LogUtil.info(LOG_TAG, "generateLoginRequest start. timestamp：{0}", timestamp);
        final BaseEvent event = new SmsEvent().setApiName("sms.generateLoginRequest").setCallTime();
        try {
            if (!hasKeyPair()) {
                LogUtil.error(LOG_TAG, "keyPair not found");
                throw new ErrorCodeException(4008L, "keyPair not found");
            }

            if (!isUserBound()) {
                LogUtil.error(LOG_TAG, "userInfo not bound");
                throw new ErrorCodeException(4006L, "userInfo not bound");
            }

            KmsSignCtx ctx = new KmsSignCtx();
            ctx.setAlias(KEY_ALIAS);
            ctx.setSignAlg(SignAlgorithm.SHA256_WITH_ECDSA.getAlgIndex());
            ctx.setData(String.valueOf(timestamp).getBytes(StandardCharsets.UTF_8));

            byte[] signature = kmsClient.sign(ctx, null);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("signAlg", SignAlgorithm.SHA256_WITH_ECDSA.getAlgValue());
            jsonObject.put("signature", Base64Util.encode(signature, Base64.NO_WRAP));
            jsonObject.put("userInfo", LocalStorage.read("hw-aucs" + SHARE_PREFERENCE_FILE_NAME, null,
                    context));

            event.setStatusCode(0);
            LogUtil.info(LOG_TAG, "generateLoginRequest end");
            return Base64Util.encode(jsonObject.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (final JSONException e) {
            LogUtil.error(LOG_TAG, "generateLoginRequest JSONException, errorMessage: {0}.", e.getMessage());
            event.setStatusCode(4005).setErrorMsg(e.getMessage());
            throw new ErrorCodeException(4005L, e.getMessage());
        } catch (final ErrorCodeException e) {
            LogUtil.error(LOG_TAG, "generateLoginRequest UcsException, errorCode: {0}, errorMessage: {1}.",
                    e.getErrorCode(), e.getMessage());
            event.setStatusCode((int) e.getErrorCode()).setErrorMsg(e.getMessage());
            throw e;
        } finally {
            reportEvent(event, haCapability, haUrl);
        }
    }

    /**
     * Hashes a subAppId into the suffix of its storage name; the hash is deterministic, so bind,
     * check and read all reach the same entry for the same id. A DecryptException from the digest
     * helper becomes 4010.
     */
    public static String sha256(final String stringToHash) throws ErrorCodeException {
        try {
            return DigestHelper.digest(HashAlgorithm.SHA256).from(stringToHash).compute();
        } catch (final DecryptException e) {
            throw new ErrorCodeException(4010L, e.getMessage());
        }
    }

    @Override
    public void bindUser(String userInfo, String subAppId) throws ErrorCodeException {
        LogUtil.info(LOG_TAG, "bindUser subAppId start");
        final BaseEvent event = new SmsEvent().setApiName("sms.bindUser subAppId").setCallTime();
        try {
            if (TextUtils.isEmpty(subAppId)) {
                LogUtil.error(LOG_TAG, "subAppId is empty.");
                throw new ErrorCodeException(4009L, "subAppId is empty");
            }

            if (!hasKeyPair()) {
                LogUtil.info(LOG_TAG, "keyPair not found");
                throw new ErrorCodeException(4008L, "keyPair not found");
            }

            if (TextUtils.isEmpty(userInfo)) {
                LogUtil.error(LOG_TAG, "userInfo is empty.");
                throw new ErrorCodeException(4007L, "userInfo is empty");
            }

            // sha256 can throw 4010 here, which reaches the catch below like the other codes.
            LocalStorage.save("hw-aucs" + SHARE_PREFERENCE_FILE_NAME + sha256(subAppId), userInfo,
                    context);
            event.setStatusCode(0);
            LogUtil.info(LOG_TAG, "bindUser subAppId end");
        } catch (final ErrorCodeException e) {
            LogUtil.error(LOG_TAG, "bindUser subAppId UcsException, errorCode: {0}, errorMessage: {1}.",
                    e.getErrorCode(), e.getMessage());
            event.setStatusCode((int) e.getErrorCode()).setErrorMsg(e.getMessage());
            throw e;
        } finally {
            reportEvent(event, haCapability, haUrl);
        }
    }

    @Override
    public boolean isUserBound(String subAppId) {
        LogUtil.info(LOG_TAG, "isUserBound subAppId start");
        final BaseEvent event = new SmsEvent().setApiName("sms.isUserBound subAppId").setCallTime();
        try {
            if (TextUtils.isEmpty(subAppId)) {
                LogUtil.error(LOG_TAG, "subAppId is empty.");
                // Returns before any status code is set on the event, though the finally block
                // still reports it.
                return false;
            }

            event.setStatusCode(0);
            return LocalStorage.exists("hw-aucs" + SHARE_PREFERENCE_FILE_NAME + sha256(subAppId),
                    context);
        } catch (final ErrorCodeException e) {
            LogUtil.error(LOG_TAG, "isUserBound subAppId UcsException, errorCode: {0}, errorMessage: {1}.",
                    e.getErrorCode(), e.getMessage());
            return false;
        } finally {
            reportEvent(event, haCapability, haUrl);
        }
    }

    @Override
    public String generateLoginRequest(String subAppId) throws ErrorCodeException {
        LogUtil.info(LOG_TAG, "generateLoginRequest subAppId start.");
        @SuppressWarnings("NumericCastThatLosesPrecision")
        final long timestamp = System.currentTimeMillis() / 1000;
        LogUtil.info(LOG_TAG, "generateLoginRequest subAppId start. timestamp：{0}", timestamp);
        final BaseEvent event = new SmsEvent().setApiName("sms.generateLoginRequest subAppId").setCallTime();
        try {
            if (TextUtils.isEmpty(subAppId)) {
                LogUtil.error(LOG_TAG, "subAppId is empty.");
                throw new ErrorCodeException(4009L, "subAppId is empty");
            }

            // isUserBound turns a hashing failure into false, so that case surfaces here as 4006
            // and not as 4010.
            if (!isUserBound(subAppId)) {
                LogUtil.error(LOG_TAG, "userInfo not bound");
                throw new ErrorCodeException(4006L, "userInfo not bound");
            }

            if (!hasKeyPair()) {
                LogUtil.error(LOG_TAG, "keyPair not found");
                throw new ErrorCodeException(4008L, "keyPair not found");
            }

            KmsSignCtx ctx = new KmsSignCtx();
            ctx.setAlias(KEY_ALIAS);
            ctx.setSignAlg(SignAlgorithm.SHA256_WITH_ECDSA.getAlgIndex());
            ctx.setData(String.valueOf(timestamp).getBytes(StandardCharsets.UTF_8));

            byte[] signature = kmsClient.sign(ctx, null);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("signAlg", SignAlgorithm.SHA256_WITH_ECDSA.getAlgValue());
            jsonObject.put("signature", Base64Util.encode(signature, Base64.NO_WRAP));
            // sha256 runs again here; a 4010 from it is caught below and rethrown.
            jsonObject.put("userInfo", LocalStorage.read("hw-aucs" + SHARE_PREFERENCE_FILE_NAME
                            + sha256(subAppId), null, context));

            event.setStatusCode(0);
            LogUtil.info(LOG_TAG, "generateLoginRequest subAppId end");
            return Base64Util.encode(jsonObject.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (final JSONException e) {
            LogUtil.error(LOG_TAG, "generateLoginRequest subAppId JSONException, errorMessage: {0}.", e.getMessage());
            event.setStatusCode(4005).setErrorMsg(e.getMessage());
            throw new ErrorCodeException(4005L, e.getMessage());
        } catch (final ErrorCodeException e) {
            LogUtil.error(LOG_TAG, "generateLoginRequest subAppId UcsException, errorCode: {0}, errorMessage: {1}.",
                    e.getErrorCode(), e.getMessage());
            event.setStatusCode((int) e.getErrorCode()).setErrorMsg(e.getMessage());
            throw e;
        } finally {
            reportEvent(event, haCapability, haUrl);
        }
    }

    @Override
    public String generateLoginRequest(long timestamp, String subAppId) throws ErrorCodeException {
        LogUtil.info(LOG_TAG, "generateLoginRequest subAppId start. timestamp：{0}", timestamp);
        final BaseEvent event = new SmsEvent().setApiName("sms.generateLoginRequest subAppId").setCallTime();
        try {
            if (TextUtils.isEmpty(subAppId)) {
                LogUtil.error(LOG_TAG, "subAppId is empty.");
                throw new ErrorCodeException(4009L, "subAppId is empty");
            }

            if (!isUserBound(subAppId)) {
                LogUtil.error(LOG_TAG, "userInfo not bound");
                throw new ErrorCodeException(4006L, "userInfo not bound");
            }

            if (!hasKeyPair()) {
                LogUtil.error(LOG_TAG, "keyPair not found");
                throw new ErrorCodeException(4008L, "keyPair not found");
            }

            KmsSignCtx ctx = new KmsSignCtx();
            ctx.setAlias(KEY_ALIAS);
            ctx.setSignAlg(SignAlgorithm.SHA256_WITH_ECDSA.getAlgIndex());
            ctx.setData(String.valueOf(timestamp).getBytes(StandardCharsets.UTF_8));

            byte[] signature = kmsClient.sign(ctx, null);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("signAlg", SignAlgorithm.SHA256_WITH_ECDSA.getAlgValue());
            jsonObject.put("signature", Base64Util.encode(signature, Base64.NO_WRAP));
            jsonObject.put("userInfo", LocalStorage.read("hw-aucs" + SHARE_PREFERENCE_FILE_NAME
                            + sha256(subAppId), null, context));

            event.setStatusCode(0);
            LogUtil.info(LOG_TAG, "generateLoginRequest subAppId end");
            return Base64Util.encode(jsonObject.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (final JSONException e) {
            LogUtil.error(LOG_TAG, "generateLoginRequest subAppId JSONException, errorMessage: {0}.", e.getMessage());
            event.setStatusCode(4005).setErrorMsg(e.getMessage());
            throw new ErrorCodeException(4005L, e.getMessage());
        } catch (final ErrorCodeException e) {
            LogUtil.error(LOG_TAG, "generateLoginRequest subAppId UcsException, errorCode: {0}, errorMessage: {1}.",
                    e.getErrorCode(), e.getMessage());
            event.setStatusCode((int) e.getErrorCode()).setErrorMsg(e.getMessage());
            throw e;
        } finally {
            reportEvent(event, haCapability, haUrl);
        }
    }

    /**
     * Stamps the event with the package name and version string, computes its cost time, and
     * passes it to the given capability with the given URL. Every caller in this class passes the
     * instance's own fields. Catching Throwable, including a null capability, keeps reporting
     * failures from escaping the finally blocks that call this, where they would replace the API's
     * result or exception.
     */
    public final void reportEvent(BaseEvent event, SmsHACapability haCapability, String haUrl) {
        try {
            event.setPackageName(context.getPackageName()).setVersion("1.0.4.321");
            haCapability.onEvent(context, event.getEventId(), event.setCostTime(), haUrl);
        } catch (final Throwable e) {
            LogUtil.info(LOG_TAG, "onEvent Exception get exception : " + e.getMessage());
        }
    }
}

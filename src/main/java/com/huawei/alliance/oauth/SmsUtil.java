package com.huawei.alliance.oauth;

import android.content.Context;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.grs.constant.DomainConstant;
import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.wisesecurity.ucs.sms.SmsClient;
import com.huawei.wisesecurity.ucs.sms.SmsManage;

/**
 * sms entry
 */
public class SmsUtil {

    private static final String TAG = "SmsUtil";

    /**
     * Created lazily by getClient and then reused for every later call. It stays null while
     * creation fails, so each call retries.
     */
    public static SmsClient smsClient = null;

    /**
     * getPublicKey, generating a key pair first if none exists
     *
     * @param mContext context
     * @return String public key string
     */
    public static String getPublicKey(Context mContext) {
        // Init sms instance
        if (getClient(mContext) != null) {
            // A key pair is generated first if missing, so the returned key belongs to a stored
            // pair. Any UcsException yields null.
            try {
                // Check if public private key exist
                if (!smsClient.hasKeyPair()) {
                    // Generate public key pair
                    smsClient.generateKeyPair();
                }
                AlianceAppLog.logVerbose(TAG, "getPublicKey");
                return smsClient.getPublicKey();
            } catch (ErrorCodeException e) {
                AlianceAppLog.logDebug(TAG, "sms generateKeyPair exception : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * bindUser to the sms client
     *
     * @param mContext context
     * @param uid uid String
     */
    public static void bindUser(Context mContext, String uid) {
        // Init sms instance
        if (getClient(mContext) != null) {
            try {
                smsClient.bindUser(uid);
                AlianceAppLog.logVerbose(TAG, "bindUser");
            } catch (ErrorCodeException e) {
                AlianceAppLog.logDebug(TAG, "sms bindUser exception : " + e.getMessage());
            }
        }
    }

    /**
     * deleteKeyPair if one exists
     *
     * @param mContext context
     */
    public static void deleteKeyPair(Context mContext) {
        if (getClient(mContext) != null) {
            try {
                // Delete key pair
                AlianceAppLog.logVerbose(TAG, "deleteKeyPair");
                // The existence check makes this a no-op when no pair is stored.
                if (smsClient.hasKeyPair()) {
                    smsClient.deleteKeyPair();
                }
            } catch (ErrorCodeException e) {
                AlianceAppLog.logDebug(TAG, "sms deleteKeyPair exception : " + e.getMessage());
            }
        }
    }

    /**
     * generateLoginRequest
     *
     * @param mContext context
     * @return login request String, or null on failure
     */
    public static String generateLoginRequest(Context mContext) {
        if (getClient(mContext) != null) {
            try {
                AlianceAppLog.logVerbose(TAG, "generateLoginRequest");
                // Returns null when the client cannot be created or the request fails.
                return smsClient.generateLoginRequest();
            } catch (ErrorCodeException e) {
                AlianceAppLog.logDebug(TAG, "sms generateLoginRequest exception : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * generateLoginRequest with timestamp
     *
     * @param mContext context
     * @param time long
     * @return login request String, or null on failure
     */
    public static String generateLoginRequestWithTimestamp(Context mContext, long time) {
        if (getClient(mContext) != null) {
            try {
                AlianceAppLog.logVerbose(TAG, "generateLoginRequest with timestamp");
                return smsClient.generateLoginRequest(time);
            } catch (ErrorCodeException e) {
                AlianceAppLog.logDebug(TAG, "sms generateLoginRequest with time exception : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Only the first context that succeeds is used. The status domain is read once, at creation,
     * and later calls keep that client.
     */
    public static SmsClient getClient(Context context) {
        // Init sms instance
        if (smsClient == null) {
            try {
                smsClient = SmsManage.getClient(context, DomainConstant.getStatusDomain());
            } catch (ErrorCodeException e) {
                AlianceAppLog.logDebug(TAG, "sms get client exception : " + e.getMessage());
            }
        }
        return smsClient;
    }
}

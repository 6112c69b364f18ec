/*
 * Writes and reads the JSON records that AliasStore keeps for each key name; keyType is stored as
 * text, and readers parse it back with Integer.parseInt.
 */
package com.huawei.wisesecurity.ucs_kms;

import com.huawei.allianceapp.ErrorCodeException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AliasStore record of a key: {"storeType": "android" or "mbed", "keyType": inner algorithm id}.
 */
public final class KeyNameUtil {
    private KeyNameUtil() {
    }

    public static String buildStoreInfo(String storeType, int keyType) {
        try {
            return new JSONObject().put("storeType", storeType).put("keyType", String.valueOf(keyType)).toString();
        } catch (JSONException e) {
            // Both names are fixed and both values are strings, so the checked exception is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static String resolve(String storeInfo, String name) throws ErrorCodeException {
        try {
            // optString returns an empty string for a missing name rather than throwing; text that
            // is not JSON fails with 4101.
            return new JSONObject(storeInfo).optString(name);
        } catch (JSONException e) {
            throw new ErrorCodeException(4101L, "Get value error. " + e.getMessage());
        }
    }
}

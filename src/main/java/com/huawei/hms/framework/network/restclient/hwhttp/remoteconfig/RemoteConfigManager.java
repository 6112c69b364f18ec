/*
 * Reads string settings from its own copy of the map it was given and parses each value as a
 * boolean or an int on every call.
 */
package com.huawei.hms.framework.network.restclient.hwhttp.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote network settings by key; a missing or unreadable value gives the caller's default.
 */
public class RemoteConfigManager {
    private final Map<String, String> values;

    /**
     * Copying the map means later changes to the caller's map do not show here, and a null map
     * gives an empty one, so every lookup returns its default.
     */
    public RemoteConfigManager(Map<String, String> values) {
        this.values = values == null ? new HashMap<String, String>() : new HashMap<>(values);
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = values.get(key);
        // After trimming, only "true" in any letter case gives true; "yes" or "1" give false, not
        // the default.
        return value == null ? defValue : Boolean.parseBoolean(value.trim());
    }

    public int getInt(String key, int defValue) {
        String value = values.get(key);
        if (value == null) {
            return defValue;
        }
        try {
            // " 42 " gives 42, while "4.2" or a number beyond the int range throws and falls back
            // to defValue.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}

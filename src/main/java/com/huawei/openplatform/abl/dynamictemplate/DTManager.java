package com.huawei.openplatform.abl.dynamictemplate;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared services of the dynamic templates: the lookup of a binding key (a key, or a dotted path of
 * keys) in a card's data.
 */
public final class DTManager {
    private static final DTManager INSTANCE = new DTManager();

    private DTManager() {
    }

    public static DTManager getInstance() {
        return INSTANCE;
    }

    /**
     * @throws PlacementParseException when the key is empty or the data has no value for it
     * @throws JSONException when a step of the path is not an object
     */
    public String getBindingValue(String key, JSONObject data) throws PlacementParseException, JSONException {
        if (TextUtils.isEmpty(key) || data == null) {
            throw new PlacementParseException("empty binding key or data");
        }
        String[] keys = key.split("\\.");
        JSONObject node = data;
        for (int i = 0; i < keys.length - 1; i++) {
            node = node.getJSONObject(keys[i]);
        }
        String last = keys[keys.length - 1];
        if (!node.has(last) || node.isNull(last)) {
            throw new PlacementParseException("no value for " + key);
        }
        return node.getString(last);
    }
}

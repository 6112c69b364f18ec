package com.huawei.allianceapp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The template engine's shared state: the image loader the application hands in at start, and
 * the lookup of a binding expression (a key, or a dotted path of keys) in a card's data.
 */
public final class ExpressionEngine {
    private static final ExpressionEngine INSTANCE = new ExpressionEngine();

    private IImageLoader imageLoader;

    private ExpressionEngine() {
    }

    public static ExpressionEngine getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * @throws JSONException when a key of the path is missing from the data
     */
    public String evaluate(String expression, JSONObject data) throws JSONException {
        String[] keys = expression.split("\\.");
        JSONObject node = data;
        for (int i = 0; i < keys.length - 1; i++) {
            node = node.getJSONObject(keys[i]);
        }
        return node.getString(keys[keys.length - 1]);
    }
}

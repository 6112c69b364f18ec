package com.huawei.alliance.base.utils;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.gson.GsonUtils;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * JSON conversion of the app's beans through the shared Gson instance. Parse failures give null.
 */
public final class JsonUtil {
    private static final String TAG = "JsonUtil";

    private JsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonUtils.getObject(json, clazz);
    }

    /**
     * Parses a generic container: for a Map class the element class is the value type (keys are
     * strings), for any other class it is the type argument, as in List of element.
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<?> containerClass, Class<?> elementClass) {
        if (json == null || json.isEmpty() || containerClass == null || elementClass == null) {
            return null;
        }
        Type type = Map.class.isAssignableFrom(containerClass)
            ? TypeToken.getParameterized(containerClass, String.class, elementClass).getType()
            : TypeToken.getParameterized(containerClass, elementClass).getType();
        try {
            return (T) GsonUtils.getGson().fromJson(GsonUtils.sanitizeJson(json), type);
        } catch (JsonParseException | ClassCastException e) {
            AlianceAppLog.logDebug(TAG, "fromJson " + e.getClass().getSimpleName());
            return null;
        }
    }

    public static String toJson(Object object) {
        return GsonUtils.objectToJson(object);
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    /**
     * Returns an object of the sample's class read from the JSON object.
     */
    @SuppressWarnings("unchecked")
    public static <T> T jsonToObject(JSONObject json, T sample) {
        if (json == null || sample == null) {
            return null;
        }
        return (T) fromJson(json.toString(), sample.getClass());
    }
}

package com.huawei.allianceapp;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.base.utils.gson.GsonUtils;

/**
 * JSON conversion of the app's beans through the shared Gson instance (see JsonUtil). Parse
 * failures give null.
 */
public final class JsonUtils {
    private static final String TAG = "JsonUtils";

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JsonUtil.fromJson(json, clazz);
    }

    /**
     * Parses a generic class with the given type arguments, as in List of element; without type
     * arguments, or for a class that declares none (the callers then list the classes found inside
     * the response, which Gson reads from the fields), it is the plain class.
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<?> clazz, Class<?>... typeArguments) {
        if (typeArguments == null || typeArguments.length == 0 || clazz.getTypeParameters().length == 0) {
            return (T) fromJson(json, clazz);
        }
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return (T) GsonUtils.getGson().fromJson(GsonUtils.sanitizeJson(json),
                TypeToken.getParameterized(clazz, typeArguments).getType());
        } catch (JsonParseException | ClassCastException | IllegalArgumentException e) {
            AlianceAppLog.logDebug(TAG, "fromJson " + e.getClass().getSimpleName());
            return null;
        }
    }

    public static String toJson(Object object) {
        return JsonUtil.toJson(object);
    }

    public static JsonElement parseString(String json) {
        return JsonParser.parseString(json);
    }
}

package com.huawei.allianceapp;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.huawei.alliance.base.utils.JsonUtil;

/**
 * JSON conversion of the app's beans through the shared Gson instance (see JsonUtil). Parse
 * failures give null.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JsonUtil.fromJson(json, clazz);
    }

    /**
     * Parses a generic class with its type argument, as in List of element; without a type
     * argument, or for a class that declares none, it is the plain class.
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<?> clazz, Class<?>... typeArguments) {
        if (typeArguments == null || typeArguments.length == 0 || clazz.getTypeParameters().length == 0) {
            return (T) fromJson(json, clazz);
        }
        return JsonUtil.fromJson(json, clazz, typeArguments[0]);
    }

    public static String toJson(Object object) {
        return JsonUtil.toJson(object);
    }

    public static JsonElement parseString(String json) {
        return JsonParser.parseString(json);
    }
}

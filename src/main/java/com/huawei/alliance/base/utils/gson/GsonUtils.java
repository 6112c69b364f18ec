package com.huawei.alliance.base.utils.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.json.JsonSanitizer;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * GSON Utility
 *
 */
public class GsonUtils {
    public static final String TAG = "GsonUtils";
    public static final Object LOCK = new Object();
    public static Gson gson;
    /**
     * Get GSON reference
     *
     * @return Gson object.
     * Note:Avoid creating other obj for each json conversion,
     * keep a single instance here.
     */
    public static Gson getGson() {
        // The null check and the read both happen under LOCK, so every caller sees the same
        // instance and it is built at most once.
        synchronized (LOCK) {
            if (null == gson) {
                gson = new GsonBuilder()
                        .disableHtmlEscaping()
                        .create();

            }
            return gson;
        }
    }
    /**
     * Gets object based on the json string and class
     *
     * @param json  json string
     * @param clazz class
     * @param <T>   T
     * @return Object
     */
    public static <T> T getObject(String json, Class<T> clazz) {
        // Empty or null input and a null class give null. The three parse errors caught below also
        // give null; other exceptions reach the caller.
        if (TextUtils.isEmpty(json) || clazz == null) {
            return null;
        }
        T list = null;
        // Input goes through JsonSanitizer first, so Gson only ever parses the sanitized text.
        String data = sanitizeJson(json);
        try {
            list = getGson().fromJson(data, clazz);
        } catch (JsonSyntaxException e) {
            AlianceAppLog.logDebug(TAG, "getObject JsonSyntaxException");
        } catch (NumberFormatException e) {
            AlianceAppLog.logDebug(TAG, "getObject NumberFormatException");
        } catch (ClassCastException e) {
            AlianceAppLog.logDebug(TAG, "getObject ClassCastException");
        }
        return list;
    }
    /**
     * Gets a list of objects based on the json string and class
     *
     * @param json  json string
     * @param clazz class
     * @param <T>   T
     * @return List<T>
     */
    public static <T> List<T> getObjectList(String json, Class<T> clazz) {
        // Always returns a list, never null. If parsing fails partway, the elements converted
        // before the failure stay in the list.
        List<T> list = new ArrayList<>(10);
        if (TextUtils.isEmpty(json) || clazz == null) {
            return list;
        }
        String data = sanitizeJson(json);
        try {
            JsonParser parser = new JsonParser();
            // A top-level value that is not an array makes getAsJsonArray throw
            // IllegalStateException, which gives the empty list.
            JsonArray array = parser.parse(data).getAsJsonArray();
            for (JsonElement jsonElement : array) {
                list.add(getGson().fromJson(jsonElement, clazz));
            }
        } catch (JsonSyntaxException e) {
            AlianceAppLog.logDebug(TAG, "getObjectLists JsonSyntaxException");
        } catch (NumberFormatException e) {
            AlianceAppLog.logDebug(TAG, "getObjectLists NumberFormatException");
        } catch (ClassCastException e) {
            AlianceAppLog.logDebug(TAG, "getObjectLists ClassCastException");
        } catch (IllegalStateException e) {
            AlianceAppLog.logDebug(TAG, "getObjectLists IllegalStateException");
        }
        return list;
    }
    /**
     * Object to JSON string
     *
     * @param src object
     * @return json string
     */
    public static String objectToJson(Object src) {
        // Null input gives the empty string, not the literal "null" that Gson would write.
        if (null == src) {
            return "";
        }
        try {
            return getGson().toJson(src);
        } catch (JsonSyntaxException e) {
            AlianceAppLog.logDebug(TAG, "objectToJson JsonSyntaxException");
        } catch (NumberFormatException e) {
            AlianceAppLog.logDebug(TAG, "objectToJson NumberFormatException");
        } catch (ClassCastException e) {
            AlianceAppLog.logDebug(TAG, "objectToJson ClassCastException");
        }
        // Reached only after a logged exception, so a failure and null input both return "".
        return "";
    }
    /**
     * Turn dirty into clean
     *
     * @param json before
     * @return string
     */
    public static String sanitizeJson(String json) {
        // Empty input returns "" without calling JsonSanitizer.
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        String clean = JsonSanitizer.sanitize(json);
        return new StringBuffer(clean).toString();
    }
    /**
     * Json string to JsonObject
     *
     * @param jsonString jsonString
     * @return JsonObject
     */
    public static JsonObject string2JsonObject(String jsonString) {
        // Returns null for empty text and for text that fails to parse.
        if (StringUtils.isEmptyOrNullText(jsonString)) {
            return null;
        }
        JsonObject jsonObject = null;
        JsonElement jsonElement = null;
        try {
            String data = sanitizeJson(jsonString);
            JsonParser jsonParser = new JsonParser();
            jsonElement = jsonParser.parse(data);
            // Valid JSON that is not an object throws IllegalStateException here, which gives
            // null.
            jsonObject = jsonElement.getAsJsonObject();
        } catch (JsonParseException e) {
            AlianceAppLog.logDebug(TAG, "string2JsonObject parse error");
        } catch (IllegalStateException e) {
            AlianceAppLog.logDebug(TAG, "string2JsonObject not an object");
        }
        return jsonObject;
    }
}

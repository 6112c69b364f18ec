/*
 * Converts between JSON text and Java objects through one lazily built, shared Gson instance. Each
 * parse method first passes its input through decodeValue, which runs JsonSanitizer over it.
 * Caught parse errors are logged at debug level and become null, an empty or partial list, or an
 * empty string instead of being thrown. Reading the public gson field directly can see null before
 * the first getGson call, because only getGson creates the instance.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.json.JsonSanitizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GsonUtils {
    /**
     * Held by getGson around both the null check and the creation, so concurrent first calls build
     * only one Gson.
     */
    public static final Object LOCK = new Object();

    public static Gson gson = null;

    /**
     * 获取共享的 JsonConverter 实例，首次调用时创建
     *
     * @return JsonConverter
     */

    public static Gson getGson() {
        synchronized (LOCK) {
            if (gson == null) {
                // HTML escaping is off, so characters such as < and & appear as-is in toJson
                // output.
                gson = new GsonBuilder().disableHtmlEscaping().create();
            }
            return gson;
        }
    }

    /**
     * 字符串转成对象
     */

    public static <T> T getObject(String jsonString, Class<T> type) {
        Object obj = null;
        // Empty or null text, or a null type, returns null without parsing.
        if (!TextUtils.isEmpty(jsonString) && type != null) {
            String json = decodeValue(jsonString);

            try {
                obj = getGson().fromJson(json, type);
            } catch (JsonSyntaxException e) {
                AppLog.logDebug("GsonUtils", "getObject JsonSyntaxException");
            } catch (NumberFormatException e) {
                AppLog.logDebug("GsonUtils", "getObject NumberFormatException");
            } catch (ClassCastException e) {
                AppLog.logDebug("GsonUtils", "getObject ClassCastException");
            }
        }

        // Unchecked cast. obj stays null whenever the input was skipped or a caught exception
        // occurred, so callers must handle null.
        return (T) obj;
    }

    /**
     * JsonString转化集合
     */

    public static <T> List<T> getObjectList(String jsonString, Class<T> type) {
        // Never returns null: the result is an empty list on empty input or a null type.
        List<T> objectList = new ArrayList(10);
        if (!TextUtils.isEmpty(jsonString) && type != null) {
            String json = decodeValue(jsonString);
            try {
                // getAsJsonArray throws IllegalStateException for a non-array top level such as
                // "{}", which is caught below and yields an empty list. If element two of three
                // fails to convert, the first element stays in the returned list.
                Iterator iterator = (new JsonParser()).parse(json).getAsJsonArray().iterator();

                while (iterator.hasNext()) {
                    JsonElement element = (JsonElement) iterator.next();
                    objectList.add(getGson().fromJson(element, type));
                }
            } catch (JsonSyntaxException e) {
                AppLog.logDebug("GsonUtils", "getObjectLists JsonSyntaxException");
            } catch (NumberFormatException e) {
                AppLog.logDebug("GsonUtils", "getObjectLists NumberFormatException");
            } catch (ClassCastException e) {
                AppLog.logDebug("GsonUtils", "getObjectLists ClassCastException");
            } catch (IllegalStateException e) {
                AppLog.logDebug("GsonUtils", "getObjectLists IllegalStateException");
            }
        }

        return objectList;
    }

    /**
     * 集合对象转json
     */

    public static String objectToJson(Object obj) {
        // A null object gives an empty string without calling Gson.
        if (null == obj) {
            return "";
        } else {
            try {
                return getGson().toJson(obj);
            } catch (JsonSyntaxException e) {
                AppLog.logDebug("GsonUtils", "objectToJson JsonSyntaxException");
            } catch (NumberFormatException e) {
                AppLog.logDebug("GsonUtils", "objectToJson NumberFormatException");
            } catch (ClassCastException e) {
                AppLog.logDebug("GsonUtils", "objectToJson ClassCastException");
            }

            return "";
        }
    }

    /**
     * 经 Base64Helper 处理原始字符串，空串返回空串
     */

    public static String decodeValue(String rawString) {
        if (TextUtils.isEmpty(rawString)) {
            return "";
        } else {
            // JsonSanitizer rewrites JSON-like text into well-formed JSON, for example by quoting
            // bare keys, so some malformed input parses instead of failing.
            StringBuffer value = new StringBuffer(JsonSanitizer.sanitize(rawString));
            return value.toString();
        }
    }

    /**
     * JsonObject 解析请求
     */
    public static JsonObject stringToJsonObject(String str) {
        if (StringUtils2.isNullOrNullText(str)) {
            return null;
        } else {
            JsonObject jsonObj = null;

            try {
                // A valid JSON array such as "[1]" fails getAsJsonObject with
                // IllegalStateException, so the method returns null.
                jsonObj = (new JsonParser()).parse(decodeValue(str)).getAsJsonObject();
            } catch (JsonParseException e) {
                AppLog.logDebug("GsonUtils", "string2JsonObject parse error");
            } catch (IllegalStateException e) {
                AppLog.logDebug("GsonUtils", "string2JsonObject not an object");
            }

            return jsonObj;
        }
    }
}

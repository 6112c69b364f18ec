/*
 * Builds request bodies with the JSON media type; a null string becomes an empty body and a null
 * JsonObject becomes "{}", so RequestBodyProviders is never handed null.
 */
package com.huawei.alliance.base.utils;

import com.google.gson.JsonObject;
import com.huawei.hms.network.base.common.MediaType;
import com.huawei.hms.network.base.common.RequestBodyProviders;
import com.huawei.hms.network.httpclient.RequestBody;

/**
 * JSON request bodies (UTF-8, application/json).
 */
public final class RequestBodyUtil {
    private static final String JSON_TYPE = "application/json; charset=utf-8";

    private RequestBodyUtil() {
    }

    public static RequestBody create(String json) {
        return RequestBodyProviders.create(MediaType.parse(JSON_TYPE), json == null ? "" : json);
    }

    public static RequestBody createFromJsonObject(JsonObject json) {
        return create(json == null ? "{}" : json.toString());
    }
}

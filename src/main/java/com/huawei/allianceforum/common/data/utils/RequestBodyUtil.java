package com.huawei.allianceforum.common.data.utils;

import com.google.gson.JsonObject;
import com.huawei.hms.network.base.common.MediaType;
import com.huawei.hms.network.base.common.RequestBodyProviders;
import com.huawei.hms.network.httpclient.RequestBody;

/**
 * Provides utility functions for creating RequestBody objects.
 *
 */
public class RequestBodyUtil {
    /**
     * Creates a JSON RequestBody from a JsonObject.
     *
     * @param json The JsonObject representing the JSON data.
     * @return A RequestBody containing the JSON data with the "application/json" media type.
     */
    public static RequestBody createJsonBody(JsonObject json) {
        // json must not be null; its toString() form is sent as the body, encoded as UTF-8 with
        // the application/json type.
        return RequestBodyProviders.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }
}

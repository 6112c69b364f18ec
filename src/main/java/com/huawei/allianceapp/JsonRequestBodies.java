package com.huawei.allianceapp;

import com.google.gson.JsonObject;
import com.huawei.hms.network.base.common.MediaType;
import com.huawei.hms.network.base.common.RequestBodyProviders;
import com.huawei.hms.network.httpclient.RequestBody;

/**
 * Create request bodies of json type.
 */
public class JsonRequestBodies {
    /**
     * Generate transport-format post data according to HTTP.
     *
     * @param model  Your instance of request object data.
     * @return Transport-format post data.
     */
    public static RequestBody jsonBodyFromModel(JsonObject model) {
        // The UTF-8 charset in the media type tells the receiver how the body text is encoded.
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        // The body is exactly the text from model.toString(). A null model throws here.
        return RequestBodyProviders.create(jsonType, model.toString());
    }

    /**
     * Generate transport-format post data according to HTTP.
     *
     * @param json  Your json data in string format.
     * @return Transport-format post data.
     */
    public static RequestBody jsonBodyFromString(String json) {
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        // The string is sent as given; it is not checked to be valid JSON.
        return RequestBodyProviders.create(jsonType, json);
    }
}

package com.huawei.alliance.base.network.interceptor;

import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.restclient.Converter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Reads a response body as a JSONObject; a body that is not a JSON object fails the call with an
 * IOException.
 */
public class JsonResponseBodyConverter implements Converter<ResponseBody, JSONObject> {
    @Override
    public JSONObject convert(ResponseBody value) throws IOException {
        try {
            return new JSONObject(value.string());
        } catch (JSONException e) {
            throw new IOException("response is not a JSON object", e);
        } finally {
            value.close();
        }
    }
}

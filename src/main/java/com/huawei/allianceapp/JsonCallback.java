/*
 * Callback whose implementers receive a parsed JSON object response.
 */
package com.huawei.allianceapp;

import org.json.JSONObject;

public interface JsonCallback {

    public void handleResponse(JSONObject response);
}

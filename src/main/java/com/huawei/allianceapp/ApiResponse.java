/*
 * Carries one request's result (request id, numeric response code, optional error text and a data
 * string) and renders itself as JSON through Gson. The shorter constructors chain to the
 * three-argument one, defaulting the code to 0 and the error to null.
 */
package com.huawei.allianceapp;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public class ApiResponse {

    private String data;

    private String requestId;

    private int responseCode;

    private String errorMessage;

    public ApiResponse(String reqId) {
        this(reqId, 0);
    }

    public ApiResponse(String reqId, int responseCode){
        this(reqId,responseCode,null);
    }

    public ApiResponse(String requestId, int responseCode, String errorMessage) {
        this.requestId = requestId;
        this.responseCode = responseCode;
        this.errorMessage = errorMessage;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }



    /**
     * Gson serialises the four fields by reflection under their field names, and a default Gson
     * leaves out any field that is still null, such as data before setData is called.
     */
    @NonNull
    @Override
    public String toString() {
        // Renders through a new Gson on every call.
        return new Gson().toJson(this);
    }
}

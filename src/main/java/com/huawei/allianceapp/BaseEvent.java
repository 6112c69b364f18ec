package com.huawei.allianceapp;

import java.util.LinkedHashMap;

/**
 * One API call of the key management and SMS clients as HA event parameters: call time, cost, status and
 * error, package and SDK version.
 */
public abstract class BaseEvent implements EventParams {
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    private long callTime;

    public BaseEvent setApiName(String apiName) {
        params.put("apiName", apiName);
        return this;
    }

    public BaseEvent setCallTime() {
        callTime = System.currentTimeMillis();
        params.put("callTime", String.valueOf(callTime));
        return this;
    }

    public BaseEvent setStatusCode(int statusCode) {
        params.put("statusCode", String.valueOf(statusCode));
        return this;
    }

    public BaseEvent setErrorMsg(String errorMsg) {
        params.put("errorMsg", errorMsg);
        return this;
    }

    public BaseEvent setPackageName(String packageName) {
        params.put("packageName", packageName);
        return this;
    }

    public BaseEvent setVersion(String version) {
        params.put("version", version);
        return this;
    }

    /**
     * Records the time since setCallTime.
     */
    public EventParams setCostTime() {
        params.put("costTime", String.valueOf(System.currentTimeMillis() - callTime));
        return this;
    }

    @Override
    public LinkedHashMap<String, String> build() {
        return params;
    }
}

package com.huawei.allianceapp;

/**
 * Event of one key management API call: a BaseEvent with the transaction id and the inner error
 * code.
 */
public abstract class ApiEvent extends BaseEvent {
    public ApiEvent setTransId(String transId) {
        params.put("transId", transId);
        return this;
    }

    public ApiEvent setInnerErrorCode(int innerErrorCode) {
        params.put("innerErrorCode", String.valueOf(innerErrorCode));
        return this;
    }

    @Override
    public ApiEvent setApiName(String apiName) {
        super.setApiName(apiName);
        return this;
    }

    @Override
    public ApiEvent setCallTime() {
        super.setCallTime();
        return this;
    }
}

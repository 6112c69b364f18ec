package com.huawei.wisesecurity.ucs_kms;

import com.huawei.allianceapp.ApiEvent;

/**
 * Event of one key management API call, with its caller.
 */
public class ApiEventInfo extends ApiEvent {
    public ApiEventInfo setCaller(String caller) {
        params.put("caller", caller);
        return this;
    }

    @Override
    public String getEventId() {
        return "UCS-KMS";
    }
}

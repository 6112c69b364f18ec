/*
 * Wraps one GetVideosResourceValue as value, which stays null until set, beside the status
 * inherited from BaseRsp.
 */
package com.huawei.allianceapp.beans.http;

/**
 * GetVideosResourceRsp
 *
 */
public class GetVideosResourceRsp extends BaseRsp {
    public GetVideosResourceValue value;

    public GetVideosResourceValue getValue() {
        return value;
    }

    public void setValue(GetVideosResourceValue value) {
        this.value = value;
    }
}

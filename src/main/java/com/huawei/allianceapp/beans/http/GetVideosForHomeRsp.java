/*
 * Carries the home-page video response as a list of VideoCategory, beside its own code and message
 * fields.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.VideoCategory;

import java.util.List;

/**
 * GetVideosForHomeRsp
 *
 */
public class GetVideosForHomeRsp extends BaseRsp {
    /**
     * The overridden code and message accessors below read and write these fields, so by dynamic
     * dispatch even a caller that holds this object as a BaseRsp uses them.
     */
    public String code;
    public String message;
    public List<VideoCategory> value;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public List<VideoCategory> getValue() {
        return value;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public void setValue(List<VideoCategory> value) {
        this.value = value;
    }
}

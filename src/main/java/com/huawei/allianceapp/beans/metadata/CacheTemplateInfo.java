package com.huawei.allianceapp.beans.metadata;

/**
 * The id and update time of a template held in the local cache, sent so the server returns only
 * what changed.
 */
public class CacheTemplateInfo {
    private String id;

    private Long updateTime;

    public CacheTemplateInfo(String id, Long updateTime) {
        this.id = id;
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public Long getUpdateTime() {
        return updateTime;
    }
}

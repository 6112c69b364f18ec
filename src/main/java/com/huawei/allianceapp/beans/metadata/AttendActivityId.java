/*
 * Activity attendance ids: id, signId and key. signId has a getter but no setter.
 */
package com.huawei.allianceapp.beans.metadata;

public class AttendActivityId {
    private String id;
    private String signId;
    private String key;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSignId() {
        return signId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

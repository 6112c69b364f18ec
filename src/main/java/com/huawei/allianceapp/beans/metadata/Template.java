/*
 * A template with a string id, content and a boxed updateTime; being a Long, updateTime is null
 * until set, not 0.
 */
package com.huawei.allianceapp.beans.metadata;

public class Template {
    private String id;
    private String content;
    private Long updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}

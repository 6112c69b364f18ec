/*
 * An app sub-kind given by id and name, with the list of AppTagsType tags under it; tags is null
 * until set.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class AppSubKindType {
    private String id;
    private String name;
    private List<AppTagsType> tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AppTagsType> getTags() {
        return tags;
    }

    public void setTags(List<AppTagsType> tags) {
        this.tags = tags;
    }
}

package com.huawei.allianceforum.common.domain.model.base;

/**
 * Base of the forum's domain models: an item the server knows by its id.
 */
public class Entity {
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

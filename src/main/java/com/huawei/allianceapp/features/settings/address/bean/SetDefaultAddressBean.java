/*
 * Holds one String id with a getter and setter; it is null until set.
 */
package com.huawei.allianceapp.features.settings.address.bean;

/**
 * Body of the set-default-address request.
 */
public class SetDefaultAddressBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

package com.huawei.allianceapp.features.settings.address.bean;

/**
 * One shipping address of the user as the address service lists it (UserAddressValue); isDefault is 1 for the default address.
 * It is the add-address body (AddNewAddressBean) plus the id the server gives.
 */
public class UserAddress extends AddNewAddressBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

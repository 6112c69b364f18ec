/*
 * Mutable holder of an address: id, recipient name, phone number, three numbered address fields
 * and a detail line, all Strings behind plain getters and setters with no checks, so any field
 * left unset stays null.
 */
package com.huawei.allianceapp.features.personal.invitation.bean;

/**
 * Shipping address chosen for an invitation prize, as the invitation log lists it.
 */
public class AddressInfo {
    /**
     * Plain String id; nothing in this class ties it to another record.
     */
    private String addressId;
    private String name;
    private String phoneNumber;
    /**
     * Numbering starts at 2: unlike AddNewAddressBean, which has addressField1 to addressField4,
     * this class keeps no addressField1 and no phone country code.
     */
    private String addressField2;
    private String addressField3;
    private String addressField4;
    private String detailAddress;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddressField2() {
        return addressField2;
    }

    public void setAddressField2(String addressField2) {
        this.addressField2 = addressField2;
    }

    public String getAddressField3() {
        return addressField3;
    }

    public void setAddressField3(String addressField3) {
        this.addressField3 = addressField3;
    }

    public String getAddressField4() {
        return addressField4;
    }

    public void setAddressField4(String addressField4) {
        this.addressField4 = addressField4;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}

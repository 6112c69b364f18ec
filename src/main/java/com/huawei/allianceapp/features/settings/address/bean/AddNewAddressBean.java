/*
 * Mutable holder of a new address: four numbered address fields, recipient name, phone number with
 * its country code, a detail line, an int default flag and a tag, each behind a plain getter and
 * setter with no validation. UserAddress extends this class and adds an id, so every field here is
 * also carried by UserAddress.
 */
package com.huawei.allianceapp.features.settings.address.bean;

/**
 * Body of the add-address request: the UserAddress fields without the id, which the server gives.
 */
public class AddNewAddressBean {
    private String addressField1;
    private String addressField2;
    private String addressField3;
    private String addressField4;
    private String name;
    private String phoneNumber;
    /**
     * Kept apart from phoneNumber; nothing here joins the two or checks their format.
     */
    private String phoneNumberCountryCode;
    private String detailAddress;
    /**
     * An int rather than a boolean; it is 0 when never set, while the String fields start as null.
     */
    private int isDefault;
    /**
     * Free-form label; no set of allowed values is enforced here.
     */
    private String tag;

    public String getAddressField1() {
        return addressField1;
    }

    public void setAddressField1(String addressField1) {
        this.addressField1 = addressField1;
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

    public String getPhoneNumberCountryCode() {
        return phoneNumberCountryCode;
    }

    public void setPhoneNumberCountryCode(String phoneNumberCountryCode) {
        this.phoneNumberCountryCode = phoneNumberCountryCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

/*
 * Holds the editable fields of a user address: id, four address fields, detail address, contact
 * name, phone number with country code, a default marker and a tag. One constructor copies all of
 * these from a UserAddress; the other leaves them empty for the setters to fill.
 */
package com.huawei.allianceapp.features.settings.address.bean;

/**
 * UpdateAddressBean
 */
public class UpdateAddressBean {
    private String id;
    private String addressField1;
    private String addressField2;
    private String addressField3;
    private String addressField4;
    private String name;
    private String phoneNumber;
    private String phoneNumberCountryCode;
    private String detailAddress;
    /**
     * Stored as an int, the way UserAddress returns it, not as a boolean. The no-arg constructor
     * leaves it at 0.
     */
    private int isDefault;
    private String tag;
    /**
     * Copies each field through the UserAddress getters, so a null userAddress throws
     * NullPointerException. The String references are shared, but Strings are immutable and the
     * setters here only reassign fields, so later changes to this bean do not reach the source
     * object.
     */
    public UpdateAddressBean(
            com.huawei.allianceapp.features.settings.address.bean.UserAddress userAddress) {
        this.id = userAddress.getId();
        this.addressField1 = userAddress.getAddressField1();
        this.addressField2 = userAddress.getAddressField2();
        this.addressField3 = userAddress.getAddressField3();
        this.addressField4 = userAddress.getAddressField4();
        this.name = userAddress.getName();
        this.phoneNumber = userAddress.getPhoneNumber();
        this.phoneNumberCountryCode = userAddress.getPhoneNumberCountryCode();
        this.detailAddress = userAddress.getDetailAddress();
        this.isDefault = userAddress.getIsDefault();
        this.tag = userAddress.getTag();
    }

    /**
     * Leaves every String null and isDefault at 0 until the setters are called.
     */
    public UpdateAddressBean() {
    }

    public String getAddressField1() {
        return addressField1;
    }

    public String getAddressField2() {
        return addressField2;
    }

    public String getAddressField3() {
        return addressField3;
    }

    public String getAddressField4() {
        return addressField4;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneNumberCountryCode() {
        return phoneNumberCountryCode;
    }

    public String getTag() {
        return tag;
    }

    public void setAddressField1(String addressField1) {
        this.addressField1 = addressField1;
    }

    public void setAddressField2(String addressField2) {
        this.addressField2 = addressField2;
    }

    public void setAddressField3(String addressField3) {
        this.addressField3 = addressField3;
    }

    public void setAddressField4(String addressField4) {
        this.addressField4 = addressField4;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneNumberCountryCode(String phoneNumberCountryCode) {
        this.phoneNumberCountryCode = phoneNumberCountryCode;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

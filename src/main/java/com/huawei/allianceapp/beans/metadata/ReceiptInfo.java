/*
 * Postal details: title, province, city, location, post code, contact name and cell phone. It is
 * Serializable, so it can travel in a Bundle or Intent, and since it declares no serialVersionUID,
 * the runtime derives one from the class shape.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

public class ReceiptInfo implements Serializable {
    private String title;
    private String province;
    private String city;
    private String location;
    /**
     * postCode has a getter but no setter.
     */
    private String postCode;
    private String contactName;
    private String cellPhone;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }
}

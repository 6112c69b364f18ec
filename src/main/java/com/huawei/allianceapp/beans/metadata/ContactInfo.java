/*
 * Contact details: a name, an email and an address. devName has only a getter, while the other two
 * can also be set.
 */
package com.huawei.allianceapp.beans.metadata;

public class ContactInfo {
    private String devName;
    private String email;
    private String address;

    public String getDevName() {
        return devName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

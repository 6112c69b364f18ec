/*
 * Carries an address id paired with an invitation log id through plain getters and setters. Both
 * fields start null, and nothing here checks them.
 */
package com.huawei.allianceapp.features.settings.address.bean;

/**
 * UpdateAddress4Invit
 */
public class UpdateAddress4Invit {
    private String addressId;
    private String invitationLogId;

    public String getAddressId() {
        return addressId;
    }

    public String getInvitationLogId() {
        return invitationLogId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setInvitationLogId(String invitationLogId) {
        this.invitationLogId = invitationLogId;
    }
}

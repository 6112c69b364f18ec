/*
 * Callback contract with four hooks, each receiving the UserAddress that a user action targets:
 * select, edit, delete or set as default.
 */
package com.huawei.allianceapp.features.settings.address;

import com.huawei.allianceapp.features.settings.address.bean.UserAddress;

/**
 * Address adapter call back treaty
 */
public interface IEventCallBack {
    void onSelectAddress(UserAddress userAddress);

    void onEditAddress(UserAddress userAddress);

    void onDeleteAddress(UserAddress addressInfo);

    void onSetDefaultAddress(UserAddress addressInfo);
}

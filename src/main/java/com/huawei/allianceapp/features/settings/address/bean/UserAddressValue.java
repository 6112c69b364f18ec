/*
 * Holds a list of user addresses together with two counts, totalCount and maxCount. The counts are
 * stored apart from the list, so nothing here keeps totalCount equal to the list size.
 * getUserAddressList returns the stored list itself, so a caller's changes to it show up here.
 */
package com.huawei.allianceapp.features.settings.address.bean;

import java.util.List;

/**
 * UserAddressValue
 */
public class UserAddressValue {
    private int totalCount;
    private int maxCount;
    private List<UserAddress> userAddressList;

    public int getMaxCount() {
        return maxCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<UserAddress> getUserAddressList() {
        return userAddressList;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserAddressList(List<UserAddress> userAddressList) {
        this.userAddressList = userAddressList;
    }
}

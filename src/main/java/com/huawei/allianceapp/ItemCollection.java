package com.huawei.allianceapp;

import java.util.List;

/**
 * count is stored apart from items and is never derived from the list's size.
 */
public class ItemCollection {
    public int count;

    public List<UserInfo2> items;

    public int getCount() {
        return this.count;
    }

    public List<UserInfo2> getItems() {
        return this.items;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<UserInfo2> items) {
        this.items = items;
    }
}

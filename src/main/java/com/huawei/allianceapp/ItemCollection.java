/*
 * Holder for a count and a list of forum users; count is stored on its own and not derived from
 * the list size.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.domain.model.User;

import java.util.List;

public class ItemCollection {
    public int count;

    public List<User> items;

    public int getCount() {
        return this.count;
    }

    public List<User> getItems() {
        return this.items;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<User> items) {
        this.items = items;
    }
}

package com.huawei.allianceapp;

import java.util.List;

/**
 * A course floor model holding a list of cards, which HListFloorVH hands to its nested list.
 *
 * @param <T> the card model
 */
public class BaseItemModel<T> extends EmptyBase {
    public List<T> items;

    public List<T> getItems() {
        return items;
    }

    public void setChildren(List<T> children) {
        this.items = children;
    }
}

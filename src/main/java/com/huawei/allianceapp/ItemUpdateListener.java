/*
 * Callback that reports which item bean changed and at which position.
 */
package com.huawei.allianceapp;

public interface ItemUpdateListener {
    void onItemUpdated(ItemBean<?> beanType, int position);
}

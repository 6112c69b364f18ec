package com.huawei.allianceapp;

/**
 * Callback of alliance Item action.
 */
@FunctionalInterface
public interface ItemActionCallback {
    /**
     * called for default item action
     * @param item the Item to which the event belongs
     * @param event event triggered.
     */
    default void onItemActionDefault(Element item, int event) {
    }

    /**
     * called when item action happens.
     * @param item the Item to which the event belongs
     * @param event event triggered.
     */
    void onItemAction(Element item, int event);
}

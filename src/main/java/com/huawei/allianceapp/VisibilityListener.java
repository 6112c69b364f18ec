package com.huawei.allianceapp;

/**
 * Interface to monitor the visibility of a control.
 */
public interface VisibilityListener {
    /**
     * This method is called when this view's visibility has been changed.
     *
     * @param isVisible True if this view is visible, otherwise false.
     */
    void onVisibilityChanged(boolean isVisible);
}

package com.huawei.allianceapp;

/**
 * A mutable holder of two flags, visible and enabled, both false until set. The setters do no
 * checking and send no notification.
 */
public class ViewState {
    public boolean enabled;
    public boolean visible;

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

/*
 * Two boolean flags, both false by default; only active has a getter, while ready can only be set.
 */
package com.huawei.allianceapp;

public class ToggleState {
    public boolean active;

    public boolean ready;

    public boolean getActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}

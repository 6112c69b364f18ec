package com.huawei.allianceapp;

/**
 * SelectionState
 */
public class SelectionState {
    /**
     * Public fields and accessors both reach the same state; either can change it.
     */
    public ContentItem2 state;

    /**
     * Defaults to false until set.
     */
    public boolean enabled;

    /**
     * get state
     *
     * @return ContentItem2
     */
    public ContentItem2 getState() {
        return state;
    }

    /**
     * judge whether enabled
     *
     * @return whether enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * set ContentItem2
     *
     * @param state ContentItem2
     */
    public void setState(ContentItem2 state) {
        this.state = state;
    }

    /**
     * set enabled
     *
     * @param enabled boolean
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

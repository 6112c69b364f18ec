/*
 * Describes one tab: its index, an integer text ID, a string tab ID, a drawable and a visibility
 * flag. All of them are set and read through plain accessors with no checks.
 */
package com.huawei.allianceapp.beans.metadata;

import android.graphics.drawable.Drawable;

/**
 * TabItem
 */

public class TabItem {
    /**
     * tab index
     */
    public int index;
    /**
     * tab text id
     */
    public int textId;
    /**
     * tab id
     */
    public String tabId;
    /**
     * tab drawable
     */
    public Drawable drawable;

    /**
     * visible defaults to false, so isVisible() returns false until setVisible(true) is called.
     */
    public boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTextId() {
        return textId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }
}

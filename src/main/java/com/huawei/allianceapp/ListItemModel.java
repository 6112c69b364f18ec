package com.huawei.allianceapp;

import android.graphics.drawable.Drawable;

/**
 * A tab that a module registers through FragmentRegistry and MainTabActivity adds to its tab bar.
 * The title is the key of the registry; height holds the string resource of the label and width
 * the position in the bar.
 */
public class ListItemModel {
    private String title;
    private int height;
    private int width;
    private boolean visible;
    private Drawable icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Drawable getIcon() {
        return icon;
    }
}

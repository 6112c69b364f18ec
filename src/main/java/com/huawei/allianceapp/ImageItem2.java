/*
 * Mutable list entry: kind, label, subtitle and url are set at construction, plus a thumbnail
 * bitmap.
 */
package com.huawei.allianceapp;

import android.graphics.Bitmap;

public class ImageItem2 {
    public int kind;
    public String label;
    public String subtitle;
    /**
     * Not set by the constructor, so it is null until setThumbnail runs or the public field is
     * assigned.
     */
    public Bitmap thumbnail;
    public String url;

    public ImageItem2(int kind, String label, String subtitle, String url) {
        this.kind = kind;
        this.label = label;
        this.subtitle = subtitle;
        this.url = url;
    }

    public String getLabel() {
        return this.label;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public Bitmap getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return this.url;
    }

    public int getKind() {
        return this.kind;
    }
}

/*
 * Mutable holder for one share request, read by ShareUtil to build the outgoing webpage message.
 */
package com.huawei.alliance.base.utils.share;

import android.graphics.Bitmap;

public class ShareContent {
    /**
     * Stays null until setThumbnail is called; ShareUtil sets it just before sending.
     */
    public Bitmap thumbnail;
    public String title;

    public String description;
    /**
     * Matched against the WeChat session and timeline scene codes; other values are logged and not
     * shared.
     */
    public int scene;
    public String url;
    public ShareContent(int scene, String title, String description, String url) {
        this.scene = scene;
        this.title = title;
        this.description = description;
        this.url = url;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getScene() {
        return scene;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}

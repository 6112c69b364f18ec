package com.huawei.allianceapp;

/**
 * A video card of a course floor: the title and the line under it.
 */
public class VideoCardItem extends BaseLinkHandler {
    public String title;

    public String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}

/*
 * Holds one banner's image, link, title, subtitle and two ordering numbers in public fields, which
 * the accessors only read or write.
 */
package com.huawei.allianceforum.local.domain.model;

public class Banner {

    public String imageUrl;
    public String title;
    public String linkUrl;
    public String subtitle;
    /**
     * position and sortOrder are plain ints that start at 0, and nothing here sorts by either of
     * them.
     */
    public int position;
    public int sortOrder;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPosition() {
        return position;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
    /**
     * title, subtitle and sortOrder have setters but no getters, so readers use the public fields.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}

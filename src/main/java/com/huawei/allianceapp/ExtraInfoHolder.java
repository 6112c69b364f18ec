package com.huawei.allianceapp;

import java.util.List;

/**
 * ContentExtend Holding Class
 */
public class ExtraInfoHolder {
    /**
     * Public fields skip the getter fallback, so reading displayMode directly skips the
     * derivation.
     */
    public ContentItem ticketInfo;

    public List<ContentSource> itemsList;

    public List<BannerItem> attachments;

    public int displayMode;

    /**
     *  get attachments
     *
     * @return  List<BannerItem>
     */
    public List<BannerItem> getAttachments() {
        return attachments;
    }

    /**
     * get itemsList
     *
     * @return List<ContentSource>
     */
    public List<ContentSource> getItems() {
        return itemsList;
    }

    /**
     * get ticketInfo
     *
     * @return ContentItem
     */
    public ContentItem getTicketInfo() {
        return ticketInfo;
    }

    /**
     * get displayMode, derived from ticketInfo when it is not 1, 2 or 3
     *
     * @return displayMode
     */
    public int getDisplayMode() {
        // Values 1, 2 and 3 are returned as stored. Anything else, including the default 0, falls
        // back to 1 when ticketInfo is set and to 2 otherwise. Example: stored 5 with ticketInfo
        // set gives 1.
        if (displayMode == 1 || displayMode == 2 || displayMode == 3) {
            return displayMode;
        }
        return ticketInfo != null ? 1 : 2;
    }

    /**
     * set attachments
     *
     * @param attachments attachments
     */
    public void setAttachments(List<BannerItem> attachments) {
        this.attachments = attachments;
    }

    /**
     * set items
     *
     * @param items items
     */
    public void setItems(List<ContentSource> items) {
        this.itemsList = items;
    }

    /**
     * set ticketInfo
     *
     * @param ticketInfo ticketInfo
     */
    public void setTicketInfo(ContentItem ticketInfo) {
        this.ticketInfo = ticketInfo;
    }

    /**
     * set displayMode
     *
     * @param displayMode displayMode
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}

/*
 * Holds one item of a section in public fields: either a selectable entry with an image,
 * background, click URL, event type and auth flag, or a title row.
 */
package com.huawei.allianceapp.beans.metadata;

public class SectionItem {
    public String itemId;
    public String name;
    public boolean isSelect = false;
    public String imageUrl = "";
    public String background = "";
    public boolean isTitle = false;
    public String clickUrl = "";
    /**
     * The auth flag is a String that defaults to the text false; it is not a boolean.
     */
    public String isNeedAuth = "false";
    public String eventType;


    public SectionItem() {

    }

    public SectionItem(String itemId) {
        this.itemId = itemId;
    }

    public SectionItem(String itemId, String name, boolean isSelect, String imageUrl, String background,
                       String clickUrl, String eventType, String isNeedAuth) {
        this.itemId = itemId;
        this.name = name;
        this.isSelect = isSelect;
        this.imageUrl = imageUrl;
        this.background = background;
        this.clickUrl = clickUrl;
        this.eventType = eventType;
        this.isNeedAuth = isNeedAuth;
    }

    /**
     * Builds a title row; itemId and eventType stay null, and the other fields keep their
     * defaults.
     */
    public SectionItem(String name, boolean isTitle) {
        this.name = name;
        this.isTitle = isTitle;
    }

}

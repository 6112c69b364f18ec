/*
 * Plain data holder for one entry of a section, either a normal item with id, name, image,
 * background, click target and event type, or a title row marked by isTitle; every field is public
 * and written directly.
 */
package com.huawei.allianceapp.beans.metadata;

public class SectionItems {
    public String itemId;

    public String name;

    /**
     * Selection state
     */
    public boolean isSelect;

    public String imageUrl = "";

    public String background = "";

    public boolean isTitle;

    public String clickUrl = "";

    public String eventType;

    /**
     * Account authentication
     */
    public String isNeedAuth = "false";

    /**
     * Sets every field except isTitle, which stays false; clickType is stored as eventType and
     * needAuth as isNeedAuth.
     */
    public SectionItems(String itemId, String name, boolean isSelect, String imgUrl, String bg, String clickUrl, String
        clickType, String needAuth) {
        this.itemId = itemId;
        this.name = name;
        this.isSelect = isSelect;
        this.imageUrl = imgUrl;
        this.background = bg;
        this.clickUrl = clickUrl;
        this.eventType = clickType;
        this.isNeedAuth = needAuth;
    }

    /**
     * Title rows set only name and isTitle, so imageUrl, background and clickUrl keep their
     * empty-string defaults and isNeedAuth stays "false".
     */
    public SectionItems(String title, boolean isTitle) {
        this.name = title;
        this.isTitle = isTitle;
    }

    public SectionItems(String id) {
        this.itemId = id;
    }

    public SectionItems() {

    }
}

package com.huawei.allianceapp;

import android.view.View;
import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;

/**
 * Card data bean. A click opens the card's action link in the web page (name as title, url as description).
 */
public class CardItem extends BaseLinkHandler {

    public String action;
    public String name;
    public String desc;
    public String label;
    public String tag;
    public String type;
    public String iconUrl;
    public String url;
    public String category;
    public String summary;
    public Integer badgeCount;
    /**
     * Bound to this card, so a click uses whatever the fields hold when the click happens.
     */
    public DataBindingCommand<View> clickListener = new DataBindingCommand<>(this::launch);

    private void launch(View view) {
        // The context comes from the view, so a null view does nothing.
        if (view != null) {
            CourseSafeStartUtil.startWebView(view.getContext(), getAction(), name, url);
        }
    }

    /**
     * get action
     *
     * @return action
     */
    public String getAction() {
        // launch reads the action through this getter, not directly from the field.
        return action;
    }

    /**
     * get url
     *
     * @return url
     */
    public String getUrl() {
        return url;
    }

    public String getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public int getBadgeCount() {
        return badgeCount == null ? 0 : badgeCount;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag() {
        return tag;
    }

    /**
     * get desc
     *
     * @return desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * get icon url
     *
     * @return icon url
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * get name
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * set action
     *
     * @param action action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * set url
     *
     * @param url url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * set desc
     *
     * @param desc desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * set iconUrl
     *
     * @param iconUrl icon url
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * set name
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

}

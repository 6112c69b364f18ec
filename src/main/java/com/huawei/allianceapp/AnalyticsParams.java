/*
 * Carries the fields of one analytics event and flattens them into an ordered string map for
 * reporting. Callers fill it through the setters or the public fields, then call toMap. The extras
 * go in first, so a named field put after them overwrites any extra with the same key. The
 * constructor starts actionType as the click event's type value, so a new instance reports a click
 * unless setActionType changes it.
 */
package com.huawei.allianceapp;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsParams {
    public String actionType;
    public String contentId;
    public String h5Url;
    public String language;
    public String originPage;
    public String pageName;
    public String serviceItem;
    public String tagType;
    public final String logTag = "AllianceApp";
    public boolean isH5Page = false;
    public int launcherType = 1;
    /**
     * Starts as an empty LinkedHashMap so insertion order is kept; setExtras may swap in any map,
     * even null, which toMap tolerates.
     */
    public Map<String, String> extras = new LinkedHashMap<>();

    public Map<String, String> getExtras() {
        return this.extras;
    }

    /**
     * Fields left null are still put, as null values, and non-string fields become text: isH5Page
     * false gives "false" and launcherType 1 gives "1". An extra keyed "pageName" is replaced by
     * the pageName field.
     */
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        Map<String, String> map = this.extras;
        if (map != null && !map.isEmpty()) {
            linkedHashMap.putAll(this.extras);
        }
        linkedHashMap.put("pageName", this.pageName);
        linkedHashMap.put("isH5Page", String.valueOf(this.isH5Page));
        linkedHashMap.put("h5Url", this.h5Url);
        linkedHashMap.put("launcherType", String.valueOf(this.launcherType));
        linkedHashMap.put("originPage", this.originPage);
        linkedHashMap.put("serviceItem", this.serviceItem);
        linkedHashMap.put("language", this.language);
        linkedHashMap.put("contentId", this.contentId);
        linkedHashMap.put("actionType", this.actionType);
        linkedHashMap.put("tagType", this.tagType);
        return linkedHashMap;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setExtras(Map<String, String> map) {
        this.extras = map;
    }

    public void setIsH5Page(boolean isH5Page) {
        this.isH5Page = isH5Page;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLauncherType(int launcherType) {
        this.launcherType = launcherType;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public AnalyticsParams() {
        this.actionType = EventType.CLICK_EVENT.getTypeValue();
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }
}

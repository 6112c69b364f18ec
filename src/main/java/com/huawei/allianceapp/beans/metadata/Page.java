/*
 * Describes a navigation target through its id, type, title, uri, a tab and an event. Plain
 * getters and setters store and return each value. pageType is an int that reads 0 when unset; the
 * other fields are null until set.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 页面信息
 */
public class Page {

    private Event event;
    private String pageId;
    private int pageType;

    /**
     * 标签页信息
     */
    private TabInfo tab;

    private String title;
    private String uri;

    /**
     * Returns the stored Event reference, null until set.
     */
    public Event getEvent() {
        return event;
    }

    public String getPageId() {
        return pageId;
    }

    public int getPageType() {
        return pageType;
    }

    /**
     * Returns the stored TabInfo reference itself, so changes made through it affect this page.
     */
    public TabInfo getTab() {
        return tab;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setTab(TabInfo tab) {
        this.tab = tab;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}

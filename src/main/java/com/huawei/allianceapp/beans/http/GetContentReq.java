package com.huawei.allianceapp.beans.http;

import android.content.Context;

import com.huawei.allianceapp.beans.metadata.CacheTemplateInfo;

import java.util.List;

/**
 * Page content list request
 *
 */
public class GetContentReq extends BaseReq {
    /**
     * The context goes straight to BaseReq; the fields below keep their defaults, null lists and
     * zero counts, until set.
     */
    public GetContentReq(Context context) {
        super(context);
    }

    /**
     * Cache information of the template
     */
    private List<CacheTemplateInfo> cachedTemplates;

    /**
     * Number of requested data items
     */
    private int limit;

    /**
     * Page ID
     */
    private String pageId;

    /**
     * Page index
     */
    private int pageIndex;

    /**
     * Obtain the template cache list.
     *
     * @return cachedTemplates cache template information.
     */
    public List<CacheTemplateInfo> getCachedTemplates() {
        // Returned as stored, not copied; null when no cache list was set.
        return cachedTemplates;
    }

    /**
     * Obtain the number of requested data items.
     *
     * @return limit number of data items.
     */
    public int getLimit() {
        // limit and pageIndex read 0 until set and are not range-checked; the request carries
        // whatever value was given.
        return limit;
    }

    /**
     * Obtain the page ID.
     *
     * @return pageId Page ID
     */
    public String getPageId() {
        return pageId;
    }

    /**
     * Obtain the page index.
     *
     * @return pageIndex Page Index
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Set template cache list information.
     *
     * @param cachedTemplates Template cache list information
     */
    public void setCachedTemplates(List<CacheTemplateInfo> cachedTemplates) {
        // The list is stored by reference; null is allowed.
        this.cachedTemplates = cachedTemplates;
    }

    /**
     * Set the number of requested data items.
     *
     * @param limit Number of requested data items.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Set the page ID.
     *
     * @param pageId page ID.
     */
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Specifies the page index.
     *
     * @param pageIndex page index.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}

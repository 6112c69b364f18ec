package com.huawei.allianceforum.local.presentation.ui.constants;

import com.huawei.allianceforum.local.presentation.R;

/**
 * Each sorter pairs a menu view id with its request type string.
 */
public enum ForumTopicSorter {

    /**
     * by publish time
     */
    NEWEST_PUBLISH(R.id.forum_sort_by_publish, "1"),

    /**
     * by reply time
     */
    NEWEST_REPLY(R.id.forum_sort_by_reply_time, "2"),

    /**
     * by reply number
     */
    MOST_REPLY(R.id.forum_sort_by_reply_number, "3");

    /**
     * viewId is an R.id value, so it matches the view id of the menu entry that picks this sorter.
     */
    ForumTopicSorter(int viewId, String requestType) {
        this.viewId = viewId;
        this.requestType = requestType;
    }

    /**
     * Fields are assigned in the constructor above and never changed afterwards.
     */
    private String requestType;
    private int viewId;

    /**
     * Get sort type
     * <p>
     * "1" for publish time, "2" for reply time, "3" for reply number
     *
     * @return request type
     */
    public String getRequestType() {
        return requestType;
    }

    /**
     * Get menu view id
     *
     * @return view id
     */
    public int getViewId() {
        return viewId;
    }
}

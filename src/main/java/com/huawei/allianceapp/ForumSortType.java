/*
 * Forum sort orders, each tying a view id to the request type string for that order.
 */
package com.huawei.allianceapp;

/**
 * Enum class defining sorting types for forums
 *
 */
public enum ForumSortType {
    /**
     * newestPublish
     */
    NEWEST_PUBLISH(ViewIds3.forum_sort_by_publish, "1"),

    /**
     * newestReply
     */
    NEWEST_REPLY(ViewIds3.forum_sort_by_reply_time, "2"),

    /**
     * mostReply
     */
    MOST_REPLY(ViewIds3.forum_sort_by_reply_number, "3");

    private int viewId;
    private String requestType;

    ForumSortType(int viewId, String requestType) {
        this.viewId = viewId;
        this.requestType = requestType;
    }

    /**
     * Returns a new array on each call, ordered by publish time, reply time and reply count, so
     * callers may modify it.
     */
    public static ForumSortType[] getAll() {
        return new ForumSortType[]{NEWEST_PUBLISH, NEWEST_REPLY, MOST_REPLY};
    }

    public String getRequestType() {
        return requestType;
    }

    public int getViewId() {
        return viewId;
    }
}

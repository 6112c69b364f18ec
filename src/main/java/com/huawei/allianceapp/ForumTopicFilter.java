/*
 * Lists forum topic filters, each pairing a title resource int from StringResources with a request
 * type string. Every request type equals its constant's name, and getters expose both values.
 */
package com.huawei.allianceapp;

public enum ForumTopicFilter {
    ALL(StringResources.forum_local_topic_filter_by_all, "ALL"),

    DIGEST(StringResources.forum_local_topic_filter_by_digest, "DIGEST"),

    HOT(StringResources.forum_local_topic_filter_by_hot, "HOT"),

    RECOMMEND(StringResources.forum_local_topic_filter_by_recommend, "RECOMMEND");

    private String requestType;

    private int titleResId;

    /**
     * Takes the title id first and the request type second, the reverse of the field declaration
     * order.
     */
    ForumTopicFilter(int titleResId, String requestType) {
        this.titleResId = titleResId;
        this.requestType = requestType;
    }

    public String getRequestType() {
        return requestType;
    }

    public int getTitleResId() {
        return titleResId;
    }
}

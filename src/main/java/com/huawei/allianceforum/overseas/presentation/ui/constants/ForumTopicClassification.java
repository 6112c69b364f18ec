/*
 * Four topic filters, each pairing a string resource for its label with the text sent as the
 * request type. UNSOLVED sends "UNANSWERED", so name() cannot stand in for getRequestType(); the
 * other three match their names.
 */
package com.huawei.allianceforum.overseas.presentation.ui.constants;

import com.huawei.allianceforum.overseas.presentation.R;

/**
 * Forum topic classification enum.
 */
public enum ForumTopicClassification {
    LATEST(R.string.forum_filter_latest, "LATEST"),
    RECOMMEND(R.string.forum_filter_recommended, "RECOMMEND"),
    POPULAR(R.string.forum_filter_popular, "POPULAR"),
    UNSOLVED(R.string.forum_filter_unanswered, "UNANSWERED");

    private int titleResId;

    private String requestType;

    ForumTopicClassification(int titleResId, String requestType) {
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

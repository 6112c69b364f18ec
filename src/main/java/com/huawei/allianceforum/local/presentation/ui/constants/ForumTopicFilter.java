package com.huawei.allianceforum.local.presentation.ui.constants;

import androidx.annotation.StringRes;

import com.huawei.allianceforum.local.presentation.R;

/**
 * Each filter pairs a title string resource with the request type string used for it.
 */
public enum ForumTopicFilter {

    /**
     * all filter
     */
    ALL(R.string.forum_local_topic_filter_by_all, "ALL"),
    /**
     * digest filter
     */
    DIGEST(R.string.forum_local_topic_filter_by_digest, "DIGEST"),
    /**
     * hot filter
     */
    HOT(R.string.forum_local_topic_filter_by_hot, "HOT"),
    /**
     * recommend filter
     */
    RECOMMEND(R.string.forum_local_topic_filter_by_recommend, "RECOMMEND");

    /**
     * Fields are assigned here even though they are declared below the constructor.
     */
    ForumTopicFilter(@StringRes int titleResId, String requestType) {
        this.titleResId = titleResId;
        this.requestType = requestType;
    }

    /**
     * The request type equals the constant name, but callers should read it through getRequestType
     * rather than name().
     */
    private String requestType;
    private int titleResId;

    /**
     * Get request type
     *
     * @return request type
     */
    public String getRequestType() {
        return requestType;
    }

    /**
     * Get title res id
     *
     * @return int
     */
    public int getTitleResId() {
        return titleResId;
    }
}

/*
 * Post labels, each pairing a display string resource with a background color resource. The text
 * color is white for every constant, because the constructor never sets it. REWARD uses the same
 * background color as RECOMMEND.
 */
package com.huawei.allianceapp;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

public enum ForumLabel {

    TOP(StringResources.forum_local_label_top, R.color.forum_local_label_top_color),

    HOT(StringResources.forum_local_label_hot, R.color.forum_local_label_hot_color),

    DIGEST(StringResources.forum_local_label_digest, R.color.forum_local_label_digest_color),

    RECOMMEND(StringResources.forum_local_label_recommend, R.color.forum_local_label_recommend_color),

    FIRST(StringResources.forum_local_label_first, R.color.forum_local_label_first_color),

    REWARD(StringResources.forum_local_label_reward, R.color.forum_local_label_recommend_color),

    RESOLVED(StringResources.forum_local_label_resolved, R.color.forum_local_label_resolved_color);

    /**
     * These fields are not final, but nothing in the enum changes them after construction, so each
     * constant's resources stay fixed.
     */
    @StringRes
    private int textRes;
    @ColorRes
    private int textColorRes = R.color.forum_common_white;
    @ColorRes
    private int bgColorRes;

    ForumLabel(@StringRes int textRes, @ColorRes int bgColorRes) {
        this.textRes = textRes;
        this.bgColorRes = bgColorRes;
    }

    @ColorRes
    public int getBgColorRes() {
        return bgColorRes;
    }

    @ColorRes
    public int getTextColorRes() {
        return textColorRes;
    }

    @StringRes
    public int getTextRes() {
        return textRes;
    }
}

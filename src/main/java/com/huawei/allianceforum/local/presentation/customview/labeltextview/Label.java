/*
 * Defines each kind of forum post badge by pairing a string resource for its caption with a
 * background color resource. LabelBackgroundColorSpan reads these through the getters to draw a
 * badge. REWARD's string is formatted with a reward count, while the other captions are used
 * unchanged.
 */
package com.huawei.allianceforum.local.presentation.customview.labeltextview;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.huawei.allianceforum.local.presentation.R;

public enum Label {

    /**
     * 置顶
     */
    TOP(R.string.forum_local_label_top, R.color.forum_local_label_top_color),

    /**
     * 热帖
     */
    HOT(R.string.forum_local_label_hot, R.color.forum_local_label_hot_color),

    /**
     * 精华
     */
    DIGEST(R.string.forum_local_label_digest, R.color.forum_local_label_digest_color),

    /**
     * 推荐
     */
    RECOMMEND(R.string.forum_local_label_recommend, R.color.forum_local_label_recommend_color),

    /**
     * 首发
     */
    FIRST(R.string.forum_local_label_first, R.color.forum_local_label_first_color),

    /**
     * 悬赏
     */
    REWARD(R.string.forum_local_label_reward, R.color.forum_local_label_recommend_color),

    /**
     * 已解决
     */
    RESOLVED(R.string.forum_local_label_resolved, R.color.forum_local_label_resolved_color);

    @StringRes
    private int textRes;

    @ColorRes
    private int bgColorRes;

    /**
     * The constructor never sets this, so every constant shares the same white text color.
     */
    @ColorRes
    private int textColorRes = R.color.forum_common_white;

    Label(@StringRes int textRes, @ColorRes int bgColorRes) {
        this.textRes = textRes;
        this.bgColorRes = bgColorRes;
    }

    public int getBgColorRes() {
        return bgColorRes;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public int getTextRes() {
        return textRes;
    }
}

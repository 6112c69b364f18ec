/*
 * Search result row used when sending a topic. The constructor inflates its item layout and caches
 * the title, label icon, three counters and the clickable root, and bind fills them from a
 * TopicInfoSearch. The title comes from the first highlight entry when that entry is usable, with
 * its em tags recolored; otherwise it comes from the topic name. A label icon is picked from the
 * question and classification fields. Clicking the root hands the topic URL to the supplied
 * consumer.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceapp.ValueConsumer;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.local.presentation.util.FormatUtils;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.local.data.model.LocalDraftData;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;

import java.util.List;

/**
 * SendTopicSearch
 */
public class SendTopicSearchLayout extends LinearLayout {
    public View rootView;
    public TextView titleView;
    public ImageView labelIconView;
    public TextView likeNumView;
    public TextView commentNumView;
    public TextView visitNumView;

    public SendTopicSearchLayout(@NonNull Context context) {
        this(context, null);
    }

    public SendTopicSearchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(ResourceLayoutIds.forum_local_item_send_topic_search,
            this, false);
        addView(view);
        bindViews(view);
    }

    /**
     * Public and final, and called from the constructor after addView. It only looks up children
     * of the inflated view, so their references do not depend on attachment.
     */
    public final void bindViews(View view) {
        titleView = view.findViewById(ViewIds3.topic_title);
        labelIconView = view.findViewById(ViewIds3.label);
        likeNumView = view.findViewById(ViewIds3.topic_like_num);
        commentNumView = view.findViewById(ViewIds3.topic_comment_num);
        visitNumView = view.findViewById(ViewIds3.topic_visit_num);
        rootView = view.findViewById(ViewIds3.root);
    }

    public void bind(final TopicInfoSearch item, final ValueConsumer<String> onItemClick) {
        setLikesCountText(item.getLikes());
        setRepliesCountText(item.getReplies());
        setViewsCountText(item.getViews());
        setSearchText(item);
        setLabelIcon(item.getIsQuestion(), item.getSolved(), item.getClassification());
        ViewClicks.setThrottledClickListener(rootView, view -> onItemClick(onItemClick, item, view));
    }

    /**
     * Question state wins over classification: isQuestion 1 with solved 0 or 1 picks the unsolved
     * or solved question icon. Otherwise classification 2, 4, 5 or 6 picks one of four icons. For
     * example, isQuestion 1 with solved 2 and classification 5 skips both question checks and
     * shows the vote icon. Any other combination leaves resId at 0, which hides the icon.
     */
    public final void setLabelIcon(int isQuestion, int solved, int mainClassification) {
        int resId = 0;
        if (isQuestion == 1 && solved == 0) {
            resId = DrawableResIds.forum_common_search_not_solved_question;
        } else if (isQuestion == 1 && solved == 1) {
            resId = DrawableResIds.forum_common_search_solved_question;
        } else if (mainClassification == 2) {
            resId = DrawableResIds.forum_common_search_sharing;
        } else if (mainClassification == 4) {
            resId = DrawableResIds.forum_common_search_solved_event;
        } else if (mainClassification == 5) {
            resId = DrawableResIds.forum_common_search_vote;
        } else if (mainClassification == 6) {
            resId = DrawableResIds.forum_common_search_feedback;
        }
        if (resId == 0) {
            labelIconView.setVisibility(GONE);
        } else {
            labelIconView.setVisibility(VISIBLE);
            labelIconView.setImageResource(resId);
        }
    }

    /**
     * Each counter appends a trailing space to the formatted value before it is placed into the
     * hint string.
     */
    private void setLikesCountText(int likes) {
        likeNumView.setText(getContext().getString(StringResources.forum_local_like_hint,
                FormatUtils.formatCountWithUnit(getContext(), likes) + " "));
    }

    private void setRepliesCountText(int replies) {
        commentNumView.setText(getContext().getString(StringResources.forum_local_comment_hint,
                FormatUtils.formatCountWithUnit(getContext(), replies) + " "));
    }

    private void setViewsCountText(int views) {
        visitNumView.setText(getContext().getString(StringResources.forum_local_visit_hint,
                FormatUtils.formatCountWithUnit(getContext(), views) + " "));
    }

    private void setSearchText(TopicInfoSearch searchTopicInfo) {
        List<LocalDraftData> highlightInfos = searchTopicInfo.getHighlightInfos();
        // Only the first highlight entry is considered, and only when its type is 1 or 3 and its
        // content is non-empty. Every other case drops through to the plain name.
        if (highlightInfos != null && highlightInfos.size() > 0) {
            LocalDraftData localDraftData = highlightInfos.get(0);
            String content = localDraftData.getContent();
            int type = localDraftData.getType();
            boolean isValid = type == 1 || type == 3;
            if (!TextUtils.isEmpty(content) && isValid) {
                // The em tags are swapped for font tags with a fixed blue, so Html.fromHtml
                // renders the matched words in that color. For example, <em>map</em> kit shows as
                // "map kit" with "map" colored.
                String handledData = content.replace("<em>", "<font color=\'#328dff\'>").replace("</em>", "</font>");
                titleView.setText(Html.fromHtml(handledData));
                return;
            }
        }
        // If the name is empty too, the title is left unchanged, so a reused row keeps its
        // previous title.
        if (!TextUtils.isEmpty(searchTopicInfo.getName())) {
            titleView.setText(searchTopicInfo.getName());
        }
    }

    /**
     * Passes only the topic URL to the consumer, and calls onItemClick without a null check, so
     * the caller must supply one.
     */
    private static void onItemClick(ValueConsumer<String> onItemClick, TopicInfoSearch item, View view) {
        onItemClick.accept(item.getUrl());
    }
}

/*
 * Search result row for a forum topic. The constructor inflates the search topic item layout and
 * caches its views, and bind fills them from a Topic. The title and content pass through
 * ViewUtils.buildHighlightText with the search keyword color, and the author falls back to a
 * default name. Tags become chips and the three counters are formatted with units. Unlike the feed
 * and personal rows, it sets no click handling.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.local.presentation.util.FormatUtils;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.FlowLayout;
import com.huawei.allianceforum.common.presentation.TagView;
import com.huawei.allianceforum.local.presentation.R;

import java.util.List;

public class SearchTopicInfoLayout extends ConstraintLayout {
    public TextView titleView;
    public TextView digestView;
    public FlowLayout tagFlow;
    public TextView authorView;
    public TextView visitNumView;
    public TextView likeNumView;
    public TextView commentNumView;

    public SearchTopicInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public SearchTopicInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(ResourceLayoutIds.forum_local_item_search_info_topic,
                this, false);
        bindViews(view);
        addView(view);
    }

    private void bindViews(View view) {
        titleView = view.findViewById(ViewIds3.topic_title);
        digestView = view.findViewById(ViewIds3.topic_digest);
        tagFlow = view.findViewById(ViewIds3.topic_tag_flow);
        authorView = view.findViewById(ViewIds3.topic_author);
        visitNumView = view.findViewById(ViewIds3.topic_visit_num);
        likeNumView = view.findViewById(ViewIds3.topic_like_num);
        commentNumView = view.findViewById(ViewIds3.topic_comment_num);
    }

    public void bind(final Topic item) {
        // The title and content are both run through buildHighlightText with the same color from
        // R.color, and that color is looked up again on every bind.
        titleView.setText(ViewUtils.buildHighlightText(item.getTitle(),
            getContext().getColor(R.color.forum_local_search_keyword_color)));
        digestView.setText(ViewUtils.buildHighlightText(item.getContent(),
            getContext().getColor(R.color.forum_local_search_keyword_color)));
        setTags(item.getTags());
        // Anonymous topics and topics with an empty author name both show the default author
        // string, so an anonymous post never shows its stored name here.
        if (item.isAnonymous() || TextUtils.isEmpty(item.getAuthorName())) {
            authorView.setText(getContext().getString(StringResources.forum_local_default_author_name));
        } else {
            authorView.setText(item.getAuthorName());
        }
        // Visits come from getViews, the like hint from getReplyCount and the comment hint from
        // getLevel. Each is formatted with FormatUtils.formatCount.
        visitNumView.setText(getContext().getString(StringResources.forum_local_visit_hint,
                FormatUtils.formatCountWithUnit(getContext(), item.getViewCount())));
        // The like hint is filled from getLikes and the comment hint from getReplyCount. Each is
        // formatted by formatCountWithUnit, like the visit count from getViewCount.
        likeNumView.setText(getContext().getString(StringResources.forum_local_like_hint,
                FormatUtils.formatCountWithUnit(getContext(), item.getLikes())));
        commentNumView.setText(getContext().getString(StringResources.forum_local_comment_hint,
                FormatUtils.formatCountWithUnit(getContext(), item.getReplyCount())));
    }

    /**
     * A null or empty list hides the flow without clearing it. Otherwise the old chips are
     * removed, the flow is set to one line with 6 dp spacing, and one TagView per tag name is
     * added before the flow is shown.
     */
    private void setTags(List<Tag> data) {
        if (data == null || data.size() == 0) {
            tagFlow.setVisibility(View.GONE);
            return;
        }
        tagFlow.removeAllViews();
        tagFlow.setMaxLinens(1);
        tagFlow.setItemSpacing(DisplayUtils.dpToPx(tagFlow.getContext(), 6));
        for (Tag entry : data) {
            TagView view = new TagView(tagFlow.getContext());
            view.setText(entry.getName());
            tagFlow.addView(view);
        }
        tagFlow.setVisibility(View.VISIBLE);
    }
}

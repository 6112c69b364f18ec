/*
 * Shows one of the current user's own topics as a list row. The constructor inflates the personal
 * topic item layout into this ConstraintLayout and caches its child views in public fields, which
 * bind then fills from a Topic. bind sets the title, content, tags and three formatted counters,
 * and wires the delete button to the supplied consumer. Only in changeMode does it reveal that
 * button and an audit status label chosen from the topic's audit and review status. setTags
 * rebuilds the tag chips whenever the list is non-empty.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.local.presentation.util.FormatUtils;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.FlowLayout;
import com.huawei.allianceforum.common.presentation.TagView;
import com.huawei.allianceforum.local.presentation.customview.labeltextview.LabelTextView;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public class PersonalTopicInfoLayout extends ConstraintLayout {
    public LabelTextView titleView;
    public TextView digestView;
    public FlowLayout tagFlow;
    public TextView visitNumView;
    public TextView likeNumView;
    public TextView commentNumView;
    public TextView auditStatusView;
    public AppCompatImageView deleteButton;

    public PersonalTopicInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public PersonalTopicInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as parent but attachToRoot false lets the item root's layout_*
        // attributes become LayoutParams for this container; the view is then added by hand after
        // its children are looked up.
        View view = LayoutInflater.from(context).inflate(ResourceLayoutIds.forum_local_personal_item_my_topic,
                this, false);
        bindViews(view);
        addView(view);
    }

    private void bindViews(View view) {
        titleView = view.findViewById(ViewIds3.topic_title);
        digestView = view.findViewById(ViewIds3.topic_digest);
        tagFlow = view.findViewById(ViewIds3.topic_tag_flow);
        visitNumView = view.findViewById(ViewIds3.topic_visit_num);
        likeNumView = view.findViewById(ViewIds3.topic_like_num);
        commentNumView = view.findViewById(ViewIds3.topic_comment_num);
        auditStatusView = view.findViewById(ViewIds3.forum_local_topic_audit_status);
        deleteButton = view.findViewById(ViewIds3.forum_local_personal_topic_delete_btn);
    }

    /**
     * onOpenPostDetail may be null, and the click handler checks it through Optional before
     * calling it. The listener is set again on each bind and captures the topic passed to that
     * call.
     */
    public void bind(final Topic contentItem, final Consumer<Topic> onOpenPostDetail,
        boolean changeMode) {
        titleView.setText(contentItem.getTitle());
        digestView.setText(contentItem.getContent());
        setTags(contentItem.getTags());
        // Each counter goes through FormatUtils.formatCountWithUnit and is placed into its hint
        // string. Visits use getViewCount, likes use getLikes and comments use getReplyCount.
        visitNumView.setText(getContext().getString(StringResources.forum_local_visit_hint,
                FormatUtils.formatCountWithUnit(getContext(), contentItem.getViewCount())));
        likeNumView.setText(getContext().getString(StringResources.forum_local_like_hint,
                FormatUtils.formatCountWithUnit(getContext(), contentItem.getLikes())));
        commentNumView.setText(getContext().getString(StringResources.forum_local_comment_hint,
                FormatUtils.formatCountWithUnit(getContext(), contentItem.getReplyCount())));
        ViewClicks.setThrottledClickListener(deleteButton, view -> {
            Optional.ofNullable(onOpenPostDetail).ifPresent(onAccept -> onAccept.accept(contentItem));
        });
        if (changeMode) {
            deleteButton.setVisibility(View.VISIBLE);
            // Audit status 1 shows a pending label, which becomes the ignored text when the review
            // info status is 4. Status 2 hides the label and status 3 shows the disabled text. Any
            // other value leaves the label's visibility and text as an earlier bind set them.
            switch (contentItem.auditStatus) {
                case 1:
                    auditStatusView.setVisibility(View.VISIBLE);
                    if (contentItem.getReviewInfoStatus() == 4) {
                        auditStatusView.setText(getContext().getString(StringResources.forum_local_topic_under_ignore));
                    } else {
                        auditStatusView.setText(getContext().getString(StringResources.forum_local_topic_under_audit));
                    }
                    break;
                case 2:
                    auditStatusView.setVisibility(View.GONE);
                    break;
                case 3:
                    auditStatusView.setVisibility(View.VISIBLE);
                    auditStatusView.setText(getContext().getString(StringResources.forum_local_topic_under_disable));
                    break;
                default:
                    break;
            }
        } else {
            // Outside changeMode, both the audit label and the delete button are hidden whatever
            // the topic's status.
            auditStatusView.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list only hides the flow, so chips from an earlier bind stay as children
     * until a later non-empty list clears them.
     */
    public final void setTags(List<Tag> data) {
        if (data == null || data.size() == 0) {
            tagFlow.setVisibility(View.GONE);
            return;
        }
        tagFlow.removeAllViews();
        tagFlow.setMaxLinens(1);
        // Item spacing is 6 dp, converted to pixels using the flow's own context.
        tagFlow.setItemSpacing(DisplayUtils.dpToPx(tagFlow.getContext(), 6));
        for (Tag entry : data) {
            TagView view = new TagView(tagFlow.getContext());
            view.setText(entry.getName());
            tagFlow.addView(view);
        }
        tagFlow.setVisibility(View.VISIBLE);
    }
}

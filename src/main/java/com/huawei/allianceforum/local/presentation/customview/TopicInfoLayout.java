/*
 * Feed row for a forum topic. The constructor inflates the topic item layout and caches its views,
 * and bind fills them from a Topic. The title gets a row of labels built from the topic's flags.
 * The cover image is loaded with Glide through two transforms that are created once in the
 * constructor and reused on every bind. Tags become chips, the author falls back to a default name
 * and three counters are formatted. Clicking the root passes the topic to the supplied consumer.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceforum.local.presentation.customview.labeltextview.Label;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.local.presentation.util.FormatUtils;
import com.huawei.allianceapp.ValueConsumer;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.FlowLayout;
import com.huawei.allianceforum.common.presentation.TagView;
import com.huawei.allianceforum.local.presentation.customview.labeltextview.LabelTextView;

import java.util.ArrayList;
import java.util.List;

public class TopicInfoLayout extends ConstraintLayout {
    /**
     * Created once per view and shared by every Glide load from bind; the corner radius is 4 dp
     * converted to pixels.
     */
    public final CenterCrop cropTransform;
    public final RoundedCorners cornersTransform;
    public LabelTextView titleView;
    public TextView digestView;
    public FlowLayout tagFlow;
    public ImageView previewView;
    public TextView visitNumView;
    public TextView likeNumView;
    public TextView commentNumView;
    public TextView authorView;
    public View rootView;

    public TopicInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public TopicInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(ResourceLayoutIds.forum_local_item_info_topic,
                this, false);
        bindViews(view);
        addView(view);
        cropTransform = new CenterCrop();
        cornersTransform = new RoundedCorners(DisplayUtils.dpToPx(
                getContext(), 4));
    }

    private void bindViews(View view) {
        titleView = view.findViewById(ViewIds3.topic_title);
        digestView = view.findViewById(ViewIds3.topic_digest);
        previewView = view.findViewById(ViewIds3.topic_preview);
        tagFlow = view.findViewById(ViewIds3.topic_tag_flow);
        visitNumView = view.findViewById(ViewIds3.topic_visit_num);
        likeNumView = view.findViewById(ViewIds3.topic_like_num);
        commentNumView = view.findViewById(ViewIds3.topic_comment_num);
        authorView = view.findViewById(ViewIds3.topic_author);
        rootView = view.findViewById(ViewIds3.root);
    }

    /**
     * Labels are collected in a fixed order: top, hot, then resolved or reward, then digest and
     * recommend. Reward applies only when the topic is unsolved, is a question and offers more
     * than 0 credits. For example, an unsolved top question with 50 credits gives TOP then REWARD,
     * and the 50 credits are also passed to setLabelText.
     */
    public void bind(final Topic item, final ValueConsumer<Topic> onItemClick) {
        List<Label> labels = new ArrayList<>();
        if (item.isTop()) {
            labels.add(Label.TOP);
        }
        if (item.isHot()) {
            labels.add(Label.HOT);
        }
        // A solved value of 1 gives RESOLVED and rules out REWARD, whatever the credits.
        if (item.getSolved() == 1) {
            labels.add(Label.RESOLVED);
        } else {
            if (item.getIsQuestion() == 1 && item.getRewardCredits() > 0) {
                labels.add(Label.REWARD);
            }
        }
        if (item.isEssence()) {
            labels.add(Label.DIGEST);
        }
        if (item.isRecommended()) {
            labels.add(Label.RECOMMEND);
        }
        titleView.setLabelText(item.getTitle(), item.getRewardCredits(), labels.toArray(new Label[0]));
        digestView.setText(item.getContent());
        // A null or empty cover URL hides the preview. Otherwise Glide, tied to this view, shows a
        // default drawable while loading, then applies center crop followed by rounded corners in
        // that order.
        if (TextUtils.isEmpty(item.getCoverUrl())) {
            previewView.setVisibility(View.GONE);
        } else {
            previewView.setVisibility(View.VISIBLE);
            Glide.with(this).load(item.getCoverUrl())
                    .placeholder(DrawableResIds.forum_local_ic_topic_preview_default)
                    .transform(cropTransform, cornersTransform)
                    .into(previewView);
        }
        setTags(item.getTags());
        // Anonymous topics and topics with an empty author name show the default author string.
        if (item.isAnonymous() || TextUtils.isEmpty(item.getAuthorName())) {
            authorView.setText(getContext().getString(StringResources.forum_local_default_author_name));
        } else {
            authorView.setText(item.getAuthorName());
        }
        visitNumView.setText(getContext().getString(StringResources.forum_local_visit_hint,
                FormatUtils.formatCountWithUnit(getContext(), item.getViewCount())));
        likeNumView.setText(getContext().getString(StringResources.forum_local_like_hint,
                FormatUtils.formatCountWithUnit(getContext(), item.getLikes())));
        commentNumView.setText(getContext().getString(StringResources.forum_local_comment_hint,
                FormatUtils.formatCountWithUnit(getContext(), item.getReplyCount())));
        // The listener captures the topic passed to this bind. onItemClick is called without a
        // null check, so the caller must supply one.
        ViewClicks.setThrottledClickListener(rootView, view -> onItemClick(onItemClick, item, view));
    }

    /**
     * A null or empty list hides the flow but leaves any old chips in it. A non-empty list clears
     * them first, then adds one TagView per tag name on a single line with 6 dp spacing.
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

    private static void onItemClick(ValueConsumer<Topic> onItemClick, Topic item,
        View view) {
        onItemClick.accept(item);
    }
}

/*
 * Shows topic search results, each row with like, reply and view counts, a type label icon, and a
 * title that can carry search highlights. The adapter holds the given list by reference. setItems
 * swaps it out and clearItems empties it in place, and both refresh the whole list. Each row whose
 * result has a URL opens the topic detail screen on a throttled click.
 */
package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.DrawableIds;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.local.data.model.LocalDraftData;
import com.huawei.allianceforum.overseas.data.model.TopicInfoAggregateSearch;
import com.huawei.allianceforum.overseas.presentation.R;
import com.huawei.allianceforum.overseas.presentation.ui.activity.TopicDetailActivity;

import java.util.List;

/**
 * SendTopicSearchListAdapter
 *
 */
public class SendTopicSearchListAdapter extends RecyclerView.Adapter<SendTopicSearchListAdapter.TopicViewHolder> {
    /**
     * Stored as passed in. clearItems calls clear on this same list, so the caller's list is
     * emptied too.
     */
    public List<TopicInfoAggregateSearch> items;
    public final Context context;

    public SendTopicSearchListAdapter(List<TopicInfoAggregateSearch> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Static accessor, used by bindReplies to reach the adapter's context from the inner holder.
     */
    public static Context getContext(SendTopicSearchListAdapter adapter) {
        return adapter.context;
    }

    public void clearItems() {
        // Null or already-empty lists are left alone, which skips a needless refresh.
        if (items != null && items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder topicViewHolder, int i) {
        // Out-of-range positions and a null list are skipped, and the holder keeps its old
        // content.
        if (items != null && i >= 0 && i < items.size()) {
            topicViewHolder.bind(items.get(i));
        }
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.forum_item_send_topic_search_list, viewGroup, false);
        return new TopicViewHolder(view);
    }

    public void setItems(List<TopicInfoAggregateSearch> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * An inner class, so each holder can read the enclosing adapter's context.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView likeCountView;
        public TextView commentCountView;
        public TextView viewCountView;
        public ImageView labelView;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds4.topic_title);
            labelView = itemView.findViewById(ViewIds4.label);
            likeCountView = itemView.findViewById(ViewIds4.topic_like_num);
            commentCountView = itemView.findViewById(ViewIds4.topic_comment_num);
            viewCountView = itemView.findViewById(ViewIds4.topic_visit_num);
        }

        public void bind(TopicInfoAggregateSearch data) {
            bindLikes(data.getLikes());
            bindReplies(data.getReplies());
            bindViews(data.getViews());
            bindTitle(data);
            bindLabel(data.getQuestion(), data.getSolved(), data.getClassificationType());
            String topicUrl = data.getUrl();
            // A result with no URL clears the listener, so a recycled row does not keep the
            // previous result's click.
            if (!TextUtils.isEmpty(topicUrl)) {
                ViewClicks.setThrottledClickListener(itemView,
                        (view) -> openTopic(topicUrl, view));
            } else {
                itemView.setOnClickListener(null);
            }
        }

        /**
         * The clicked view is unused; the topic opens from the adapter's context using the result
         * URL.
         */
        public final void openTopic(String url, View view) {
            TopicDetailActivity.startTopic(context, url);
        }

        /**
         * Question flags are checked before type. For example, isQuestion 1, isSolved 1 and type 5
         * gives the solved-question icon, not the vote icon. isQuestion 1 with isSolved 2 falls
         * through to the type checks. Types 1 and 3 get no icon, and resId 0 hides the label.
         */
        public final void bindLabel(int isQuestion, int isSolved, int type) {
            int resId;
            if (isQuestion == 1 && isSolved == 0) {
                resId = DrawableIds.forum_common_search_not_solved_question;
            } else if (isQuestion == 1 && isSolved == 1) {
                resId = DrawableIds.forum_common_search_solved_question;
            } else if (type == 2) {
                resId = DrawableIds.forum_common_search_sharing;
            } else if (type == 4) {
                resId = DrawableIds.forum_common_search_solved_event;
            } else if (type == 5) {
                resId = DrawableIds.forum_common_search_vote;
            } else if (type == 6) {
                resId = DrawableIds.forum_common_search_feedback;
            } else {
                resId = 0;
            }

            if (resId == 0) {
                labelView.setVisibility(View.GONE);
            } else {
                labelView.setVisibility(View.VISIBLE);
                labelView.setImageResource(resId);
            }
        }

        public final void bindLikes(int likes) {
            // The compact number plus a trailing space becomes the argument of the format string.
            String likesString = FormatUtils.formatCompactNumber(likes) + " ";
            likeCountView.setText(context.getString(StringResourceIds3.forum_search_likes, likesString));
        }

        public final void bindReplies(int replies) {
            String likesString = FormatUtils.formatCompactNumber(replies) + " ";
            commentCountView.setText(getContext(SendTopicSearchListAdapter.this).getString(
                    StringResourceIds3.forum_search_replies, likesString));
        }

        /**
         * Only the first highlight entry is used, and only when its type is 1 or 3 and its content
         * is non-empty. Its em tags become font-color tags and the result is rendered as HTML. For
         * example, "a <em>b</em>" becomes "a <font color='#328dff'>b</font>". Otherwise the plain
         * name is shown, or "" to clear any text left by a recycled row.
         */
        public final void bindTitle(TopicInfoAggregateSearch data) {
            List<LocalDraftData> highLightInfos = data.getHighlightInfos();
            boolean hightLight = false;
            if (highLightInfos != null && highLightInfos.size() > 0) {
                LocalDraftData draft = highLightInfos.get(0);
                String content = draft.getContent();
                int attr = draft.getType();
                if (attr == 1 || attr == 3) {
                    hightLight = true;
                }

                if (!TextUtils.isEmpty(content) && hightLight) {
                    String hightLightColor = "<font color='#328dff'>";
                    String hightLightEnd = "</font>";
                    String emStartTag = "<em>";
                    String emEndTag = "</em>";
                    content = content.replace(emStartTag, hightLightColor);
                    content = content.replace(emEndTag, hightLightEnd);
                    titleView.setText(Html.fromHtml(content));
                    return;
                }
            }

            if (!TextUtils.isEmpty(data.getName())) {
                titleView.setText(data.getName());
            } else {
                titleView.setText("");
            }
        }

        public final void bindViews(int views) {
            String viewsString = FormatUtils.formatCompactNumber(views) + " ";
            viewCountView.setText(context.getString(StringResourceIds3.forum_search_views, viewsString));
        }
    }
}

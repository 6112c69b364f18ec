/*
 * Shows a paged list of forum topics, one card per topic, through AbsPageAdapter's create and bind
 * hooks. Each bind runs the view holder's binders in a fixed order against the single
 * DisplayOptions object the adapter holds, so every row shares one set of visibility flags. Taps
 * on the card, a tag, the like row or the author block go through throttled listeners. The first
 * two open activities directly, and the last two are handed to the TopicActionListener given at
 * construction. The four text getters return string resource ids for the paging footer states.
 */
package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.DrawableIds;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.FlowLayout;
import com.huawei.allianceforum.common.presentation.TagView;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.overseas.presentation.ui.activity.TagTopicListActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.TopicDetailActivity;

import java.util.List;

public class TopicListAdapter extends AbsPageAdapter<Topic, TopicListAdapter.TopicViewHolder> {
    /**
     * Four flags read during binding. The getters are private but still reachable from the
     * enclosing adapter, because Java lets an outer class use a nested class's private members.
     */
    public static class DisplayOptions {
        private boolean showAuthorInfo;

        private boolean showLevel;

        private boolean showPublishedTime;

        private boolean showLike;

        public DisplayOptions(boolean showAuthorInfo, boolean showLevel, boolean showPublishedTime, boolean showLike) {
            this.showAuthorInfo = showAuthorInfo;
            this.showLevel = showLevel;
            this.showPublishedTime = showPublishedTime;
            this.showLike = showLike;
        }

        private boolean getShowAuthorInfo() {
            return this.showAuthorInfo;
        }

        private boolean getShowLevel() {
            return this.showLevel;
        }

        private boolean getShowPublishedTime() {
            return this.showPublishedTime;
        }

        private boolean getShowLike() {
            return this.showLike;
        }

        /**
         * Shows the author block, level and publish time, and makes the like row clickable; the
         * adapter starts with this until setDisplayOptions replaces it.
         */
        public static final DisplayOptions DEFAULT = new DisplayOptions(true, true, true, true);
    }

    /**
     * Receives the taps the holder does not handle itself: onLikeClick gets the whole topic, and
     * onAuthorClick gets only its author.
     */
    public interface TopicActionListener {
        void onLikeClick(Topic item);

        void onAuthorClick(User author);
    }

    private TopicActionListener listener;

    /**
     * Shared by every holder and read on each bind rather than stored in the holder.
     */
    private DisplayOptions displayOptions = DisplayOptions.DEFAULT;

    public TopicListAdapter(TopicActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItemViewHolder(@NonNull TopicViewHolder holder, int position) {
        // Passes the adapter's current options, so a holder that is bound again after
        // setDisplayOptions picks up the new flags.
        holder.bind(getData().get(position), displayOptions);
    }

    @NonNull
    @Override
    public TopicViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself; the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(LayoutRes3.forum_item_topic_forum_main, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public int getAllLoadedText() {
        return StringResourceIds3.forum_loaded_all_topics_tips;
    }

    @Override
    public int getLoadingText() {
        return StringResourceIds3.forum_loading_in_progress;
    }

    @Override
    public int getOfflineErrorText() {
        return StringResourceIds3.forum_paging_next_loading_failed_no_network;
    }

    @Override
    public int getErrorText() {
        return StringResourceIds3.forum_paging_next_loading_failed_server_busy;
    }

    /**
     * Only stores the reference. Nothing here asks the list to refresh, so rows already bound keep
     * their old look until they are bound again.
     */
    public void setDisplayOptions(DisplayOptions options) {
        this.displayOptions = options;
    }

    /**
     * Inner rather than static so the click handlers can reach the adapter's listener. Child views
     * are looked up once in the constructor and reused across topics, so each binder sets both
     * branches of any state it touches; otherwise a recycled card would keep the previous topic's
     * state.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        private TextView subjectView;

        private FlowLayout tagFlowLayout;

        private TextView contentView;

        private TextView authorNameView;

        private TextView levelView;

        private TextView visitView;

        private TextView commentView;

        private TextView likeView;

        private ImageView likeIconView;

        private LinearLayout likeLayout;

        private ImageView avatarView;

        private ConstraintLayout authorInfoLayout;

        private TextView publishedTimeView;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.subjectView = this.rootView.findViewById(ViewIds4.topic_subject);
            this.tagFlowLayout = this.rootView.findViewById(ViewIds4.topic_tag_flow_layout);
            this.contentView = this.rootView.findViewById(ViewIds4.topic_content);
            this.authorNameView = this.rootView.findViewById(ViewIds4.author_name);
            this.levelView = this.rootView.findViewById(ViewIds4.level);
            this.visitView = this.rootView.findViewById(ViewIds4.visit);
            this.commentView = this.rootView.findViewById(ViewIds4.comment);
            this.likeView = this.rootView.findViewById(ViewIds4.like);
            this.likeIconView = this.rootView.findViewById(ViewIds4.like_icon);
            this.likeLayout = this.rootView.findViewById(ViewIds4.like_linear);
            this.avatarView = this.rootView.findViewById(ViewIds4.avatar);
            this.authorInfoLayout = this.rootView.findViewById(ViewIds4.author_info);
            this.publishedTimeView = this.rootView.findViewById(ViewIds4.published_time);
        }

        /**
         * Order matters: bindAuthor runs after bindLevel and sets levelView's visibility again, so
         * with author info hidden the level stays hidden even when showLevel is true.
         */
        public void bind(Topic item, DisplayOptions options) {
            this.bindSubject(item);
            this.bindTags(item);
            this.bindContent(item);
            this.bindStats(item, options);
            this.bindRootClick(item);
            this.bindLevel(item, options);
            this.bindPublishedTime(item, options);
            this.bindAuthor(item, options);
        }

        private void bindSubject(Topic item) {
            this.subjectView.setText(item.getTitle());
        }

        private void bindTags(Topic item) {
            List<Tag> tags = item.getTags();
            // A null or empty tag list hides the whole row and returns before clearing it; the old
            // tag views stay inside the row but are not shown.
            if (tags == null || tags.size() == 0) {
                tagFlowLayout.setVisibility(View.GONE);
                return;
            }
            // Removes the tag views added for the previous topic this recycled holder showed,
            // before adding this topic's tags.
            tagFlowLayout.removeAllViews();
            tagFlowLayout.setMaxLinens(1);
            // Six dp between tags, converted to pixels for the current screen density.
            tagFlowLayout.setItemSpacing(DisplayUtils.dp2px(tagFlowLayout.getContext(), 6));
            for (Tag tag : tags) {
                final TagView tagView = new TagView(tagFlowLayout.getContext());
                tagView.setText(tag.getName());

                // Each tag view captures its own Tag, so a tap opens the topic list for that tag.
                ViewClicks.setThrottledClickListener(tagView, v -> openTagTopicList(tag, v));

                tagFlowLayout.addView(tagView);
            }
            // Set again because an earlier bind of this holder may have hidden the row.
            tagFlowLayout.setVisibility(View.VISIBLE);
        }

        private void bindContent(Topic item) {
            String content = item.getContent();
            this.contentView.setText(content);
            // Null and empty content both count as empty and collapse the view, so no blank gap
            // remains.
            if (TextUtils.isEmpty(content)) {
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
            }
        }

        private void bindRootClick(Topic item) {
            // Replaces the previous topic's listener on the recycled card; opening the detail
            // screen passes false as the third argument.
            ViewClicks.setThrottledClickListener(this.rootView, v -> openTopicDetail(item, v));
        }

        /**
         * Each count goes through formatCompactNumber before display.
         */
        private void bindStats(Topic item, DisplayOptions options) {
            this.visitView.setText(FormatUtils.formatCompactNumber(item.getViewCount()));
            this.commentView.setText(FormatUtils.formatCompactNumber(item.getCommentCount()));
            this.likeView.setText(FormatUtils.formatCompactNumber(item.getLikeCount()));
            // The selected state of the like icon follows isLiked.
            this.likeIconView.setSelected(item.isLiked());
            // Only the click depends on showLike; the counts and the icon's selected state above
            // are set either way.
            if (options.getShowLike()) {
                ViewClicks.setThrottledClickListener(likeLayout, v -> onLikeClick(item, v));
            } else {
                // Clears the listener left from an earlier bind, so a recycled card with likes
                // disabled does not report taps for the old topic.
                likeLayout.setOnClickListener(null);
            }
        }

        private void bindLevel(Topic item, DisplayOptions options) {
            if (options.getShowLevel()) {
                // item.getAuthor() is dereferenced without a check, so it must be non-null
                // whenever the level is shown.
                levelView.setText(item.getAuthor().getLevel());
                levelView.setVisibility(View.VISIBLE);
            } else {
                levelView.setVisibility(View.GONE);
            }
        }

        private void bindPublishedTime(Topic item, DisplayOptions options) {
            if (options.getShowPublishedTime()) {
                // An empty Optional from the formatter becomes an empty string, so the view stays
                // visible but blank.
                publishedTimeView.setText(FormatUtils.formatDateTimeString(item.getCreateTime()).orElse(""));
                publishedTimeView.setVisibility(View.VISIBLE);
            } else {
                publishedTimeView.setVisibility(View.GONE);
            }
        }

        public void bindAuthor(Topic item, DisplayOptions options) {
            if (options.getShowAuthorInfo()) {
                authorInfoLayout.setVisibility(View.VISIBLE);
                // Repeats bindLevel's decision while the author block is shown.
                levelView.setVisibility(options.getShowLevel() ? View.VISIBLE : View.GONE);
            } else {
                authorInfoLayout.setVisibility(View.GONE);
                levelView.setVisibility(View.GONE);
                // Returns before calling getAuthor, so this method does not read the author when
                // author info is off.
                return;
            }

            // A null or empty nickname shows the default author name string instead.
            authorNameView.setText(TextUtils.isEmpty(item.getAuthor().getNickname()) ? this.rootView.getContext()
                .getString(StringResourceIds3.forum_default_author_name) : item.getAuthor().getNickname());
            // Only a non-null avatar is trimmed and loaded; Glide shows the persona icon while it
            // loads and crops the image to a circle. A null avatar sets the icon directly, which
            // also replaces any image left from the previous topic.
            if (item.getAuthor().getAvatar() != null) {
                Glide.with(avatarView.getContext())
                    .load(item.getAuthor().getAvatar().trim())
                    .placeholder(DrawableIds.forum_common_ic_persona)
                    .circleCrop()
                    .into(avatarView);
            } else {
                avatarView.setImageResource(DrawableIds.forum_common_ic_persona);
            }
            // The author listener is set only on the path where the block is shown.
            ViewClicks.setThrottledClickListener(authorInfoLayout, v -> onAuthorClick(item, v));
        }

        private void openTagTopicList(Tag tag, View view) {
            TagTopicListActivity.startFromTag(view.getContext(), tag);
        }

        private void onLikeClick(Topic item, View view) {
            listener.onLikeClick(item);
        }

        private void onAuthorClick(Topic item, View view) {
            listener.onAuthorClick(item.getAuthor());
        }

        private void openTopicDetail(Topic item, View view) {
            TopicDetailActivity.startTopicDetail(view.getContext(), item, false);
        }
    }
}

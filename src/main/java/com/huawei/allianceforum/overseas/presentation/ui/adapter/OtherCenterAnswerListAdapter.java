/*
 * Lists another user's replies in a paged RecyclerView; each row shows the reply, the topic it
 * belongs to, an optional quoted parent reply and a like control. Each holder's bind decides from
 * the topic and the parent comment which parts are shown and clickable. Every tap that leads to a
 * topic goes through openTopicDetail, which appends a pid query parameter when a specific post is
 * targeted. Like taps are handed to the OnLikeClickListener along with the row's icon and count
 * views, and the UserIdFetcher keeps a quoted avatar from opening the current user's own profile.
 */
package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.common.presentation.ui.adapter.UserIdFetcher;
import com.huawei.allianceapp.DrawableIds;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.overseas.presentation.ui.activity.TopicDetailActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.UserCenterActivity;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.Objects;

public class OtherCenterAnswerListAdapter extends AbsPageAdapter<Comment, OtherCenterAnswerListAdapter.ReplyViewHolder> {

    public interface OnLikeClickListener {

        /**
         * 当点击点赞按钮时执行。
         * @param answer 发生点赞变化的回复
         * @param view 点赞按钮的可视视图
         * @param likeCount 点赞数量的可视视图
         */
        void onLikeClicked(Comment answer, ImageView view, TextView likeCount);
    }

    /**
     * Receives the Comment plus this row's like icon and count views; nothing in this adapter
     * changes the like state or the counter itself.
     */
    public final OnLikeClickListener listener;

    /**
     * Read on quoted-avatar taps to skip opening the current user's own profile.
     */
    public final UserIdFetcher userProvider;

    public OtherCenterAnswerListAdapter(OnLikeClickListener listener, UserIdFetcher userProvider) {
        this.listener = listener;
        this.userProvider = userProvider;
    }

    @Override
    public int getAllLoadedText() {
        return StringResourceIds3.forum_no_more_replies;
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

    @Override
    public void bindItemViewHolder(@NonNull ReplyViewHolder holder, int position) {
        holder.bind(getData().get(position));
    }

    @NonNull
    @Override
    public ReplyViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
            inflate(LayoutRes3.forum_item_uc_answer, parent, false);
        return new ReplyViewHolder(itemView);
    }

    /**
     * Non-static so its click handlers can reach the adapter's listener and userProvider. Holders
     * are reused across rows with different topic and parent states, so bind resets the visibility
     * and listeners it sets in either branch.
     */
    public class ReplyViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;

        public View parentPost;

        public TextView parentUserName;

        public TextView parentContent;

        public TextView title;

        public TextView content;

        public TextView notFound;

        public TextView likeCount;

        public ImageView likeIcon;

        public LinearLayout likesLayout;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);

            avatar = itemView.findViewById(ViewIds4.avatar);

            parentPost = itemView.findViewById(ViewIds4.parent_post);
            parentUserName = itemView.findViewById(ViewIds4.post_parent_post_user_name);
            parentContent = itemView.findViewById(ViewIds4.post_parent_post_content);

            title = itemView.findViewById(ViewIds4.post_title);
            notFound = itemView.findViewById(ViewIds4.post_not_found);
            content = itemView.findViewById(ViewIds4.post_content);

            likeCount = itemView.findViewById(ViewIds4.like_count);
            likeIcon = itemView.findViewById(ViewIds4.like_icon);
            likesLayout = itemView.findViewById(ViewIds4.post_likes);
        }

        public void bind(Comment answer) {
            Topic parent = answer.getTopic();
            // A topic is valid only when present and not deleted; an invalid topic shows the
            // not-found label and leaves topic-opening taps with no effect.
            boolean parentValid = parent != null && !parent.isDeleted();

            // The icon's selected state mirrors whether the reply is liked.
            likeIcon.setSelected(answer.isLiked());
            ViewClicks.setThrottledClickListener(likesLayout, v -> onLikeClick(answer, v));
            likeCount.setText(FormatUtils.formatCompactNumber(answer.getLikes()));

            if (!parentValid) {
                notFound.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                // Cleared so a reused holder does not keep a handler that opens another row's
                // topic.
                title.setOnClickListener(null);
            } else {
                notFound.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                title.setText(answer.getTopic().getTitle());
                title.setOnClickListener(view -> onParentTitleClick(parent, view));
            }

            // The validity flag is captured at bind time, so a row tap opens the topic only if it
            // was valid when bound.
            ViewClicks.setThrottledClickListener(itemView, view -> onParentPostClick(parentValid, parent, view));

            content.setText(answer.getContent());
            // Content taps open the topic targeted at this reply's post id, while row and title
            // taps open the topic without a target.
            content.setOnClickListener(view -> onContentClick(parentValid, parent, answer, view));

            boolean hasReplyPost = answer.getParentComment() != null;
            // Without a parent comment the quoted block is hidden, and its inner views keep
            // whatever an earlier bind set.
            parentPost.setVisibility(hasReplyPost ? View.VISIBLE : View.GONE);

            if (hasReplyPost) {
                // A deleted parent or one with no author shows a placeholder; the author is
                // checked because showParentPost dereferences it.
                if (answer.getParentComment().isDeleted() || answer.getParentComment().getAuthor() == null) {
                    showParentNotFound(answer);
                } else {
                    showParentPost(answer);
                }
            }
        }

        public final void showParentNotFound(Comment answer) {
            avatar.setVisibility(View.GONE);
            parentUserName.setVisibility(View.GONE);
            // Avatar and name are hidden and the placeholder text is made non-clickable.
            parentContent.setText(StringResourceIds3.forum_reply_can_not_be_found);
            parentContent.setOnClickListener(null);
            parentContent.setClickable(false);
        }

        public final void showParentPost(Comment answer) {
            // Recomputes topic validity the same way as bind so taps on the quoted text follow the
            // same rule.
            Topic parent = answer.getTopic();
            boolean parentValid = parent != null && !parent.isDeleted();

            // Avatar and name are made visible again in case this holder last showed a missing
            // parent. Glide shows the default persona drawable when the avatar URL is null
            // (fallback) or loading fails (error), cropped to a circle.
            avatar.setVisibility(View.VISIBLE);
            parentUserName.setVisibility(View.VISIBLE);
            // 显示头像
            Glide.with(avatar).load(answer.getParentComment().getAuthor().getAvatar())
                .fallback(DrawableIds.forum_common_ic_persona)
                .error(DrawableIds.forum_common_ic_persona)
                .circleCrop().into(avatar);
            // Avatar and name share one listener that opens the parent author's profile.
            User user = answer.getParentComment().getAuthor();
            View.OnClickListener listener = view -> onAvatarClick(user, view);
            avatar.setOnClickListener(listener);
            parentUserName.setOnClickListener(listener);
            parentContent.setOnClickListener(view -> onParentContentClick(parentValid, parent, answer, view));
            // 显示被回复帖子内容
            parentContent.setText(answer.getParentComment().getContent());
            parentUserName.setText(answer.getParentComment().getAuthor().getNickname());
        }

        /**
         * Decides whether pid is joined with '&' or '?'. A parsable URI answers by whether it has
         * a query part, even an empty one; if parsing fails, the raw string is searched for '?'
         * instead.
         */
        public final boolean hasQueryParam(String url) {
            try {
                URI uri = new URI(url);
                String query = uri.getQuery();
                return query != null;
            } catch (URISyntaxException ignored) {
                return url.contains("?");
            }
        }

        /**
         * The clicked view is ignored; the holder's own icon and count views are passed so the
         * listener can update this row.
         */
        public final void onLikeClick(Comment answer, View view) {
            listener.onLikeClicked(answer, likeIcon, likeCount);
        }

        public final void onParentTitleClick(Topic parent, View view) {
            // A null target post id means no pid is appended and the topic opens at its start.
            openTopicDetail(view.getContext(), parent.getDetailUrl(), null);
        }

        /**
         * Does nothing for a missing or deleted topic.
         */
        public final void onParentPostClick(boolean parentValid, Topic parent, View v) {
            if (parentValid) {
                openTopicDetail(v.getContext(), parent.getDetailUrl(), null);
            }
        }

        public final void onContentClick(boolean parentValid, Topic parent, Comment answer,
                                    View view) {
            if (parentValid) {
                openTopicDetail(view.getContext(), parent.getDetailUrl(), answer.getPostId());
            }
        }

        /**
         * Returns without navigating for a null user or when the parent author is the current
         * user.
         */
        public final void onAvatarClick(User user, View view) {
            if (user != null) {
                if (Objects.equals(user.getId(), userProvider.getUserId())) {
                    return;
                }
                UserCenterActivity.start(view.getContext(), user);
            }
        }

        public final void onParentContentClick(boolean parentValid, Topic parent, Comment answer,
                                          View view) {
            if (parentValid) {
                // Targets the quoted parent's post id, so the detail page opens at the parent
                // reply rather than at this one.
                openTopicDetail(view.getContext(), parent.getDetailUrl(), answer.getParentComment().getPostId());
            }
        }

        /**
         * With a target id the pid parameter is appended. Example: for target 42, a URL with no
         * query gets '?pid=42' added, and a URL ending in '?page=2' becomes '...?page=2&pid=42'.
         * Without a target the URL passes through unchanged.
         */
        public final void openTopicDetail(Context context, String url, String targetPostId) {
            if (targetPostId != null) {
                boolean hasQuery = hasQueryParam(url);
                ForumLogger2.warnFormatted("hasQuery? %s", hasQuery);
                // A fixed locale keeps the formatted suffix from depending on device settings.
                Locale locale = Locale.ENGLISH;
                String targetPostIdFormat = hasQuery ? "&pid=%s" : "?pid=%s";
                // 有贴号，则带参数pid进去
                url += String.format(locale, targetPostIdFormat, targetPostId);
            }
            TopicDetailActivity.startTopic(context, url);
        }
    }
}

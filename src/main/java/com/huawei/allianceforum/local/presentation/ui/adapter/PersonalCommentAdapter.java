/*
 * Paged list of the user's comments. Each row shows the comment time and content, a summary block
 * for the topic and a status label. createItemViewHolder inflates a row and calls refreshTime once
 * on its time view. bind then fills the row, and a tap on the comment area sends the item to the
 * OnCommentClickListener given to the constructor. Footer methods return string resource ids for
 * the paging states.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.local.domain.model.PersonalComment;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.local.presentation.util.FormatUtils;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.local.presentation.customview.PersonalCommentContentView;
import com.huawei.allianceforum.local.presentation.customview.PersonalCommentTimeView;

public class PersonalCommentAdapter extends AbsPageAdapter<PersonalComment, PersonalCommentAdapter.PersonalCommentViewHolder> {

    /**
     * One listener is shared by every row; it is not null-checked and is first used when a comment
     * area is tapped.
     */
    public final OnCommentClickListener commentListener;

    public PersonalCommentAdapter(OnCommentClickListener listener) {
        this.commentListener = listener;
    }

    @Override
    public int getAllLoadedText() {
        return StringResources.forum_local_loaded_all_topics_tips;
    }

    @Override
    public int getLoadingText() {
        return StringResources.forum_local_loading_in_progress;
    }

    @Override
    public int getOfflineErrorText() {
        return StringResources.forum_local_paging_next_loading_failed_no_network;
    }

    @Override
    public int getErrorText() {
        return StringResources.forum_local_paging_next_loading_failed_server_busy;
    }

    @Override
    public void bindItemViewHolder(@NonNull PersonalCommentViewHolder holder, int position) {
        // Each bind passes the same adapter-level listener, so all rows report to one place.
        holder.bind(getData().get(position), this.commentListener);
    }

    @NonNull
    @Override
    public PersonalCommentViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(ResourceLayoutIds.forum_local_fragment_personal_comment_item, parent, false);
        PersonalCommentViewHolder holder = new PersonalCommentViewHolder(view);
        // Runs once per created holder, before its first bind; recycled holders do not run it
        // again.
        holder.refreshTime();
        return holder;
    }

    /**
     * Single callback that receives the tapped comment item.
     */
    public interface OnCommentClickListener {
        void onCommentClick(PersonalComment item);
    }

    public static class PersonalCommentViewHolder extends RecyclerView.ViewHolder {
        public PersonalCommentTimeView timeView;

        public PersonalCommentContentView contentView;

        public View topicContent;

        public View topicDeleted;

        public TextView topicTitle;

        public TextView topicAuthor;

        public TextView topicVisitNum;

        public TextView topicLikeNum;

        public TextView topicCommentNum;

        public TextView commentStatus;

        public View commentLayout;

        public PersonalCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            this.timeView = view.findViewById(ViewIds3.comment_time);
            this.contentView = view.findViewById(ViewIds3.comment_content);
            this.topicContent = view.findViewById(ViewIds3.topic_content);
            this.topicDeleted = view.findViewById(ViewIds3.topic_deleted);
            this.topicTitle = view.findViewById(ViewIds3.topic_title);
            this.topicAuthor = view.findViewById(ViewIds3.topic_author);
            this.topicVisitNum = view.findViewById(ViewIds3.topic_visit_num);
            this.topicLikeNum = view.findViewById(ViewIds3.topic_like_num);
            this.topicCommentNum = view.findViewById(ViewIds3.topic_comment_num);
            this.commentStatus = view.findViewById(ViewIds3.comment_status);
            this.commentLayout = view.findViewById(ViewIds3.comment_layout);
        }

        /**
         * The clicked view is ignored; only the item captured at bind time reaches the listener.
         */
        public static void dispatchCommentClick(OnCommentClickListener listener, PersonalComment item, View v) {
            listener.onCommentClick(item);
        }

        public void bind(PersonalComment item, OnCommentClickListener listener) {
            Context context = itemView.getContext();
            // The time and content views take the whole PersonalComment and choose their own
            // fields.
            timeView.setText(item);
            contentView.setText(item);
            bindTopic(context, item);
            bindStatus(item);
            // A plain listener replaces the previous one on each bind, so a recycled row reports
            // its newest item.
            commentLayout.setOnClickListener(v -> dispatchCommentClick(listener, item, v));
        }

        public final void bindStatus(PersonalComment item) {
            // Index 2 or 3 hides the label. Any other index shows it, with the ignored text when
            // count is 4 and the reviewing text otherwise; for example, index 1 with count 4 shows
            // ignored, and index 1 with count 5 shows reviewing.
            if (item.getIndex() == 2 || item.getIndex() == 3) {
                commentStatus.setVisibility(View.GONE);
            } else {
                commentStatus.setVisibility(View.VISIBLE);
                if (item.getCount() == 4) {
                    commentStatus.setText(StringResources.forum_local_personal_comment_ignored);
                } else {
                    commentStatus.setText(StringResources.forum_local_personal_comment_reviewing);
                }
            }
        }

        public final void bindTopic(Context context, PersonalComment item) {
            // When isReviewed is true, the placeholder replaces the topic block, and the hidden
            // text views keep whatever they showed before.
            if (item.isReviewed()) {
                topicDeleted.setVisibility(View.VISIBLE);
                topicContent.setVisibility(View.GONE);
            } else {
                topicDeleted.setVisibility(View.GONE);
                topicContent.setVisibility(View.VISIBLE);
                // The title comes from getCreateTime, visits from getReplyCount, likes from
                // getLikeCount and the comment count from getRank. Each count is formatted by
                // formatCountWithUnit and placed into its format string.
                this.topicTitle.setText(item.getCreateTime());
                this.topicAuthor.setText(getAuthorName(context, item));
                this.topicVisitNum.setText(context.getString(StringResources.forum_local_visit_hint,
                        FormatUtils.formatCountWithUnit(context, item.getReplyCount())));
                this.topicLikeNum.setText(context.getString(StringResources.forum_local_like_hint,
                        FormatUtils.formatCountWithUnit(context, item.getLikeCount())));
                this.topicCommentNum.setText(context.getString(StringResources.forum_local_comment_hint,
                        FormatUtils.formatCountWithUnit(context, item.getRank())));
            }
        }

        public void refreshTime() {
            this.timeView.loadStrings();
        }

        public final String getAuthorName(Context context, PersonalComment item) {
            // isTop selects the default author name resource; otherwise getNote is shown as the
            // author.
            if (item.isTop()) {
                return context.getString(StringResources.forum_local_default_author_name);
            } else {
                return item.getNote();
            }
        }

    }
}

/*
 * Displays a paged list of RecommendInvitees as InvitationAnswerLayout rows, created in code at
 * the full width of the parent. The user id and answer listener given to the constructor are
 * shared by every row. Each bind first sets the listener on the row, then binds the invitation
 * together with that user id. The four string overrides supply the footer texts for the paging
 * states.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.local.domain.model.RecommendInvitees;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.local.presentation.customview.InvitationAnswerLayout;

/**
 * Adapter for InvitationAnswerLayout.
 */
public class InvitationAnswerAdapter extends AbsPageAdapter<RecommendInvitees, InvitationAnswerAdapter.ViewHolder> {
    // 用户id
    public String userId;
    // 回复邀请的监听器接口
    public InvitationAnswerLayout.AnswerListener invitationClickListener;

    // 构造函数，获取用户id和回复邀请的监听器接口对象
    public InvitationAnswerAdapter(String userId, InvitationAnswerLayout.AnswerListener listener) {
        // Read at every bind, so reassigning this public field changes rows as they are next
        // bound.
        this.userId = userId;
        // A single listener instance serves all rows; a null value is passed through as it is.
        invitationClickListener = listener;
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
    public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is set first, so the layout already holds it when bindInvitation runs.
        holder.setInvitationClickListener(invitationClickListener);
        // getData().get(position) throws if the position lies outside the loaded data.
        holder.bind(getData().get(position));
    }

    @Override
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout class.
        InvitationAnswerLayout layout = new InvitationAnswerLayout(parent.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(layout);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(RecommendInvitees invitation) {
            // Does nothing unless the item view is an InvitationAnswerLayout; createItemViewHolder
            // only ever creates one.
            if (itemView instanceof InvitationAnswerLayout) {
                ((InvitationAnswerLayout) itemView).bindInvitation(invitation, userId);
            }
        }

        public void setInvitationClickListener(InvitationAnswerLayout.AnswerListener listener) {
            // Follows the same instanceof guard as bind, so any other kind of view is left
            // untouched.
            if (itemView instanceof InvitationAnswerLayout) {
                ((InvitationAnswerLayout) itemView).setInvitationAnswerClickListener(listener);
            }
        }
    }
}

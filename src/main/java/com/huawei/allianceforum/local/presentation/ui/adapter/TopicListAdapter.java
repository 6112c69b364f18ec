/*
 * Pages Topic rows through AbsPageAdapter. It supplies the string resources the paging base asks
 * for (all loaded, loading, failure without network, failure with a busy server) and inflates the
 * topic item layout. Each row gets its Topic plus this adapter's notifyClick as the click
 * callback. Clicks go to whichever ValueConsumer is set when they happen, so the listener can be
 * set or replaced after rows are already bound.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ValueConsumer;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.local.presentation.ui.adapter.viewholder.ForumMainTopicViewHolder;

/**
 * 描述：主题列表使用的适配器
 */
public class TopicListAdapter extends AbsPageAdapter<Topic, ForumMainTopicViewHolder> {
    /**
     * Null until setClickListener is called; clicks before then are dropped.
     */
    public ValueConsumer<Topic> clickListener;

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

    /**
     * Read at click time, not at bind time, so a later setClickListener also covers rows that were
     * already bound.
     */
    public final void notifyClick(Topic item) {
        if (clickListener != null) {
            clickListener.accept(item);
        }
    }

    @Override
    public void bindItemViewHolder(@NonNull ForumMainTopicViewHolder viewHolder, int position) {
        // Uses the adapter position directly as the index into the paged data.
        viewHolder.bind(getData().get(position), this::notifyClick);
    }

    @NonNull
    @Override
    public ForumMainTopicViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(ResourceLayoutIds.forum_local_item_topic, parent, false);
        return new ForumMainTopicViewHolder(itemView);
    }

    public void setClickListener(ValueConsumer<Topic> clickListener) {
        this.clickListener = clickListener;
    }
}

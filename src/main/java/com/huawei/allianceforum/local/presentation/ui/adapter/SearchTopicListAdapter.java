/*
 * Paged search results. Topic items are bound into SearchTopicViewHolder rows inflated from the
 * topic search layout, and the footer methods return string resource ids for the all-loaded,
 * loading, offline and error states.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.local.presentation.ui.adapter.viewholder.SearchTopicViewHolder;

public class SearchTopicListAdapter extends AbsPageAdapter<Topic, SearchTopicViewHolder> {

    /**
     * These ids are the same ones returned by the draft and comment adapters.
     */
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
    public void bindItemViewHolder(@NonNull SearchTopicViewHolder holder, int position) {
        Topic item = getData().get(position);
        // The holder is given only the topic; no click listener passes through this adapter.
        holder.bind(item);
    }

    @NonNull
    @Override
    public SearchTopicViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so the parent's layout params apply while the RecyclerView adds
        // the view.
        View view = inflater.inflate(ResourceLayoutIds.forum_local_item_topic_search, parent, false);
        return new SearchTopicViewHolder(view);
    }
}

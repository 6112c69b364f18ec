/*
 * Shows topic search results in a RecyclerView: each row inflates the search-item layout and hands
 * its TopicInfoSearch to a SendTopicSearchLayout, together with a callback that opens the topic
 * detail screen for a URL. The adapter keeps the caller's list by reference. setTopics swaps that
 * list and clearTopics empties it in place, and both then refresh every row. A null list gives
 * zero rows.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;
import com.huawei.allianceforum.local.presentation.customview.SendTopicSearchLayout;
import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;

import java.util.List;

/**
 * 描述：发送主题界面中搜索结果列表使用的适配器，点击列表项后打开主题详情
 */
public class SendTopicSearchListAdapter extends RecyclerView.Adapter<SendTopicSearchListAdapter.SearchItemViewHolder> {
    public final Context context;
    /**
     * May be null; getItemCount and onBindViewHolder both check for null before reading it.
     */
    public List<TopicInfoSearch> topics;

    public SendTopicSearchListAdapter(List<TopicInfoSearch> topics, Context context) {
        this.topics = topics;
        this.context = context;
    }

    public void clearTopics() {
        // Skips the refresh when there is nothing to clear. clear() empties the same list object
        // the caller passed in, not a copy.
        if (topics != null && topics.size() > 0) {
            topics.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return topics != null ? topics.size() : 0;
    }

    /**
     * Passed to each row as a method reference, so a row only supplies the URL and the adapter's
     * context starts the detail screen.
     */
    public final void openTopicDetail(String topicUrl) {
        TopicDetailActivity.startByUrl(context, topicUrl);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemViewHolder holder, int position) {
        // Guards against a stale position after the list was swapped or cleared between layout and
        // bind.
        if (topics != null && position >= 0 && position < topics.size()) {
            holder.layout.bind(topics.get(position), this::openTopicDetail);
        }
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceLayoutIds.forum_local_send_topic_search_list, parent, false);
        return new SearchItemViewHolder(view);
    }

    /**
     * Replaces the reference without copying. A null argument is accepted and shows an empty list.
     */
    public void setTopics(List<TopicInfoSearch> topics) {
        this.topics = topics;
        notifyDataSetChanged();
    }

    /**
     * 描述：搜索结果列表项
     */
    public static class SearchItemViewHolder extends RecyclerView.ViewHolder {
        public SendTopicSearchLayout layout;

        public SearchItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks the layout up once per inflated row, so binds on recycle reuse it.
            layout = itemView.findViewById(ViewIds3.search_layout);
        }
    }
}

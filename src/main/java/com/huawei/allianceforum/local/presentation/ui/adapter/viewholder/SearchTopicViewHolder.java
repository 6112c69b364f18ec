/*
 * Holds one search-result topic row. bind fills its SearchTopicInfoLayout and puts a throttled
 * click listener on it that opens the bound topic's detail URL.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.local.presentation.customview.SearchTopicInfoLayout;
import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;

/**
 * 描述：搜索结果主题列表项，点击后打开主题详情
 */
public class SearchTopicViewHolder extends RecyclerView.ViewHolder {
    public SearchTopicInfoLayout layout;

    public SearchTopicViewHolder(@NonNull View itemView) {
        super(itemView);
        layout = itemView.findViewById(ViewIds3.topic_info);
    }

    private void openDetail(Topic item, View view) {
        TopicDetailActivity.startByUrl(itemView.getContext(), item.getDetailUrl());
    }

    public void bind(Topic item) {
        layout.bind(item);
        // The lambda captures this bind's item; it runs again on every bind, so a recycled row
        // opens the topic it now shows.
        ViewClicks.setThrottledClickListener(layout, view -> openDetail(item, view));
    }
}

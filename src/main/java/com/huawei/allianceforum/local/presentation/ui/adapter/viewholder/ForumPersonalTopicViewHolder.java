/*
 * Holds one personal topic row. Each bind passes the topic, a click consumer and a preview flag to
 * a PersonalTopicInfoLayout, then puts a throttled click listener on that layout that opens the
 * topic's detail URL.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.local.presentation.customview.PersonalTopicInfoLayout;
import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;

import java.util.function.Consumer;

/**
 * 描述：个人主题列表项，点击后打开主题详情
 */
public class ForumPersonalTopicViewHolder extends RecyclerView.ViewHolder {
    public PersonalTopicInfoLayout layout;

    public ForumPersonalTopicViewHolder(@NonNull View itemView) {
        super(itemView);
        layout = itemView.findViewById(ViewIds3.topic_info);
    }

    public void bind(Topic item, Consumer<Topic> clickListener,
            boolean isPreview) {
        layout.bind(item, clickListener, isPreview);
        // Installed on every bind with the current item, so a recycled row opens the topic it now
        // shows.
        ViewClicks.setThrottledClickListener(layout, view -> openDetail(item, view));
    }

    public final void openDetail(Topic item, View view) {
        // Uses the row view's context to start the detail screen with the topic's detail URL.
        TopicDetailActivity.startByUrl(itemView.getContext(), item.getDetailUrl());
    }

}

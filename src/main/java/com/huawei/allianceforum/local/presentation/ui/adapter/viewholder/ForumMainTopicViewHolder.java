/*
 * Holds one topic row. It looks up its TopicInfoLayout once when constructed and forwards each
 * bind of a Topic and click listener to it.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.ValueConsumer;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.local.presentation.customview.TopicInfoLayout;

/**
 * 描述：主题列表项
 */
public class ForumMainTopicViewHolder extends RecyclerView.ViewHolder {
    public TopicInfoLayout layout;

    public ForumMainTopicViewHolder(@NonNull View itemView) {
        super(itemView);
        layout = itemView.findViewById(ViewIds3.topic_info);
    }

    /**
     * Called again each time the holder is recycled for another topic, so the layout always shows
     * the current item.
     */
    public void bind(@NonNull Topic item, @NonNull ValueConsumer<Topic> listener) {
        layout.bind(item, listener);
    }
}

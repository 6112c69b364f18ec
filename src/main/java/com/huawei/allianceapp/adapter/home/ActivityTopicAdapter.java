/*
 * Shows a list of ActivityTopic items in one row layout; binding is passed to TopicViewHolder, and
 * every row's root view gets the same click listener.
 */
package com.huawei.allianceapp.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.home.viewholder.TopicViewHolder;
import com.huawei.allianceapp.beans.metadata.ActivityTopic;

import java.util.List;

/**
 * 活动专题的适配器
 */
public class ActivityTopicAdapter extends RecyclerView.Adapter<TopicViewHolder> {
    public List<ActivityTopic> topics;

    public View.OnClickListener clickListener;

    public ActivityTopicAdapter(List<ActivityTopic> topics, View.OnClickListener clickListener) {
        this.topics = topics;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        holder.onBindItemViewHolder(holder, topics.get(position));
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_layout, parent, false);
        // The listener is set once when the view is created, not on bind, so recycled rows keep
        // it; with a null listener none is set.
        if (clickListener != null) {
            itemView.setOnClickListener(clickListener);
        }
        return new TopicViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null topic list shows no rows.
        return topics == null ? 0 : topics.size();
    }
}

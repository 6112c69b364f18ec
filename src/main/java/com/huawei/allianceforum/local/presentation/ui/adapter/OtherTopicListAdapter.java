/*
 * Binds Topic items from the inherited data list into ForumPersonalTopicViewHolder rows inflated
 * from the personal topic item layout. Each row gets the inherited clickListener and the flag
 * false.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceforum.local.presentation.ui.adapter.viewholder.ForumPersonalTopicViewHolder;

public class OtherTopicListAdapter extends BasePersonalListAdapter<Topic, ForumPersonalTopicViewHolder> {

    @Override
    public void bindItemViewHolder(@NonNull ForumPersonalTopicViewHolder viewHolder, int position) {
        // position indexes the base adapter's data list, so it must be a position inside the item
        // range.
        Topic item = getData().get(position);
        viewHolder.bind(item, clickListener, false);
    }

    @NonNull
    @Override
    public ForumPersonalTopicViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so the RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        View view = inflater.inflate(ResourceLayoutIds.forum_local_personal_item_topic, parent, false);
        return new ForumPersonalTopicViewHolder(view);
    }
}

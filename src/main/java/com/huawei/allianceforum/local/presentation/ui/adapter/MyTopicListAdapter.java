/*
 * Lists topics in the personal topic layout, taking its paging strings and the click consumer from
 * BasePersonalListAdapter.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceforum.local.presentation.ui.adapter.viewholder.ForumPersonalTopicViewHolder;

import java.util.List;

public class MyTopicListAdapter extends BasePersonalListAdapter<Topic, ForumPersonalTopicViewHolder> {

@Override
public void bindItemViewHolder(@NonNull ForumPersonalTopicViewHolder holder, int position) {
    List<Topic> items = this.getData();
    // Passes the inherited clickListener, which may be null, and true as the third argument to
    // every row's bind.
    holder.bind(items.get(position), clickListener, true);
}

@NonNull
@Override
public ForumPersonalTopicViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(
    ResourceLayoutIds.forum_local_personal_item_topic,
    parent,
    false
    );
    return new ForumPersonalTopicViewHolder(view);
}
}

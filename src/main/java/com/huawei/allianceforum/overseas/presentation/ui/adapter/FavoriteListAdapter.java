/*
 * Specialises the shared topic list for favorites: it keeps the parent's row binding and listener
 * handling, inflates the forum-questions item layout and reports a favorites-specific text once
 * paging has loaded every item.
 */
package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.StringResourceIds3;

public class FavoriteListAdapter extends TopicListAdapter {

    public FavoriteListAdapter(TopicActionListener listener) {
        super(listener);
    }

    @Override
    @StringRes
    public int getAllLoadedText() {
        return StringResourceIds3.forum_loaded_all_favorites;
    }

    @NonNull
    @Override
    public TopicViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext())
            .inflate(LayoutRes3.forum_item_topic_forum_questions, parent, false);
        return new TopicViewHolder(v);
    }
}

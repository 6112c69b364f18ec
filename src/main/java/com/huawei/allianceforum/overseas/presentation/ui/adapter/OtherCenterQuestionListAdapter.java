/*
 * Adapts the shared topic list for the questions tab of another user's centre: it keeps the
 * parent's row binding with fixed display options, inflates the forum-questions item layout and
 * uses a no-more-questions footer text.
 */
package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.StringResourceIds3;

public class OtherCenterQuestionListAdapter extends TopicListAdapter {

    public OtherCenterQuestionListAdapter(TopicActionListener listener) {
        super(listener);
        // Set in the constructor, before any row binds, so every row is drawn with these options.
        setDisplayOptions(new DisplayOptions(false, false, false, true));
    }

    @NonNull
    @Override
    public TopicViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(LayoutRes3.forum_item_topic_forum_questions, parent, false);
        return new TopicViewHolder(v);
    }

    @Override
    @StringRes
    public int getAllLoadedText() {
        return StringResourceIds3.forum_no_more_questions;
    }
}

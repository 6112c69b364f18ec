/*
 * Shows one activity topic's name in a row; ButterKnife fills mTopicName in the constructor, and
 * onBindItemViewHolder writes the name.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.ActivityTopic;

/**
 * 活动话题ViewHolder
 */
public class TopicViewHolder extends ItemViewHolder {

    @BindView(R.id.topic_name)
    public TextView mTopicName;

    public TopicViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder itemViewHolder, Object data) {
        if (itemViewHolder instanceof TopicViewHolder) {
            TopicViewHolder mViewHolder = (TopicViewHolder) itemViewHolder;
            // data must be a non-null ActivityTopic: another type fails the cast, and null fails
            // at getTopicName.
            ActivityTopic topic = (ActivityTopic) data;
            mViewHolder.mTopicName.setText(topic.getTopicName());
        }
    }
}

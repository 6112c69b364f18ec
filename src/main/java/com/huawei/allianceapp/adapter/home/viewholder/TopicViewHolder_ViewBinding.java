/*
 * Looks up the topic_name TextView for TopicViewHolder when ButterKnife.bind runs, and clears it
 * once in unbind.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class TopicViewHolder_ViewBinding implements Unbinder {
    public TopicViewHolder target;

    @UiThread
    public TopicViewHolder_ViewBinding(TopicViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no view with this id or that view is not a TextView.
        target.mTopicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'mTopicName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw instead of running again.
        this.target = null;

        target.mTopicName = null;
    }
}

/*
 * Hooks a ForumMainTopicViewHolder to the TopicInfoLayout with id topic_info inside its item view;
 * unbind clears that one reference and the holder link.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.customview.TopicInfoLayout;

public class ForumMainTopicViewHolder_ViewBinding implements Unbinder {

    public ForumMainTopicViewHolder target;

    @UiThread
    public ForumMainTopicViewHolder_ViewBinding(ForumMainTopicViewHolder target, View source) {
        this.target = target;

        // Throws if the item view lacks topic_info or holds a view that is not a TopicInfoLayout,
        // so a wrong row layout fails at binding time rather than later.
        target.layout = Utils.findRequiredViewAsType(source, R.id.topic_info,
            "field 'topicInfoLayout'", TopicInfoLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumMainTopicViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layout = null;
    }
}

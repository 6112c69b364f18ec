/*
 * Hooks a ForumPersonalTopicViewHolder to the PersonalTopicInfoLayout with id topic_info in its
 * item view; unbind drops that view and the holder link, and a repeated unbind throws.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.customview.PersonalTopicInfoLayout;

public class ForumPersonalTopicViewHolder_ViewBinding implements Unbinder {
    public ForumPersonalTopicViewHolder target;

    @UiThread
    public ForumPersonalTopicViewHolder_ViewBinding(ForumPersonalTopicViewHolder target, View source) {
        this.target = target;

        // The topic holders in this package share the id topic_info, so the expected type here,
        // PersonalTopicInfoLayout, is what ties this holder to its own row layout.
        target.layout = Utils.findRequiredViewAsType(source, R.id.topic_info,
            "field 'topicInfoLayout'", PersonalTopicInfoLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumPersonalTopicViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layout = null;
    }
}

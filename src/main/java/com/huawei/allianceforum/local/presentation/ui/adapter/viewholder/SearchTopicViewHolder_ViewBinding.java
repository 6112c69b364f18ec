/*
 * Hooks a SearchTopicViewHolder to the SearchTopicInfoLayout with id topic_info in its item view,
 * and releases that view and the holder reference in unbind.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.customview.SearchTopicInfoLayout;

public class SearchTopicViewHolder_ViewBinding implements Unbinder {
    public SearchTopicViewHolder target;

    @UiThread
    public SearchTopicViewHolder_ViewBinding(SearchTopicViewHolder target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.topic_info,
            "field 'topicInfoLayout'", SearchTopicInfoLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field into a local first lets the method null the binding's reference and
        // still clear the holder's field.
        SearchTopicViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layout = null;
    }
}

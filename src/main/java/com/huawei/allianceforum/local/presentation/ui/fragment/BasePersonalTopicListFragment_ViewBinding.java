package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.LocalForumIds;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;

/**
 * Binds the state layout, recycler and back-to-top button for personal topic lists; all three ids
 * must exist in the layout.
 */
public class BasePersonalTopicListFragment_ViewBinding implements Unbinder {
    public BasePersonalTopicListFragment fragment;

    @UiThread
    public BasePersonalTopicListFragment_ViewBinding(BasePersonalTopicListFragment target, View source) {
        this.fragment = target;

        target.stateLayout = Utils
                .findRequiredViewAsType(source, LocalForumIds.state_layout, "field 'stateLayout'", ForumStateLayout.class);
        target.recyclerView = Utils
                .findRequiredViewAsType(source, LocalForumIds.recycler, "field 'recyclerView'", RecyclerView.class);
        target.backToTop = Utils
                .findRequiredViewAsType(source, LocalForumIds.back_to_top, "field 'backToTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePersonalTopicListFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this first makes unbind one-shot. The view fields are then dropped so the
        // fragment stops holding a destroyed view tree.
        this.fragment = null;

        target.stateLayout = null;
        target.recyclerView = null;
        target.backToTop = null;
    }
}

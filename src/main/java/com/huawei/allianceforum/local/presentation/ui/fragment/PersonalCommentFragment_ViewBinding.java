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
 * Binds the comment list's state layout, recycler and back-to-top button. Each lookup throws if
 * its id is absent or holds another view type.
 */
public class PersonalCommentFragment_ViewBinding implements Unbinder {
    public PersonalCommentFragment fragment;

    @UiThread
    public PersonalCommentFragment_ViewBinding(PersonalCommentFragment target, View source) {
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
        PersonalCommentFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Makes unbind single-use, then drops the view references so they can be collected once
        // the fragment's view is destroyed.
        this.fragment = null;

        target.stateLayout = null;
        target.recyclerView = null;
        target.backToTop = null;
    }
}

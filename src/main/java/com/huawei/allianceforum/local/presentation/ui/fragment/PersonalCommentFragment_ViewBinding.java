/*
 * Binds a personal comment fragment's state layout, recycler view and back-to-top image from its
 * root view, and nulls those three fields on unbind. The binding is single-use: the fragment
 * reference is cleared on the first unbind, and any further call throws.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.R;

public class PersonalCommentFragment_ViewBinding implements Unbinder {
    public PersonalCommentFragment fragment;

    @UiThread
    public PersonalCommentFragment_ViewBinding(PersonalCommentFragment target, View source) {
        this.fragment = target;

        // Each required lookup throws if source lacks the id or holds a different view type,
        // naming the quoted field in the message.
        target.stateLayout = Utils
                .findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", ForumStateLayout.class);
        target.recyclerView = Utils
                .findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.backToTopButton = Utils
                .findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalCommentFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding reports itself as released even to a repeated
        // call.
        this.fragment = null;

        target.stateLayout = null;
        target.recyclerView = null;
        target.backToTopButton = null;
    }
}

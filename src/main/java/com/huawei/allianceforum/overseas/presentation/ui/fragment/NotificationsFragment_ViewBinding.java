/*
 * Assigns the notifications fragment's state layout, list and back-to-top button from its root
 * view when constructed, and nulls the same three fields in unbind; nothing else is held.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.overseas.presentation.R;

/**
 * Assigns three views, with the list read from R.id.recycler as in AnswersFragment.
 */
public class NotificationsFragment_ViewBinding implements Unbinder {
    public NotificationsFragment target;

    /**
     * Main thread only. A missing id or a wrong view class throws IllegalStateException at that
     * lookup, with the fields bound before it left set.
     */
    @UiThread
    public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
        this.target = target;

        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", ForumStateLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.backToTopButton = Utils.findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields means a repeated unbind is rejected by the
        // check above.
        this.target = null;

        target.stateLayout = null;
        target.recyclerView = null;
        target.backToTopButton = null;
    }
}

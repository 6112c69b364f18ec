/*
 * Binds a personal topic list fragment's state layout, recycler view and back-to-top image from
 * its root view, and clears those same three fields on unbind. The binding keeps its fragment
 * reference only until unbind, which may be called once; a second call throws.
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

public class BasePersonalTopicListFragment_ViewBinding implements Unbinder {
    public BasePersonalTopicListFragment fragment;

    @UiThread
    public BasePersonalTopicListFragment_ViewBinding(BasePersonalTopicListFragment target, View source) {
        this.fragment = target;

        // Views are matched only by id within source, so the layout inflated into source must
        // contain all three ids or construction throws.
        target.stateLayout = Utils
                .findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", ForumStateLayout.class);
        target.recyclerView = Utils
                .findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.backToTop = Utils
                .findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePersonalTopicListFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind hits the null check above.
        this.fragment = null;

        target.stateLayout = null;
        target.recyclerView = null;
        target.backToTop = null;
    }
}

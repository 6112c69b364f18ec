/*
 * Binds the questions fragment's state layout, back-to-top button and list by id at construction,
 * and clears them in unbind; no click listeners are involved.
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

public class QuestionsFragment_ViewBinding implements Unbinder {
    public QuestionsFragment target;

    /**
     * Must run on the main thread. Lookups run in the order written, so if several ids are
     * missing, the state layout is reported first and the list last.
     */
    @UiThread
    public QuestionsFragment_ViewBinding(QuestionsFragment target, View source) {
        this.target = target;

        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", ForumStateLayout.class);
        target.backToTopButton = Utils.findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // This is a single-use call: after the first call target is null, and a second call throws
        // IllegalStateException.
        QuestionsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stateLayout = null;
        target.backToTopButton = null;
        target.recyclerView = null;
    }
}

/*
 * Binds the favorites fragment's list, state layout and back-to-top image from its root view, and
 * nulls them again in unbind; no listeners are registered.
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
 * Same three fields as AnswersFragment, but the list is read from R.id.recycler_view.
 */
public class FavoriteFragment_ViewBinding implements Unbinder {
    public FavoriteFragment target;

    /**
     * Runs on the main thread and fails fast: a missing id or a view of another class throws
     * IllegalStateException at that lookup. The image goes into backToTopView, not
     * backToTopButton.
     */
    @UiThread
    public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
                RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'",
                ForumStateLayout.class);
        target.backToTopView = Utils.findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works only once; the null check on target rejects a repeated call.
        FavoriteFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.stateLayout = null;
        target.backToTopView = null;
    }
}

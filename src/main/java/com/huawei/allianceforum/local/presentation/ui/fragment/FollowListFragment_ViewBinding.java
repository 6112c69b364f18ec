/*
 * Wires a follow list fragment to its layout: three required views found by id, plus two localized
 * messages read from resources at bind time. unbind nulls only the three view fields and leaves
 * the two strings set on the fragment, since plain strings hold no reference to the view tree. A
 * second unbind throws.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.R;

public final class FollowListFragment_ViewBinding implements Unbinder {
    public FollowListFragment fragment;

    @UiThread
    public FollowListFragment_ViewBinding(FollowListFragment target, View source) {
        this.fragment = target;

        target.stateLayout = Utils
                .findRequiredViewAsType(source, R.id.forum_local_following_layout, "field 'stateLayout'", ForumStateLayout.class);
        // The error label reads 'followingRecyclerView' while the value goes to recyclerView; the
        // label only appears in the exception if the id is missing.
        target.recyclerView = Utils
                .findRequiredViewAsType(source, R.id.forum_local_recycler_view_following, "field 'followingRecyclerView'", RecyclerView.class);
        target.backToTop = Utils
                .findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);
        // Strings resolve against the resources of the context that inflated source, so they match
        // its locale at bind time; a later configuration change does not update them.
        Resources resources = source.getContext().getResources();
        target.followSuccessText = resources.getString(R.string.forum_local_follow_success);
        target.unfollowSuccessText = resources.getString(R.string.forum_local_un_follow_success);
    }

    @Override
    public void unbind() {
        FollowListFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null before the fields so that unbind cannot run its body twice.
        this.fragment = null;

        target.stateLayout = null;
        target.recyclerView = null;
        target.backToTop = null;
    }
}

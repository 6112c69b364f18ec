/*
 * Finds the search input, the invitation count row and its text, a state layout and a result list
 * of an invitation screen in the source view and assigns them to the target. The constructor binds
 * all five at once and fails with IllegalStateException on a missing or mistyped view. unbind
 * nulls them and the stored target, and a second unbind throws.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.R;

public class InvitationAnswerActivity_ViewBinding implements Unbinder {
    public InvitationAnswerActivity target;

    @UiThread
    public InvitationAnswerActivity_ViewBinding(InvitationAnswerActivity target, View source) {
        this.target = target;

        target.searchInput = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchContent'", EditText.class);
        // The count row is bound as a plain View, so no class check applies to it.
        target.invitationNumLayout = Utils.findRequiredView(source, R.id.ll_invitation_num, "field 'llInvitationNum'");
        target.invitationNumText = Utils.findRequiredViewAsType(source, R.id.invitation_num, "field 'invitationNumTv'", TextView.class);
        // The state layout must be a ForumStateLayout; the result RecyclerView below is a separate
        // view with its own id.
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.forum_local_search_search_layout, "field 'stateSearchLayout'", ForumStateLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_search_result, "field 'rvSearchResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationAnswerActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchInput = null;
        target.invitationNumLayout = null;
        target.invitationNumText = null;
        target.stateLayout = null;
        target.recyclerView = null;
    }
}

package com.huawei.allianceforum.local.presentation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.LocalForumIds;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;

/**
 * Binds the search box, invitation count and result list of InvitationAnswerActivity. Every id is
 * required, and a missing one throws IllegalStateException on construction.
 */
public class InvitationAnswerActivity_ViewBinding implements Unbinder {
    public InvitationAnswerActivity target;

    @UiThread
    public InvitationAnswerActivity_ViewBinding(InvitationAnswerActivity target, View source) {
        this.target = target;

        target.searchContent = Utils.findRequiredViewAsType(source, LocalForumIds.search, "field 'searchContent'", EditText.class);
        // llInvitationNum is kept as a plain View with no type check, unlike invitationNumTv.
        target.llInvitationNum = Utils.findRequiredView(source, LocalForumIds.ll_invitation_num, "field 'llInvitationNum'");
        target.invitationNumTv = Utils.findRequiredViewAsType(source, LocalForumIds.invitation_num, "field 'invitationNumTv'", TextView.class);
        target.stateSearchLayout = Utils.findRequiredViewAsType(source, LocalForumIds.forum_local_search_search_layout, "field 'stateSearchLayout'", ForumStateLayout.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, LocalForumIds.recycler_view_search_result, "field 'rvSearchResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // After unbind() the five fields are null, and a second call throws.
        InvitationAnswerActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchContent = null;
        target.llInvitationNum = null;
        target.invitationNumTv = null;
        target.stateSearchLayout = null;
        target.rvSearchResult = null;
    }
}

/*
 * Binds six views of OverseaAccountFoundationDetailActivity: a RelativeLayout, three TextViews, a
 * ListView and a StateLayout. The constructor fills each field from source by id, and unbind,
 * which may run only once, clears target and then each field. No listeners are attached.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

public class OverseaAccountFoundationDetailActivity_ViewBinding implements Unbinder {
    public OverseaAccountFoundationDetailActivity target;

    @UiThread
    public OverseaAccountFoundationDetailActivity_ViewBinding(OverseaAccountFoundationDetailActivity target, View source) {
        this.target = target;

        target.mContentDisplayLayout = Utils.findRequiredViewAsType(source, R.id.funds_display_layout, "field 'mContentDisplayLayout'", RelativeLayout.class);
        // mReward and mRewardTitle are both TextViews told apart only by their ids,
        // funds_display_text and funds_display_text_title, so swapping them in the layout passes
        // the type check.
        target.mReward = Utils.findRequiredViewAsType(source, R.id.funds_display_text, "field 'mReward'", TextView.class);
        target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mViewStateLayout'", StateLayout.class);
        // If the fund_list_view id is missing or its view is not a ListView, this throws
        // IllegalStateException naming mFundListView.
        target.mFundListView = Utils.findRequiredViewAsType(source, R.id.fund_list_view, "field 'mFundListView'", ListView.class);
        target.mRewardTitle = Utils.findRequiredViewAsType(source, R.id.funds_display_text_title, "field 'mRewardTitle'", TextView.class);
        target.mFundListTitle = Utils.findRequiredViewAsType(source, R.id.fund_list_title, "field 'mFundListTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OverseaAccountFoundationDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A second unbind reaches the throw above because target is already null here.
        this.target = null;

        target.mContentDisplayLayout = null;
        target.mReward = null;
        target.mViewStateLayout = null;
        target.mFundListView = null;
        target.mRewardTitle = null;
        target.mFundListTitle = null;
    }
}

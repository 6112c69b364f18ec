/*
 * Looks up the list, the empty view and the no-network page of a HomeAcademyFragment in an
 * inflated layout, assigns them to its fields, and clears them again on unbind.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.refresh.PullToRefreshRecyclerView;

public class HomeAcademyFragment_ViewBinding implements Unbinder {
  public HomeAcademyFragment target;

  @UiThread
  public HomeAcademyFragment_ViewBinding(HomeAcademyFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the layout lacks the id, so the layout must contain
    // all three views.
    target.mPullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'mPullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.home_empty_view, "field 'mEmptyView'");
    target.mNoNetView = Utils.findRequiredView(source, R.id.net_error_page, "field 'mNoNetView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAcademyFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshRecyclerView = null;
    target.mEmptyView = null;
    target.mNoNetView = null;
  }
}

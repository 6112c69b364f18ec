/*
 * Looks up the list view of a HomeBaseFragment in an inflated layout, assigns it, and clears it
 * again on unbind.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.refresh.PullToRefreshRecyclerView;

public class HomeBaseFragment_ViewBinding implements Unbinder {
  public HomeBaseFragment target;

  @UiThread
  public HomeBaseFragment_ViewBinding(HomeBaseFragment target, View source) {
    this.target = target;

    target.mPullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'mPullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBaseFragment target = this.target;
    // A second unbind throws because the first one cleared target; after unbinding, the fragment's
    // list field is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshRecyclerView = null;
  }
}

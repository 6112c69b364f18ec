/*
 * Resolves the banner item's indicator-dot container, auto-scrolling RecyclerView and the
 * all-information view and text from the item's root view, and stores them on the holder's fields.
 * unbind() reverses this by nulling the four fields, after first dropping the stored holder so
 * that a second unbind() fails with IllegalStateException instead of running twice.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.AutoScrollRecyclerView;

public class BannerViewHolder_ViewBinding implements Unbinder {
  public BannerViewHolder target;

  @UiThread
  public BannerViewHolder_ViewBinding(BannerViewHolder target, View source) {
    this.target = target;

    target.pointContainer = Utils.findRequiredViewAsType(source, R.id.area_layout_banner_point_container, "field 'mBannerPointContainer'", LinearLayout.class);
    target.bannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.area_layout_vp_banner, "field 'mVPBanner'", AutoScrollRecyclerView.class);
    // allInformationView is looked up untyped as a plain View, while the text at
    // item_all_information is checked and cast to TextView.
    target.allInformationView = Utils.findRequiredView(source, R.id.all_information, "field 'allInformationView'");
    target.allInformationText = Utils.findRequiredViewAsType(source, R.id.item_all_information, "field 'itemAllInformation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointContainer = null;
    target.bannerRecyclerView = null;
    target.allInformationView = null;
    target.allInformationText = null;
  }
}

/*
 * Assigns the fragment's nine bound view fields from the inflated layout and clears them again on
 * unbind. The fragment's ButterKnife.bind call creates it, and unbinding nulls every field.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;

public class UploadPersonalIDCardFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null state marks the bindings as cleared.
   */
  public UploadPersonalIDCardFragment target;

  @UiThread
  public UploadPersonalIDCardFragment_ViewBinding(UploadPersonalIDCardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or has another type; the quoted field
    // name appears in that error.
    target.upload_id_card_back_button = Utils.findRequiredViewAsType(source, R.id.upload_id_card_back_button, "field 'upload_id_card_back_button'", ImageView.class);
    target.previousBtn = Utils.findRequiredViewAsType(source, R.id.previousBtn, "field 'previousBtn'", LinearLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", LinearLayout.class);
    target.addHandHeldIdCardPic = Utils.findRequiredViewAsType(source, R.id.addHandHeldIdCardPic, "field 'addHandHeldIdCardPic'", UploadPhotosView.class);
    target.addIDCardFrontPic = Utils.findRequiredViewAsType(source, R.id.addIDCardFrontPic, "field 'addIDCardFrontPic'", UploadPhotosView.class);
    target.addIDCardBackPic = Utils.findRequiredViewAsType(source, R.id.addIDCardBackPic, "field 'addIDCardBackPic'", UploadPhotosView.class);
    target.addHandHeldIdCardPicTip = Utils.findRequiredViewAsType(source, R.id.addHandHeldIdCardPicTip, "field 'addHandHeldIdCardPicTip'", TextView.class);
    target.addIDCardFrontPicTip = Utils.findRequiredViewAsType(source, R.id.addIDCardFrontPicTip, "field 'addIDCardFrontPicTip'", TextView.class);
    target.addIDCardBackPicTip = Utils.findRequiredViewAsType(source, R.id.addIDCardBackPicTip, "field 'addIDCardBackPicTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPersonalIDCardFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbinding.
    target.upload_id_card_back_button = null;
    target.previousBtn = null;
    target.nextBtn = null;
    target.addHandHeldIdCardPic = null;
    target.addIDCardFrontPic = null;
    target.addIDCardBackPic = null;
    target.addHandHeldIdCardPicTip = null;
    target.addIDCardFrontPicTip = null;
    target.addIDCardBackPicTip = null;
  }
}

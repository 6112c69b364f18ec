/*
 * Connects the fragment's nine view fields to the inflated layout using ButterKnife. The
 * constructor looks up each field by ID and fails at once if a view is missing or has the wrong
 * type. unbind() sets each field to null and drops the fragment reference. That reference is the
 * guard: a second unbind() finds it null and throws IllegalStateException. ButterKnife.bind in the
 * fragment's onCreateView runs the lookups, so every view is set before the listeners and restore
 * calls use them.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;

public class UploadPersonalOverseasIDCardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs; unbind() reads it to detect a repeated call.
   */
  public UploadPersonalOverseasIDCardFragment fragment;

  @UiThread
  public UploadPersonalOverseasIDCardFragment_ViewBinding(UploadPersonalOverseasIDCardFragment fragment,
      View source) {
    this.fragment = fragment;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    fragment.upload_id_card_back_button = Utils.findRequiredViewAsType(source, R.id.upload_id_card_back_button, "field 'upload_id_card_back_button'", ImageView.class);
    fragment.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    fragment.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
    fragment.addHandHeldIdCardPic = Utils.findRequiredViewAsType(source, R.id.addHandHeldIdCardPic, "field 'addHandHeldIdCardPic'", UploadPhotosView.class);
    fragment.addBankDocumentPic = Utils.findRequiredViewAsType(source, R.id.addBankDocumentPic, "field 'addBankDocumentPic'", UploadPhotosView.class);
    fragment.addHandHeldIdCardPicTip = Utils.findRequiredViewAsType(source, R.id.addHandHeldIdCardPicTip, "field 'addHandHeldIdCardPicTip'", TextView.class);
    fragment.addBankDocumentPicTip = Utils.findRequiredViewAsType(source, R.id.addBankDocumentPicTip, "field 'addBankDocumentPicTip'", TextView.class);
    fragment.sendMessage = Utils.findRequiredViewAsType(source, R.id.sendMessage, "field 'sendMessage'", TextView.class);
    fragment.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPersonalOverseasIDCardFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind() call fails at the null check instead of
    // clearing the fields again.
    this.fragment = null;

    fragment.upload_id_card_back_button = null;
    fragment.cancelBtn = null;
    fragment.nextBtn = null;
    fragment.addHandHeldIdCardPic = null;
    fragment.addBankDocumentPic = null;
    fragment.addHandHeldIdCardPicTip = null;
    fragment.addBankDocumentPicTip = null;
    fragment.sendMessage = null;
    fragment.checkBox = null;
  }
}

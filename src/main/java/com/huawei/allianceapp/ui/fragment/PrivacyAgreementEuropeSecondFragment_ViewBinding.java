/*
 * Binds PrivacyAgreementEuropeSecondFragment's permission text and routes clicks on its disagree
 * and agree buttons to the fragment's onClick. Both buttons are kept so that unbind can detach
 * them.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class PrivacyAgreementEuropeSecondFragment_ViewBinding implements Unbinder {
  public PrivacyAgreementEuropeSecondFragment target;

  public View privacyDisagreeView;

  public View privacyAgreeView;

  @UiThread
  public PrivacyAgreementEuropeSecondFragment_ViewBinding(
      final PrivacyAgreementEuropeSecondFragment target, View source) {
    this.target = target;

    View view;
    target.mTvPermission = Utils.findRequiredViewAsType(source, R.id.privacy_permission, "field 'mTvPermission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privacy_disagree, "method 'onClick'");
    privacyDisagreeView = view;
    // This listener is debounced: a tap made before the re-enable message from an earlier click
    // has run is dropped, so a double tap cannot agree or refuse twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agree, "method 'onClick'");
    privacyAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyAgreementEuropeSecondFragment target = this.target;
    // The target is cleared before the fields, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPermission = null;

    // Removing the listeners stops the buttons from holding the fragment once the binding is
    // released.
    privacyDisagreeView.setOnClickListener(null);
    privacyDisagreeView = null;
    privacyAgreeView.setOnClickListener(null);
    privacyAgreeView = null;
  }
}

/*
 * Binds PrivacyAgreementDomesticFragment's permission text and push checkbox, and routes clicks on
 * its cancel and agree buttons to the fragment's onClick. The clicked views are kept so that
 * unbind can detach their listeners. unbind may run once and throws on a repeat.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class PrivacyAgreementDomesticFragment_ViewBinding implements Unbinder {
  public PrivacyAgreementDomesticFragment target;

  public View privacyCancelView;

  public View privacyAgreeView;

  @UiThread
  public PrivacyAgreementDomesticFragment_ViewBinding(final PrivacyAgreementDomesticFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvPermission = Utils.findRequiredViewAsType(source, R.id.privacy_permission, "field 'mTvPermission'", TextView.class);
    target.pushSwitch = Utils.findRequiredViewAsType(source, R.id.push_switch, "field 'pushSwitch'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.privacy_cancel, "method 'onClick'");
    privacyCancelView = view;
    // Butter Knife's DebouncingOnClickListener ignores further taps until the re-enable message
    // posted by the first click has run, so a fast double tap calls onClick once.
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
    PrivacyAgreementDomesticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPermission = null;
    target.pushSwitch = null;

    // The listeners are removed before the view references are dropped, so the buttons no longer
    // hold the fragment.
    privacyCancelView.setOnClickListener(null);
    privacyCancelView = null;
    privacyAgreeView.setOnClickListener(null);
    privacyAgreeView = null;
  }
}

/*
 * Connects PrivacyAgreementOverseaFragment to its layout. The constructor assigns the fragment's
 * permission TextView and attaches ButterKnife debouncing click listeners to the cancel and agree
 * views. Both listeners call the fragment's onClick. unbind undoes this so the fragment and views
 * can be released.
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

public class PrivacyAgreementOverseaFragment_ViewBinding implements Unbinder {
  public PrivacyAgreementOverseaFragment target;

  public View cancelView;

  public View agreeView;

  /**
   * Utils.findRequiredView and findRequiredViewAsType fail when an id is missing from source, so
   * the layout must contain privacy_permission, privacy_cancel and privacy_agree. The two views
   * are kept in fields so unbind can detach their listeners.
   */
  @UiThread
  public PrivacyAgreementOverseaFragment_ViewBinding(final PrivacyAgreementOverseaFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvPermission = Utils.findRequiredViewAsType(source, R.id.privacy_permission, "field 'mTvPermission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privacy_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agree, "method 'onClick'");
    agreeView = view;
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
    PrivacyAgreementOverseaFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view reference and removes both listeners, so neither the fragment nor
    // the views keep the other alive.
    target.mTvPermission = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}

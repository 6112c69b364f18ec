/*
 * Binds PrivacyAgreementEuropeFragment's permission text and sends clicks on its cancel and next
 * buttons to the fragment's onClick. Both buttons are kept so that unbind can detach them.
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

public class PrivacyAgreementEuropeFragment_ViewBinding implements Unbinder {
  public PrivacyAgreementEuropeFragment target;

  public View privacyCancelView;

  public View privacyNextView;

  @UiThread
  public PrivacyAgreementEuropeFragment_ViewBinding(final PrivacyAgreementEuropeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvPermission = Utils.findRequiredViewAsType(source, R.id.privacy_permission, "field 'mTvPermission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privacy_cancel, "method 'onClick'");
    privacyCancelView = view;
    // This listener is debounced: a tap that arrives before the re-enable message posted by an
    // earlier click has run is ignored, so rapid taps do not open the second page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_next, "method 'onClick'");
    privacyNextView = view;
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
    PrivacyAgreementEuropeFragment target = this.target;
    // A second unbind throws, because the first one cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPermission = null;

    // The listeners are cleared before the views are dropped, so neither button still references
    // the fragment.
    privacyCancelView.setOnClickListener(null);
    privacyCancelView = null;
    privacyNextView.setOnClickListener(null);
    privacyNextView = null;
  }
}

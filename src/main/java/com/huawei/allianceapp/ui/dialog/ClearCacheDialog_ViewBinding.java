/*
 * Connects a ClearCacheDialog to its inflated layout. The constructor finds the cancel and agree
 * views in the source view, stores them as TextViews in the dialog's fields, and sends clicks on
 * both to the dialog's onClick handler. unbind reverses this once, clearing the dialog's fields
 * and both listeners.
 */
package com.huawei.allianceapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class ClearCacheDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; nulling it is what makes a second unbind
   * throw.
   */
  public ClearCacheDialog target;

  /**
   * Kept apart from target.cancelButton so that unbind can still detach the listener after that
   * field is nulled.
   */
  public View dialogCancelView;

  public View dialogAgreeView;

  @UiThread
  public ClearCacheDialog_ViewBinding(ClearCacheDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.dialog_cancel, "field 'cancelButton'", TextView.class);
    dialogCancelView = view;
    // Both buttons share target.onClick, so that handler must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_agree, "field 'agreeButton' and method 'onClick'");
    target.agreeButton = Utils.castView(view, R.id.dialog_agree, "field 'agreeButton'", TextView.class);
    dialogAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearCacheDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.agreeButton = null;

    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    dialogAgreeView.setOnClickListener(null);
    dialogAgreeView = null;
  }
}

/*
 * Looks up the required root_not_use_btn view in a RootTipDialog's source layout as a TextView,
 * and throws IllegalStateException if that view is missing or of another type.
 */
package com.huawei.allianceapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class RootTipDialog_ViewBinding implements Unbinder {

  @UiThread
  public RootTipDialog_ViewBinding(RootTipDialog target, View source) {
    TextView rootNotUseBtn = Utils.findRequiredViewAsType(source, R.id.root_not_use_btn, "field 'mRootNotUseBtn'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}

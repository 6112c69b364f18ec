/*
 * Assigns the progress text view of XrKitDownloadDialog from the root view by id, and unbind
 * clears it again. Unbinding twice throws, because the first call drops the target.
 */
package com.huawei.allianceapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class XrKitDownloadDialog_ViewBinding implements Unbinder {
  private XrKitDownloadDialog target;

  @UiThread
  public XrKitDownloadDialog_ViewBinding(XrKitDownloadDialog target, View source) {
    this.target = target;

    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XrKitDownloadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProgress = null;
  }
}

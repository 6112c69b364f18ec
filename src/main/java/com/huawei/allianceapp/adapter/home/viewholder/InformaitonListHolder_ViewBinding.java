/*
 * Attaches the InformationLayout found by id in the item view to the holder's informationLayout
 * field and detaches it on unbind(), which works once and throws after the target has been
 * cleared.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.InformationLayout;

public class InformaitonListHolder_ViewBinding implements Unbinder {
  public InformaitonListHolder target;

  @UiThread
  public InformaitonListHolder_ViewBinding(InformaitonListHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is missing from source or the view is not an
    // InformationLayout.
    target.informationLayout = Utils.findRequiredViewAsType(source, R.id.information_layout, "field 'informationLayout'", InformationLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformaitonListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationLayout = null;
  }
}

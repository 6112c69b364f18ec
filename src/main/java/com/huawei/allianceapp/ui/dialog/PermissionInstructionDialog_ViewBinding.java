/*
 * Finds the required permission_instruction_confirm view in a PermissionInstructionDialog's source
 * layout, keeps it in a field and attaches a debouncing click listener to it.
 */
package com.huawei.allianceapp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class PermissionInstructionDialog_ViewBinding implements Unbinder {
  public View permissionInstructionConfirmView;

  @UiThread
  public PermissionInstructionDialog_ViewBinding(final PermissionInstructionDialog target,
      View source) {
    View view;
    // Throws IllegalStateException when the layout has no view with this id; the message names
    // only the method because no dialog field receives the view.
    view = Utils.findRequiredView(source, R.id.permission_instruction_confirm, "method 'onClick'");
    permissionInstructionConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        throw null;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}

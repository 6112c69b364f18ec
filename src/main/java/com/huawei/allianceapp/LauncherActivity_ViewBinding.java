/*
 * Links LauncherActivity.launcherImg to the required ImageView R.id.launcher_img found in the
 * given view. On unbind it clears both that field and its own target reference.
 */
package com.huawei.allianceapp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity target;

    @UiThread
    public LauncherActivity_ViewBinding(LauncherActivity launcherActivity, View view) {
        this.target = launcherActivity;
        // findRequiredViewAsType fails when the view is missing or is not an ImageView. The
        // description string names the field in that error.
        launcherActivity.launcherImg = Utils.findRequiredViewAsType(view, R.id.launcher_img, "field 'launcherImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LauncherActivity launcherActivity = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (launcherActivity != null) {
            this.target = null;
            launcherActivity.launcherImg = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

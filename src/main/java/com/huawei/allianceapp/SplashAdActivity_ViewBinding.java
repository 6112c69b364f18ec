/*
 * Binds the launcher ImageView of the splash ad screen to the activity's field and clears it on
 * unbind(), which throws if called a second time.
 */
package com.huawei.allianceapp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashAdActivity_ViewBinding implements Unbinder {
    public SplashAdActivity target;

    @UiThread
    public SplashAdActivity_ViewBinding(SplashAdActivity target, View source) {
        this.target = target;

        target.launcherImage = Utils.findRequiredViewAsType(source, R.id.launcher_img, "field 'launcherImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashAdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first means the null check above rejects any later unbind()
        // call.
        this.target = null;

        target.launcherImage = null;
    }
}

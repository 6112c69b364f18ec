/*
 * Looks up the progress bar and waiting text of AppLoginProcedureActivity in a source view, stores
 * them on the activity, and clears them again on unbind. Each lookup throws if the id is missing
 * or the view has a different type.
 */
package com.huawei.allianceapp.features.applogin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

public class AppLoginProcedureActivity_ViewBinding implements Unbinder {
    public AppLoginProcedureActivity target;

    @UiThread
    public AppLoginProcedureActivity_ViewBinding(AppLoginProcedureActivity target, View source) {
        this.target = target;

        target.waitingIcon = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'waitingIcon'", HwProgressBar.class);
        target.waitingText = Utils.findRequiredViewAsType(source, R.id.product_wait_tv, "field 'waitingText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppLoginProcedureActivity target = this.target;
        // A second unbind finds target already null and throws here, so unbind must run only once
        // per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.waitingIcon = null;
        target.waitingText = null;
    }
}

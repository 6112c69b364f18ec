/*
 * Fills RefreshFooter's three view fields by looking up each id under the given root and checking
 * its type, then clears them again on unbind. A second unbind throws, because the first one drops
 * the target reference.
 */
package com.huawei.allianceapp.ui.refresh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

public class RefreshFooter_ViewBinding implements Unbinder {
    public RefreshFooter target;

    @UiThread
    public RefreshFooter_ViewBinding(RefreshFooter target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.refresh_footer_tv, "field 'mTextView'",
            TextView.class);
        target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.refresh_error_footer_tv,
            "field 'mErrorTextView'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.refresh_footer_iv, "field 'mProgressBar'",
            HwProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefreshFooter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextView = null;
        target.mErrorTextView = null;
        target.mProgressBar = null;
    }
}

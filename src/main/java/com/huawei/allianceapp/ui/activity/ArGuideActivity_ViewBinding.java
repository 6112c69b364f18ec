/*
 * Binds ArGuideActivity's uploadArSource field and sends clicks on the enter button to its onClick
 * through a debouncing listener; unbind clears both and throws if called a second time.
 */
package com.huawei.allianceapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class ArGuideActivity_ViewBinding implements Unbinder {
    public ArGuideActivity target;

    public View enterArView;

    @UiThread
    public ArGuideActivity_ViewBinding(ArGuideActivity target, View source) {
        this.target = target;

        target.uploadArSource = Utils.findRequiredViewAsType(source,
            R.id.upload_ar_source, "field 'uploadArSource'", TextView.class);
        // The enter button has no field in the activity, so enterArView is the only reference kept
        // to it, and unbind uses it to remove the listener.
        View enterArSource = Utils.findRequiredView(source, R.id.enter_ar, "method 'onClick'");
        enterArView = enterArSource;
        enterArSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ArGuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.uploadArSource = null;

        enterArView.setOnClickListener(null);
        enterArView = null;
    }
}

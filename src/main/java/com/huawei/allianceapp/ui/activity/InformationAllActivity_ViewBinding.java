/*
 * Hooks the back button in the given view tree to the activity's onClick and undoes that on
 * unbind, keeping the button in backButtonView so its listener can still be found and removed
 * later.
 */
package com.huawei.allianceapp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class InformationAllActivity_ViewBinding implements Unbinder {
    public InformationAllActivity target;

    public View backButtonView;

    @UiThread
    public InformationAllActivity_ViewBinding(final InformationAllActivity target,
        View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.individual_basic_back_button,
            "method 'onClick'");
        backButtonView = view;
        // The listener captures the target parameter, so it keeps reaching the activity until
        // unbind removes it; the debouncing listener drops a repeat click that arrives before it
        // re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}

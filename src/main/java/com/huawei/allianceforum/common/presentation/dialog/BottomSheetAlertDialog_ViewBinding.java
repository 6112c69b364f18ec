/*
 * Binds a BottomSheetAlertDialog to three TextViews, the two options and cancel, and routes a
 * click on each to the matching dialog handler. The constructor finds each view, casts it into the
 * dialog's field, keeps the uncast view in this binding's own field and sets a debouncing click
 * listener on it. unbind nulls the dialog's fields, then uses the binding's own references to
 * remove the listeners.
 */
package com.huawei.allianceforum.common.presentation.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.R;


public class BottomSheetAlertDialog_ViewBinding implements Unbinder {
    public BottomSheetAlertDialog target;

    /**
     * Held here as well as in the dialog, so unbind can still reach the view and remove its
     * listener after the dialog's field is nulled.
     */
    public View option1View;

    public View option2View;

    public View cancelView;

    @UiThread
    public BottomSheetAlertDialog_ViewBinding(final BottomSheetAlertDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.option1, "field 'option1' and method 'option1OnClick'");
        target.option1View = Utils.castView(view, R.id.option1, "field 'option1'", TextView.class);
        option1View = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding one to the
        // dialog's handler through the captured final target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOption1Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.option2, "field 'option2' and method 'option2OnClick'");
        target.option2View = Utils.castView(view, R.id.option2, "field 'option2'", TextView.class);
        option2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOption2Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancelOnClick'");
        target.cancelView = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetAlertDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.option1View = null;
        target.option2View = null;
        target.cancelView = null;

        // Removing the listeners drops the views' references to the dialog, which each anonymous
        // listener holds through target.
        option1View.setOnClickListener(null);
        option1View = null;
        option2View.setOnClickListener(null);
        option2View = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

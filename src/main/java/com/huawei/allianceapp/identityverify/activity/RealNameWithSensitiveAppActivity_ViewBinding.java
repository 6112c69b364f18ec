/*
 * Binds a radio group, two text views and a linear layout of the screen onto the activity, and
 * sets them back to null on unbind. The constructor must run first. After unbind, the binding is
 * spent, and another unbind throws.
 */
package com.huawei.allianceapp.identityverify.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class RealNameWithSensitiveAppActivity_ViewBinding implements Unbinder {
    public RealNameWithSensitiveAppActivity target;

    @UiThread
    public RealNameWithSensitiveAppActivity_ViewBinding(RealNameWithSensitiveAppActivity target, View source) {
        this.target = target;

        // Must be a RadioGroup in the layout, so the activity can read its checked button. A
        // different type throws here.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mNextStep = Utils.findRequiredViewAsType(source, R.id.nextStep, "field 'mNextStep'", TextView.class);
        // The text view and the layout below are bound separately from the radio group, so each id
        // must exist even if hidden.
        target.mRadioUnselected = Utils.findRequiredViewAsType(source, R.id.radio_unselected, "field 'mRadioUnselected'", TextView.class);
        target.radioNoTips = Utils.findRequiredViewAsType(source, R.id.radio_no_tips, "field 'radioNoTips'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameWithSensitiveAppActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before the fields means a second unbind throws instead of silently
        // repeating.
        this.target = null;

        target.mRadioGroup = null;
        target.mNextStep = null;
        target.mRadioUnselected = null;
        target.radioNoTips = null;
    }
}

/*
 * Looks up the view with id title under the source view as a TextView for a ChoiceDialog; the
 * lookup throws IllegalStateException if that view is missing or is not a TextView.
 */
package com.huawei.allianceforum.common.presentation.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.R;


public class ChoiceDialog_ViewBinding implements Unbinder {
    @UiThread
    public ChoiceDialog_ViewBinding(ChoiceDialog target, View source) {
        TextView title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}

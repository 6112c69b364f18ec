/*
 * Binds a QuestionLayout to its number and text views, both required TextViews, and nulls them
 * again in unbind, which throws if called twice.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;


public class QuestionLayout_ViewBinding implements Unbinder {
    public QuestionLayout target;

    @UiThread
    public QuestionLayout_ViewBinding(QuestionLayout target, View source) {
        this.target = target;

        // The text view is looked up under the generic id text; the name question appears only in
        // the error message if the lookup fails.
        target.numberView = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'question'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.numberView = null;
        target.textView = null;
    }
}

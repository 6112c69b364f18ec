/*
 * Holds the three text views of this dialog's layout; the layout binds no variables, so the class
 * only exposes views.
 */
package com.huawei.allianceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAccountUseridNotSameBinding extends ViewDataBinding {
    @NonNull
    public final TextView remindText;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final TextView getItButton;

    /**
     * remindText, tipsText and getItButton are passed in this order by the subclass from its
     * binding slots.
     */
    public DialogAccountUseridNotSameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView remindText, TextView tipsText, TextView getItButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.remindText = remindText;
        this.tipsText = tipsText;
        this.getItButton = getItButton;
    }
}

/*
 * Binds the profile editor's single text input into the activity's contentInput field and clears
 * it again on unbind; binding throws if the view is missing or is not an EditText, and a second
 * unbind throws because the first one nulls target.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.overseas.presentation.R;


/**
 * View bindings for {@link EditPersonalProfileActivity}.
 */
public class EditPersonalProfileActivity_ViewBinding implements Unbinder {
    public EditPersonalProfileActivity target;

    @UiThread
    public EditPersonalProfileActivity_ViewBinding(EditPersonalProfileActivity target, View source) {
        this.target = target;

        target.contentInput = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'editContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPersonalProfileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.contentInput = null;
    }
}

/*
 * Binds the single text input of a profile-description screen into the target's descInput field
 * and clears it again on unbind, which throws if called a second time.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;


public class EditPersonalProfileActivity_ViewBinding implements Unbinder {
    public EditPersonalProfileActivity target;

    @UiThread
    public EditPersonalProfileActivity_ViewBinding(EditPersonalProfileActivity target, View source) {
        this.target = target;

        // The lookup throws IllegalStateException unless the source view holds an EditText under
        // this id.
        target.descInput = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPersonalProfileActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descInput = null;
    }
}

/*
 * Binds the required LinearLayout with id waitLayout from the given source view into the
 * activity's waitLayout_content field, and clears it again on unbind. Binding fails if the view is
 * missing or has the wrong type.
 */
package com.huawei.allianceapp.features.session.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class HwIdLoginActivity_ViewBinding implements Unbinder
{
    public HwIdLoginActivity target;

    @UiThread
    public HwIdLoginActivity_ViewBinding(HwIdLoginActivity target, View source)
    {
        this.target = target;

        target.waitLayout_content = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'waitLayout_content'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        HwIdLoginActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.waitLayout_content = null;
    }
}

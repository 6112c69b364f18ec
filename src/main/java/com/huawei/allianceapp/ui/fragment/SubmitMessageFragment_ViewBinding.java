/*
 * Connects five views in the fragment's inflated layout to its public fields by resource id, and
 * clears them again in unbind. Create one instance per inflated view, then call unbind only once,
 * because a second call throws.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class SubmitMessageFragment_ViewBinding implements Unbinder {
    public SubmitMessageFragment target;

    @UiThread
    public SubmitMessageFragment_ViewBinding(SubmitMessageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class. The quoted field name is used in that error message.
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.userType = Utils.findRequiredViewAsType(source, R.id.userType, "field 'userType'", TextView.class);
        target.enterpriseBasicBackButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'enterpriseBasicBackButton'", ImageView.class);
        target.clickKnowMore = Utils.findRequiredViewAsType(source, R.id.click_know_more, "field 'clickKnowMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitMessageFragment target = this.target;
        // A null target means unbind has already run, so a repeated call fails at once instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirm = null;
        target.userName = null;
        target.userType = null;
        target.enterpriseBasicBackButton = null;
        target.clickKnowMore = null;
    }
}

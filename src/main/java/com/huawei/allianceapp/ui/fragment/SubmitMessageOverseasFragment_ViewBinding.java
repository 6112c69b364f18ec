/*
 * Connects five views in the overseas fragment's layout to its public fields by resource id, and
 * sets them back to null on unbind. Bind once per inflated view, and unbind only once.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class SubmitMessageOverseasFragment_ViewBinding implements Unbinder {
    public SubmitMessageOverseasFragment target;

    @UiThread
    public SubmitMessageOverseasFragment_ViewBinding(SubmitMessageOverseasFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view's class does not match.
        // The quoted field name labels that error.
        target.enterpriseBasicBackButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'enterpriseBasicBackButton'", ImageView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
        target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", TextView.class);
        target.clickKnowMore = Utils.findRequiredViewAsType(source, R.id.click_know_more, "field 'clickKnowMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitMessageOverseasFragment target = this.target;
        // A null target shows that unbind was already called, and the repeat is rejected with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the fragment is dropped before its fields are cleared, so this binding
        // no longer holds the fragment.
        this.target = null;

        target.enterpriseBasicBackButton = null;
        target.nextBtn = null;
        target.accountName = null;
        target.accountType = null;
        target.clickKnowMore = null;
    }
}

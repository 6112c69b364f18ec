/*
 * Attaches five views from the fragment's inflated layout to fields of
 * EnterpriseSubmitSuccessFragment, and later detaches them. The constructor must run on the UI
 * thread, with source as the root view of that layout. Each lookup throws if its id is missing or
 * if the view has a different class, so a field is never left null while the binding is live.
 * unbind() drops the fragment and nulls every field, and works only once.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.oversea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class EnterpriseSubmitSuccessFragment_ViewBinding implements Unbinder {
    public EnterpriseSubmitSuccessFragment fragment;

    @UiThread
    public EnterpriseSubmitSuccessFragment_ViewBinding(EnterpriseSubmitSuccessFragment fragment, View source) {
        this.fragment = fragment;
        fragment.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
        fragment.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", TextView.class);
        fragment.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        // The id and the field have different names here: backButton comes from
        // enterprise_basic_back_button. The quoted description appears only in the error message,
        // so renaming the field means updating that string as well.
        fragment.backButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'backButton'", ImageView.class);
        fragment.clickKnowMore = Utils.findRequiredViewAsType(source, R.id.click_know_more, "field 'clickKnowMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseSubmitSuccessFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // This is cleared before the fields, so a second unbind() fails at the null check above.
        this.fragment = null;

        target.accountName = null;
        target.accountType = null;
        target.nextBtn = null;
        target.backButton = null;
        target.clickKnowMore = null;
    }
}

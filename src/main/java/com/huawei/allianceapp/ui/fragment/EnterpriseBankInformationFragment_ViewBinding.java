/*
 * Connects the fragment's thirteen view fields to views in an inflated layout, then clears them
 * again. The constructor looks up each view by id, and ButterKnife's findRequiredViewAsType throws
 * if the id is absent or the view has another type. unbind drops the fragment reference, then
 * nulls every field it set; a second call throws because the reference is already gone.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;

public class EnterpriseBankInformationFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and used as the marker that bindings were cleared.
     */
    private EnterpriseBankInformationFragment target;

    @UiThread
    public EnterpriseBankInformationFragment_ViewBinding(EnterpriseBankInformationFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the exception message when the view is missing or of
        // the wrong type.
        target.enterpriseBasicBackButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'enterpriseBasicBackButton'", ImageView.class);
        target.previousBtn = Utils.findRequiredViewAsType(source, R.id.previousBtn, "field 'previousBtn'", LinearLayout.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", LinearLayout.class);

        target.bankSpinner = Utils.findRequiredViewAsType(source, R.id.bankSpinner, "field 'bankSpinner'", DropdownSpinner.class);
        target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", DropdownSpinner.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", DropdownSpinner.class);
        target.branchBankSpinner = Utils.findRequiredViewAsType(source, R.id.branchBankSpinner, "field 'branchBankSpinner'", DropdownSpinner.class);

        target.bankNoInput = Utils.findRequiredViewAsType(source, R.id.bankNoInput, "field 'bankNoInput'", EditText.class);
        target.bankAccountNameInput = Utils.findRequiredViewAsType(source, R.id.bankAccountNameInput, "field 'bankAccountNameInput'", EditText.class);
        target.businessAccountInput = Utils.findRequiredViewAsType(source, R.id.businessAccountInput, "field 'businessAccountInput'", EditText.class);

        target.businessAccountTip = Utils.findRequiredViewAsType(source, R.id.businessAccountTip, "field 'businessAccountTip'", TextView.class);
        target.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
        target.enterpriseBasicInformation = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_information, "field 'enterpriseBasicInformation'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseBankInformationFragment target = this.target;
        // A repeated unbind fails here instead of silently nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binder no longer holds the fragment.
        this.target = null;

        // From here on, fragment code reading these fields, for example in a late loader callback,
        // sees null.
        target.enterpriseBasicBackButton = null;
        target.previousBtn = null;
        target.nextBtn = null;

        target.bankSpinner = null;
        target.province = null;
        target.city = null;
        target.branchBankSpinner = null;

        target.bankNoInput = null;
        target.bankAccountNameInput = null;
        target.businessAccountInput = null;

        target.businessAccountTip = null;
        target.mWaitLayout = null;
        target.enterpriseBasicInformation = null;
    }
}

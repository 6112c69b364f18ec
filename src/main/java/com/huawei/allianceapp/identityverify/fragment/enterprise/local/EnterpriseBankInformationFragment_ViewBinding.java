/*
 * Binds the enterprise bank-information fragment to thirty-four views of its layout and releases
 * them again. The constructor runs on the main thread. It looks up each view under source by
 * resource id with its expected type and writes it straight into the fragment's field. unbind
 * later nulls the same thirty-four fields and clears target, so a repeated call fails. No
 * listeners are attached and no input is read here; only field assignment happens.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.local;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;

/**
 * 企业认证-银行信息页面的视图绑定
 */
public class EnterpriseBankInformationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it both as the object to clear and as
     * the guard against clearing twice.
     */
    public EnterpriseBankInformationFragment target;

    /**
     * Lookups run in field order, and each throws IllegalStateException when its id is not found
     * under source or the view has a different type; fields looked up before a failure remain set
     * on the fragment.
     */
    @UiThread
    public EnterpriseBankInformationFragment_ViewBinding(EnterpriseBankInformationFragment target, View source) {
        this.target = target;

        // The ids actionbar_back_iv and actionbar_title_tv are the same ones the basic-information
        // and corporate ID-card bindings look up, so each of those layouts must contain them.
        target.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'actionbarBack'", ImageView.class);
        target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'actionbarTitle'", TextView.class);
        // Several rows bind three views each: an ImageView such as bank or contactName, the input
        // or spinner for that row, and a TextView tip.
        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", ImageView.class);
        target.bankSpinner = Utils.findRequiredViewAsType(source, R.id.bankSpinner, "field 'bankSpinner'", DropdownSpinner.class);
        target.bankSpinnerTip = Utils.findRequiredViewAsType(source, R.id.bankSpinnerTip, "field 'bankSpinnerTip'", TextView.class);
        // areaInput is requested as a TextView, not an EditText, so any TextView subclass in the
        // layout satisfies the lookup.
        target.areaInput = Utils.findRequiredViewAsType(source, R.id.areaInput, "field 'areaInput'", TextView.class);
        target.areaTip = Utils.findRequiredViewAsType(source, R.id.areaTip, "field 'areaTip'", TextView.class);
        target.branchBankSpinner = Utils.findRequiredViewAsType(source, R.id.branchBankSpinner, "field 'branchBankSpinner'", DropdownSpinner.class);
        target.branchBankSpinnerTip = Utils.findRequiredViewAsType(source, R.id.branchBankSpinnerTip, "field 'branchBankSpinnerTip'", TextView.class);
        // The tip for this account input is bound later, as businessAccountTip; the order here
        // only decides which fields are already set if an earlier lookup fails.
        target.businessAccountInput = Utils.findRequiredViewAsType(source, R.id.businessAccountInput, "field 'businessAccountInput'", EditText.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", ImageView.class);
        target.contactNameInput = Utils.findRequiredViewAsType(source, R.id.contactNameInput, "field 'contactNameInput'", EditText.class);
        target.contactNameTip = Utils.findRequiredViewAsType(source, R.id.contactNameTip, "field 'contactNameTip'", TextView.class);
        target.contactCtfCode = Utils.findRequiredViewAsType(source, R.id.contactCtfCode, "field 'contactCtfCode'", ImageView.class);
        target.contactCtfCodeInput = Utils.findRequiredViewAsType(source, R.id.contactCtfCodeInput, "field 'contactCtfCodeInput'", EditText.class);
        target.contactCtfCodeTip = Utils.findRequiredViewAsType(source, R.id.contactCtfCodeTip, "field 'contactCtfCodeTip'", TextView.class);
        target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", ImageView.class);
        target.contactPhoneInput = Utils.findRequiredViewAsType(source, R.id.contactPhoneInput, "field 'contactPhoneInput'", EditText.class);
        target.contactPhoneTip = Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
        // Both the SMS and e-mail code rows are VerificationCodeLayout views under separate ids.
        target.smsAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.smsAuthCodeLayout, "field 'smsAuthCodeLayout'", VerificationCodeLayout.class);
        target.contactEmail = Utils.findRequiredViewAsType(source, R.id.contactEmail, "field 'contactEmail'", ImageView.class);
        target.contactEmailInput = Utils.findRequiredViewAsType(source, R.id.contactEmailInput, "field 'contactEmailInput'", EditText.class);
        target.contactEmailTip = Utils.findRequiredViewAsType(source, R.id.contactEmailTip, "field 'contactEmailTip'", TextView.class);
        target.emailAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.emailAuthCodeLayout, "field 'emailAuthCodeLayout'", VerificationCodeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.contactOtherInput = Utils.findRequiredViewAsType(source, R.id.contactOtherInput, "field 'contactOtherInput'", EditText.class);
        target.contactchannelTip = Utils.findRequiredViewAsType(source, R.id.contactchannelTip, "field 'contactchannelTip'", TextView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.bankNoTitle = Utils.findRequiredViewAsType(source, R.id.bankNoTitle, "field 'bankNoTitle'", TextView.class);
        target.bankNoInput = Utils.findRequiredViewAsType(source, R.id.bankNoInput, "field 'bankNoInput'", EditText.class);
        target.bankAccountNameInput = Utils.findRequiredViewAsType(source, R.id.bankAccountNameInput, "field 'bankAccountNameInput'", EditText.class);
        target.businessAccountTip = Utils.findRequiredViewAsType(source, R.id.businessAccountTip, "field 'businessAccountTip'", TextView.class);
        // The field name mWaitLayout differs from the id waitLayout; the description string
        // follows the field name, not the id.
        target.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
        // The id enterprise_basic_information must resolve to a ScrollView in this fragment's
        // layout, or the lookup throws.
        target.enterpriseBasicInformation = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_information, "field 'enterpriseBasicInformation'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the binding drop its own reference first while still
        // clearing the fragment's fields.
        EnterpriseBankInformationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this block the fragment no longer holds any of the thirty-four bound views through
        // these fields.
        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.bank = null;
        target.bankSpinner = null;
        target.bankSpinnerTip = null;
        target.areaInput = null;
        target.areaTip = null;
        target.branchBankSpinner = null;
        target.branchBankSpinnerTip = null;
        target.businessAccountInput = null;
        target.contactName = null;
        target.contactNameInput = null;
        target.contactNameTip = null;
        target.contactCtfCode = null;
        target.contactCtfCodeInput = null;
        target.contactCtfCodeTip = null;
        target.contactPhone = null;
        target.contactPhoneInput = null;
        target.contactPhoneTip = null;
        target.smsAuthCodeLayout = null;
        target.contactEmail = null;
        target.contactEmailInput = null;
        target.contactEmailTip = null;
        target.emailAuthCodeLayout = null;
        target.recyclerView = null;
        target.contactOtherInput = null;
        target.contactchannelTip = null;
        target.nextBtn = null;
        target.bankNoTitle = null;
        target.bankNoInput = null;
        target.bankAccountNameInput = null;
        target.businessAccountTip = null;
        target.mWaitLayout = null;
        target.enterpriseBasicInformation = null;
    }
}

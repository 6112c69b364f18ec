/*
 * Connects the contact-form views of an inflated layout to the fields of a
 * DunsContactInformationFragment, and later disconnects them. The constructor looks up 16 views by
 * resource id under the root view and assigns each to a fragment field. unbind sets those same
 * fields to null and clears target, so it can succeed only once after construction.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.oversea;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.widget.EmailAuthCodeLayout;

public class DunsContactInformationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. A null value after unbind is the only record that the bindings are
     * gone.
     */
    public DunsContactInformationFragment target;

    /**
     * source must hold every id below. findRequiredViewAsType throws IllegalStateException with
     * the field description when a view is missing or of another class.
     */
    @UiThread
    public DunsContactInformationFragment_ViewBinding(DunsContactInformationFragment target, View source) {
        this.target = target;

        // The id enterprise_basic_back_button is stored in backButton.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'backButton'", ImageView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", EditText.class);
        target.contactNameTip = Utils.findRequiredViewAsType(source, R.id.contactNameTip, "field 'contactNameTip'", TextView.class);
        target.contactJob = Utils.findRequiredViewAsType(source, R.id.contactJob, "field 'contactJob'", EditText.class);
        target.contactJobTip = Utils.findRequiredViewAsType(source, R.id.contactJobTip, "field 'contactJobTip'", TextView.class);
        target.contactBusinessPhone = Utils.findRequiredViewAsType(source, R.id.contactBusinessPhone, "field 'contactBusinessPhone'", EditText.class);
        target.contactBusinessTip = Utils.findRequiredViewAsType(source, R.id.contactBusinessTip, "field 'contactBusinessTip'", TextView.class);
        target.contactBusinessEmail = Utils.findRequiredViewAsType(source, R.id.contactBusinessEmail, "field 'contactBusinessEmail'", EditText.class);
        target.contactBusinessEmailTip = Utils.findRequiredViewAsType(source, R.id.contactBusinessEmailTip, "field 'contactBusinessEmailTip'", TextView.class);
        // Requests the app's EmailAuthCodeLayout class, so the view under this id must be of that
        // type.
        target.emailAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.emailAuthCodeLayout, "field 'emailAuthCodeLayout'", EmailAuthCodeLayout.class);
        target.contactEmailCodeTip = Utils.findRequiredViewAsType(source, R.id.contactEmailCodeTip, "field 'contactEmailCodeTip'", TextView.class);
        target.contactMessage = Utils.findRequiredViewAsType(source, R.id.contactMessage, "field 'contactMessage'", TextView.class);
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", TextView.class);
        // A CheckBox, unlike the TextView and EditText fields above.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps a local reference, because this.target is cleared before the fields are reset.
        DunsContactInformationFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 16 fields the constructor set, so the fragment keeps no views after this
        // returns.
        target.backButton = null;
        target.nextBtn = null;
        target.cancelBtn = null;
        target.contactName = null;
        target.contactNameTip = null;
        target.contactJob = null;
        target.contactJobTip = null;
        target.contactBusinessPhone = null;
        target.contactBusinessTip = null;
        target.contactBusinessEmail = null;
        target.contactBusinessEmailTip = null;
        target.emailAuthCodeLayout = null;
        target.contactEmailCodeTip = null;
        target.contactMessage = null;
        target.countryCode = null;
        target.checkBox = null;
    }
}

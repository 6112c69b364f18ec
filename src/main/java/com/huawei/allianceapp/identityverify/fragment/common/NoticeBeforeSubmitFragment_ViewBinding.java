/*
 * Connects the notice-before-submit fragment to seven views of its layout: two check boxes, three
 * clickable rich-text views, a tip text and a layout. The constructor assigns each view to a field
 * of the fragment. unbind reverses this once and leaves all seven fields null.
 */
package com.huawei.allianceapp.identityverify.fragment.common;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.terms.widget.richtext.ClickableRichTextView;

/**
 * NoticeBeforeSubmitFragment 的视图绑定
 */
public class NoticeBeforeSubmitFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null here marks that the bindings have already been
     * cleared.
     */
    public NoticeBeforeSubmitFragment target;

    @UiThread
    public NoticeBeforeSubmitFragment_ViewBinding(NoticeBeforeSubmitFragment target, View source) {
        this.target = target;

        // The quoted field description only feeds the exception message if the agreement_checkBox
        // view is missing or is not a CheckBox.
        target.agreementCheckBox = Utils.findRequiredViewAsType(source, R.id.agreement_checkBox, "field 'agreementCheckBox'", CheckBox.class);
        target.edmCheckBox = Utils.findRequiredViewAsType(source, R.id.EDM_checkBox, "field 'edmCheckBox'", CheckBox.class);
        target.agreementText = Utils.findRequiredViewAsType(source, R.id.agreement_text, "field 'agreementText'", ClickableRichTextView.class);
        target.edmText = Utils.findRequiredViewAsType(source, R.id.EDM_text, "field 'edmText'", ClickableRichTextView.class);
        target.privacyText = Utils.findRequiredViewAsType(source, R.id.privacy_text, "field 'privacyText'", ClickableRichTextView.class);
        target.agreementCheckTip = Utils.findRequiredViewAsType(source, R.id.agreement_check_tip, "field 'agreementCheckTip'", TextView.class);
        target.edmLayout = Utils.findRequiredViewAsType(source, R.id.EDM_layout, "field 'edmLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeBeforeSubmitFragment target = this.target;
        if (target == null) {
            // A second unbind ends here, because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.agreementCheckBox = null;
        target.edmCheckBox = null;
        target.agreementText = null;
        target.edmText = null;
        target.privacyText = null;
        target.agreementCheckTip = null;
        target.edmLayout = null;
    }
}

/*
 * Binds five views of the overseas submit-message screen from a root view into the target fragment
 * and clears them on unbind. It follows the same contract as the other bindings here: lookups
 * happen in the constructor, and a second unbind throws.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.oversea;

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

        // The back button field reads the view with ID enterprise_basic_back_button. The
        // fragment's layout must contain that ID as an ImageView, or construction throws.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'backButton'", ImageView.class);
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextButton'", TextView.class);
        target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
        target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", TextView.class);
        target.clickKnowMore = Utils.findRequiredViewAsType(source, R.id.click_know_more, "field 'clickKnowMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitMessageOverseasFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind fails at the null check.
        this.target = null;

        target.backButton = null;
        target.nextButton = null;
        target.accountName = null;
        target.accountType = null;
        target.clickKnowMore = null;
    }
}

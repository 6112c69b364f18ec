/*
 * Binds a MainMorePopupWindow to its user agreement and privacy statement text views, and forwards
 * each view's clicks to its own handler on the popup. Each view is stored twice: in the popup's
 * field and in this binding's field, so unbind can still reach it to remove the listener. unbind
 * clears the popup fields first, then the listeners and the local references.
 */
package com.huawei.allianceforum.common.presentation.ui.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.R;


public class MainMorePopupWindow_ViewBinding implements Unbinder {
    public MainMorePopupWindow target;

    /**
     * Local copies of the two clickable views. They survive the clearing of the popup's fields, so
     * their listeners can still be detached.
     */
    public View userAgreementView;

    public View privacyStatementView;

    @UiThread
    public MainMorePopupWindow_ViewBinding(final MainMorePopupWindow target, View source) {
        this.target = target;

        View userAgreementTextView = Utils.findRequiredView(source, R.id.user_agreement,
                "field 'userAgreementTextView' and method 'onClickUserAgreement'");

        // castView checks that the found view is a TextView and throws IllegalStateException if it
        // is not; the same view object is stored either way.
        target.userAgreementView = Utils.castView(userAgreementTextView, R.id.user_agreement,
                "field 'userAgreementTextView'", TextView.class);
        userAgreementView = userAgreementTextView;

        // Debounced, so a quick second tap does not call onUserAgreementClick again while the
        // first is pending.
        userAgreementTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserAgreementClick(v);
            }
        });

        View privacyStatementTextView = Utils.findRequiredView(source, R.id.privacy_statement,
                "field 'privacyStatementTextView' and method 'onClickPrivacyStatement'");

        target.privacyView = Utils.castView(privacyStatementTextView, R.id.privacy_statement,
                "field 'privacyStatementTextView'", TextView.class);
        privacyStatementView = privacyStatementTextView;

        privacyStatementTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivacyClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainMorePopupWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Here target is the local copy. The binding's own field is already null, so a repeated
        // unbind throws at the check above.
        target.userAgreementView = null;
        target.privacyView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;

        privacyStatementView.setOnClickListener(null);
        privacyStatementView = null;

    }
}

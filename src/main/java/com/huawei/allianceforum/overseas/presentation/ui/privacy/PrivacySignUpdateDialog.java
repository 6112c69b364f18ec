/*
 * Consent dialog for updated terms that reuses one layout for two pages, swapping the message text
 * and button labels in place. The first page is the privacy statement update with Cancel and Next;
 * the second is the user agreement update with Disagree and Agree. Next moves to the agreement
 * page, and Agree forwards to positiveListener without dismissing. The negative button on either
 * page calls negativeListener and dismisses. Link text is built with
 * PrivacySignDialog.createLinkSpan.
 */
package com.huawei.allianceforum.overseas.presentation.ui.privacy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;
import com.huawei.allianceforum.common.presentation.ui.TextRender;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.overseas.presentation.R;

import java.util.Collections;
import java.util.Optional;

public class PrivacySignUpdateDialog extends AlertDialog {
    public PrivacySignContentUrl urlProvider;
    public boolean showingUserAgreement = false;

    public TextView messageView;

    public TextView negativeButton;

    public TextView positiveButton;

    public View.OnClickListener positiveListener;

    public View.OnClickListener negativeListener;

    public PrivacySignUpdateDialog(@NonNull Context context, @NonNull PrivacySignContentUrl urlProvider) {
        super(context, R.style.ForumCommonPrivacy);
        this.urlProvider = urlProvider;
        setCancelable(false);
    }

    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    /**
     * The message view and buttons are looked up once here and reused by both pages, so
     * showPrivacyStatement and showUserAgreement depend on this having run first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes3.forum_dialog_privicay_sign_update);
        this.messageView = findViewById(ViewIds4.message);
        this.negativeButton = findViewById(ViewIds4.negative);
        this.positiveButton = findViewById(ViewIds4.positive);

        showPrivacyStatement();
    }

    /**
     * On the agreement page, Back returns to the statement. Otherwise it clicks the negative
     * button, which on the statement page runs onNegativeClicked. The dialog is not cancelable, so
     * super.onBackPressed does not close it.
     */
    @Override
    public void onBackPressed() {
        if (showingUserAgreement) {
            showPrivacyStatement();
        } else {
            negativeButton.performClick();
        }
        super.onBackPressed();
    }

    /**
     * Only the labels and listeners change; the same button views stay. Listeners are reset
     * because each page gives the buttons a different action, and this page uses throttled clicks.
     */
    private void showUserAgreement() {
        showingUserAgreement = true;

        bindUserAgreementText();

        negativeButton.setText(StringResourceIds3.forum_disagree);
        ViewClicks.setThrottledClickListener(negativeButton, createNegativeListener());

        positiveButton.setText(StringResourceIds3.forum_agree);
        ViewClicks.setThrottledClickListener(positiveButton, this::onAgreeClicked);
    }

    public final void bindUserAgreementText() {
        TextRender.RenderModel part = PrivacySignDialog.createLinkSpan(getContext(), StringResourceIds3.forum_user_agreement_link_title, urlProvider.getUserAgreementUrl());
        TextRender.renderResources(messageView, StringResourceIds3.forum_user_agreement_update_desc, StringResourceIds3.forum_split_symbol, Collections.singletonList(part));
    }

    /**
     * Leaves the dialog open; dismissing it is up to positiveListener.
     */
    public final void onAgreeClicked(View v) {
        Optional.ofNullable(positiveListener).ifPresent(l -> invokePositiveListener(v, l));
    }

    /**
     * This is also the first page: onCreate calls it, and Back from the agreement page returns
     * here with showingUserAgreement cleared.
     */
    private void showPrivacyStatement() {
        showingUserAgreement = false;

        bindPrivacyStatementText();

        negativeButton.setText(StringResourceIds3.forum_cancel);
        this.negativeButton.setOnClickListener(createNegativeListener());

        positiveButton.setText(StringResourceIds3.forum_next);
        this.positiveButton.setOnClickListener(this::onNextClicked);
    }

    public final void bindPrivacyStatementText() {
        TextRender.RenderModel part = PrivacySignDialog.createLinkSpan(getContext(), StringResourceIds3.forum_privacy_statement_update_link_title, urlProvider.getPrivacyUrl());
        TextRender.renderResources(messageView, StringResourceIds3.forum_privacy_statement_update_desc, StringResourceIds3.forum_split_symbol, Collections.singletonList(part));
    }

    private View.OnClickListener createNegativeListener() {
        return this::onNegativeClicked;
    }

    public final void onNextClicked(View v) {
        this.showUserAgreement();
    }

    /**
     * A null negativeListener is skipped, and the dialog is dismissed in either case.
     */
    public final void onNegativeClicked(View view) {
        Optional.ofNullable(negativeListener).ifPresent(l -> invokeNegativeListener(view, l));
        this.dismiss();
    }

    public static void invokePositiveListener(View v, View.OnClickListener l) {
        l.onClick(v);
    }

    public static void invokeNegativeListener(View view, View.OnClickListener listener) {
        listener.onClick(view);
    }
}

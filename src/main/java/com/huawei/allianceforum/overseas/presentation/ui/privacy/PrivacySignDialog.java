/*
 * Two-page consent dialog that shows the privacy statement first and then the user agreement, each
 * with a link that opens its URL in PrivacySignWebActivity. The positive button on the statement
 * page switches to the agreement page. The positive button on the agreement page forwards to the
 * caller's positiveListener without dismissing. The negative button on either page calls
 * negativeListener and dismisses. showingUserAgreement tracks the current page so that Back can
 * step from the agreement to the statement.
 */
package com.huawei.allianceforum.overseas.presentation.ui.privacy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;
import com.huawei.allianceforum.common.presentation.ui.TextRender;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.overseas.presentation.R;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class PrivacySignDialog extends AlertDialog {
    public final PrivacySignContentUrl urlProvider;
    public boolean showingUserAgreement = false;
    public View.OnClickListener negativeListener;
    public View.OnClickListener positiveListener;
    public String region;

    /**
     * The dialog is not cancelable, so only the negative path closes it. region stays null when
     * the Optional is empty, and showPrivacyStatement treats that like an empty region.
     */
    public PrivacySignDialog(@NonNull Context context, @NonNull PrivacySignContentUrl urlProvider, Optional<String> region) {
        super(context, R.style.ForumCommonPrivacy);
        this.urlProvider = urlProvider;
        region.ifPresent(this::setRegion);
        setCancelable(false);
    }

    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPrivacyStatement();
    }

    /**
     * On the agreement page, Back returns to the statement. On the statement page it runs the same
     * path as tapping the negative button, which calls negativeListener and dismisses. Because the
     * dialog is not cancelable, super.onBackPressed does not cancel it.
     */
    @Override
    public void onBackPressed() {
        if (showingUserAgreement) {
            showPrivacyStatement();
        } else {
            createNegativeListener().onClick(findViewById(ViewIds4.negative));
        }
        super.onBackPressed();
    }

    /**
     * Replaces the whole content view, so the button listeners must be set again after each
     * switch. The agreement page uses throttled click listeners, while the statement page uses
     * plain ones.
     */
    public final void showUserAgreement() {
        showingUserAgreement = true;
        setContentView(LayoutRes3.forum_dialog_privicay_sign_user_agreement);
        TextView messageView = this.findViewById(ViewIds4.message_bottom);
        List<TextRender.RenderModel> parts = Collections.singletonList(createLinkSpan(getContext(), StringResourceIds3.forum_user_agreement_link_title, urlProvider.getUserAgreementUrl()));
        if (messageView != null) {
            TextRender.renderResources(messageView, StringResourceIds3.forum_user_agreement_desc_bottom, StringResourceIds3.forum_split_symbol, parts);
        }
        View negativeButton = this.findViewById(ViewIds4.negative);
        ViewClicks.setThrottledClickListener(negativeButton, createNegativeListener());

        View positiveButton = this.findViewById(ViewIds4.positive);
        ViewClicks.setThrottledClickListener(positiveButton, this::onAgreementPositiveClicked);
    }

    /**
     * Unlike the negative path, this does not dismiss; closing the dialog is left to
     * positiveListener.
     */
    public final void onAgreementPositiveClicked(View v) {
        Optional.ofNullable(positiveListener).ifPresent(l -> invokePositiveListener(v, l));
    }

    public final void showPrivacyStatement() {
        showingUserAgreement = false;
        setContentView(LayoutRes3.forum_dialog_privicay_sign_privacy_statement);
        TextView messageView = this.findViewById(ViewIds4.message_bottom);
        List<TextRender.RenderModel> parts = Collections.singletonList(
            createLinkSpan(getContext(), StringResourceIds3.forum_privacy_statement_link_here, urlProvider.getPrivacyUrl()));
        if (messageView != null) {
            // A null or empty region, and any region not matched below, uses the default text.
            // Only the values "12" and "3" select the forum_privacy_statement_europe_desc_bottom
            // text.
            if (TextUtils.isEmpty(region)) {
                TextRender.renderResources(messageView, StringResourceIds3.forum_privacy_statement_desc_bottom, StringResourceIds3.forum_split_symbol, parts);
            } else if ("12".equals(region) || "3".equals(region)) {
                TextRender.renderResources(messageView, StringResourceIds3.forum_privacy_statement_europe_desc_bottom, StringResourceIds3.forum_split_symbol, parts);
            } else {
                TextRender.renderResources(messageView, StringResourceIds3.forum_privacy_statement_desc_bottom, StringResourceIds3.forum_split_symbol, parts);
            }
        }

        View negativeButton = this.findViewById(ViewIds4.negative);
        if (negativeButton != null) {
            negativeButton.setOnClickListener(createNegativeListener());
        }

        View positiveButton = this.findViewById(ViewIds4.positive);
        if (positiveButton != null) {
            positiveButton.setOnClickListener(this::onStatementPositiveClicked);
        }

    }

    public final View.OnClickListener createNegativeListener() {
        return this::onNegativeClicked;
    }

    public final void onStatementPositiveClicked(View v) {
        this.showUserAgreement();
    }

    /**
     * The caller's listener runs before dismiss. A null listener is skipped, so the dialog still
     * closes.
     */
    public final void onNegativeClicked(View view) {
        Optional.ofNullable(negativeListener).ifPresent(l -> invokeNegativeListener(view, l));
        this.dismiss();
    }

    /**
     * Builds one linked fragment for TextRender: the text from textRes in a medium sans-serif face
     * and primary blue, with a ClickableSpan that opens url in PrivacySignWebActivity. The
     * underline is turned off after the default link drawing state is applied.
     * PrivacySignUpdateDialog reuses this method.
     */
    public static TextRender.RenderModel createLinkSpan(Context context, @StringRes int textRes, String url) {
        return TextRender.builder()
                .text(context.getString(textRes))
                .addStyle(new TypefaceSpan("sans-serif-medium"))
                .addStyle(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PrivacySignWebActivity.openUrl(widget.getContext(), url);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                })
                .addStyle(new ForegroundColorSpan(context.getColor(R.color.forum_common_primary_blue)))
                .build();
    }

    public static void invokePositiveListener(View view, View.OnClickListener listener) {
        listener.onClick(view);
    }

    public static void invokeNegativeListener(View view, View.OnClickListener listener) {
        listener.onClick(view);
    }
}

/*
 * Asks the user to accept privacy terms in a dialog and drives the signing round trip. Subclasses
 * supply the text through initContent and the link size through getLinkTextSize, building it from
 * the plain, bold and link segment builders; a link opens PrivacySignWebActivity as unsigned. The
 * agree button runs signPrivacy, which shows a loading dialog, asks signService whether signing is
 * needed, signs if so, and ends in onSignSuccess, onSignFailed or onSignError. Success dismisses
 * the dialog and reports the agreed flag to successCallback; failure and error keep it open and
 * run failureCallback. The decline button and back both call exitPrivacy.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.util.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.ClickUtil;
import com.huawei.allianceapp.ErrorTips;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.PrivacySignService;
import com.huawei.allianceapp.PrivacyUrls;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SpanText;
import com.huawei.allianceapp.ToastUtil;
import com.huawei.allianceforum.common.presentation.dialog.LoadingDialog;
import com.huawei.allianceforum.local.presentation.ui.activity.PrivacySignWebActivity;

import j$.util.Optional;

/**
 * 协议弹窗基类
 *
 */
public abstract class BasePrivacyDialog extends AlertDialog {
    public final PrivacySignService signService;
    public final PrivacyUrls urlConfig;
    /**
     * Either callback may be null; both are run through Optional, so callers can leave either out.
     */
    public final Runnable failureCallback;
    public final Consumer<Boolean> successCallback;

    /**
     * Passed unchanged to successCallback by notifyAgreed; the result of the sign call itself is
     * not forwarded.
     */
    public final boolean agreed;

    @BindView(R.id.privacy_sign_dialog_title)
    public TextView title;

    @BindView(R.id.privacy_sign_dialog_message)
    public TextView message;

    @BindView(R.id.privacy_sign_dialog_link)
    public TextView linkMessage;

    @BindView(R.id.privacy_sign_agree)
    public TextView positive;

    @BindView(R.id.privacy_sign_cancel)
    public TextView negative;

    /**
     * Created on first use by getLoadingDialog and null until then, which dismissLoading
     * tolerates.
     */
    public LoadingDialog loadingDialog;

    public BasePrivacyDialog(@NonNull Context context,
                             @Nullable Consumer<Boolean> successCallback,
                             @Nullable Runnable failureCallback,
                             boolean agreed,
                             @NonNull PrivacyUrls config,
                             @NonNull PrivacySignService signService) {
        super(context, R.style.ForumCommonPrivacy);
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.agreed = agreed;
        this.urlConfig = config;
        this.signService = signService;
    }

    /**
     * Handles exceptions thrown by the query or sign calls, unlike onSignFailed, which handles a
     * sign call that completed without success.
     */
    public final void onSignError(String errorMessage, Throwable throwable) {
        dismissLoading();
        Logger.error(errorMessage, throwable);
        ErrorTips.show(getContext());
        Optional.ofNullable(failureCallback).ifPresent(Runnable::run);
    }

    public abstract void initContent();

    @DimenRes
    public abstract int getLinkTextSize();

    public SpanText.Segment buildPlainText(Context context, @StringRes int resId) {
        SpanText.Builder builder = SpanText.builder();
        builder.text(context.getString(resId));
        builder.span(new ForegroundColorSpan(context.getColor(R.color.forum_common_primary_black)));
        return builder.build();
    }

    public SpanText.Segment buildBoldText(Context context, @StringRes int resId) {
        SpanText.Builder builder = SpanText.builder();
        builder.text(context.getString(resId));
        builder.span(new StyleSpan(Typeface.BOLD));
        builder.span(new ForegroundColorSpan(context.getColor(R.color.forum_common_primary_black)));
        return builder.build();
    }

    /**
     * The link always opens the page with signed set to false, so that page shows no withdraw bar.
     * updateDrawState removes the underline, while the bold and blue spans still mark the text as
     * a link.
     */
    public SpanText.Segment buildLinkText(Context context,
                                          @StringRes int resId,
                                          PrivacyUrls config,
                                          boolean isUserAgreement) {
        SpanText.Builder builder = SpanText.builder();
        builder.text(context.getString(resId));
        builder.span(new StyleSpan(Typeface.BOLD));
        builder.span(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacySignWebActivity.start(context, config, isUserAgreement, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });
        builder.span(new ForegroundColorSpan(context.getColor(R.color.forum_common_primary_blue)));
        return builder.build();
    }

    public final View getContentView() {
        return findViewById(android.R.id.content);
    }

    public final void dismissLoading() {
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }

    public final void exitPrivacy() {
        dismiss();
        signService.exit(getContext());
    }

    public final void initViews() {
        ClickUtil.setOnClickListener(positive, v -> signPrivacy());
        ClickUtil.setOnClickListener(negative, v -> exitPrivacy());
        // getDimensionPixelSize returns pixels, so the unit must be COMPLEX_UNIT_PX; the default
        // sp unit would scale the value by density a second time.
        linkMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getContext().getResources().getDimensionPixelSize(getLinkTextSize()));
    }

    public final void showLoading() {
        getLoadingDialog().show();
    }

    public final void signPrivacy() {
        showLoading();
        // If no signing is needed the user has already agreed, so success is reported without
        // calling sign. A sign result with isSuccess false goes to onSignFailed, and thrown errors
        // go to onSignError.
        signService.querySign(queryResult -> {
            if (!queryResult.needSign()) {
                onSignSuccess();
                return;
            }
            signService.sign(queryResult, result -> {
                if (result.isSuccess()) {
                    onSignSuccess();
                    return;
                }
                onSignFailed();
            }, error -> onSignError("Sign privacy failed ", error));
        }, error -> onSignError("Sign privacy failed, query sign failed ", error));
    }

    public final LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setMessage(R.string.forum_local_privacy_sign_loading);
        }
        return loadingDialog;
    }

    /**
     * Overridable hook; onSignSuccess calls it only when successCallback is present.
     */
    protected void notifyAgreed(Consumer<Boolean> successCallback) {
        successCallback.accept(agreed);
    }

    @Override
    public void onBackPressed() {
        // Back acts like the decline button and leaves the privacy flow, rather than only closing
        // the dialog.
        exitPrivacy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the layout to be set first, and initViews and initContent need
        // the bound views, so this order must stay.
        setContentView(R.layout.forum_local_dialog_privacy_sign);
        ButterKnife.bind(this);
        initViews();
        initContent();

        // Clears the window's default backgrounds so the layout's own background shows; any
        // failure here is only logged, and the dialog still opens.
        try {
            getContentView().setBackground(null);
            getContentView().getRootView().setBackground(null);
            ViewParent contentViewParent = getContentView().getParent();
            if (contentViewParent instanceof ViewGroup) {
                ViewGroup contentViewGroup = (ViewGroup) contentViewParent;
                contentViewGroup.setBackground(null);
            }
        } catch (NullPointerException e) {
            Logger.warn("BasePrivacyDialog clear bg npe error !");
        } catch (Exception e) {
            Logger.warn("BasePrivacyDialog clear bg error !");
        }
    }

    public final void onSignFailed() {
        // The dialog is not dismissed here; it stays open after a failed sign so the user can
        // press agree again or decline.
        dismissLoading();
        ToastUtil.show(getContext(), R.string.forum_local_privacy_sign_failed);
        Optional.ofNullable(failureCallback).ifPresent(Runnable::run);
    }

    public final void onSignSuccess() {
        dismissLoading();
        // Dismisses before notifying, so the callback runs with the dialog already closed.
        dismiss();
        Optional.ofNullable(successCallback).ifPresent(this::notifyAgreed);
    }
}

/*
 * Shows a privacy document, either the user agreement or the privacy policy, in a web view. When
 * the agreement is opened as already signed, it adds a bottom bar that lets the user withdraw
 * consent. start packs the URL and two flags into an intent, and onCreate reads them back, adds
 * the cancel bar and registers the view model. Pressing the bar opens a confirmation dialog whose
 * positive button runs cancelSigning, which shows a loading dialog, queries the sign state and
 * then either exits directly or cancels the signature first. Errors are logged, show a tip and
 * hide the loading dialog, but leave the cancel dialog open.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;

import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.ErrorTips;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.PrivacyUrls;
import com.huawei.allianceapp.R;
import com.huawei.allianceforum.common.presentation.dialog.ForumAlertDialog;
import com.huawei.allianceforum.common.presentation.dialog.LoadingDialog;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseWebViewActivity;
import com.huawei.allianceforum.local.presentation.viewmodel.PrivacySignWebPageViewModel;
import com.huawei.secure.android.common.intent.SafeIntent;

public class PrivacySignWebActivity extends BaseWebViewActivity {
    /**
     * Both flags are filled from the intent by readIntentExtras; isSigned says whether the
     * agreement was opened as already signed.
     */
    public boolean isUserAgreement;
    public boolean isSigned;

    public ForumAlertDialog cancelDialog;

    public LoadingDialog loadingDialog;

    /**
     * The URL is chosen by isUserAgreement, so the page and the flag always match; signed decides
     * in the opened page whether the withdraw bar appears.
     */
    public static void start(Context context, PrivacyUrls config,
                             boolean isUserAgreement, boolean signed) {
        SafeIntent intent = new SafeIntent(new Intent(context,
                PrivacySignWebActivity.class));
        intent.putExtra("url", isUserAgreement ? config.getUserAgreementUrl() : config.getPrivacyPolicyUrl());
        intent.putExtra("is_user_agreement", isUserAgreement);
        intent.putExtra("signed", signed);
        // Android requires a new task when an activity is started from a context that is not an
        // Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public void clearWebCookies(String url) {
        // Overwrites the cookie for the url with an empty value, and flush writes the change to
        // persistent storage right away.
        CookieManager.getInstance().setCookie(url, "");
        CookieManager.getInstance().flush();
    }

    public final void cancelSigning() {
        getLoadingDialog().show();
        // If the server says signing is still needed, there is no signature to withdraw, so it
        // exits straight away; otherwise the query result is handed to cancelSign.
        signService.querySign(queryResult -> {
            if (queryResult.needSign()) {
                finishSigning();
            } else {
                signService.cancelSign(queryResult,
                        result -> finishSigning(),
                        throwable -> handleSignError("Cancel signing failed ", throwable));
            }
        }, throwable -> handleSignError("Query sign failed, cancel signing failed ", throwable));
    }

    public final void handleSignError(String errorMessage, Throwable throwable) {
        Logger.error(errorMessage, throwable);
        ErrorTips.show(PrivacySignWebActivity.this);
        loadingDialog.dismiss();
    }

    /**
     * Dismisses both dialogs without null checks, so it expects cancelDialog and loadingDialog to
     * exist, as they do when reached through the cancel dialog and cancelSigning.
     */
    public final void finishSigning() {
        cancelDialog.dismiss();
        loadingDialog.dismiss();
        signService.exit(PrivacySignWebActivity.this);
    }

    public final ForumAlertDialog getCancelDialog() {
        // Built once on first tap and reused by later taps, so the same confirmation instance is
        // shown each time.
        if (cancelDialog == null) {
            ForumAlertDialog.Builder builder = new ForumAlertDialog.Builder(this);
            builder.setMessage(R.string.forum_local_privacy_cancel_sign_message);
            builder.setPositiveButton(R.string.forum_local_privacy_cancel_sign_agree,
                    view -> cancelSigning(), false);
            builder.setNegativeButton(R.string.forum_local_privacy_sign_cancel);
            builder.setCancelable(false);
            cancelDialog = builder.create();
        }
        return cancelDialog;
    }

    public final LoadingDialog getLoadingDialog() {
        // Unlike the dialog class's variant, this one shows itself when first created;
        // cancelSigning then calls show again on the same instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage(R.string.forum_local_privacy_sign_loading);
            loadingDialog.show();
        }
        return loadingDialog;
    }

    public final void setupCancelView() {
        // The withdraw bar appears only for the user agreement opened as signed; the privacy
        // policy or an unsigned agreement gets none.
        if (isUserAgreement && isSigned) {
            View cancelView = View.inflate(this, R.layout.forum_local_privacy_sign_cancel_signing, null);
            addBottomView(cancelView);
            cancelView.findViewById(R.id.cancel).setOnClickListener(v -> getCancelDialog().show());
        }
    }

    public final void initViewModel() {
        PrivacySignWebPageViewModel viewModel = viewModelFactory.create(PrivacySignWebPageViewModel.class);
        getLifecycle().addObserver(viewModel);
        viewModel.setUserAgreement(isUserAgreement);
    }

    public final void readIntentExtras() {
        isUserAgreement = getIntent().getBooleanExtra("is_user_agreement", false);
        // Falls back to the current field value, which is false on a fresh instance.
        isSigned = getIntent().getBooleanExtra("signed", isSigned);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because setupCancelView and initViewModel both read the flags it sets.
        readIntentExtras();
        setupCancelView();
        initViewModel();
    }

    @Override
    public void initWebView() {
        // Installs the forum web view client before loadPage, so the page load goes through that
        // client.
        webView.setup(new ForumCommonBaseWebViewActivity.ForumWebViewClient(this, true), false);
        loadPage();
    }
}

/*
 * WebView screen that shows a privacy page and can offer a red Disable action in the action bar.
 * The Intent flag showCancelPrivacySign, read in onCreate before setupDisableButton uses it, both
 * enables that action and picks the page name reported on resume and pause. Disabling shows a
 * confirmation dialog and then calls PrivacySignHelper.checkSignState. On a true result the button
 * is hidden, forum cache and preferences are cleared, and the app restarts at the main tab in a
 * new task.
 */
package com.huawei.allianceforum.overseas.presentation.ui.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceapp.DoubleCheckDialog;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.InternalFileHelper;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.PrivacySignHelper;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseWebViewActivity;
import com.huawei.allianceforum.overseas.presentation.R;
import com.huawei.allianceforum.overseas.presentation.ui.activity.BaseWebViewActivity;
import com.huawei.allianceforum.overseas.data.source.local.file.SharedPreferencesHelper;
import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Optional;

/**
 * Web page for a privacy document. When showCancelPrivacySign is set, it can add a red Disable
 * action to the action bar. After confirmation, that action calls checkSignState, and on success
 * it restarts the app at the main tab.
 */
public class PrivacySignWebActivity extends BaseWebViewActivity {
    public boolean showCancelPrivacySign;

    @Override
    public void setupWebView() {
        webView.setWebViewClient(new ForumCommonBaseWebViewActivity.ForumWebViewClient(this), false);
        applyChromeClient();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentFlags();
        webView.getSettings().setDomStorageEnabled(true);
        setupDisableButton();
    }

    public final void readIntentFlags() {
        Intent intent = getIntent();
        showCancelPrivacySign = intent.getBooleanExtra("showCancelPrivacySign", false);
    }

    /**
     * The Disable action is offered only to an active account that is not in forced login, and
     * only when the Intent asked for it; otherwise the action bar is left alone. A missing action
     * bar or custom view also leaves it unchanged.
     */
    public final void setupDisableButton() {
        if (!loginManager.isAccountActive() || loginManager.isForceLogin()) {
            return;
        }
        if (!showCancelPrivacySign) {
            return;
        }
        Optional.ofNullable(getSupportActionBar())
            .map(ActionBar::getCustomView)
            .map(this::findDisableButton)
            .ifPresent(this::checkDisableButton);
    }

    /**
     * The result is cast without a check, so the view found by the right text id must be a
     * TextView.
     */
    public final TextView findDisableButton(View customView) {
        View view = customView.findViewById(actionBarHelper.getRightTextId());
        return (TextView) view;
    }

    /**
     * Asks PrivacySignHelper for the sign state through PrivacySignViewModel. The answer is passed
     * to styleDisableButton, and errors are only logged.
     */
    public final void checkDisableButton(TextView view) {
        PrivacySignViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(PrivacySignViewModel.class);
        PrivacySignHelper.newInstance(this).queryPrivacySign(viewModel,
            (available) -> styleDisableButton(view, available),
            ex -> logDisableError(ex));
    }

    public static void logDisableError(Throwable ex) {
        ForumLogger2.info("show disable privacy button error");
    }

    /**
     * Styles the action only when available is false. When it is true, the right text stays as it
     * was and no click listener is added.
     */
    public final void styleDisableButton(TextView view, Boolean available) {
        if (available) {
            return;
        }
        actionBarHelper.setRightText(StringResourceIds3.forum_disable);
        view.setTextColor(getColor(R.color.forum_common_red_discard));
        view.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        view.setOnClickListener(this::showDisableConfirm);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (showCancelPrivacySign) {
            // The reported page name depends only on the flag, not on the URL shown.
            eventReporter.reportPageVisit("forum.user agreement");
        } else {
            eventReporter.reportPageVisit("forum.privacy statement");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (showCancelPrivacySign) {
            eventReporter.reportVisit("forum.user agreement");
        } else {
            eventReporter.reportVisit("forum.privacy statement");
        }
    }

    /**
     * Tapping Disable only opens a confirmation. The disable request starts from the dialog's
     * positive button, and the tapped action-bar view is passed along so it can be hidden on
     * success.
     */
    public final void showDisableConfirm(View disableButton) {
        new DoubleCheckDialog.Builder(this)
            .setTitle(StringResourceIds3.forum_privacy_sign_disable_dialog_title)
            .setMessage(StringResourceIds3.forum_privacy_sign_disable_dialog_message)
            .setNegativeButton(StringResourceIds3.forum_cancel)
            .setPositiveButton(StringResourceIds3.forum_disable, view -> disablePrivacy(disableButton, view))
            .show();
    }

    public final void disablePrivacy(View disableButton, View dialogButton) {
        PrivacySignHelper.newInstance(this)
            .checkSignState(this,
                (result) -> onDisableResult(disableButton, result),
                error -> onDisableFailure(error));
    }

    /**
     * On true, the button is hidden, the helper state is updated, local data is reset and the main
     * tab is relaunched. On false, only a failure toast shows and nothing is cleared.
     */
    public final void onDisableResult(View disableButton, Boolean result) {
        if (result) {
            disableButton.setVisibility(View.GONE);

            PrivacySignHelper helper = PrivacySignHelper.newInstance(this);
            helper.checkPrivacyOnLaunch();
            helper.setSignFlag(true);

            ToastUtils.showToastById(this, StringResourceIds3.forum_privacy_disable_success_tips);
            this.markPrivacySigned();

            launchMainTab();
        } else {
            ToastUtils.showToastById(this, StringResourceIds3.forum_privacy_disable_failed_tips);
        }
    }

    public final void onDisableFailure(Throwable throwable) {
        FragmentUtils.showNetworkToast(this);
    }

    public final void launchMainTab() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.huawei.allianceapp.MainTabActivity");
        // NEW_TASK with CLEAR_TASK removes the current task, including this page, so Back does not
        // return here after disabling.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        IntentUtils.safeStartActivity(this, intent);
    }

    /**
     * clearAll runs before the is_need_sign write so that the flag survives the wipe; reversing
     * the order would erase it.
     */
    private void markPrivacySigned() {
        InternalFileHelper.clearForumCacheAsync(this);
        SharedPreferencesHelper.getInstance(this).clearAll();
        SharedPreferencesHelper.getInstance(this).putBoolean3("is_need_sign", true);
    }

    public static void openUrl(Context context, String url) {
        openUrlWithCancelOption(context, url, false);
    }

    /**
     * An empty url starts nothing. A context that is not an Activity, such as an application
     * context, needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void openUrlWithCancelOption(Context context, String url, boolean showCancelPrivacySign) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new SafeIntent(new Intent(context, PrivacySignWebActivity.class));
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("showCancelPrivacySign", showCancelPrivacySign);
        IntentUtils.safeStartActivity(context, intent);
    }
}

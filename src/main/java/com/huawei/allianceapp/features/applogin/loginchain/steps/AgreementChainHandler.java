/*
 * Login step that holds the chain until the user has agreed to the current terms. start saves the
 * chain callback and registers a listener with TermsHelper; the step only moves on when that
 * listener hears a sign status. No record leads to the privacy agreement screen, an older signed
 * version leads to the terms dialog, and any other status is signed if needed and passes. Every
 * path ends in onAgreementChanged, which proceeds on agreement and otherwise fails the chain with
 * -1.
 */
package com.huawei.allianceapp.features.applogin.loginchain.steps;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.thread.UiExec;
import com.huawei.alliance.oauth.avoidactivityonresult.AvoidOnResult;
import com.huawei.allianceapp.StateListener;
import com.huawei.allianceapp.features.applogin.loginchain.LoginChainHandler;
import com.huawei.allianceapp.handlers.DispatchMessageHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.terms.SignStatus;
import com.huawei.allianceapp.terms.TermsDialog;
import com.huawei.allianceapp.terms.TermsHelper;
import com.huawei.allianceapp.terms.TermsListener;
import com.huawei.allianceapp.terms.activity.PrivacyAgreementActivity;
import com.huawei.allianceforum.common.presentation.ActivityStack;

import java.util.Optional;

public class AgreementChainHandler extends LoginChainHandler {

    public static final String TAG = "AgreementChainHandler";

    public TermsDialog termsDialog;

    {
        termsDialog = null;
    }

    {
        // Exclusion lists given to the manager are matched against this name.
        this.handlerName = AgreementChainHandler.class.getSimpleName();
    }

    public TermsListener termsListener = new TermsListener() {
        @Override
        public void onStatusChanged(int status) {
            AlianceAppLog.logError(TAG, "onQueryResult: " + status);
            if (SignStatus.SIGN_STATUS_NOT_DO.getValue().intValue() == status) {
                UiExec.post(new Runnable() {
                    @Override
                    public void run() {
                        // Without a top activity there is nothing to host the agreement screen, so
                        // the chain fails.
                        Optional<Activity> topActivity = ActivityStack.getTopActivity();
                        if (topActivity.isPresent()) {
                            // Request code 1. Only RESULT_OK from the agreement screen counts as
                            // agreeing; any other result code fails the chain.
                            new AvoidOnResult(topActivity.get()).launchActivity(PrivacyAgreementActivity.class,
                                (resultCode, data) -> this.handleResult(resultCode, data), 1, null);
                        } else {
                            complete(false);
                        }
                    }

                    private void handleResult(int resultCode, Intent data) {
                        termsListener.onAgreementChanged(resultCode == Activity.RESULT_OK);
                    }
                });
            } else if (SignStatus.SIGN_STATUS_OLD_VERISON.getValue().intValue() == status) {
                UiExec.post(new Runnable() {
                    @Override
                    public void run() {
                        showAgreementDialog();
                    }
                });
            } else {
                AlianceAppLog.logError(TAG, "onQueryResult: signed latest version");
                // Both outcomes of signing count as agreed, so a signing failure does not stop
                // login here.
                TermsHelper.getInstance().signIfNeeded(true, new Callback() {
                    @Override
                    public void onSuccess() {
                        termsListener.onAgreementChanged(true);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        termsListener.onAgreementChanged(true);
                    }
                });
            }
        }

        @Override
        public void onAgreementChanged(boolean isAgreed) {
            if (isAgreed) {
                AlianceAppLog.logError(TAG, "click terms agree");
                proceed();
            } else {
                complete(false);
            }
        }
    };

    @Override
    public void start(com.huawei.alliance.oauth.Callback callback) {
        // The callback is stored before the listener is added because proceed and complete read it
        // when the listener fires.
        this.callback = callback;
        TermsHelper.getInstance().addTermsListener(termsListener);
    }

    public final void showAgreementDialog() {
        Optional<Activity> topActivity = ActivityStack.getTopActivity();
        // The dialog needs a FragmentActivity's fragment manager, so any other top activity, or
        // none, fails the chain.
        if (!topActivity.isPresent() || !(topActivity.get() instanceof FragmentActivity)) {
            complete(false);
            return;
        }

        FragmentActivity activity = (FragmentActivity) topActivity.get();
        // One dialog instance is kept and reused across status changes until a failed show drops
        // it.
        if (termsDialog == null) {
            termsDialog = TermsDialog.newInstance();
        }

        // The dialog reports agree (true) or disagree (false) through onToggle.
        termsDialog.setResultListener(new StateListener() {
            @Override
            public void onToggle(boolean isAgreed) {
                termsListener.onAgreementChanged(isAgreed);
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        AlianceAppLog.logError(TAG, " fragment is show  : "
            + (termsDialog.getDialog() != null ? termsDialog.getDialog().isShowing() : " null"));
        // The dialog is shown only when it is not already visible and the shared TermsDialog flag
        // is unset. This stops repeated old-version statuses from stacking dialogs, and when the
        // show is skipped nothing is reported from here.
        if ((termsDialog.getDialog() == null || !termsDialog.getDialog().isShowing())
            && !TermsDialog.getAgreeFlag()) {
            try {
                termsDialog.show(ft, "userAgreement");
                TermsDialog.setAgreeFlag(true);
            } catch (IllegalStateException ex) {
                DispatchMessageHandler.clearPendingMessage();
                AlianceAppLog.logVerbose(TAG, "show terms dialog failed");
                termsDialog = null;
                TermsDialog.setAgreeFlag(false);
                complete(false);
            }
        }
    }
}

/*
 * Shared base for the region-specific privacy pages, giving them the two exits and the span
 * helpers. agreeAndContinue records consent, syncs it when an account is logged in, and finishes
 * the host activity with RESULT_OK. disagreeAndExit clears an earlier consent, broadcasts the
 * force-exit action and finishes with RESULT_CANCELED. Subclasses must assign linkColor before
 * calling addColorSpan, because the helper reads the field at call time.
 */
package com.huawei.allianceapp.terms.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;

import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AgreementManager;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.BroadcastHelper;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.oauth.avoidactivityonresult.CommonTipDialog;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.StringResourceIds;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.ThreadUtils;
import com.huawei.allianceapp.terms.PrivacyClickSpan;
import com.huawei.allianceapp.terms.TermsEnum;
import com.huawei.allianceapp.terms.TermsSpUtil;
import com.huawei.allianceapp.terms.termssign.TermsSign;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceforum.common.presentation.ActivityStack;

import java.util.Optional;

/**
 * 隐私政策界面基类Fragment
 *
 */
public class BasePrivacyFragment extends BaseFragment {
    /**
     * Colour used for highlighted phrases; it stays 0 until a subclass sets it.
     */
    public int linkColor;

    @Override
    public String getPageId() {
        return "empty";
    }

    public void agreeAndContinue() {
        AgreementManager.getInstance().setAgreed(true);
        SystemUtil.ensureUuid(getContext(), "uuid_name");
        AlianceAppLog.logInfo("BasePrivacyFragment", "user agree terms");
        // Only a logged-in account marks the terms signed and starts the consent sync; without a
        // login, only the local steps above run.
        if (AccountManager2.isLoggedIn(getContext())) {
            TermsSpUtil.setTermsSigned(true);
            AgreementManager.getInstance().syncAgreement(true, new ResultCallback4() {
                // Clears the stored agreement flag and shows the child_not_allow_use message on
                // whatever activity is on top of ActivityStack when this runs, since the page that
                // started the sync has been finished below. With no top activity, only the flag is
                // cleared.
                private static void showChildNotAllowedDialog() {
                    Context context = AllianceApplication.getInstance().getApplicationContext();
                    AccountManager2.setAgreementFlag(context, false);
                    // 弹出提示框
                    Optional<Activity> activityOptional = ActivityStack.getTopActivity();
                    if (activityOptional.isPresent()) {
                        CommonTipDialog tipDialog = new CommonTipDialog(activityOptional.get());
                        tipDialog.setMessageRes(StringResourceIds.child_not_allow_use);
                        tipDialog.show();
                    }
                }

                @Override
                public void onFailure(String message) {
                    // Reacts only to this exact failure message on the China mainland; any other
                    // failure does nothing here, and the activity has still closed with RESULT_OK.
                    if (TermsSign.isChinaMainland() && "920110041".equals(message)) {
                        // 延时1秒后弹出提示框
                        ThreadUtils.postDelayed(() -> showChildNotAllowedDialog(), 1000L);
                    }
                }
            });
        }
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    public void disagreeAndExit() {
        // Clears the stored flag only when consent had been given, so declining on a first run
        // leaves it untouched.
        if (AgreementManager.getInstance().isAgreed()) {
            AccountManager2.setAgreementFlag(getContext(), false);
        }
        BroadcastHelper.getInstance().sendBroadcast("com.huawei.allianceapp.PRIVACY_AGREEMENT_FORCE_EXIT_ACTION",
                new Intent("com.huawei.allianceapp.PRIVACY_AGREEMENT_FORCE_EXIT_ACTION"));
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    public void addColorSpan(SpannableString spannableString, String permission) {
        PrivacyClickSpan.highlightMatch(spannableString, permission, linkColor);
    }

    public void addClickableSpan(SpannableString spannableString, String linkText,
                                 TermsEnum agreementType) {
        PrivacyClickSpan.linkText(getContext(), spannableString, linkText, agreementType);
    }
}

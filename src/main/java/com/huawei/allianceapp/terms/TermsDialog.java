/*
 * Bottom sheet that asks the user to accept updated terms and picks its content by region.
 * onCreateView inflates the layout and calls setupViews, which sets the static agreementStatus
 * from the region code (1 for eu, 3 for ru and afl, 0 for cn and any other code) and then fills
 * the title, description, link line and buttons for that status. Under status 1, Next moves to the
 * agreement step and sets status 2; the back key in status 2 reruns setupViews to return to the
 * first step. Agree and Cancel dismiss the dialog and report true or false to the StateListener,
 * and Agree also records the signature and syncs it.
 */
package com.huawei.allianceapp.terms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.ActivityHolder;
import com.huawei.alliance.oauth.avoidactivityonresult.CommonTipDialog;
import com.huawei.allianceapp.AgreementManager;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.ClickableLinkMovementMethod;
import com.huawei.allianceapp.GsonUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.RemoteConfigManager;
import com.huawei.allianceapp.SignStatusChecker;
import com.huawei.allianceapp.StateListener;
import com.huawei.allianceapp.StringResourceIds;
import com.huawei.allianceapp.StringUtils3;
import com.huawei.allianceapp.ThreadUtils;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.terms.bean.ClickableTextBean;
import com.huawei.allianceapp.terms.termssign.DomesticTermsSign;
import com.huawei.allianceapp.terms.termssign.OverseaTermsSign;
import com.huawei.allianceapp.terms.widget.richtext.ClickableRichTextView;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.ui.dialog.BottomDialogFragment;
import com.huawei.allianceapp.utils.AllianceStringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Optional;

/**
 * Dialog for update tips
 *
 */
@SuppressLint("ValidFragment")
public class TermsDialog extends BottomDialogFragment {
    /**
     * Static, so it outlives any one dialog; onAgree and onDisagree both reset it to false.
     */
    public static Boolean agreeFlag = false;

    /**
     * Set in onAttach and used for the localized string lookups, so it is null until the fragment
     * is attached.
     */
    public Context context;

    public TextView titleView;

    public TextView descView;

    public ClickableRichTextView linkView;

    public TextView agreeButton;

    public TextView cancelButton;

    public TextView nextButton;

    /**
     * Static dialog step: 1 for eu before Next, 2 after Next, 3 for ru and afl, 0 otherwise.
     * Because it is static, the last dialog to run setupViews or onNextStep decides what
     * getAgreementStatus reports.
     */
    public static int agreementStatus = 0;

    /**
     * Set only in setupViews. Before the first onCreateView it is false, so show() asks
     * RegionManager directly.
     */
    public boolean isGlobalRegion = false;

    /**
     * Told true on agree and false on cancel or back; when it is null, nothing is notified.
     */
    public StateListener resultListener;

    /**
     * Creates a new dialog
     */
    public static TermsDialog newInstance() {
        return new TermsDialog();
    }

    public static void setAgreeFlag(Boolean agreeFlag) {
        TermsDialog.agreeFlag = agreeFlag;
    }

    public static int getAgreementStatus() {
        return agreementStatus;
    }

    /**
     * Ignores the screen size and lets the sheet wrap its content.
     */
    @Override
    public int computeHeight(int screenWidth, float screenHeight) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the string and span lookups in setupViews, which runs later from
        // onCreateView.
        this.context = context;
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_agreement, container, false);
        titleView = view.findViewById(R.id.dialog_privacy_update_title);
        descView = view.findViewById(R.id.dialog_privacy_update_desc);
        linkView = view.findViewById(R.id.dialog_privacy_update_link);
        agreeButton = view.findViewById(R.id.dialog_privacy_update_agree);
        cancelButton = view.findViewById(R.id.dialog_privacy_update_cancel);
        nextButton = view.findViewById(R.id.dialog_privacy_update_next);

        // Both buttons skip a click that isFastClick reports, so a double tap does not run agree
        // or disagree twice; Next makes the same check inside onNextStep.
        cancelButton.setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            onDisagree();
        });
        agreeButton.setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            onAgree();
        });
        nextButton.setOnClickListener(v -> onNextStep(v));

        AppLog.logInfo("TermsDialog", "onCreateView");
        setupViews();
        return view;
    }

    // Content selection Refresh
    private void setupViews() {
        // isGlobalRegion is refreshed first because every localized lookup below takes it as an
        // argument.
        String regionCode = RegionManager.getInstance().getRegionCode();
        isGlobalRegion = RegionManager.getInstance().isGlobalRegion();
        switch (regionCode) {
            case "eu":
                agreementStatus = 1;
                // The eu cancel label always comes from the global string set, whatever
                // isGlobalRegion says.
                cancelButton.setText(StringUtils3.getLocalizedString(context, "cancel", true));
                break;
            case "ru":
            case "afl":
                agreementStatus = 3; // not agree
                cancelButton.setText(StringUtils3.getLocalizedString(context, "not_agree", true));
                break;
            case "cn":
            default:
                agreementStatus = 0;
                cancelButton.setText(StringUtils3.getLocalizedString(context, "cancel",
                        isGlobalRegion));
                break;
        }
        agreeButton.setText(StringUtils3.getLocalizedString(context, "agree", isGlobalRegion));
        nextButton.setText(StringUtils3.getLocalizedString(context, "next_step", isGlobalRegion));

        setupTitle();

        // eu starts on the privacy step, with Next shown in place of Agree; every other status
        // offers Agree at once.
        if (agreementStatus == 1) {
            showPrivacyUpdateText(); // show privacy tip text
            nextButton.setVisibility(View.VISIBLE);
            agreeButton.setVisibility(View.GONE);
        } else {
            showUpdateDescription();
            nextButton.setVisibility(View.GONE);
            agreeButton.setVisibility(View.VISIBLE);
        }

        setupLinkText(agreementStatus);
        final ClickableLinkMovementMethod clickableLinkMovementMethod =
            ClickableLinkMovementMethod.getInstance();
        clickableLinkMovementMethod.setClickedColor(getResources()
                .getColor(R.color.btn_bg_primary, null));
        clickableLinkMovementMethod.setPressedColor(getResources()
                .getColor(R.color.darkBlue, null));
        // Support jump link
        if (agreementStatus != 0) {
            linkView.setMovementMethod(clickableLinkMovementMethod);
        }
        // Support jump link
        descView.setMovementMethod(clickableLinkMovementMethod);

        // The key listener is set again on every setupViews run and replaces the previous one.
        // Only the key-up of Back is consumed. In status 2 it returns to the first step; in any
        // other status it closes the dialog and reports false, the same as Cancel.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     android.view.KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP
                            && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (getAgreementStatus() == 2) {
                            refreshContent(TermsDialog.this);
                        } else {
                            dismiss();
                            if (getResultListener(TermsDialog.this) != null) {
                                getResultListener(TermsDialog.this).onToggle(false);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * onClick Next
     *
     * @param view The view that was clicked.
     */
    private void onNextStep(View view) {
        if (isFastClick()) {
            return;
        }
        // showAgreementUpdateText must run first because it sets agreementStatus to 2, which
        // setupLinkText then reads to build the agreement link.
        showAgreementUpdateText();
        setupLinkText(agreementStatus);
        nextButton.setVisibility(View.GONE);
        agreeButton.setVisibility(View.VISIBLE);
        // From this step on, Cancel reads "not agree", taken from the global string set.
        cancelButton.setText(StringUtils3.getLocalizedString(context, "not_agree",
                true));
    }

    /**
     * setup title
     */
    public final void setupTitle() {
        String title;
        // Status 0 uses a fixed title. Other statuses name what changed: both documents, the
        // privacy policy only, or otherwise the agreement, which is also the fallback when neither
        // sign status is old.
        if (agreementStatus == 0) {
            title = getString(R.string.agreement_change_title);
        } else {
            if (isPrivacyOld() && isAgreementOld()) {
                title = StringUtils3.getLocalizedString(context,
                        "user_privacy_agreement_update_title", isGlobalRegion);
            } else if (isPrivacyOld()) {
                title = StringUtils3.getLocalizedString(context,
                        "user_privacy_agreement_update_privacy_title", isGlobalRegion);
            } else {
                title = StringUtils3.getLocalizedString(context,
                        "user_privacy_agreement_update_agreement_title", isGlobalRegion);
            }
        }
        titleView.setText(title);
    }

    public final void setupLinkText(int agreementStatus) {
        // Status 0 takes the text from remote config. The locale is en_us when
        // AccountUtils.isSiteIdStale is true and zh_cn otherwise, and the first entry whose lang
        // matches (ignoring case) is URL-decoded as UTF-8, with clicks sent to openUrl. When no
        // entry matches, the link view keeps its earlier text.
        if (agreementStatus == 0) {
            String locale = AccountUtils.isSiteIdStale(getContext()) ? "en_us" : "zh_cn";
            Optional<ClickableTextBean> optional =
                GsonUtils.getObjectList(RemoteConfigManager.getInstance()
                    .getConfigString("user_privacy_agreement_update"), ClickableTextBean.class)
                    .stream().filter(clickableTextBean -> matchesLang(locale, clickableTextBean)).findFirst();
            if (optional.isPresent()) {
                try {
                    ClickableTextBean clickableTextBean = optional.get();
                    String text = URLDecoder.decode(clickableTextBean.getMainText(), "UTF-8");
                    linkView.setText(text);
                    linkView.setSpanOnClick(TermsDialog::openUrl);
                } catch (UnsupportedEncodingException e) {
                    AppLog.logDebug("TermsDialog", "link text UnsupportedEncodingException");
                }
            }
        } else {
            String and = StringUtils3.getLocalizedString(context, "and", isGlobalRegion);
            String userName = StringUtils3.getLocalizedString(context,
                    "alliance_user_agreement", isGlobalRegion);
            String privacyName = StringUtils3.getLocalizedString(context,
                    "alliance_private_privacy", isGlobalRegion);

            SpannableString spannableString;
            // Status 1 fills only the third slot and status 2 only the first, so the other name is
            // absent from the text and applyLinkSpan gives it no span.
            if (agreementStatus == 1) { // privacy update
                spannableString = new SpannableString(getString(AllianceStringUtils.getLocalizedStringId(context,
                        "user_privacy_agreement_update_link", isGlobalRegion), "", "", privacyName));
            } else if (agreementStatus == 2) { // agreement update
                spannableString = new SpannableString(getString(AllianceStringUtils.getLocalizedStringId(context,
                        "user_privacy_agreement_update_link", isGlobalRegion), userName, "", ""));
            } else {
                spannableString = buildAgreementText(userName, privacyName, and);
            }
            // Each name found in the text gets a PrivacyClickSpan that opens the matching
            // document.
            applyLinkSpan(spannableString, userName, TermsEnum.DEVELOPER_AGREEMENT);
            applyLinkSpan(spannableString, privacyName, TermsEnum.USER_PRIVACY);
            linkView.setText(spannableString);
            // Drops the click handler that the status-0 branch installs; the PrivacyClickSpan
            // instances handle clicks here.
            linkView.setSpanOnClick(null);
        }
    }

    public final boolean isAgreementOld() {
        // Both checks compare the sign status stored by TermsSpUtil with SIGN_STATUS_OLD_VERISON.
        return TermsSpUtil.getAgreementSignStatus() == SignStatus.SIGN_STATUS_OLD_VERISON.getValue();
    }

    public final boolean isPrivacyOld() {
        return TermsSpUtil.getPrivacySignStatus() == SignStatus.SIGN_STATUS_OLD_VERISON.getValue();
    }

    public final SpannableString buildAgreementText(String userName, String privacyName, String and) {
        // Used for status 3. When both documents are old, the three slots read agreement, "and",
        // privacy; when only privacy is old, its name goes in the first slot; otherwise the
        // agreement name stands alone.
        if (isPrivacyOld() && isAgreementOld()) {
            return new SpannableString(
                    getString(AllianceStringUtils.getLocalizedStringId(context,
                            "user_privacy_agreement_update_link", isGlobalRegion),
                            userName, and, privacyName));
        } else if (isPrivacyOld()) {
            return new SpannableString(
                    getString(AllianceStringUtils.getLocalizedStringId(context,
                            "user_privacy_agreement_update_link", isGlobalRegion),
                            privacyName, "", ""));
        } else {
            return new SpannableString(
                    getString(AllianceStringUtils.getLocalizedStringId(context,
                        "user_privacy_agreement_update_link", isGlobalRegion),
                        userName, "", ""));
        }
    }

    private void applyLinkSpan(SpannableString spannableString, String inlineText, TermsEnum agreementType) {
        // Spans the first occurrence of the trimmed name. For example, in "Read X and Y" the name
        // " Y " trims to "Y", giving start 11 and end 12. A name that is not found adds no span,
        // and the region and country are read when the span is created.
        if (!TextUtils.isEmpty(inlineText)) {
            inlineText = inlineText.trim();
        }
        final int start = spannableString.toString().indexOf(inlineText);
        if (start >= 0) {
            int end = start +  inlineText.length();
            final PrivacyClickSpan agreementLinkSpan = new PrivacyClickSpan(context, agreementType,
                    RegionManager.getInstance().isGlobalRegion(),
                    RegionManager.getInstance().getCountry());
            spannableString.setSpan(agreementLinkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public final void onAgree() {
        // The signature is stored locally before the sync result is known. The dialog closes and
        // reports true straight away, and a later sync failure does not reset the stored flag.
        TermsSpUtil.setTermsSigned(true);
        AppLog.logInfo("TermsDialog", "user agree terms");
        AgreementManager.getInstance().syncAgreement(true, new ResultCallback4() {
            @Override
            public void onFailure(String errorMsg) {
                // A failure leads to action only in the China region and only for this one error
                // code; every other failure is ignored.
                if (SignStatusChecker.isChinaRegion() && "920110041".equals(errorMsg)) {
                    // delay 1s show
                    ThreadUtils.postDelayed(() -> showChildNotAllowed(), 1000L);
                }
            }

            private void showChildNotAllowed() {
                // Logs the user out first and then shows the tip on the top activity; when there
                // is no top activity, only the logout happens.
                AccountManager2.setLoginState(AllianceApplication.getInstance().getApplicationContext(), false);
                final Optional<Activity> activityOptional = ActivityHolder.getTopActivity();
                if (activityOptional.isPresent()) {
                    final CommonTipDialog builder = new CommonTipDialog(activityOptional.get());
                    builder.setMessageRes(StringResourceIds.child_not_allow_use);
                    builder.show();
                }
            }
        });
        agreeFlag = false;
        dismiss();
        if (resultListener != null) {
            resultListener.onToggle(true);
        }
    }

    /**
     * onClick Cancel
     */
    public final void onDisagree() {
        AppLog.logInfo("TermsDialog", "user disagree terms");
        agreeFlag = false;
        dismiss();
        if (resultListener != null) {
            resultListener.onToggle(false);
        }
    }

    public void setResultListener(StateListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void applyDefaultCancel() {
        super.applyCancelState(true, false);
    }

    public static Boolean getAgreeFlag() {
        return agreeFlag;
    }

    public static void openUrl(String title, String url) {
        // A link that names only a path (the bundled default's) is a page of the legal site.
        TermsEnum.jumpUrl(R.string.blank_string, URI.create(AppConstant.legalBaseUrl).resolve(url).toString());
    }

    public static boolean matchesLang(String locale, ClickableTextBean clickableTextBean) {
        // The check is false when the bean's lang is null, because equalsIgnoreCase returns false
        // for a null argument.
        return locale.equalsIgnoreCase(clickableTextBean.getLang());
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Skipped with 0 while the matching sign flow runs. Global regions check OverseaTermsSign,
        // the others DomesticTermsSign.
        if (RegionManager.getInstance().isGlobalRegion() ? OverseaTermsSign.getSharedInstance().isSigning()
                : DomesticTermsSign.getSharedInstance().isSigning()) {
            return 0;
        }
        return super.show(transaction, tag);
    }

    /**
     * These static helpers let the anonymous key listener and AgreementChangeSpan reach instance
     * state through an explicit TermsDialog reference.
     */
    public static StateListener getResultListener(TermsDialog termsDialog) {
        return termsDialog.resultListener;
    }

    public static boolean checkDialogBusy(TermsDialog termsDialog) {
        return termsDialog.isFastClick();
    }

    public static void refreshContent(TermsDialog termsDialog) {
        // Rebuilds every view from the region, which also resets agreementStatus to that region's
        // starting value; for eu that is 1 again.
        termsDialog.setupViews();
    }

    /**
     * Link span used in status 0. It skips clicks that isFastClick reports, opens the
     * change-policy page, and draws in the emui_button color without an underline.
     */
    public class AgreementChangeSpan extends ClickableSpan {

        public Context context;

        /**
         * constructor
         *
         * @param context Context
         */
        public AgreementChangeSpan(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            if (checkDialogBusy(TermsDialog.this)) {
                return;
            }
            TermsEnum.jumpUrl(R.string.agreement_change_web_title, AppConstant.getChangePolicyUrl());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            int color = ContextCompat.getColor(context, R.color.emui_button);
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    public final void showUpdateDescription() {
        // Status 0 embeds the update_link string in agreement_change_desc and puts an
        // AgreementChangeSpan on its first occurrence. Status 3, the other caller, shows the
        // update_desc text naming both documents without any link.
        if (agreementStatus == 0) {
            String agreementVersionUpdatedLink =
                    getString(R.string.user_privacy_agreement_update_link);
            String agreementVersionUpdated = getString(R.string.agreement_change_desc,
                    agreementVersionUpdatedLink);
            final SpannableString spannableString = new SpannableString(agreementVersionUpdated);
            final int start = spannableString.toString().indexOf(agreementVersionUpdatedLink);
            if (start >= 0) {
                int end = start + agreementVersionUpdatedLink.length();
                final AgreementChangeSpan agreementChangeSpan = new AgreementChangeSpan(getContext());
                spannableString.setSpan(agreementChangeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            descView.setText(spannableString);
        } else {
            String userName = StringUtils3.getLocalizedString(context,
                    "user_privacy_agreement_update_agreement", isGlobalRegion);
            String privacyName = StringUtils3.getLocalizedString(context,
                    "user_privacy_agreement_update_privacy", isGlobalRegion);
            String and = StringUtils3.getLocalizedString(context, "and", isGlobalRegion);
            int textId = AllianceStringUtils.getLocalizedStringId(context,
                    "user_privacy_agreement_update_desc", isGlobalRegion);
            String content = getString(textId, userName, and, privacyName);
            descView.setText(content);
        }
    }

    public final void showPrivacyUpdateText() {
        // Description for the first eu step: it names only the privacy policy and leaves the other
        // two slots empty.
        String content;
        String privacyName = StringUtils3.getLocalizedString(context,
                "user_privacy_agreement_update_privacy", isGlobalRegion);
        int textId = AllianceStringUtils.getLocalizedStringId(context,
                "user_privacy_agreement_update_desc", isGlobalRegion);
        content = getString(textId, privacyName, "", "");
        descView.setText(content);
    }

    public final void showAgreementUpdateText() {
        // Description for the eu step after Next. It also moves agreementStatus to 2, the value
        // that setupLinkText and the back-key handler then read.
        String content;
        String agreementName = StringUtils3.getLocalizedString(context,
                "user_privacy_agreement_update_agreement", isGlobalRegion);
        int textId = AllianceStringUtils.getLocalizedStringId(context,
                "user_privacy_agreement_update_desc", isGlobalRegion);
        content = getString(textId, agreementName, "", "");
        descView.setText(content);
        agreementStatus = 2;
    }
}

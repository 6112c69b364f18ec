/*
 * Collects a person's real name, ID card number, bank card number and phone number with an SMS
 * code, checks them, and submits them for bank card identity verification. onCreateView inflates
 * the form once, wires the field watchers and starts a fetch whose result pre-fills the fields.
 * Next runs validateInputs, then verifyCtfCode with a SubmitCallback whose onConfirm calls
 * submitCard. The server's reply reaches onSubmitResult, which either moves the host activity to
 * its next page or shows a shared error dialog. The dialog's action either opens manual
 * certification or shows an inline panel with the error text, depending on manualMode as set when
 * the dialog was last shown.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.local;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.identityverify.util.InfoValidUtil;
import com.huawei.allianceapp.ConfirmDialog2;
import com.huawei.allianceapp.ErrorCodeMessages;
import com.huawei.allianceapp.IdentityVerifyApi;
import com.huawei.allianceapp.ApiClient2;
import com.huawei.allianceapp.PhoneTextWatcher;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.TextVisibilityWatcher;
import com.huawei.allianceapp.ValidationPatterns;
import com.huawei.allianceapp.ValidationTextWatcher;
import com.huawei.allianceapp.identityverify.watcher.SmartAuthCodeTextWatcher;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.identityverify.activity.personal.local.PersonalBankCardAuthenticationActivity;
import com.huawei.allianceapp.identityverify.activity.personal.local.PersonalManualCertifyActivity;
import com.huawei.allianceapp.identityverify.bean.GetSubmitCardReq;
import com.huawei.allianceapp.identityverify.bean.GetUserInfoCardListRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.UserInfo4Card;
import com.huawei.allianceapp.identityverify.fragment.base.BaseAuthDialogFragment;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Locale;

public class PersonalInfoBankCardAuthFragment extends BaseAuthDialogFragment {
    public View rootView;
    public EditText realNameInput;
    public TextView realNameTip;
    public EditText idCardInput;
    public TextView idCardTip;
    public EditText bankCardInput;
    public TextView bankCardTip;
    public EditText phoneInput;
    public TextView phoneTip;
    public VerificationCodeLayout authCodeLayout;
    public TextView nextButton;
    public ImageView backIcon;
    public TextView titleText;
    public ScrollView scrollView;
    public LinearLayout waitLayout;
    /**
     * Host activity, set by a cast in onCreateView; onSubmitResult checks that it is still alive
     * before using it.
     */
    public PersonalBankCardAuthenticationActivity activity;
    public RelativeLayout modifyLayout;
    public TextView modificationComments;
    /**
     * Set by showErrorDialog from the error code and read by handleAuthFailure to choose between
     * opening manual certification and showing modifyLayout.
     */
    public boolean manualMode = false;
    public ConfirmDialog2 confirmDialog;
    /**
     * The dialog's action reads this field instead of a captured argument, so the single reused
     * dialog always acts on the most recent message.
     */
    private String lastErrorMessage;
    public ImageView closeIcon;
    /**
     * Dialog button labels are loaded once in init so that showErrorDialog can swap them on each
     * call.
     */
    public String confirmText;
    public String cancelText;
    public String changeManualText;
    public String recertifyText;

    /**
     * Resend cooldown for the SMS code, lasting 120000 ms with a tick every 1000 ms. It is handed
     * to the send request and to the phone watcher, and it is cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer =
        new CountDownTimer(120000L, 1000L) {

            @Override
            public void onFinish() {
                String text = AllianceApplication.getInstance().getApplicationContext().getString(R.string.get_validation_code2);
                authCodeLayout.setAuthCodeButtonState(text, true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                String text = AllianceApplication.getInstance().getApplicationContext().getString(R.string.validation_code_retry);
                // The format string is filled with the whole seconds left, so 45500 ms yields 45.
                // Locale.ENGLISH keeps the digits in Latin form whatever the device locale.
                text = String.format(Locale.ENGLISH, text, millisUntilFinished / 1000L);
                authCodeLayout.setAuthCodeButtonState(text, false);
            }
        };
    /**
     * mobile and email are read from the fragment arguments in init and forwarded unchanged as
     * extras when switching to manual certification.
     */
    public String mobile;
    public String email;

    private void sendAuthCode(View btn) {
        String phone = phoneInput.getText().toString();
        ApiClient2.obtainInstance().sendSmsAuthCode(activity, phone, authCodeLayout, countDownTimer);
    }

    private void onBackClick(View btn) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Submission is gated twice: every local field check must pass, and then the ID number goes
     * through verifyCtfCode with a SubmitCallback whose onConfirm calls submitCard.
     */
    private void onNextClick(View btn) {
        if (!validateInputs()) {
            return;
        }
        verifyCtfCode(idCardInput, idCardTip, new SubmitCallback(this));
    }

    private void hideModifyLayout(View btn) {
        modifyLayout.setVisibility(View.GONE);
    }

    private void initListeners() {
        realNameInput.addTextChangedListener(new TextVisibilityWatcher(realNameTip));
        idCardInput.addTextChangedListener(
            new ValidationTextWatcher(
                idCardTip,
                ValidationPatterns.ID_CARD_PATTERN,
                getString(R.string.id_card_no_required),
                getString(R.string.ctf_code_invalid)));
        // Leaving the ID field runs the same ID check as Next, but with no callback, so nothing is
        // submitted from here.
        idCardInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                verifyCtfCode(idCardInput, idCardTip, null);
            }
        });
        bankCardInput.addTextChangedListener(
            new ValidationTextWatcher(
                bankCardTip,
                ValidationPatterns.BANK_CARD_PATTERN,
                getString(R.string.bank_card_num_no_required),
                getString(R.string.business_account_invalid)));
        phoneInput.addTextChangedListener(new PhoneTextWatcher(phoneTip, authCodeLayout, countDownTimer));
        authCodeLayout.setAuthCodeButtonOnClick(v -> sendAuthCode(v));

        // A completed SMS code is checked with the server as soon as it is entered;
        // onEmailCodeEntered does nothing.
        authCodeLayout.addAuthCodeTextWatcher(
            new SmartAuthCodeTextWatcher(authCodeLayout.getAuthCodeTip(), new SmartAuthCodeTextWatcher.OnTextWatcher() {
                @Override
                public void onSmsCodeEntered(CharSequence s) {
                    verifyCode(s);
                }

                @Override
                public void onEmailCodeEntered(CharSequence s) {
                }
            }, 1));
        backIcon.setOnClickListener(v -> onBackClick(v));
        nextButton.setOnClickListener(v -> onNextClick(v));
        closeIcon.setOnClickListener(v -> hideModifyLayout(v));
    }

    /**
     * Only non-empty stored values overwrite the inputs, so blanks in the stored record leave the
     * form untouched.
     */
    private void fillUserInfo(UserInfo4Card info) {
        if (StringUtils2.hasText(info.getRealName())) {
            realNameInput.setText(info.getRealName());
        }
        if (StringUtils2.hasText(info.getIdCard())) {
            idCardInput.setText(info.getIdCard());
        }
        if (StringUtils2.hasText(info.getBankAccNo())) {
            bankCardInput.setText(info.getBankAccNo());
        }
        if (StringUtils2.hasText(info.getCellPhone())) {
            String phone = info.getCellPhone();
            // Stored numbers carry the 0086 prefix that buildSubmitRequest adds, and stripping it
            // shows only the local part, so 00861234 becomes 1234. A number without the prefix is
            // shown as is.
            if (phone.startsWith("0086")) {
                phone = phone.substring(4);
            }
            phoneInput.setText(phone);
        }
    }

    private void verifyCode(CharSequence code) {
        String phone = phoneInput.getText().toString().trim();
        // The trimmed number is sent together with the code, and the reply goes to
        // handleCheckResult.
        ApiClient2.obtainInstance().verifyAccount(phone, code, rsp -> handleCheckResult(rsp));
    }

    private void handleCheckResult(VerifyRsp rsp) {
        // A blank error code means the server accepted the code; any non-blank code marks the
        // check as failed.
        boolean result = StringUtils2.isBlank(rsp.getErrorCode());
        authCodeLayout.setAuthCodeCheckStatus(result);
    }

    private void init() {
        authCodeLayout.setAuthCodeInputHint(R.string.sms_auth_code_name);
        titleText.setText(R.string.personal_banking_information);

        // Arguments are optional. With none, mobile and email stay null and are forwarded as null
        // extras.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            email = bundle.getString("email");
        }
        // The fetch result lands in onUserInfoLoaded, which also hides the wait layout that
        // onCreateView shows.
        IdentityVerifyApi.fetchUserInfoCards(rsp -> onUserInfoLoaded(rsp));

        confirmText = getString(R.string.authentication_sure);
        cancelText = getString(R.string.cancel_zh);
        changeManualText = getString(R.string.change_manual_authentication);
        recertifyText = getString(R.string.btn_recertification);
    }

    /**
     * Every check runs even after an earlier one fails, so each field's tip is updated in a single
     * pass. The result is true only if all of them pass.
     */
    private boolean validateInputs() {
        boolean flag = true;
        if (!TextVisibilityWatcher.updateVisibility(realNameInput.getText().toString(), realNameTip)) {
            flag = false;
        }
        if (!ValidationTextWatcher.validate(idCardInput.getText().toString(), idCardTip, ValidationPatterns.ID_CARD_PATTERN,
            getString(R.string.id_card_no_required),
            getString(R.string.ctf_code_invalid))) {
            flag = false;
        }
        if (!ValidationTextWatcher.validate(bankCardInput.getText().toString(), bankCardTip, ValidationPatterns.BANK_CARD_PATTERN,
            getString(R.string.bank_card_num_no_required),
            getString(R.string.business_account_invalid))) {
            flag = false;
        }
        if (!InfoValidUtil.validatePhoneInput(phoneInput.getText().toString().trim(), "",
            phoneTip, authCodeLayout, null, null)) {
            flag = false;
        } else if (!authCodeLayout.checkAuthCode()) {
            // The auth code is only checked once the phone number is valid
            flag = false;
        }
        return flag;
    }

    public final void onUserInfoLoaded(GetUserInfoCardListRsp rsp) {
        // The wait layout is hidden before the null checks, so a failed or empty fetch still
        // unblocks the form and leaves the fields blank.
        waitLayout.setVisibility(View.GONE);
        if (rsp == null) {
            return;
        }
        UserInfo4Card info = rsp.getUserInfo4Card();
        if (info == null) {
            return;
        }
        fillUserInfo(info);
    }

    // Error codes for which switching to manual certification is offered
    public final boolean isRetryableError(String errorCode) {
        return errorCode.equals("70007503")
            || errorCode.equals("70007504")
            || errorCode.equals("70003015")
            || errorCode.equals("70009060");
    }

    /**
     * Runs as the dialog's registered action. In manual mode it opens manual certification with
     * the saved mobile and email, then dismisses the dialog and finishes the host, but only while
     * the host is alive. Otherwise it shows the inline panel with the error text.
     */
    public final void handleAuthFailure(String errorMessage) {
        if (manualMode) {
            Activity act = getActivity();
            if (act != null && !act.isFinishing() && !act.isDestroyed()) {
                Intent intent = new Intent(getContext(), PersonalManualCertifyActivity.class);
                intent.putExtra("mobile", mobile);
                intent.putExtra("email", email);
                IntentUtils.safeStartActivity(getContext(), intent);
                confirmDialog.dismiss();
                act.finish();
            }
        } else {
            modifyLayout.setVisibility(View.VISIBLE);
            modificationComments.setText(errorMessage);
        }
    }

    public final void showErrorDialog(String errorMessage, String errorCode) {
        // Only one dialog is ever built; later calls reuse it and change only its content, buttons,
        // message and manualMode.
        lastErrorMessage = errorMessage;
        if (confirmDialog == null) {
            // The action reads lastErrorMessage when it runs rather than capturing errorMessage,
            // because the lambda is created only on the first call.
            confirmDialog = new ConfirmDialog2(getContext(), () -> handleAuthFailure(lastErrorMessage));
        }
        confirmDialog.setContent(errorMessage);
        // Codes in the retryable set get the confirm and change-to-manual labels; any other code
        // gets the cancel and recertify labels.
        confirmDialog.setLeftText(isRetryableError(errorCode) ? confirmText : cancelText);
        confirmDialog.setRightText(isRetryableError(errorCode) ? changeManualText : recertifyText);
        manualMode = isRetryableError(errorCode);
        confirmDialog.show();
    }

    public final void onSubmitResult(BaseRsp result) {
        // The reply may arrive after the user has left, so a finishing or destroyed host is
        // skipped to avoid touching a dead UI.
        if (result == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!StringUtils2.isBlank(result.getErrorCode())) {
            // errorCode is non-blank at this point, so showErrorDialog never passes a null code to
            // isRetryableError from this path.
            showErrorDialog(ErrorCodeMessages.getInstance().getErrorMessage(result.getErrorCode()), result.getErrorCode());
            return;
        }
        activity.goToNextPage();
    }

    public final void submitCard() {
        GetSubmitCardReq req = buildSubmitRequest();

        IdentityVerifyApi.submitCard(req, rsp -> onSubmitResult(rsp));
    }

    public final GetSubmitCardReq buildSubmitRequest() {
        GetSubmitCardReq request = new GetSubmitCardReq();
        request.setRealName(realNameInput.getText().toString());
        request.setIdCard(idCardInput.getText().toString());
        request.setBankAccNo(bankCardInput.getText().toString());
        // The local number gets the 0086 prefix that fillUserInfo strips, so a pre-filled 1234 is
        // sent as 00861234.
        request.setCellPhone("0086" + phoneInput.getText().toString());
        request.setSmsAuthCode(authCodeLayout.getAuthCodeInput());
        request.setSupportBlockNewFlow(1);
        return request;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppLog.logInfo("PersonalInfoBankCardAuthFragment", "onAttach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once. Later calls return the cached root, so
        // listeners are not registered twice and entered text is kept.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personal_info_bankcard_auth, container, false);

            backIcon = rootView.findViewById(R.id.actionbar_back_iv);
            titleText = rootView.findViewById(R.id.actionbar_title_tv);
            realNameInput = rootView.findViewById(R.id.realName);
            realNameTip = rootView.findViewById(R.id.realNameTip);
            idCardInput = rootView.findViewById(R.id.ctfCode);
            idCardTip = rootView.findViewById(R.id.ctfCodeTip);
            bankCardInput = rootView.findViewById(R.id.bankCardNum);
            bankCardTip = rootView.findViewById(R.id.bankCardNumTip);
            phoneInput = rootView.findViewById(R.id.contactPhoneInput);
            phoneTip = rootView.findViewById(R.id.contactPhoneTip);
            authCodeLayout = rootView.findViewById(R.id.smsAuthCodeLayout);
            nextButton = rootView.findViewById(R.id.nextBtn);
            scrollView = rootView.findViewById(R.id.personal_auth_scrollview);
            modifyLayout = rootView.findViewById(R.id.rl_modify);
            modificationComments = rootView.findViewById(R.id.modification_comments);
            closeIcon = rootView.findViewById(R.id.image_cancle);
            waitLayout = rootView.findViewById(R.id.waitLayout);
            // The host must be a PersonalBankCardAuthenticationActivity, or this cast throws
            // ClassCastException.
            activity = (PersonalBankCardAuthenticationActivity) getActivity();
            waitLayout.setVisibility(View.VISIBLE);
            initListeners();
            init();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from updating authCodeLayout after the fragment is
        // gone, and the dialog is dismissed so that it does not outlive the fragment.
        countDownTimer.cancel();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLog.logInfo("PersonalInfoBankCardAuthFragment", "onDetach");
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.personal.bank.card.info";
    }

}

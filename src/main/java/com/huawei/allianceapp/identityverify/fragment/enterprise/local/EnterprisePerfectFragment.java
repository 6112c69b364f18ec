/*
 * Collects an enterprise contact's name, ID number, phone, email and learning channels, checks
 * phone and email through SMS and email codes, and submits them with the developer info held by
 * the host activity. The view is built once: initFragments reads the arguments, creates the timers
 * and attaches the notice child fragment, and only then does bindListeners wire the watchers that
 * need those values. A wait overlay stays on screen until the shared AcceptEDMModel notifies this
 * observer with an AcceptEDMRsp. Submitting validates every field, then asks the notice fragment
 * to sign the agreement, and SignAgreementCallback copies the form into DeveloperInfo and sends it
 * on success.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.local;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.identityverify.util.InfoValidUtil;
import com.huawei.allianceapp.identityverify.watcher.SmartAuthCodeTextWatcher;
import com.huawei.allianceapp.identityverify.dialog.BottomSelectorDialog;
import com.huawei.allianceapp.identityverify.watcher.CountdownWatcher;
import com.huawei.allianceapp.identityverify.model.AcceptEDMModel;
import com.huawei.allianceapp.identityverify.watcher.AuthEmailTextWatcher;
import com.huawei.allianceapp.ApiClient2;
import com.huawei.allianceapp.PhoneTextWatcher;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.TextVisibilityWatcher;
import com.huawei.allianceapp.ValidationPatterns;
import com.huawei.allianceapp.ValidationTextWatcher;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.bean.AcceptEDMRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyEmailAuthCodeRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyRsp;
import com.huawei.allianceapp.identityverify.fragment.base.BaseAuthDialogFragment;
import com.huawei.allianceapp.identityverify.fragment.common.NoticeBeforeSubmitFragment;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;

import java.util.Observable;
import java.util.Observer;

/**
 * Registered as an observer of AcceptEDMModel from initFragments until onDestroy; its update hook
 * is what starts removing the wait overlay.
 */
public class EnterprisePerfectFragment extends BaseAuthDialogFragment implements Observer {
    /**
     * Also used by the static SignAgreementCallback for its failure log.
     */
    private static final String TAG = "EnterprisePerfectAuthActivity";

    public View rootView;

    public ImageView backIcon;

    public TextView titleView;

    public EditText nameInput;

    public TextView nameTip;

    public EditText ctfCodeInput;

    public TextView ctfCodeTip;

    public EditText phoneInput;

    public TextView phoneTip;

    public VerificationCodeLayout smsAuthLayout;

    public EditText emailInput;

    public TextView emailTip;

    public VerificationCodeLayout emailAuthLayout;

    public RecyclerView recyclerView;

    public EditText otherInput;

    public TextView channelTip;

    public TextView submitButton;

    public ImageView nameIcon;

    public ImageView ctfCodeIcon;

    public ImageView phoneIcon;

    public ImageView emailIcon;

    public LinearLayout waitLayout;

    /**
     * Created in initFragments and handed to the phone watcher, the send call and the
     * failed-prefill check, so all of them work on the same timer object.
     */
    public CountDownTimer smsTimer;

    public CountDownTimer emailTimer;

    /**
     * Set by a cast in onCreateView, so hosting this fragment in any other activity type throws
     * ClassCastException; it owns the DeveloperInfo and corp developer objects the form writes
     * into.
     */
    public EnterpriseAuthenticationBaseActivity activity;

    public NoticeBeforeSubmitFragment noticeFragment;

    /**
     * Prefilled phone number from the arguments; while the input still equals it, validateInputs
     * does not require an SMS code.
     */
    public String mobile;

    /**
     * Prefilled email from the arguments, used like mobile for the email code requirement.
     */
    public String email;

    /**
     * Argument flag; when true, restorePrefilledCodeStatus re-runs the phone and email checks
     * after data is backfilled.
     */
    public boolean isFailed;

    public BottomSelectorDialog loadingHelper;

    /**
     * Started from update; built in initFragments with hideWaitLayout as its action.
     */
    public CountdownWatcher delayedTask;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The guard keeps the inflated view and all wiring from the first call, so a later
        // onCreateView reuses rootView and initFragments, the observer registration and the data
        // load run once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_enterprise_perfect, container, false);
            backIcon = rootView.findViewById(R.id.actionbar_back_iv);
            titleView = rootView.findViewById(R.id.actionbar_title_tv);
            nameInput = rootView.findViewById(R.id.contactNameInput);
            nameTip = rootView.findViewById(R.id.contactNameTip);
            ctfCodeInput = rootView.findViewById(R.id.contactCtfCodeInput);
            ctfCodeTip = rootView.findViewById(R.id.contactCtfCodeTip);
            phoneInput = rootView.findViewById(R.id.contactPhoneInput);
            phoneTip = rootView.findViewById(R.id.contactPhoneTip);
            smsAuthLayout = rootView.findViewById(R.id.smsAuthCodeLayout);
            emailInput = rootView.findViewById(R.id.contactEmailInput);
            emailTip = rootView.findViewById(R.id.contactEmailTip);
            emailAuthLayout = rootView.findViewById(R.id.emailAuthCodeLayout);
            recyclerView = rootView.findViewById(R.id.recycler_view);
            otherInput = rootView.findViewById(R.id.contactOtherInput);
            channelTip = rootView.findViewById(R.id.contactchannelTip);
            submitButton = rootView.findViewById(R.id.submit);
            nameIcon = rootView.findViewById(R.id.contactName);
            ctfCodeIcon = rootView.findViewById(R.id.contactCtfCode);
            phoneIcon = rootView.findViewById(R.id.contactPhone);
            emailIcon = rootView.findViewById(R.id.contactEmail);
            waitLayout = rootView.findViewById(R.id.waitLayout);
            activity = (EnterpriseAuthenticationBaseActivity) getActivity();
            // The overlay is visible from the start; only hideWaitLayout, through delayedTask,
            // removes it.
            waitLayout.setVisibility(View.VISIBLE);

            // Order matters: initFragments sets mobile, email and the timers that bindListeners
            // hands to the phone and email watchers, so swapping the calls would give those
            // watchers null values.
            initFragments();
            bindListeners();
            loadCorpDeveloperInfo();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AcceptEDMModel.getInstance().deleteObserver(this);
    }

    private void initFragments() {
        // Count of 1 with hideWaitLayout as the action; whether the overlay goes away depends on
        // the startCountdown calls made in update.
        delayedTask = new CountdownWatcher(1, () -> hideWaitLayout());
        // Channel choices are laid out in three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        setupChannelAdapter(channelTip, otherInput);
        recyclerView.setAdapter(accessAdapter);

        // Without arguments mobile and email stay null and isFailed stays false.
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            email = bundle.getString("email");
            isFailed = bundle.getBoolean("isFailed");
        }

        // The SMS side gets the retry timer, the email side the plain code timer.
        smsTimer = createCodeRetryTimer(smsAuthLayout);
        emailTimer = createCodeTimer(emailAuthLayout);
        smsAuthLayout.setAuthCodeInputHint(R.string.sms_auth_code_name);
        loadingHelper = new BottomSelectorDialog(activity);
        titleView.setText(R.string.enter_prise_perfrct);
        // Paired with deleteObserver in onDestroy.
        AcceptEDMModel.getInstance().addObserver(this);

        noticeFragment = new NoticeBeforeSubmitFragment();
        // commitAllowingStateLoss lets the commit go through after state was saved; any exception
        // is only logged, so view creation continues.
        try {
            getChildFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .add(R.id.notice_layout, noticeFragment, "agreementNoticeFragment")
                    .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            AppLog.logDebug(TAG, "initFragments IllegalStateException");
        } catch (Exception e) {
            AppLog.logDebug(TAG, "initFragments Exception");
        }
    }

    private void bindListeners() {
        nameInput.addTextChangedListener(new TextVisibilityWatcher(nameTip));
        // Two messages are passed: one for an empty ID number and one for a value that fails the
        // CTF_CODE pattern.
        ctfCodeInput.addTextChangedListener(new ValidationTextWatcher(ctfCodeTip,
            ValidationPatterns.CTF_CODE, getString(R.string.id_card_no_required),
            getString(R.string.ctf_code_invalid)));
        // Each contact watcher receives its tip view, the prefilled value, the matching code
        // layout and the matching timer.
        emailInput.addTextChangedListener(new AuthEmailTextWatcher(emailTip, email, emailAuthLayout, null, emailTimer));
        phoneInput.addTextChangedListener(new PhoneTextWatcher(phoneTip, mobile, smsAuthLayout, null, smsTimer));

        backIcon.setOnClickListener(this::onBackClicked);
        smsAuthLayout.setAuthCodeButtonOnClick(this::onSendSmsCodeClicked);
        // Each SmartAuthCodeTextWatcher fills in only its own callback: SMS entries go to
        // verifySmsCode, email entries to verifyEmailCode, and the other hook is left empty.
        smsAuthLayout.addAuthCodeTextWatcher(
            new SmartAuthCodeTextWatcher(smsAuthLayout.getAuthCodeTip(), new SmartAuthCodeTextWatcher.OnTextWatcher() {
                @Override
                public void onSmsCodeEntered(CharSequence charSequence) {
                    verifySmsCode(charSequence);
                }

                @Override
                public void onEmailCodeEntered(CharSequence charSequence) {

                }
            }, 1));
        emailAuthLayout.setAuthCodeButtonOnClick(this::onSendEmailCodeClicked);
        emailAuthLayout.addAuthCodeTextWatcher(
            new SmartAuthCodeTextWatcher(emailAuthLayout.getAuthCodeTip(), new SmartAuthCodeTextWatcher.OnTextWatcher() {
                @Override
                public void onSmsCodeEntered(CharSequence charSequence) {

                }

                @Override
                public void onEmailCodeEntered(CharSequence charSequence) {
                    verifyEmailCode(charSequence);
                }
            }, 0));
        submitButton.setOnClickListener(this::onSubmitClicked);
        nameIcon.setOnClickListener(this::onNameHelpClicked);
        ctfCodeIcon.setOnClickListener(this::onCtfHelpClicked);
        phoneIcon.setOnClickListener(this::onPhoneHelpClicked);
        emailIcon.setOnClickListener(this::onEmailHelpClicked);
    }

    private void hideWaitLayout() {
        waitLayout.setVisibility(View.GONE);
    }

    /**
     * 回退按钮监听事件
     *
     * @param view 回退按钮
     */
    private void onBackClicked(View view) {
        activity.goToPreviousPage();
    }

    /**
     * 点击发送短信验证码的监听事件
     *
     * @param view 发送验证码按钮
     */
    private void onSendSmsCodeClicked(View view) {
        String mobilePhoneNum = phoneInput.getText().toString();
        // ApiClient2 receives the layout and timer along with the number.
        ApiClient2.obtainInstance()
            .sendSmsAuthCode(activity, mobilePhoneNum, smsAuthLayout, smsTimer);
    }

    /**
     * 点击发送邮箱验证码的监听事件
     *
     * @param view 发送验证码按钮
     */
    private void onSendEmailCodeClicked(View view) {
        String emailAddress = emailInput.getText().toString().trim();
        ApiClient2.obtainInstance()
            .sendEmailAuthCode(activity, emailAddress, emailAuthLayout, emailTimer);
    }

    /**
     * 信息完善后，提交的监听事件
     *
     * @param v view
     */
    private void onSubmitClicked(View v) {
        // Validation runs first; the real submit happens only in SignAgreementCallback.onSuccess
        // after the agreement is signed.
        if (!validateInputs()) {
            return;
        }
        noticeFragment.signAgreement(new SignAgreementCallback(this));
    }

    /**
     * 点击姓名帮助信息的监听事件
     *
     * @param nameIcon1 帮助信息图标
     */
    private void onNameHelpClicked(View nameIcon1) {
        showTipPopup(nameIcon1, getString(R.string.contact_name_tips));
    }

    /**
     * 点击证件帮助信息的监听事件
     */
    private void onCtfHelpClicked(View ctfCodeIcon) {
        showTipPopup(ctfCodeIcon, getString(R.string.contact_enterprise_ctfcode_tips));
    }

    /**
     * 点击手机号码帮助信息的监听事件
     *
     * @param phoneIcon 帮助信息图标
     */
    private void onPhoneHelpClicked(View phoneIcon) {
        showTipPopup(phoneIcon, getString(R.string.contact_enterprise_phone_tips));
    }

    /**
     * 点击邮箱帮助信息的监听事件
     *
     * @param emailIcon 帮助信息图标
     */
    private void onEmailHelpClicked(View emailIcon) {
        showTipPopup(emailIcon, getString(R.string.contact_enterprise_email_tips));
    }

    /**
     * 验证邮箱验证码的监听事件
     *
     * @param input 邮箱验证码内容
     */
    private void verifyEmailCode(CharSequence input) {
        String emailAddress = emailInput.getText().toString().trim();
        // The result comes back to onEmailCodeVerified, which marks the email code layout as
        // passed or failed.
        ApiClient2.obtainInstance()
            .verifyEmailAuthCode(emailAddress, input, 0, this::onEmailCodeVerified);
    }

    /**
     * 验证手机验证码的监听事件
     *
     * @param input 短信验证码内容
     */
    private void verifySmsCode(CharSequence input) {
        String mobilePhoneNum = phoneInput.getText().toString().trim();
        ApiClient2.obtainInstance()
            .verifyAccount(mobilePhoneNum, input, this::onSmsCodeVerified);
    }

    private void submitInfo() {
        // Writes into the activity's DeveloperInfo in place, and submitRealNameInfo later reads
        // that same object from the activity.
        DeveloperInfo developerInfo = activity.getDeveloperInfo();
        developerInfo.setContactName(nameInput.getText().toString());
        developerInfo.setContactEmail(emailInput.getText().toString().trim());
        // The 0086 prefix is added here and stripped again in applyDeveloperInfo; for example,
        // input 123 is stored as 0086123 and backfilled as 123.
        developerInfo.setContactPhone("0086" + phoneInput.getText().toString());
        developerInfo.setContactIdCard(ctfCodeInput.getText().toString());
        // Codes are copied only when entered; a blank code leaves whatever value DeveloperInfo
        // already held.
        if (!StringUtils2.isBlank(smsAuthLayout.getAuthCodeInput())) {
            developerInfo.setSmsAuthCode(smsAuthLayout.getAuthCodeInput());
        }
        if (!StringUtils2.isBlank(emailAuthLayout.getAuthCodeInput())) {
            developerInfo.setEmailAuthCode(emailAuthLayout.getAuthCodeInput());
        }
        // The EDM flag is "1" when the notice checkbox is ticked and "2" otherwise.
        developerInfo.setAcceptEDM(noticeFragment.isEdmChecked() ? "1" : "2");
        saveLearnChannels(developerInfo, otherInput);
    }

    public final void onEmailCodeVerified(VerifyEmailAuthCodeRsp rsp) {
        // A blank error code counts as success; any error code marks the layout failed.
        boolean codeValid = StringUtils2.isBlank(rsp.getErrorCode());
        emailAuthLayout.setAuthCodeCheckStatus(codeValid);
    }

    public final void onSmsCodeVerified(VerifyRsp rsp) {
        boolean codeValid = StringUtils2.isBlank(rsp.getErrorCode());
        smsAuthLayout.setAuthCodeCheckStatus(codeValid);
    }

    // every check runs so that all error tips are shown at once
    private boolean validateInputs() {
        // Starts from the name check; each later failure clears isValid without returning early.
        boolean isValid = TextVisibilityWatcher.updateVisibility(nameInput.getText().toString(), nameTip);
        if (!ValidationTextWatcher.validate(ctfCodeInput.getText().toString(), ctfCodeTip, ValidationPatterns.CTF_CODE,
            getString(R.string.id_card_no_required), getString(R.string.ctf_code_invalid))) {
            isValid = false;
        }
        // Because && binds tighter than ||, the phone fails if its format check fails, or if it
        // differs from mobile and the SMS code check fails; with mobile 123, input 123 needs no
        // code, while input 124 needs a passing code.
        if (!InfoValidUtil.validatePhoneInput(phoneInput.getText().toString().trim(), mobile, phoneTip, smsAuthLayout,
            null, null)
            || !phoneInput.getText().toString().equals(mobile) && !smsAuthLayout.checkAuthCode()) {
            isValid = false;
        }
        // Same rule for email: an unchanged prefilled address needs no email code.
        if (!InfoValidUtil.validateEmailInput(emailInput.getText().toString().trim(), email, emailTip, emailAuthLayout,
            null, null)
            || !emailInput.getText().toString().equals(email) && !emailAuthLayout.checkAuthCode()) {
            isValid = false;
        }
        if (!validateChannels(channelTip, otherInput)) {
            isValid = false;
        }
        // The notice check also runs when earlier fields have already failed.
        if (!handleNoticeBeforeSubmit(noticeFragment)) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * 回填传入的手机号和邮箱
     */
    private void fillPrefilledInputs() {
        // Null or empty argument values leave the inputs untouched.
        if (!TextUtils.isEmpty(mobile)) {
            phoneInput.setText(mobile);
        }
        if (!TextUtils.isEmpty(email)) {
            emailInput.setText(email);
        }
    }

    public final void restorePrefilledCodeStatus() {
        // Acts only when isFailed is set, and unlike validateInputs it passes the timers to the
        // checks.
        if (isFailed) {
            // 初始化电话和邮箱控件状态
            String mobilePhoneNum = phoneInput.getText().toString().trim();
            InfoValidUtil.validatePhoneInput(
                mobilePhoneNum, mobile, phoneTip, smsAuthLayout, null, smsTimer);
            String emailAddress = emailInput.getText().toString().trim();
            InfoValidUtil.validateEmailInput(
                emailAddress, email, emailTip, emailAuthLayout, null, emailTimer);
        }
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.enterprise.artificial";
    }

    @Override
    public void applyUserInfo(UserInfo userInfo) {
        // The UserInfo argument is not used; only the argument values are written back.
        fillPrefilledInputs();
    }

    @Override
    public void applyDeveloperInfo(DeveloperInfo developerInfo, final UserInfo userInfo) {
        // 数据回填
        if (!StringUtils2.isBlank(developerInfo.getContactName())) {
            nameInput.setText(developerInfo.getContactName());
        }
        if (!StringUtils2.isBlank(developerInfo.getContactEmail())) {
            emailInput.setText(developerInfo.getContactEmail());
        }
        if (!StringUtils2.isBlank(developerInfo.getContactPhone())) {
            String phone = developerInfo.getContactPhone();
            // Strips the prefix added in submitInfo so the input shows the bare number.
            if (phone.startsWith("0086")) {
                phone = phone.substring(4);
            }
            phoneInput.setText(phone);
        }
        if (!StringUtils2.isBlank(developerInfo.getContactIdCard())) {
            ctfCodeInput.setText(developerInfo.getContactIdCard());
        }
        // 已选择渠道的预填充
        fillLearnChannels(developerInfo, otherInput);
        // 邮箱和手机是否预填充失败的处理
        restorePrefilledCodeStatus();
    }

    @Override
    public void update(Observable o, Object acceptResp) {
        // Reacts only to AcceptEDMModel notifications carrying an AcceptEDMRsp; every other
        // notification is ignored.
        if (o == AcceptEDMModel.getInstance() && acceptResp instanceof AcceptEDMRsp) {
            delayedTask.startCountdown();
        }
    }

    public final void applyVerifyTypeFromArgs() {
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as false and gives type 1, while true gives type 2; without
            // arguments the type is not set.
            boolean byFaceVerify = bundle.getBoolean("byFaceVerify");
            activity.getCorpDeveloper()
                .setLegalManVerifyType(byFaceVerify ? 2 : 1);
        }
    }

    /**
     * Static, but holds the fragment in a field, so the fragment stays referenced as long as this
     * callback is.
     */
    public static class SignAgreementCallback extends ResultCallback4 {
        public final EnterprisePerfectFragment fragment;

        public SignAgreementCallback(EnterprisePerfectFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFailure(int errorCode) {
            AppLog.logDebug(TAG, "signAgreement errCode:" + errorCode);
            // The message is shown only while the activity is neither finishing nor destroyed.
            if (!fragment.activity.isFinishing() && !fragment.activity.isDestroyed()) {
                ApiClient2.obtainInstance().showMessage(fragment.activity, fragment.activity.getString(
                    R.string.error_99999));
            }
        }

        @Override
        public void onSuccess() {
            // Order matters: the form is copied into DeveloperInfo and the verify type set on the
            // corp developer before both are sent.
            fragment.submitInfo();
            fragment.applyVerifyTypeFromArgs();
            ApiClient2.obtainInstance()
                .submitRealNameInfo(fragment.activity, fragment.activity.getDeveloperInfo(),
                    fragment.activity.getCorpDeveloper(), errCode -> showPhoneAlreadyUsed(errCode));
        }

        /**
         * 该手机已经存在时的提示、处理
         *
         * @param errCode 错误码
         */
        public final void showPhoneAlreadyUsed(String errCode) {
            // Only this exact error code has an effect: the phone tip shows the hint text, the
            // phone input is cleared and the SMS code layout hidden; every other code leaves the
            // form unchanged.
            if ("70009006".equals(errCode)) {
                fragment.phoneTip.setText(R.string.contact_phone_hint);
                fragment.phoneTip.setVisibility(View.VISIBLE);
                fragment.phoneInput.setText("");
                fragment.smsAuthLayout.setVisibility(View.GONE);
            }
        }

    }
}
